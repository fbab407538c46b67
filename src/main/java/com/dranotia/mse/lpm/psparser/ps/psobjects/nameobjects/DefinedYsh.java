/*
 * Binds the name ysh to a fresh OperatorYShow, so it is executed as yshow and reports itself as
 * ysh.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorYShow;

/**
 * Name object ysh, executed as the yshow operator.
 */
public class DefinedYsh extends DefinedXS {

    public DefinedYsh() {
        super("ysh", new OperatorYShow());
    }

    @Override
    public PSObjects doClone() {
        // Overridden so the clone is a ysh, not the xS the base would build.
        PSObjects psObj = new DefinedYsh();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
}
