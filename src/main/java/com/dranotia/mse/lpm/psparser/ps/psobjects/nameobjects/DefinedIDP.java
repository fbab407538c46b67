package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "IDP", the start of inline image data: as img.
 */
public class DefinedIDP extends DefinedImg {

    public DefinedIDP() {
        super("IDP");
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedIDP();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
