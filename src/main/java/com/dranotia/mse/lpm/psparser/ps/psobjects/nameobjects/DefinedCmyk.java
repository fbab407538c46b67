/*
 * Runs the executable name "cmyk" by handing all of its arguments to a new OperatorSetCmykColor
 * and returning the position that operator reports. It therefore behaves exactly like that
 * operator.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorSetCmykColor;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 *	 Name object cmyk, executed as the setcmykcolor operator
 */

public class DefinedCmyk extends PSNameObject {
    private final String nameOfObject;
    
    public DefinedCmyk() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "cmyk";
    }
    
    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        int startLocation = location;
        // A fresh operator is built on every call, so no operator state carries over between
        // executions.
        startLocation = new OperatorSetCmykColor().execute(executionEnvironment, parserData, buffer, startLocation, endPage);
        
        return startLocation;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }
    
    @Override
    public PSObjects doClone() {
        // The constructor already restores the type and name, so only the attribute needs copying
        // from this object.
        PSObjects psObj = new DefinedCmyk();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
