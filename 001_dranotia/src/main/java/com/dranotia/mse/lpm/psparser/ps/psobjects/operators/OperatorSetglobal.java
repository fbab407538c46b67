package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * bool setglobal: discards the operand; there is only one VM.
 */
public class OperatorSetglobal extends PSOperator {

    public OperatorSetglobal() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        pop(executionEnvironment);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetglobal();
    }
}
