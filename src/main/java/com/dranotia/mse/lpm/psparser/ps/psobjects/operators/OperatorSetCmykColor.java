package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * c m y k setcmykcolor: sets DeviceCMYK; chromatic unless c = m = y, white when all are 0. No page
 * is marked here.
 */
public class OperatorSetCmykColor extends PSOperator {

    public OperatorSetCmykColor() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        applyDeviceColor(executionEnvironment, "DeviceCMYK", popNumbers(executionEnvironment, 4));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetCmykColor();
    }
}
