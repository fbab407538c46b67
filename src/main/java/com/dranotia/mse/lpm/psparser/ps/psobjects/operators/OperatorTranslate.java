package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * tx ty translate, tx ty matrix translate: as scale.
 */
public class OperatorTranslate extends OperatorScale {

    public OperatorTranslate() {
        super();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorTranslate();
    }
}
