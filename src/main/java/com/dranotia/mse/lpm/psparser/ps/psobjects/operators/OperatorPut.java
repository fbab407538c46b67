/*
 * Implements put for dictionaries and arrays by storing into the container's own backing
 * collection. All three operands are always consumed. Any container that is neither a dictionary
 * with a usable key nor an array, such as a string, is left as it was.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.nio.MappedByteBuffer;
import java.util.List;

/**
 * dict key value put, array index value put: stores value in the dictionary or array, which all
 * copies of it share. Strings are not changed.
 */
public class OperatorPut extends PSOperator {

    public OperatorPut() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Operands are popped in reverse order of how they were pushed: value, then key or index,
        // then container.
        PSObjects value = pop(executionEnvironment);
        PSObjects key = pop(executionEnvironment);
        PSObjects container = pop(executionEnvironment);
        // A dictionary is written only when keyText yields a name. Otherwise, a dictionary falls
        // through and is left unchanged because it is not an array.
        if (container instanceof PSDictionaryObject && keyText(key) != null) {
            ((PSDictionaryObject) container).getDictionaryValue().add(keyText(key), value);
        } else if (container instanceof PSArrayObject) {
            List<PSObjects> elements = ((PSArrayObject) container).getValue();
            int index = intValue(key);
            // Out-of-range indices are ignored. With a three-element array, index 3 or -1 stores
            // nothing.
            if (index >= 0 && index < elements.size()) {
                // set replaces the element in the list the array holds, so every object sharing
                // that list sees the new value.
                elements.set(index, value);
            }
        }
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorPut();
    }
}
