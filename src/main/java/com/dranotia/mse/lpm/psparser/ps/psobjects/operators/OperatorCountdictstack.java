/*
 * Implements countdictstack by asking the dictionary stack for its count and pushing that number
 * as an integer; no operands are consumed and the position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;

import java.nio.MappedByteBuffer;

/**
 * countdictstack: pushes the depth of the dictionary stack.
 */
public class OperatorCountdictstack extends PSOperator {

    public OperatorCountdictstack() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // A new PSIntegerObject is built from the count on each call, so later begin or end calls
        // do not alter a value that has already been pushed.
        push(executionEnvironment, new PSIntegerObject(executionEnvironment.getDictionaryStack().count()));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCountdictstack();
    }
}
