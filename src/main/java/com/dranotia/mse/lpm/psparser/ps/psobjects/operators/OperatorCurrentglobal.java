package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * currentglobal: pushes false; there is only one VM.
 */
public class OperatorCurrentglobal extends OperatorFalse {

    public OperatorCurrentglobal() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCurrentglobal();
    }
}
