package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.GraphicState;
import com.dranotia.mse.lpm.psparser.ps.OperandStack;
import com.dranotia.mse.lpm.psparser.ps.PSExitException;
import com.dranotia.mse.lpm.psparser.ps.PSStopException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSFileObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSRealObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.nio.MappedByteBuffer;
import java.util.LinkedList;

/**
 * Base of the built-in operators. The operand helpers pop first, then check the type and throw
 * PSStopException on a mismatch.
 */
public abstract class PSOperator extends PSObjects {

    protected PSOperator() {
        this.setType(PSObjectTypes.OPERATOR_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
    }

    /**
     * @return location, or the position after the data the operator consumed from the job
     */
    @Override
    public abstract int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition);

    @Override
    public abstract PSObjects doClone();

    /**
     * Thrown by exit with the position reached, so a loop that read data before exit goes on after
     * that data.
     */
    protected static final class ExitSignal extends PSExitException {

        private static final long serialVersionUID = 1L;

        private final int position;

        ExitSignal(int position) {
            this.position = position;
        }
    }

    /**
     * @return the position an exit reached, or position for any other exception
     */
    protected static int positionAfter(RuntimeException e, int position) {
        return e instanceof ExitSignal ? Math.max(position, ((ExitSignal) e).position) : position;
    }

    protected static PSObjects pop(ExecutionEnvironment env) {
        return env.getOperandStack().pop();
    }

    protected static void push(ExecutionEnvironment env, PSObjects psObject) {
        env.getOperandStack().push(psObject);
    }

    /**
     * Throws PSStopException (stackunderflow) when fewer than count operands are on the stack.
     */
    protected static void requireOperands(ExecutionEnvironment env, int count) {
        if (env.getOperandStack().size() < count) {
            throw new PSStopException();
        }
    }

    protected static boolean isNumber(PSObjects psObject) {
        return psObject instanceof PSIntegerObject || psObject instanceof PSRealObject;
    }

    protected static double numberValue(PSObjects psObject) {
        if (psObject instanceof PSIntegerObject) {
            return ((PSIntegerObject) psObject).getIntegerValue();
        }
        if (psObject instanceof PSRealObject) {
            return ((PSRealObject) psObject).getRealValue();
        }
        throw new PSStopException();
    }

    protected static int intValue(PSObjects psObject) {
        if (psObject instanceof PSIntegerObject) {
            return ((PSIntegerObject) psObject).getIntegerValue();
        }
        throw new PSStopException();
    }

    protected static double popNumber(ExecutionEnvironment env) {
        return numberValue(pop(env));
    }

    protected static int popInt(ExecutionEnvironment env) {
        return intValue(pop(env));
    }

    /**
     * @return count numbers in stack order: the deepest first
     */
    protected static double[] popNumbers(ExecutionEnvironment env, int count) {
        double[] values = new double[count];
        for (int i = count - 1; i >= 0; i--) {
            values[i] = popNumber(env);
        }
        return values;
    }

    protected static boolean popBoolean(ExecutionEnvironment env) {
        PSObjects psObject = pop(env);
        if (psObject instanceof PSBooleanObject) {
            return ((PSBooleanObject) psObject).getBooleanValue();
        }
        throw new PSStopException();
    }

    protected static String popString(ExecutionEnvironment env) {
        PSObjects psObject = pop(env);
        if (psObject instanceof PSStringObject) {
            return ((PSStringObject) psObject).getstring();
        }
        throw new PSStopException();
    }

    protected static Dictionary popDictionary(ExecutionEnvironment env) {
        PSObjects psObject = pop(env);
        if (psObject instanceof PSDictionaryObject) {
            return ((PSDictionaryObject) psObject).getDictionaryValue();
        }
        throw new PSStopException();
    }

    /**
     * Pops "file string", the operands of readstring, readhexstring and readline.
     *
     * @return the length of the string
     */
    protected static int popReadOperands(ExecutionEnvironment env) {
        int size = popString(env).length();
        if (!(pop(env) instanceof PSFileObject)) {
            throw new PSStopException();
        }
        return size;
    }

    /**
     * Pushes the result of a read operator: the data read and whether the read was complete.
     */
    protected static void pushReadResult(ExecutionEnvironment env, CharSequence data, boolean complete) {
        push(env, stringObject(data.toString()));
        push(env, new PSBooleanObject(complete));
    }

    protected static PSStringObject stringObject(String value) {
        return new PSStringObject(value, value.length());
    }

    /**
     * @return the text of a name or a string, null for any other object
     */
    protected static String textOf(PSObjects psObject) {
        if (psObject instanceof PSNameObject) {
            return ((PSNameObject) psObject).getObjectName();
        }
        if (psObject instanceof PSStringObject) {
            return ((PSStringObject) psObject).getstring();
        }
        return null;
    }

    /**
     * Dictionary key of an operand: the text of a name or string, or the digits of an integer.
     */
    protected static String keyText(PSObjects psObject) {
        if (psObject instanceof PSIntegerObject) {
            return String.valueOf(((PSIntegerObject) psObject).getIntegerValue());
        }
        return textOf(psObject);
    }

