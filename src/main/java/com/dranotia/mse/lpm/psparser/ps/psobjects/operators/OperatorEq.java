/*
 * Implements eq: pops two operands and pushes a new boolean from psEquals, leaving the position
 * unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * any1 any2 eq: pushes whether the operands are equal (see PSOperator.psEquals).
 */
public class OperatorEq extends PSOperator {

    public OperatorEq() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The top is popped first into b, so psEquals receives the operands in stack order with
        // the deeper one first: for 1 2 eq it is called as psEquals(1, 2).
        PSObjects b = pop(executionEnvironment);
        push(executionEnvironment, new PSBooleanObject(psEquals(pop(executionEnvironment), b)));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorEq();
    }
}
