/*
 * Implements load by looking a popped key up through the whole dictionary stack and pushing the
 * value it finds. A lookup that yields nothing aborts the operator with a stop, and no job bytes
 * are consumed.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSStopException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * key load: pushes the value of key found on the dictionary stack; an undefined key is an error.
 */
public class OperatorLoad extends PSOperator {

    public OperatorLoad() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects value = executionEnvironment.getDictionaryStack().get(popKey(executionEnvironment));
        // A null result is treated as undefined. The key has already been popped, so the stop
        // leaves the stack one operand shorter and nothing is pushed.
        if (value == null) {
            throw new PSStopException();
        }
        push(executionEnvironment, value);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorLoad();
    }
}
