/*
 * Lets the executable name idximg run with the behaviour it inherits from DefinedDevnimg, passing
 * only its own name.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Executable name "idximg" (indexed colour image): as devnimg.
 */
public class DefinedIdximg extends DefinedDevnimg {

    public DefinedIdximg() {
        super("idximg");
    }

    @Override
    public PSObjects doClone() {
        // A new instance keeps the subclass and name; only the attribute is copied.
        PSObjects psObj = new DefinedIdximg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
