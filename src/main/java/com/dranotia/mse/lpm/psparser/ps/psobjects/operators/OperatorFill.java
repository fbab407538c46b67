package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * fill (also registered as f), and eofill and stroke: marks the page with the current colour unless it is white.
 */
public class OperatorFill extends PSOperator {

    public OperatorFill() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.markPainted(parserData);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorFill();
    }
}
