package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript mark, as pushed by [, << and mark. Executing it pushes it on the operand stack.
 */
public class PSMarkObject extends PSObjects {

    public PSMarkObject() {
        this.setType(PSObjectTypes.MARK_TYPE);
    }

    @Override
    public PSObjects doClone() {
        return new PSMarkObject();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
