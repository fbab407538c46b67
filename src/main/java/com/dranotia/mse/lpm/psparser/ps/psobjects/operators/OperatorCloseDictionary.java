package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNullObject;

import java.nio.MappedByteBuffer;
import java.util.Iterator;

/**
 * >> : pops the operands above the nearest mark and the mark, and pushes a dictionary of them
 * paired key, value from the deepest up. An unpaired last key (a filter name) gets a null value.
 */
public class OperatorCloseDictionary extends PSOperator {

    public OperatorCloseDictionary() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        Dictionary dictionary = new Dictionary();
        Iterator<PSObjects> objects = popToMark(executionEnvironment).iterator();
        while (objects.hasNext()) {
            String key = keyText(objects.next());
            PSObjects value = objects.hasNext() ? objects.next() : new PSNullObject();
            if (key != null) {
                dictionary.add(key, value);
            }
        }
        push(executionEnvironment, new PSDictionaryObject(dictionary));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCloseDictionary();
    }
}
