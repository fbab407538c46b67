/*
 * Implements currentfile by pushing a new PSFileObject and returning the position unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSFileObject;

import java.nio.MappedByteBuffer;

/**
 * currentfile: pushes the file being interpreted, that is the job data after the current position.
 */
public class OperatorCurrentfile extends PSOperator {

    public OperatorCurrentfile() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The object is built with no arguments, so it records neither the buffer nor the current
        // location; the data after the operator is left for whatever later operator consumes it.
        push(executionEnvironment, new PSFileObject());
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCurrentfile();
    }
}
