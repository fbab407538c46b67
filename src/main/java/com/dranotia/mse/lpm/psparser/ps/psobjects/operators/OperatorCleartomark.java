/*
 * Implements cleartomark by handing the whole job to the operand stack's clearToMark; no operands
 * are read here and the parse position is returned unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * mark obj1 ... objn cleartomark: pops up to and including the nearest mark.
 */
public class OperatorCleartomark extends PSOperator {

    public OperatorCleartomark() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // No operand count check is made first, so the outcome when no mark is on the stack is
        // decided entirely by clearToMark.
        executionEnvironment.getOperandStack().clearToMark();
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCleartomark();
    }
}
