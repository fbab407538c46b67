/*
 * Registers the name SC with the behaviour it inherits from DefinedColr; only the name differs.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Name objects sc and SC: as colr.
 */
public class DefinedSC extends DefinedColr {

    public DefinedSC() {
        super("SC");
    }

    @Override
    public PSObjects doClone() {
        // The clone stays a DefinedSC, with the attribute copied.
        PSObjects psObj = new DefinedSC();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
