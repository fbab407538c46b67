/*
 * Implements end by popping the dictionary stack; no operands are read and the position is
 * unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * end: pops the dictionary stack; systemdict and userdict stay.
 */
public class OperatorEnd extends PSOperator {

    public OperatorEnd() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Any floor on how far the stack can be popped is kept by the dictionary stack's pop, not
        // here.
        executionEnvironment.getDictionaryStack().pop();
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorEnd();
    }
}
