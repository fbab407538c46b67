package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * pattern setpattern: sets the Pattern colour space and a chromatic colour. Components below an
 * uncoloured pattern stay on the stack.
 */
public class OperatorSetPattern extends PSOperator {

    public OperatorSetPattern() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        pop(executionEnvironment);
        updateColor(executionEnvironment, "Pattern", true, false);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetPattern();
    }
}
