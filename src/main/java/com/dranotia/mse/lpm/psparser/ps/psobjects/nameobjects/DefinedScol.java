/*
 * Registers the name scol with the behaviour it inherits from DefinedColr; only the name differs.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Name object scol: as colr.
 */
public class DefinedScol extends DefinedColr {

    public DefinedScol() {
        super("scol");
    }

    @Override
    public PSObjects doClone() {
        // The clone stays a DefinedScol, with the attribute copied.
        PSObjects psObj = new DefinedScol();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
