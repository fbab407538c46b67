package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/**
 * The state of the interpreter for one job: operand stack, dictionary stack, graphic state and
 * its stack. It also runs names, objects and procedures. Every run returns the position in the
 * job where scanning goes on, which is past any inline data the objects consumed.
 */
public class ExecutionEnvironment {

    public static final int MAX_LOOP_ITERATIONS = 100000;
    /** Guards against a name that runs itself, such as /x {x} def x. */
    private static final int MAX_CALL_DEPTH = 100;

    private final OperandStack operandStack;
    private final DictionaryStack dictionaryStack;
    private final GraphicStateStack graphicStateStack;
    private GraphicState graphicState;
    private int callDepth;

    /**
     * @param os "Windows", "Linux" or "Macintosh"
     */
    public ExecutionEnvironment(String os) {
        this.operandStack = new OperandStack();
        this.dictionaryStack = new DictionaryStack(os);
        this.graphicStateStack = new GraphicStateStack();
        this.graphicState = new GraphicState();
        this.callDepth = 0;
    }

    public OperandStack getOperandStack() {
        return operandStack;
    }

    public DictionaryStack getDictionaryStack() {
        return dictionaryStack;
    }

    public GraphicStateStack getGraphicStateStack() {
        return graphicStateStack;
    }

    public GraphicState getGraphicState() {
        return graphicState;
    }

    /**
     * Replaces the current graphic state; null restores the default one.
     */
    public void setGraphicState(GraphicState graphicState) {
        this.graphicState = graphicState == null ? new GraphicState() : graphicState;
    }

    /**
     * Runs the value of an executable name. An undefined name is ignored.
     */
    public int executeName(String name, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects value = dictionaryStack.get(name);
        if (value == null) {
            return location;
        }
        return executeObject(value, parserData, buffer, location, endLoopPosition);
    }

    /**
     * Runs an object as the exec operator does: a procedure runs its elements, anything else runs
     * its own execute (operators and Defined* act, literals push themselves). The outermost call
     * catches every RuntimeException, so no error reaches the Interpreter; the position is then
     * left where it was.
     *
     * @return the position after the object, never before location
     */
    public int executeObject(PSObjects object, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        if (callDepth >= MAX_CALL_DEPTH) {
            throw new PSStopException();
        }
        callDepth++;
        try {
            int result;
            if (object instanceof PSArrayObject && ((PSArrayObject) object).isProcedure()) {
                result = runProcedure((PSArrayObject) object, parserData, buffer, location, endLoopPosition);
            } else {
                result = object.execute(this, parserData, buffer, location, endLoopPosition);
            }
            return Math.max(result, location);
        } catch (RuntimeException e) {
            if (callDepth > 1) {
                throw e;
            }
            return location;
        } finally {
            callDepth--;
        }
    }

    /**
     * Runs the elements of a procedure in order. The position is passed from element to element, so
     * a procedure such as {currentfile buf readhexstring pop} consumes the data after its call.
     */
    public int runProcedure(PSArrayObject procedure, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        int position = location;
        for (PSObjects element : new ArrayList<PSObjects>(procedure.getValue())) {
            position = Math.max(position, element.execute(this, parserData, buffer, position, endLoopPosition));
        }
        return position;
    }

    /**
     * Marks the current page as painted with the current colour; a white colour paints nothing.
     */
    public void markPainted(ParserData parserData) {
        if (!graphicState.isWhite()) {
            markPage(parserData, graphicState.isColor());
        }
    }

    /**
     * Color is sticky: Mono only replaces a mode that is not Color.
     */
    public static void markPage(ParserData parserData, boolean color) {
        if (color) {
            parserData.getPageInfo().setPageColorMode("Color");
        } else if (!"Color".equals(parserData.getPageInfo().getPageColorMode())) {
            parserData.getPageInfo().setPageColorMode("Mono");
        }
    }
}
