/*
 * Pops b, then a, so the operand nearer the top is subtracted, and pushes the difference, keeping
 * integer type when both operands are integers and the result fits.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSRealObject;

import java.nio.MappedByteBuffer;

/**
 * a b sub: pushes a - b, an integer when both are integers and the result fits, otherwise a real.
 */
public class OperatorSub extends PSOperator {

    public OperatorSub() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects b = pop(executionEnvironment);
        PSObjects a = pop(executionEnvironment);
        if (a instanceof PSIntegerObject && b instanceof PSIntegerObject) {
            // Widening to long first keeps the subtraction itself from overflowing: 2147483647 -
            // (-1) gives 2147483648 as a long.
            long difference = (long) intValue(a) - intValue(b);
            // The narrowing cast keeps the value only inside the int range, so -5 - 3 = -8 stays
            // an integer while 2147483648 falls through and is pushed as a real; mixed operands
            // such as 3 and 0.5 also give a real, 2.5.
            if (difference == (int) difference) {
                push(executionEnvironment, new PSIntegerObject((int) difference));
                return location;
            }
        }
        push(executionEnvironment, new PSRealObject(numberValue(a) - numberValue(b)));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSub();
    }
}
