/*
 * Implements matrix by building a fresh six-element array of reals and pushing it. The list is new
 * on every call, so changing one result (for example with put) never affects another.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSRealObject;

import java.nio.MappedByteBuffer;
import java.util.LinkedList;

/**
 * matrix: pushes the identity matrix [1 0 0 1 0 0].
 */
public class OperatorMatrix extends PSOperator {

    public OperatorMatrix() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        LinkedList<PSObjects> elements = new LinkedList<PSObjects>();
        // The values are written as doubles so that every element becomes a PSRealObject,
        // including the zeros and ones.
        for (double value : new double[] { 1, 0, 0, 1, 0, 0 }) {
            elements.add(new PSRealObject(value));
        }
        push(executionEnvironment, new PSArrayObject(elements, false));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorMatrix();
    }
}
