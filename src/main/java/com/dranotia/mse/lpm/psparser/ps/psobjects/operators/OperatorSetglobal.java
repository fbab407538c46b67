package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * bool setglobal: discards the operand; there is only one VM.
 */
public class OperatorSetglobal extends OperatorPop {

    public OperatorSetglobal() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetglobal();
    }
}
