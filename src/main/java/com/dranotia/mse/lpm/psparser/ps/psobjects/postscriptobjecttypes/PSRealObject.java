/*
 * Holds a PostScript real as an immutable double operand; running it pushes the object itself on
 * the operand stack and returns the location unchanged, as no bytes of the job are consumed.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript real number such as 0.5 or 1e3. Executing it pushes it on the operand stack.
 */
public class PSRealObject extends PSObjects {

    private final double realValue;

    public PSRealObject(double value) {
        this.setType(PSObjectTypes.REAL_TYPE);
        this.realValue = value;
    }

    public double getRealValue() {
        return realValue;
    }

    @Override
    public PSObjects doClone() {
        // A clone carries only the same double; no attribute or name is copied over.
        return new PSRealObject(realValue);
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
