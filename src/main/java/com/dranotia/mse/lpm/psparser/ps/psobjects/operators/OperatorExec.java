/*
 * Implements exec by popping the top operand and handing it to executeObject, whose returned
 * position becomes this operator's result.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * any exec: runs the top operand; a literal pushes itself back.
 */
public class OperatorExec extends PSOperator {

    public OperatorExec() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Returning that position matters: a procedure that consumes job data after the operator,
        // such as image skipping its samples, moves the parse position, and dropping it would make
        // the interpreter read that data again.
        return executionEnvironment.executeObject(pop(executionEnvironment), parserData, buffer, location, endLoopPosition);
    }

    @Override
    public PSObjects doClone() {
        return new OperatorExec();
    }
}
