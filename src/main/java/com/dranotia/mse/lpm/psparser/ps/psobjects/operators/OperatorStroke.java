package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * stroke: marks the page as fill does.
 */
public class OperatorStroke extends OperatorFill {

    public OperatorStroke() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorStroke();
    }
}
