/*
 * Implements ge by pushing whether popCompare reports the deeper operand as greater than or equal
 * to the top one.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * a b ge: pushes whether a >= b, for numbers or strings.
 */
public class OperatorGe extends PSOperator {

    public OperatorGe() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // popCompare pops both operands and returns a signed result; zero counts as true here, so
        // 2 2 ge pushes true while 2 2 gt pushes false.
        push(executionEnvironment, new PSBooleanObject(popCompare(executionEnvironment) >= 0));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorGe();
    }
}
