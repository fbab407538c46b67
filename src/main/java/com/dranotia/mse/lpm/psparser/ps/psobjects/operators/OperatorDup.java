/*
 * Implements dup by first checking that there is one operand and then letting the operand stack
 * duplicate its top.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * any dup: pushes a second copy of the top operand.
 */
public class OperatorDup extends PSOperator {

    public OperatorDup() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The check comes first, so an empty stack fails here in requireOperands before dup is
        // reached.
        requireOperands(executionEnvironment, 1);
        executionEnvironment.getOperandStack().dup();
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorDup();
    }
}
