package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "GiH" (ASCII hex image data): as Gi85, ended by >.
 */
public class DefinedGiH extends DefinedGi85 {

    public DefinedGiH() {
        super("GiH", DefinedImageSupport.HEX_END);
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedGiH();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
