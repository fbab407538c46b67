/*
 * Opens a dictionary scope by moving a dictionary operand onto the dictionary stack; names looked
 * up later, such as bpc in the image names, search it.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.nio.MappedByteBuffer;

/**
 * dict begin: pushes dict on the dictionary stack; any other operand is dropped.
 */
public class OperatorBegin extends PSOperator {

    public OperatorBegin() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The operand is popped in every case, so a wrong type is consumed silently instead of
        // raising an error.
        PSObjects dictionary = pop(executionEnvironment);
        if (dictionary instanceof PSDictionaryObject) {
            // The wrapped Dictionary, not the PSDictionaryObject, goes on the dictionary stack.
            executionEnvironment.getDictionaryStack().push(((PSDictionaryObject) dictionary).getDictionaryValue());
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorBegin();
    }
}
