/*
 * Skips data up to the same ASCII85 end marker as Gi85, and doClone is overridden so a copy keeps
 * the Gi8R class and name.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "Gi8R" (ASCII85 run-length image data): as Gi85.
 */
public class DefinedGi8R extends DefinedGi85 {

    public DefinedGi8R() {
        super("Gi8R", DefinedImageSupport.ASCII85_END);
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedGi8R();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
