/*
 * Implements the index operator by popping the count and letting the operand stack copy the chosen
 * entry onto its top. No job bytes are consumed, so the position comes back unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * anyn ... any0 n index: pushes a copy of the operand n places below the top.
 */
public class OperatorIndex extends PSOperator {

    public OperatorIndex() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        int n = popInt(executionEnvironment);
        // n counts from the new top after its own pop. For 7 8 9 1 index the stack is 7 8 9 when
        // this runs, so 8 is copied.
        executionEnvironment.getOperandStack().index(n);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorIndex();
    }
}
