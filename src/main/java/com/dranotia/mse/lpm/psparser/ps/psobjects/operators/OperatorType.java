/*
 * Pops any operand and pushes an executable name built from the operand's type constant, and
 * returns location unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;
import java.util.Locale;

/**
 * any type: pushes the executable name of the operand's type, such as integertype.
 */
public class OperatorType extends PSOperator {

    public OperatorType() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The enum name loses its underscores and is lowercased under the root locale, so
        // OPERATOR_TYPE becomes operatortype and BOOLEAN_TYPE becomes booleantype whatever the
        // default locale is.
        String typeName = pop(executionEnvironment).getType().name().replace("_", "").toLowerCase(Locale.ROOT);
        push(executionEnvironment, new PSNameObject(typeName, true));
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorType();
    }
}
