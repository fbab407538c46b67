package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorXYShow;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Name object xysh, executed as the xyshow operator.
 */
public class DefinedXysh extends PSNameObject {

    private final String nameOfObject;

    public DefinedXysh() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "xysh";
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedXysh();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        return new OperatorXYShow().execute(executionEnvironment, parserData, buffer, location, endPage);
    }
}
