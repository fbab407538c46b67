/*
 * Implements false by pushing a new boolean false; OperatorCurrentglobal extends this class and
 * inherits execute, so currentglobal pushes the same value.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * false, and currentglobal: pushes the boolean false.
 */
public class OperatorFalse extends PSOperator {

    public OperatorFalse() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // A new PSBooleanObject is made for each call, so no pushed value is shared between
        // pushes.
        push(executionEnvironment, new PSBooleanObject(false));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorFalse();
    }
}
