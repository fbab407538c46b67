package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * width height bpc matrix source0 ... multi ncomp colorimage: marks the page Color when ncomp >=
 * 3, else Mono, and skips the sample data after the operator.
 */
public class OperatorColorImage extends PSOperator {

    public OperatorColorImage() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        int components = popInt(executionEnvironment);
        int sources = popBoolean(executionEnvironment) ? components : 1;
        ExecutionEnvironment.markPage(parserData, components >= 3);
        return ImageSupport.skipOperandImage(executionEnvironment, parserData, buffer, location, endLoopPosition, pop(executionEnvironment), sources, components, false);
    }

    @Override
    public PSObjects doClone() {
        return new OperatorColorImage();
    }
}
