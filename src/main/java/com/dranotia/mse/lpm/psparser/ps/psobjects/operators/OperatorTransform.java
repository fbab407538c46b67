/*
 * Pops the top operand and pushes it back unless it is an array, so a matrix operand is consumed
 * and the coordinates below it are left as they were.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;

import java.nio.MappedByteBuffer;

/**
 * x y transform, x y matrix transform: leaves x y unchanged, dropping the matrix.
 */
public class OperatorTransform extends PSOperator {

    public OperatorTransform() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects top = pop(executionEnvironment);
        // Only the top is checked: with x y and no matrix, y is restored and x is never touched; a
        // non-array top goes back unchanged even if it is not a number.
        if (!(top instanceof PSArrayObject)) {
            push(executionEnvironment, top);
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorTransform();
    }
}
