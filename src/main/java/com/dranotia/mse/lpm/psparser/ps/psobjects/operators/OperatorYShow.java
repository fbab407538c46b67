package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * string numarray yshow: marks the page as xshow does.
 */
public class OperatorYShow extends OperatorXShow {

    public OperatorYShow() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorYShow();
    }
}
