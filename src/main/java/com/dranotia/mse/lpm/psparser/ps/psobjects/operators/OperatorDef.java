package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * key value def: stores value under key in the current dictionary. The Interpreter looks at the
 * name def right after it runs (#copies).
 */
public class OperatorDef extends PSOperator {

    public OperatorDef() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects value = pop(executionEnvironment);
        String key = popKey(executionEnvironment);
        executionEnvironment.getDictionaryStack().def(key, value);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorDef();
    }
}
