/*
 * Implements dict, and through inheritance findfont, by replacing the top operand with a new empty
 * dictionary.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.nio.MappedByteBuffer;

/**
 * int dict: pushes a new empty dictionary; the capacity is ignored. findfont does the same.
 */
public class OperatorDict extends PSOperator {

    public OperatorDict() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The popped operand, the capacity for dict or the font key for findfont, is discarded
        // without being checked.
        pop(executionEnvironment);
        // Each call builds its own Dictionary, so two dict results never share entries.
        push(executionEnvironment, new PSDictionaryObject(new Dictionary()));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorDict();
    }
}
