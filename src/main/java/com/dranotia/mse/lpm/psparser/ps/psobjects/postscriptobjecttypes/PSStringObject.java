package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript string. Its bytes are kept as ISO-8859-1 chars, one char per byte. Executing it
 * pushes it on the operand stack.
 */
public class PSStringObject extends PSObjects {

    private final String value;

    public PSStringObject(String value, int length) {
        this.setType(PSObjectTypes.STRING_TYPE);
        this.setLength(length);
        this.value = value;
    }

    public String getstring() {
        return value;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new PSStringObject(value, (int) this.getLength());
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
