/*
 * Implements if: pops a procedure and a boolean and runs the procedure through executeObject only
 * when the boolean is true.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * bool proc if: runs proc when bool is true.
 */
public class OperatorIf extends PSOperator {

    public OperatorIf() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The procedure is on top, so it is popped before the boolean.
        PSObjects procedure = pop(executionEnvironment);
        if (popBoolean(executionEnvironment)) {
            // The position returned by the run is passed on, so job data consumed inside the
            // procedure is skipped; when the boolean is false the original location comes back.
            return executionEnvironment.executeObject(procedure, parserData, buffer, location, endLoopPosition);
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorIf();
    }
}
