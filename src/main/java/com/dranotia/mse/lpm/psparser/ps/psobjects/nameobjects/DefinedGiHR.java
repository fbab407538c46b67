package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "GiHR" (ASCII hex run-length image data): as Gi85, ended by >.
 */
public class DefinedGiHR extends DefinedGi85 {

    public DefinedGiHR() {
        super("GiHR", DefinedImageSupport.HEX_END);
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedGiHR();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
