/*
 * Tests a string for a prefix using the helpers of PSOperator and pushes fresh string objects. For
 * example, (abcde) (ab) leaves (cde) (ab) true, while (abcde) (x) leaves (abcde) false.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * string seek anchorsearch: pushes post, match and true when string starts with seek, or string
 * and false.
 */
public class OperatorAnchorsearch extends PSOperator {

    public OperatorAnchorsearch() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // seek is on top, so it is popped before the string it is tested against.
        String seek = popString(executionEnvironment);
        String text = popString(executionEnvironment);
        // An empty seek always matches, giving the whole string as post and an empty match.
        boolean found = text.startsWith(seek);
        if (found) {
            // post goes down first, so it ends up under the match and the boolean.
            push(executionEnvironment, stringObject(text.substring(seek.length())));
        }
        push(executionEnvironment, stringObject(found ? seek : text));
        push(executionEnvironment, new PSBooleanObject(found));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorAnchorsearch();
    }
}
