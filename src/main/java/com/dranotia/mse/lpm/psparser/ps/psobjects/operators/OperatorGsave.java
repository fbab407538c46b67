/*
 * Implements gsave by pushing the current graphic state onto the graphic state stack, for grestore
 * to take back later.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * gsave: saves a copy of the current graphic state.
 */
public class OperatorGsave extends PSOperator {

    public OperatorGsave() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Calls pair with grestore in last-in first-out order, so gsave gsave grestore returns to
        // the state saved by the second gsave.
        executionEnvironment.getGraphicStateStack().push(executionEnvironment.getGraphicState());
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorGsave();
    }
}
