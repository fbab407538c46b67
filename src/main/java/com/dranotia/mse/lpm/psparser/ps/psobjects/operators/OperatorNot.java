/*
 * Implements not. A boolean operand is negated. Any other operand is converted with intValue and
 * complemented bitwise, so every non-boolean input ends up as an integer.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;

import java.nio.MappedByteBuffer;

/**
 * a not: logical not of a boolean, bitwise complement of an integer.
 */
public class OperatorNot extends PSOperator {

    public OperatorNot() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects operand = pop(executionEnvironment);
        if (operand instanceof PSBooleanObject) {
            push(executionEnvironment, new PSBooleanObject(!((PSBooleanObject) operand).getBooleanValue()));
        } else {
            // This is the bitwise complement, ~x == -x - 1. For example 5 gives -6 and 0 gives -1.
            push(executionEnvironment, new PSIntegerObject(~intValue(operand)));
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorNot();
    }
}
