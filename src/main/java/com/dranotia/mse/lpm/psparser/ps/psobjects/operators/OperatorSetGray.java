/*
 * Pops one gray level and stores it as a DeviceGray colour in the current graphic state; nothing
 * is painted here, and location comes back unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * gray setgray: sets DeviceGray; never chromatic, white when gray >= 1. No page is marked here.
 */
public class OperatorSetGray extends PSOperator {

    public OperatorSetGray() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // One component always counts as neutral, so the colour is never chromatic; a level of 1.5
        // is white, 0.5 is not, and a non-number throws PSStopException.
        applyDeviceColor(executionEnvironment, "DeviceGray", popNumbers(executionEnvironment, 1));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetGray();
    }
}
