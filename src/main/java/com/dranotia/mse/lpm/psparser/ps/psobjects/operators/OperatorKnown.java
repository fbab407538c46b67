/*
 * Implements known by popping a key and a dictionary and pushing a boolean that says whether that
 * dictionary defines the key. Only the popped dictionary is tested, never the dictionary stack,
 * and the position is returned unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * dict key known: pushes whether dict defines key.
 */
public class OperatorKnown extends PSOperator {

    public OperatorKnown() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The key sits above the dictionary, so it must be popped first. For d /k known, /k is the
        // top operand.
        String key = popKey(executionEnvironment);
        Dictionary dictionary = popDictionary(executionEnvironment);
        // The test is made on the key set, so the value bound to the key plays no part in the
        // result.
        push(executionEnvironment, new PSBooleanObject(dictionary.getKeys().contains(key)));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorKnown();
    }
}
