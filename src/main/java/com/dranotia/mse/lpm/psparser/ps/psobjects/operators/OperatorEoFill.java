package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * eofill: marks the page as fill does.
 */
public class OperatorEoFill extends OperatorFill {

    public OperatorEoFill() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorEoFill();
    }
}
