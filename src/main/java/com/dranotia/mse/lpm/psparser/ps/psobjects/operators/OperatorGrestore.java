/*
 * Implements grestore by popping the graphic state stack and making the popped state current; no
 * operands are read and the position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.GraphicState;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * grestore: restores the last saved graphic state; nothing happens when none is saved.
 */
public class OperatorGrestore extends PSOperator {

    public OperatorGrestore() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // A null from pop, as when nothing was saved, leaves the current graphic state untouched,
        // so an unmatched grestore does nothing.
        GraphicState saved = executionEnvironment.getGraphicStateStack().pop();
        if (saved != null) {
            executionEnvironment.setGraphicState(saved);
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorGrestore();
    }
}
