/*
 * Implements rectfill in its three operand forms and marks the page through markPainted. No
 * geometry is kept. Only the right number of operands is removed, and the position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.nio.MappedByteBuffer;

/**
 * x y width height rectfill, numarray rectfill, numstring rectfill: marks the page with the
 * current colour unless it is white.
 */
public class OperatorRectFill extends PSOperator {

    public OperatorRectFill() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects top = pop(executionEnvironment);
        // An array or string on top is the whole operand. Otherwise the top is height, and x, y
        // and width are the three numbers below it. For 10 20 30 40 rectfill, 40 is popped here
        // and 10 20 30 next.
        if (!(top instanceof PSArrayObject) && !(top instanceof PSStringObject)) {
            popNumbers(executionEnvironment, 3);
        }
        // This runs for every form, after the operands have been removed.
        executionEnvironment.markPainted(parserData);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorRectFill();
    }
}
