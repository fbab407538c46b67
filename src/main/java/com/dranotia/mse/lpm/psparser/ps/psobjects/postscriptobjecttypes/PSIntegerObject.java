/*
 * Holds a PostScript integer as an immutable operand; running it pushes the object itself on the
 * operand stack and hands back the same location, since nothing is read from the buffer.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript integer. Executing it pushes it on the operand stack.
 */
public class PSIntegerObject extends PSObjects {

    private final int integerValue;

    public PSIntegerObject(int value) {
        this.setType(PSObjectTypes.INTEGER_TYPE);
        this.integerValue = value;
    }

    public int getIntegerValue() {
        return integerValue;
    }

    @Override
    public PSObjects doClone() {
        // The value is final, so a clone only needs a new wrapper with the same int.
        return new PSIntegerObject(integerValue);
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
