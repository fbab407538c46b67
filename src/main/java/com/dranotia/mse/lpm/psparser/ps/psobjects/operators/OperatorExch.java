/*
 * Implements exch by first checking that there are two operands and then letting the operand stack
 * swap them.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * any1 any2 exch: swaps the top two operands.
 */
public class OperatorExch extends PSOperator {

    public OperatorExch() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Checking first means a stack holding fewer than two operands fails in requireOperands,
        // before exch touches the stack.
        requireOperands(executionEnvironment, 2);
        executionEnvironment.getOperandStack().exch();
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorExch();
    }
}
