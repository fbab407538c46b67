package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.ScannerUtilityMethods;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * file string readstring: reads as many data bytes as string is long from the job position (TBCP-
 * aware), pushes them and whether the string was filled, and returns the position after them.
 */
public class OperatorReadstring extends PSOperator {

    public OperatorReadstring() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        int size = popReadOperands(executionEnvironment);
        StringBuilder data = new StringBuilder(size);
        int position = ImageSupport.readBytes(buffer, location, endLoopPosition, size, ScannerUtilityMethods.checkTBCP(parserData), data);
        pushReadResult(executionEnvironment, data, data.length() == size);
        return position;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorReadstring();
    }
}
