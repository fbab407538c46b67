package com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * A PostScript name. A literal name (/name) pushes itself; an executable name looks its text up on
 * the dictionary stack and runs the value found there. The Defined* subclasses return their
 * constant name from getObjectName.
 */
public class PSNameObject extends PSObjects {

    private String objectName;

    public PSNameObject() {
        this.setType(PSObjectTypes.NAME_TYPE);
    }

    /**
     * @param name the name text without a leading slash
     * @param executable true for an executable name, false for a literal one
     */
    public PSNameObject(String name, boolean executable) {
        this();
        this.objectName = name;
        this.setName(name);
        this.setAttribute(executable ? PSObjectAttribute.EXECUTABLE : PSObjectAttribute.LITERAL);
    }

    public String getObjectName() {
        return objectName;
    }

    @Override
    public PSObjects doClone() {
        return new PSNameObject(getObjectName(), this.getAttribute() == PSObjectAttribute.EXECUTABLE);
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        if (this.getAttribute() == PSObjectAttribute.EXECUTABLE) {
            return executionEnvironment.executeName(getObjectName(), parserData, buffer, location, endLoopPosition);
        }
        executionEnvironment.getOperandStack().push(this);
        return location;
    }
}
