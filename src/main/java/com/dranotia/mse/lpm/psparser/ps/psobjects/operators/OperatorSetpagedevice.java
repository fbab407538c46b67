/*
 * Copies each non-null entry of the popped request dictionary into the page device dictionary
 * reached through the dictionary stack, then returns location unchanged since no job data is read.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PageDeviceDictionary;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * dict setpagedevice: appends every entry to the page device dictionary, whose lists keep each
 * value requested; nested dictionaries stay dictionaries.
 */
public class OperatorSetpagedevice extends PSOperator {

    public OperatorSetpagedevice() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // A non-dictionary operand is still popped before PSStopException is thrown, so the page
        // device dictionary gets no entries.
        Dictionary request = popDictionary(executionEnvironment);
        PageDeviceDictionary pageDevice = executionEnvironment.getDictionaryStack().getPageDeviceDictionary();
        for (String key : request.getKeys()) {
            PSObjects value = request.get(key);
            // Keys whose lookup yields null are skipped, not added.
            if (value != null) {
                pageDevice.add(key, value);
            }
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetpagedevice();
    }
}
