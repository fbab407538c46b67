/*
 * Implements search on two popped strings using String.indexOf, so only the first match counts.
 * The position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;

import java.nio.MappedByteBuffer;

/**
 * string seek search: pushes post, match, pre and true for the first occurrence of seek, or string
 * and false.
 */
public class OperatorSearch extends PSOperator {

    public OperatorSearch() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // seek is on top, so it is popped before the text it is searched for in.
        String seek = popString(executionEnvironment);
        String text = popString(executionEnvironment);
        int index = text.indexOf(seek);
        // With no match, only the original text is pushed back, followed by false.
        if (index < 0) {
            push(executionEnvironment, stringObject(text));
        } else {
            // Push order is post, match, pre, then the boolean. For (abcde) (cd) search, the stack
            // gets (e) (cd) (ab) true. An empty seek matches at 0, giving post equal to the whole
            // text, and empty match and pre.
            push(executionEnvironment, stringObject(text.substring(index + seek.length())));
            push(executionEnvironment, stringObject(seek));
            push(executionEnvironment, stringObject(text.substring(0, index)));
        }
        push(executionEnvironment, new PSBooleanObject(index >= 0));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSearch();
    }
}
