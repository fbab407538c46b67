/*
 * Implements for: pops the procedure, the limit, the increment and the initial value in that
 * order, then runs the procedure once per control value. The parse position is threaded through
 * each run, and a PSExitException ends the loop early.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSExitException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSRealObject;

import java.nio.MappedByteBuffer;

/**
 * initial increment limit proc for: runs proc with each control value pushed, until exit or the
 * limit is passed (at most MAX_LOOP_ITERATIONS times). The control value is an integer when
 * initial and increment are.
 */
public class OperatorFor extends PSOperator {

    public OperatorFor() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects procedure = pop(executionEnvironment);
        double limit = popNumber(executionEnvironment);
        PSObjects increment = pop(executionEnvironment);
        PSObjects initial = pop(executionEnvironment);
        // For 1 2 6 {..} for both are integers, so 1, 3 and 5 are pushed as integers; 1 0.5 2
        // pushes the reals 1.0, 1.5 and 2.0.
        boolean integers = initial instanceof PSIntegerObject && increment instanceof PSIntegerObject;
        double step = numberValue(increment);
        double value = numberValue(initial);
        int position = location;
        try {
            // The direction follows the sign of the step; a zero step counts as upward and,
            // because value never passes limit, runs until the MAX_LOOP_ITERATIONS cap.
            for (int n = 0; n < ExecutionEnvironment.MAX_LOOP_ITERATIONS && (step >= 0 ? value <= limit : value >= limit); n++) {
                push(executionEnvironment, integers ? new PSIntegerObject((int) value) : new PSRealObject(value));
                // The position is fed back into each run, so job data consumed by one pass is not
                // read again by the next.
                position = executionEnvironment.executeObject(procedure, parserData, buffer, position, endLoopPosition);
                value += step;
            }
        } catch (PSExitException e) {
            // positionAfter works out where to resume from the exception and the last position
            // reached.
            position = positionAfter(e, position);
        }
        return position;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorFor();
    }
}
