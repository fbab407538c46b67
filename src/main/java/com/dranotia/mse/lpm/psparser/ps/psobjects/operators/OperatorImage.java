package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.GraphicState;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.nio.MappedByteBuffer;

/**
 * width height bpc matrix source image, dict image: marks the page (the operand form and
 * DeviceGray are Mono; RGB, CMYK, Lab and chromatic Indexed, Separation or DeviceN spaces are
 * Color) and skips the sample data after the operator.
 */
public class OperatorImage extends PSOperator {

    public OperatorImage() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects top = pop(executionEnvironment);
        if (top instanceof PSDictionaryObject) {
            GraphicState state = executionEnvironment.getGraphicState();
            ExecutionEnvironment.markPage(parserData, ImageSupport.isColorImage(state));
            int components = Math.max(1, componentCount(state.getColorSpace()));
            return ImageSupport.skipDictionaryImage(executionEnvironment, parserData, buffer, location, endLoopPosition, ((PSDictionaryObject) top).getDictionaryValue(), components);
        }
        ExecutionEnvironment.markPage(parserData, false);
        return ImageSupport.skipOperandImage(executionEnvironment, parserData, buffer, location, endLoopPosition, top, 1, 1, false);
    }

    @Override
    public PSObjects doClone() {
        return new OperatorImage();
    }
}
