/*
 * Binds the name xsh to a fresh OperatorXShow, so it behaves exactly like xS and reports itself as
 * xsh.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorXShow;

/**
 * Name object xsh, executed as the xshow operator.
 */
public class DefinedXsh extends DefinedXS {

    public DefinedXsh() {
        super("xsh", new OperatorXShow());
    }

    @Override
    public PSObjects doClone() {
        // Overridden so the clone is an xsh, not the xS the base would build.
        PSObjects psObj = new DefinedXsh();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
