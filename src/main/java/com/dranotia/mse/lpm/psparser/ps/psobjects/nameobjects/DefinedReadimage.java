/*
 * Lets the executable name readimage run with the behaviour it inherits from DefinedDoNImage,
 * passing only its own name.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "readimage": as doNimage.
 */
public class DefinedReadimage extends DefinedDoNImage {

    public DefinedReadimage() {
        super("readimage");
    }

    @Override
    public PSObjects doClone() {
        // Rebuilt as DefinedReadimage, so the clone keeps its name and class.
        PSObjects psObj = new DefinedReadimage();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
