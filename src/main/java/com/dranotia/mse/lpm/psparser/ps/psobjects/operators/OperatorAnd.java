/*
 * Leaves all the work to the pushLogical helper of PSOperator. For example, 12 10 and gives 8, and
 * true false and gives false.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * a b and: logical and of booleans, bitwise and of integers.
 */
public class OperatorAnd extends PSOperator {

    public OperatorAnd() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The helper pops both operands and pushes the result; true is the flag this operator
        // passes.
        pushLogical(executionEnvironment, true);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorAnd();
    }
}
