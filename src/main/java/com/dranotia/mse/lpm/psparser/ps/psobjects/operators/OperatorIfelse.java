/*
 * Implements ifelse: pops two procedures and a boolean, runs the chosen procedure and returns the
 * position it reports.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * bool proc1 proc2 ifelse: runs proc1 when bool is true, else proc2.
 */
public class OperatorIfelse extends PSOperator {

    public OperatorIfelse() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Both procedures are popped before the boolean is read, so the one not chosen is also
        // removed and the stack ends the same either way.
        PSObjects whenFalse = pop(executionEnvironment);
        PSObjects whenTrue = pop(executionEnvironment);
        // For true {A} {B} ifelse, whenTrue holds {A}, which is the one that runs.
        PSObjects procedure = popBoolean(executionEnvironment) ? whenTrue : whenFalse;
        return executionEnvironment.executeObject(procedure, parserData, buffer, location, endLoopPosition);
    }

    @Override
    public PSObjects doClone() {
        return new OperatorIfelse();
    }
}
