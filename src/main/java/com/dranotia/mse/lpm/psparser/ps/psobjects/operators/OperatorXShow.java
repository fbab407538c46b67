package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * string numarray xshow, and yshow and xyshow: marks the page with the current colour when the string is not empty.
 */
public class OperatorXShow extends PSOperator {

    public OperatorXShow() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        pop(executionEnvironment);
        showString(executionEnvironment, parserData, pop(executionEnvironment));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorXShow();
    }
}
