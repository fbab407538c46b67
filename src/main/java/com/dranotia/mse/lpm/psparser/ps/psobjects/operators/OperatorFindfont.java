package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * key findfont: pushes an empty font dictionary.
 */
public class OperatorFindfont extends OperatorDict {

    public OperatorFindfont() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorFindfont();
    }
}
