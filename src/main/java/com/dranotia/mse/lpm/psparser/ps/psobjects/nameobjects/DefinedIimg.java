/*
 * Gives the name Iimg the execution of DefinedImg: Color or Mono from bpc, then a stop at EI CR.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "Iimg": as img.
 */
public class DefinedIimg extends DefinedImg {

    public DefinedIimg() {
        super("Iimg");
    }

    @Override
    public PSObjects doClone() {
        // Cloning builds a fresh DefinedIimg, so the copy keeps its name.
        PSObjects psObj = new DefinedIimg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
