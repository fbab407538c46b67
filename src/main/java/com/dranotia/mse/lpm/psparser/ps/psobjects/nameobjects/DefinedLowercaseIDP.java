package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "iDP", the start of inline image data: as img.
 */
public class DefinedLowercaseIDP extends DefinedImg {

    public DefinedLowercaseIDP() {
        super("iDP");
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedLowercaseIDP();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
