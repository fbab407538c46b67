package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript dictionary. Clones share the same Dictionary, so a put through one copy is seen by
 * all. Executing it pushes it on the operand stack.
 */
public class PSDictionaryObject extends PSObjects {

    private final Dictionary dictionaryValue;

    public PSDictionaryObject(Dictionary dictionary) {
        this.setType(PSObjectTypes.DICT_TYPE);
        this.dictionaryValue = dictionary;
    }

    public Dictionary getDictionaryValue() {
        return dictionaryValue;
    }

    @Override
    public PSObjects doClone() {
        return new PSDictionaryObject(dictionaryValue);
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
