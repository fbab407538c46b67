package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * proc stopped: runs proc and pushes false, or true when it raised an error or exit. The
 * Interpreter adds the length of the cleartomark that follows.
 */
public class OperatorStopped extends PSOperator {

    public OperatorStopped() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects procedure = pop(executionEnvironment);
        int position = location;
        try {
            position = executionEnvironment.executeObject(procedure, parserData, buffer, location, endLoopPosition);
            push(executionEnvironment, new PSBooleanObject(false));
        } catch (RuntimeException e) {
            position = positionAfter(e, position);
            push(executionEnvironment, new PSBooleanObject(true));
        }
        return position;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorStopped();
    }
}
