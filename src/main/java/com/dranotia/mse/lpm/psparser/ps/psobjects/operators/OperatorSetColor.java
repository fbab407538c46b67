package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.OperandStack;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;
import java.util.LinkedList;

/**
 * comp1 ... compn setcolor, pattern setcolor: device spaces as setgray, setrgbcolor, setcmykcolor;
 * other spaces keep the chromatic flag of setcolorspace, and Separation or DeviceN tints of 0 are
 * white. No page is marked here.
 */
public class OperatorSetColor extends PSOperator {

    public OperatorSetColor() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        String space = executionEnvironment.getGraphicState().getColorSpace();
        if ("Pattern".equals(space)) {
            pop(executionEnvironment);
            updateColor(executionEnvironment, space, true, false);
            return location;
        }
        int count = componentCount(space);
        double[] components = count > 0 ? popNumbers(executionEnvironment, count) : popLeadingNumbers(executionEnvironment);
        if (space.startsWith("Device") && count > 0) {
            applyDeviceColor(executionEnvironment, space, components);
        } else {
            boolean tint = "Separation".equals(space) || "DeviceN".equals(space);
            boolean white = tint;
            for (double component : components) {
                white &= component <= 0;
            }
            updateColor(executionEnvironment, space, executionEnvironment.getGraphicState().isColor(), white);
        }
        return location;
    }

    /** A DeviceN space has at most 32 components. */
    private static final int MAX_COMPONENTS = 32;

    /** Pops the numbers on top of the stack, for spaces that do not tell the count (DeviceN). */
    private static double[] popLeadingNumbers(ExecutionEnvironment env) {
        OperandStack stack = env.getOperandStack();
        LinkedList<Double> values = new LinkedList<Double>();
        while (values.size() < MAX_COMPONENTS && !stack.isEmpty()) {
            PSObjects operand = stack.pop();
            if (!isNumber(operand)) {
                stack.push(operand);
                break;
            }
            values.addFirst(numberValue(operand));
        }
        return values.stream().mapToDouble(Double::doubleValue).toArray();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetColor();
    }
}
