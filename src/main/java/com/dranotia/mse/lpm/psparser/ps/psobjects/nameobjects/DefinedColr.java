/*
 * Binds the executable name colr, and through the protected constructor other names, to the
 * setcolor behaviour of OperatorSetColor. A new operator runs on each call, and the position it
 * returns goes back to the caller unchanged, so ExecutionEnvironment goes on scanning from there.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetColor;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Name object colr, and base of scol, sc and SC: executed as the setcolor operator.
 */
public class DefinedColr extends PSNameObject {

    private final String nameOfObject;

    public DefinedColr() {
        this("colr");
    }

    /**
     * Subclasses pass their own name here, while type and attribute are set the same way for every
     * instance, so each one is an executable name.
     */
    protected DefinedColr(String nameOfObject) {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        this.nameOfObject = nameOfObject;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedColr();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        return new OperatorSetColor().execute(executionEnvironment, parserData, buffer, location, endPage);
    }
}
