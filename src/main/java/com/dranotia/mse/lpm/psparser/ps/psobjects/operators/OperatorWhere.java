/*
 * Pops a key and searches the dictionary stack, pushing the dictionary that holds it followed by
 * true, or only false when no dictionary does.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.nio.MappedByteBuffer;

/**
 * key where: pushes the dictionary defining key and true, or false.
 */
public class OperatorWhere extends PSOperator {

    public OperatorWhere() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // popKey accepts a name, a string or an integer, so /x and (x) look up the same key and 5
        // looks up "5"; any other operand throws PSStopException.
        Dictionary found = executionEnvironment.getDictionaryStack().getDictionaryContainingKey(popKey(executionEnvironment));
        if (found != null) {
            push(executionEnvironment, new PSDictionaryObject(found));
        }
        // The boolean is pushed last so it ends on top, with the dictionary beneath it only when
        // the key was found.
        push(executionEnvironment, new PSBooleanObject(found != null));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorWhere();
    }
}
