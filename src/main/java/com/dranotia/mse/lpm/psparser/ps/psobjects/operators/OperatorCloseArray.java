package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;

import java.nio.MappedByteBuffer;

/**
 * ] : pops the operands above the nearest mark and the mark, and pushes them as a literal array in
 * their order.
 */
public class OperatorCloseArray extends PSOperator {

    public OperatorCloseArray() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        push(executionEnvironment, new PSArrayObject(popToMark(executionEnvironment), false));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCloseArray();
    }
}
