package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;
import java.util.LinkedList;

/**
 * A PostScript array; with the EXECUTABLE attribute it is a procedure { ... }. Clones share the
 * same list. Executing it pushes it even when it is a procedure: a procedure met directly is
 * deferred, and ExecutionEnvironment.runProcedure is what runs one.
 */
public class PSArrayObject extends PSObjects {

    private final LinkedList<PSObjects> value;

    public PSArrayObject() {
        this(new LinkedList<PSObjects>(), false);
    }

    public PSArrayObject(LinkedList<PSObjects> value, boolean executable) {
        this.setType(PSObjectTypes.ARRAY_TYPE);
        this.setAttribute(executable ? PSObjectAttribute.EXECUTABLE : PSObjectAttribute.LITERAL);
        this.value = value;
        this.setLength(value.size());
    }

    public LinkedList<PSObjects> getValue() {
        return value;
    }

    public boolean isProcedure() {
        return this.getAttribute() == PSObjectAttribute.EXECUTABLE;
    }

    @Override
    public PSObjects doClone() {
        return new PSArrayObject(value, isProcedure());
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
