package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript file, as pushed by currentfile. It holds no state: readers take the position in
 * the job from the location passed to execute. Executing it pushes it on the operand stack.
 */
public class PSFileObject extends PSObjects {

    public PSFileObject() {
        this.setType(PSObjectTypes.FILE_TYPE);
    }

    @Override
    public PSObjects doClone() {
        return new PSFileObject();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
