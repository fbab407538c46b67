/*
 * Implements definefont as a pass-through: the font is popped, the key under it is popped and
 * dropped, and the font is pushed back, so the net effect is to remove the key.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * key font definefont: pushes font back.
 */
public class OperatorDefinefont extends PSOperator {

    public OperatorDefinefont() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects font = pop(executionEnvironment);
        // Nothing is registered, so a later findfont for this key gets a fresh empty dictionary,
        // not this font.
        pop(executionEnvironment);
        push(executionEnvironment, font);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorDefinefont();
    }
}
