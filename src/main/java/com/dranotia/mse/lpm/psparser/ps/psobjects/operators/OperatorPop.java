/*
 * Discards the top operand. The same class serves both pop and setglobal: here setglobal only
 * removes its boolean, and this operator records nothing from it.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * any pop, and bool setglobal: discards the top operand.
 */
public class OperatorPop extends PSOperator {

    public OperatorPop() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        pop(executionEnvironment);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorPop();
    }
}
