package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "ID", the start of inline image data: as img.
 */
public class DefinedID extends DefinedImg {

    public DefinedID() {
        super("ID");
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedID();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
