/*
 * Pops a length and pushes a new string of that many NUL characters whose recorded length equals
 * the count; the job buffer is not read, so location is returned unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSStopException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.nio.MappedByteBuffer;

/**
 * int string: pushes a string of int NUL bytes.
 */
public class OperatorString extends PSOperator {

    public OperatorString() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        int size = popInt(executionEnvironment);
        // A negative length stops with PSStopException before anything is pushed; zero gives an
        // empty string of length 0.
        if (size < 0) {
            throw new PSStopException();
        }
        push(executionEnvironment, new PSStringObject("\0".repeat(size), size));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorString();
    }
}
