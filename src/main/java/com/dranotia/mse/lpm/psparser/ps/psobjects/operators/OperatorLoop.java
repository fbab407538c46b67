/*
 * Implements loop by running the popped procedure repeatedly and threading the job position
 * through each run. Bytes that the procedure reads advance the position for the next run. The loop
 * ends on an exit, at the iteration cap, or when the position reaches endLoopPosition.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSExitException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * proc loop: runs proc until exit, MAX_LOOP_ITERATIONS runs, or the job position reaches the end.
 */
public class OperatorLoop extends PSOperator {

    public OperatorLoop() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects procedure = pop(executionEnvironment);
        int position = location;
        try {
            int n = 0;
            // A do-while loop runs the procedure at least once, even when the position is already
            // at endLoopPosition.
            do {
                position = executionEnvironment.executeObject(procedure, parserData, buffer, position, endLoopPosition);
            } while (++n < ExecutionEnvironment.MAX_LOOP_ITERATIONS && position < endLoopPosition);
        } catch (PSExitException e) {
            // On exit, positionAfter receives the exception and the last position returned by a
            // completed run.
            position = positionAfter(e, position);
        }
        return position;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorLoop();
    }
}
