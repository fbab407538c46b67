package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * sx sy scale, sx sy matrix scale: pops the operands; the matrix form pushes the matrix back.
 * Nothing is marked.
 */
public class OperatorScale extends PSOperator {

    public OperatorScale() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        popPairOrMatrix(executionEnvironment);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorScale();
    }
}
