/*
 * Binds the name yS to a fresh OperatorYShow, so it is executed as yshow and reports itself as yS.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorYShow;

/**
 * Name object yS, executed as the yshow operator.
 */
public class DefinedYS extends DefinedXS {

    public DefinedYS() {
        super("yS", new OperatorYShow());
    }

    @Override
    public PSObjects doClone() {
        // Overridden so the clone is a yS, not the xS the base would build.
        PSObjects psObj = new DefinedYS();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
