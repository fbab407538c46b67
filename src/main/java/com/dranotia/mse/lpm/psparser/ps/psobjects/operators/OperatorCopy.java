/*
 * Implements copy in two forms, told apart by the type of the top operand: an integer becomes the
 * count passed to the operand stack's copy, and anything else is taken as the composite form.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;

import java.nio.MappedByteBuffer;

/**
 * any1 ... anyn n copy: duplicates the top n operands. The composite form (array1 array2 copy,
 * dict1 dict2 copy, ...) leaves only the destination.
 */
public class OperatorCopy extends PSOperator {

    public OperatorCopy() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects top = pop(executionEnvironment);
        if (top instanceof PSIntegerObject) {
            executionEnvironment.getOperandStack().copy(((PSIntegerObject) top).getIntegerValue());
        } else {
            // Composite form: the source beneath the destination is popped and dropped, and the
            // destination is pushed back as it was, so no elements are copied into it.
            pop(executionEnvironment);
            push(executionEnvironment, top);
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorCopy();
    }
}
