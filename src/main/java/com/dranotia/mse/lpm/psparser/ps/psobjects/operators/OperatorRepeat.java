/*
 * Implements repeat by popping a procedure and a count and running the procedure that many times,
 * threading the job position through each run. The count is capped at MAX_LOOP_ITERATIONS, and an
 * exit stops early.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSExitException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * int proc repeat: runs proc int times (at most MAX_LOOP_ITERATIONS), or until exit.
 */
public class OperatorRepeat extends PSOperator {

    public OperatorRepeat() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects procedure = pop(executionEnvironment);
        // The procedure is above the count, so it is popped first. A zero or negative count leaves
        // the for loop with no runs, and the original location is returned.
        int count = Math.min(popInt(executionEnvironment), ExecutionEnvironment.MAX_LOOP_ITERATIONS);
        int position = location;
        try {
            for (int n = 0; n < count; n++) {
                position = executionEnvironment.executeObject(procedure, parserData, buffer, position, endLoopPosition);
            }
        } catch (PSExitException e) {
            // On exit, positionAfter receives the exception and the position reached by the last
            // completed run.
            position = positionAfter(e, position);
        }
        return position;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorRepeat();
    }
}
