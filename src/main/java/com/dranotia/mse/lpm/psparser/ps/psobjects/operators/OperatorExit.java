package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * exit: leaves the innermost for, repeat or loop, which goes on from the position reached.
 */
public class OperatorExit extends PSOperator {

    public OperatorExit() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        throw new ExitSignal(location);
    }

    @Override
    public PSObjects doClone() {
        return new OperatorExit();
    }
}
