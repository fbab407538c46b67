/*
 * Implements ne by popping two operands and pushing the negation of the shared psEquals test. The
 * position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * any1 any2 ne: pushes whether the operands are not equal.
 */
public class OperatorNe extends PSOperator {

    public OperatorNe() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // b is popped first, so psEquals receives the operands in their original order: the deeper
        // one first, then the top one.
        PSObjects b = pop(executionEnvironment);
        push(executionEnvironment, new PSBooleanObject(!psEquals(pop(executionEnvironment), b)));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorNe();
    }
}
