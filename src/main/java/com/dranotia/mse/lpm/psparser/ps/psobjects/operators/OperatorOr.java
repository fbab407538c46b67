/*
 * Implements or by handing both operands to the shared pushLogical helper in PSOperator, with the
 * flag set to false. The position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * a b or: logical or of booleans, bitwise or of integers.
 */
public class OperatorOr extends PSOperator {

    public OperatorOr() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        pushLogical(executionEnvironment, false);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorOr();
    }
}
