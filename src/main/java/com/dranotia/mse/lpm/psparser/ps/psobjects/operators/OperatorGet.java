/*
 * Implements get for dictionaries, arrays and strings: the key and the container are popped, the
 * element is looked up by container type, and any lookup that yields nothing raises
 * PSStopException instead of pushing.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSStopException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.nio.MappedByteBuffer;
import java.util.List;

/**
 * dict key get, array index get, string index get: pushes the element; a missing key or an index
 * out of range is an error.
 */
public class OperatorGet extends PSOperator {

    public OperatorGet() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects key = pop(executionEnvironment);
        PSObjects container = pop(executionEnvironment);
        PSObjects element = null;
        // A key that keyText cannot turn into text skips this branch, and because the later
        // branches do not match a dictionary, it ends in the stop.
        if (container instanceof PSDictionaryObject && keyText(key) != null) {
            element = ((PSDictionaryObject) container).getDictionaryValue().get(keyText(key));
        } else if (container instanceof PSArrayObject) {
            List<PSObjects> elements = ((PSArrayObject) container).getValue();
            int index = intValue(key);
            // Indexes out of range, whether negative or at least the size, give null rather than
            // throwing, so they reach the same stop as a missing key.
            element = index >= 0 && index < elements.size() ? elements.get(index) : null;
        } else if (container instanceof PSStringObject) {
            String text = ((PSStringObject) container).getstring();
            int index = intValue(key);
            // A string element is its character code as an integer: (AB) 1 get pushes 66.
            element = index >= 0 && index < text.length() ? new PSIntegerObject(text.charAt(index)) : null;
        }
        // A container of any other type also leaves element null and stops.
        if (element == null) {
            throw new PSStopException();
        }
        push(executionEnvironment, element);
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorGet();
    }
}
