/*
 * Pushes a new boolean true on the operand stack; it pops nothing, so it works on an empty stack,
 * and returns location because it reads no job data.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * true: pushes the boolean true.
 */
public class OperatorTrue extends PSOperator {

    public OperatorTrue() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // A fresh object is created on each call rather than a shared one being pushed.
        push(executionEnvironment, new PSBooleanObject(true));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorTrue();
    }
}
