/*
 * Reuses the image handling of devnimg unchanged, with only the name differing, and doClone is
 * overridden so a copy stays doclutimage instead of devnimg.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "doclutimage" (colour lookup table image): as devnimg.
 */
public class DefinedDocLutImage extends DefinedDevnimg {

    public DefinedDocLutImage() {
        super("doclutimage");
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedDocLutImage();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
