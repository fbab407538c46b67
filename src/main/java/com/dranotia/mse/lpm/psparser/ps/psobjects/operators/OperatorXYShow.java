package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * string numarray xyshow: marks the page as xshow does.
 */
public class OperatorXYShow extends OperatorXShow {

    public OperatorXYShow() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorXYShow();
    }
}
