package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * r g b setrgbcolor: sets DeviceRGB; chromatic unless r = g = b, white when all are >= 1. No page
 * is marked here.
 */
public class OperatorSetRgbColor extends PSOperator {

    public OperatorSetRgbColor() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        applyDeviceColor(executionEnvironment, "DeviceRGB", popNumbers(executionEnvironment, 3));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetRgbColor();
    }
}
