/*
 * Creates a new array of a given length, every slot holding its own null object, and pushes it.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSStopException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNullObject;

import java.nio.MappedByteBuffer;
import java.util.LinkedList;

/**
 * int array: pushes a literal array of int nulls.
 */
public class OperatorArray extends PSOperator {

    public OperatorArray() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The count is popped before checking, so a negative value leaves it consumed.
        int size = popInt(executionEnvironment);
        if (size < 0) {
            // A negative length stops execution with PSStopException and pushes nothing.
            throw new PSStopException();
        }
        LinkedList<PSObjects> elements = new LinkedList<PSObjects>();
        // Zero gives an empty array; 3 gives three separate PSNullObject entries.
        for (int i = 0; i < size; i++) {
            elements.add(new PSNullObject());
        }
        // The false flag marks a literal array, not a procedure, matching what the description
        // promises.
        push(executionEnvironment, new PSArrayObject(elements, false));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorArray();
    }
}
