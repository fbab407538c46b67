/*
 * Implements currentdict by wrapping the dictionary stack's current dictionary in a new
 * PSDictionaryObject and pushing it, leaving the dictionary stack as it was.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.nio.MappedByteBuffer;

/**
 * currentdict: pushes the top dictionary of the dictionary stack.
 */
public class OperatorCurrentdict extends PSOperator {

    public OperatorCurrentdict() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // No operand is popped, so this works on an empty operand stack, and the position is
        // unchanged because no job data is read.
        push(executionEnvironment, new PSDictionaryObject(executionEnvironment.getDictionaryStack().getCurrentDictionary()));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCurrentdict();
    }
}
