package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.nio.MappedByteBuffer;

/**
 * width height polarity matrix source imagemask, dict imagemask: marks the page with the current
 * colour unless it is white, and skips the mask data after the operator.
 */
public class OperatorImagemask extends PSOperator {

    public OperatorImagemask() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects top = pop(executionEnvironment);
        executionEnvironment.markPainted(parserData);
        if (top instanceof PSDictionaryObject) {
            return ImageSupport.skipDictionaryImage(executionEnvironment, parserData, buffer, location, endLoopPosition, ((PSDictionaryObject) top).getDictionaryValue(), 1);
        }
        return ImageSupport.skipOperandImage(executionEnvironment, parserData, buffer, location, endLoopPosition, top, 1, 1, true);
    }

    @Override
    public PSObjects doClone() {
        return new OperatorImagemask();
    }
}
