package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.GraphicState;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * showpage: resets the graphic state as initgraphics does. Pages are counted from the DSC
 * comments, not here.
 */
public class OperatorShowPage extends PSOperator {

    public OperatorShowPage() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        executionEnvironment.setGraphicState(new GraphicState());
        return location;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorShowPage();
    }
}
