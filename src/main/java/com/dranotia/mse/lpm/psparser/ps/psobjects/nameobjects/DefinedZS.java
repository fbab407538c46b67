/*
 * Binds the name zS to a fresh OperatorXYShow, so it is executed as xyshow and reports itself as
 * zS.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorXYShow;

/**
 * Name object zS, executed as the xyshow operator.
 */
public class DefinedZS extends DefinedXS {

    public DefinedZS() {
        super("zS", new OperatorXYShow());
    }

    @Override
    public PSObjects doClone() {
        // Overridden so the clone is a zS, not the xS the base would build.
        PSObjects psObj = new DefinedZS();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
