/*
 * Implements counttomark by delegating to the operand stack's countToMark; execute itself reads no
 * operands and pushes nothing, so any result comes from that call.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * mark obj1 ... objn counttomark: pushes the number of operands above the nearest mark.
 */
public class OperatorCounttomark extends PSOperator {

    public OperatorCounttomark() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The parse position is returned unchanged because counting never consumes job data.
        executionEnvironment.getOperandStack().countToMark();
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCounttomark();
    }
}
