/*
 * Gives the name Ikimg the execution of DefinedImg: Color or Mono from bpc, then a stop at EI CR.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "Ikimg": as img.
 */
public class DefinedIkimg extends DefinedImg {

    public DefinedIkimg() {
        super("Ikimg");
    }

    @Override
    public PSObjects doClone() {
        // Cloning builds a fresh DefinedIkimg, so the copy keeps its name.
        PSObjects psObj = new DefinedIkimg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
