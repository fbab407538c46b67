/*
 * Registers JcC as an executable name whose execution changes nothing: no operand is popped or
 * pushed, the page is not marked and no input is consumed.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Name object JcC. What the driver's procedure does is not known, so it does nothing.
 */
public class DefinedJcC extends PSNameObject {

    private final String nameOfObject;

    public DefinedJcC() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "JcC";
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        // The clone is a new JcC object with only the attribute copied, since the object holds no
        // other state.
        PSObjects psObj = new DefinedJcC();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        // Returning location unchanged makes the scanner carry on with the next token right after
        // JcC.
        return location;
    }
}
