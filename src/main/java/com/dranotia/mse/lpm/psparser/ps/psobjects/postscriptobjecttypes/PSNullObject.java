package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * The PostScript null object; PSStack.pop returns a new one on an empty stack. Executing it
 * pushes it on the operand stack.
 */
public class PSNullObject extends PSObjects {

    public PSNullObject() {
        this.setType(PSObjectTypes.NULL_TYPE);
    }

    @Override
    public PSObjects doClone() {
        return new PSNullObject();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
