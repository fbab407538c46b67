/*
 * Implements save by pushing the current graphic state onto the graphic state stack, as gsave
 * does, and then pushing a marker operand. The position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * save: saves the graphic state as gsave does and pushes a save object (restore is not
 * registered).
 */
public class OperatorSave extends PSOperator {

    public OperatorSave() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getGraphicStateStack().push(executionEnvironment.getGraphicState());
        // The save object is a bare PSObjects tagged SAVE_TYPE. It holds no state of its own and
        // only fills the operand slot that save produces.
        PSObjects save = new PSObjects();
        save.setType(PSObjectTypes.SAVE_TYPE);
        push(executionEnvironment, save);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSave();
    }
}
