/*
 * Binds the name xysh to a fresh OperatorXYShow, so it is executed as xyshow and reports itself as
 * xysh.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorXYShow;

/**
 * Name object xysh, executed as the xyshow operator.
 */
public class DefinedXysh extends DefinedXS {

    public DefinedXysh() {
        super("xysh", new OperatorXYShow());
    }

    @Override
    public PSObjects doClone() {
        // Overridden so the clone is an xysh, not the xS the base would build.
        PSObjects psObj = new DefinedXysh();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