    protected static String popKey(ExecutionEnvironment env) {
        String key = keyText(pop(env));
        if (key == null) {
            throw new PSStopException();
        }
        return key;
    }

    /**
     * Pops the objects above the nearest mark, and the mark; without a mark the stack is emptied.
     *
     * @return the objects in stack order, the deepest first
     */
    protected static LinkedList<PSObjects> popToMark(ExecutionEnvironment env) {
        OperandStack stack = env.getOperandStack();
        LinkedList<PSObjects> objects = new LinkedList<PSObjects>();
        while (!stack.isEmpty()) {
            PSObjects psObject = stack.pop();
            if (psObject.getType() == PSObjectTypes.MARK_TYPE) {
                break;
            }
            objects.addFirst(psObject);
        }
        return objects;
    }

    /**
     * eq: numbers by value, names and strings by text, booleans by value, arrays and dictionaries
     * by identity of their shared contents, other objects by type and class.
     */
    protected static boolean psEquals(PSObjects a, PSObjects b) {
        if (isNumber(a) && isNumber(b)) {
            return numberValue(a) == numberValue(b);
        }
        String textA = textOf(a);
        String textB = textOf(b);
        if (textA != null || textB != null) {
            return textA != null && textA.equals(textB);
        }
        if (a instanceof PSBooleanObject && b instanceof PSBooleanObject) {
            return ((PSBooleanObject) a).getBooleanValue().equals(((PSBooleanObject) b).getBooleanValue());
        }
        if (a instanceof PSArrayObject && b instanceof PSArrayObject) {
            return ((PSArrayObject) a).getValue() == ((PSArrayObject) b).getValue();
        }
        if (a instanceof PSDictionaryObject && b instanceof PSDictionaryObject) {
            return ((PSDictionaryObject) a).getDictionaryValue() == ((PSDictionaryObject) b).getDictionaryValue();
        }
        return a.getType() == b.getType() && a.getClass() == b.getClass();
    }

    /**
     * Pops b, then a, and compares numbers by value or strings by text.
     *
     * @return negative, zero or positive as a is less than, equal to or greater than b
     */
    protected static int popCompare(ExecutionEnvironment env) {
        PSObjects b = pop(env);
        PSObjects a = pop(env);
        if (isNumber(a) && isNumber(b)) {
            double x = numberValue(a);
            double y = numberValue(b);
            return x < y ? -1 : (x > y ? 1 : 0);
        }
        if (a instanceof PSStringObject && b instanceof PSStringObject) {
            return ((PSStringObject) a).getstring().compareTo(((PSStringObject) b).getstring());
        }
        throw new PSStopException();
    }

    /**
     * and / or: logical on two booleans, bitwise on two integers.
     */
    protected static void pushLogical(ExecutionEnvironment env, boolean and) {
        PSObjects b = pop(env);
        PSObjects a = pop(env);
        if (a instanceof PSBooleanObject && b instanceof PSBooleanObject) {
            boolean x = ((PSBooleanObject) a).getBooleanValue();
            boolean y = ((PSBooleanObject) b).getBooleanValue();
            push(env, new PSBooleanObject(and ? x && y : x || y));
        } else {
            int x = intValue(a);
            int y = intValue(b);
            push(env, new PSIntegerObject(and ? x & y : x | y));
        }
    }

    /**
     * Marks the page when a show operator paints a non-empty string.
     */
    protected static void showString(ExecutionEnvironment env, ParserData parserData, PSObjects text) {
        if (text instanceof PSStringObject && !((PSStringObject) text).getstring().isEmpty()) {
            env.markPainted(parserData);
        }
    }

    /**
     * Stores the colour in the current graphic state; painting operators mark the page from it.
     */
    protected static void updateColor(ExecutionEnvironment env, String colorSpace, boolean color, boolean white) {
        GraphicState state = env.getGraphicState();
        state.setColorSpace(colorSpace);
        state.setColor(color);
        state.setWhite(white);
        env.setGraphicState(state);
    }

    /**
     * A gray (1), RGB (3) or CMYK (4) colour: chromatic unless the first three components are equal;
     * white when gray or RGB components are all 1 or CMYK components all 0.
     */
    protected static void applyDeviceColor(ExecutionEnvironment env, String colorSpace, double[] components) {
        boolean neutral = components.length < 3 || (components[0] == components[1] && components[1] == components[2]);
        boolean white = true;
        for (double component : components) {
            white &= components.length == 4 ? component <= 0 : component >= 1;
        }
        updateColor(env, colorSpace, !neutral, white);
    }

    /**
     * @return the number of components of a colour in the colour space family, 0 when the name
     *         alone does not tell (DeviceN, unknown spaces)
     */
    protected static int componentCount(String colorSpace) {
        switch (colorSpace) {
            case "DeviceGray":
            case "Separation":
            case "Indexed":
                return 1;
            case "DeviceRGB":
            case "Lab":
                return 3;
            case "DeviceCMYK":
                return 4;
            default:
                return 0;
        }
    }
}
