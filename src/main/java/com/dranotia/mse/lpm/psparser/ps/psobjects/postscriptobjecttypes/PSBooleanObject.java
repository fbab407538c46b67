/*
 * Holds one immutable boolean tagged BOOLEAN_TYPE; executing it pushes this same object on the
 * operand stack and returns location unchanged, and cloning builds a new object with the same
 * value.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript boolean, as pushed by true and false. Executing it pushes it on the operand stack.
 */
public class PSBooleanObject extends PSObjects {

    private final boolean booleanValue;

    public PSBooleanObject(boolean value) {
        this.setType(PSObjectTypes.BOOLEAN_TYPE);
        this.booleanValue = value;
    }

    /**
     * The primitive field is returned boxed, so a caller that unboxes it, as popBoolean does,
     * always gets the stored value and never null.
     */
    public Boolean getBooleanValue() {
        return booleanValue;
    }

    @Override
    public PSObjects doClone() {
        return new PSBooleanObject(booleanValue);
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
