package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * anyn-1 ... any0 n j roll: rotates the top n operands by j places, a positive j toward the top.
 */
public class OperatorRoll extends PSOperator {

    public OperatorRoll() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        int shift = popInt(executionEnvironment);
        int count = popInt(executionEnvironment);
        executionEnvironment.getOperandStack().roll(count, shift);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorRoll();
    }
}
