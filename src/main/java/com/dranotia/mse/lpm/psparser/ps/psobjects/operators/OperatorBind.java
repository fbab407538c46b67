package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * proc bind: leaves the procedure unchanged on the stack; names are looked up when they run.
 */
public class OperatorBind extends PSOperator {

    public OperatorBind() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorBind();
    }
}
