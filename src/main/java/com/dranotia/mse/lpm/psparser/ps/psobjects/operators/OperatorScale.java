package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;

import java.nio.MappedByteBuffer;

/**
 * sx sy scale, sx sy matrix scale, and translate: pops the operands; the matrix form pushes the
 * matrix back. Nothing is marked.
 */
public class OperatorScale extends PSOperator {

    public OperatorScale() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects top = pop(executionEnvironment);
        if (top instanceof PSArrayObject) {
            pop(executionEnvironment);
            pop(executionEnvironment);
            push(executionEnvironment, top);
        } else {
            pop(executionEnvironment);
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorScale();
    }
}
