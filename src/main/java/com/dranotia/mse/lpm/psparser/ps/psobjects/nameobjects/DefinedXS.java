/*
 * Maps driver show names onto show operators. Each instance holds a name and an operator;
 * execution hands the call to that operator and returns its position. Subclasses only choose the
 * name and operator through the protected constructor.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorXShow;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.PSOperator;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Name object xS, executed as the xshow operator; base of the other show names (xsh, yS, ysh, zS,
 * xysh), each executed as the operator it passes.
 */
public class DefinedXS extends PSNameObject {

    private final String nameOfObject;
    /**
     * Created once per name object and never replaced; the name itself adds no logic of its own.
     */
    private final PSOperator operator;

    public DefinedXS() {
        this("xS", new OperatorXShow());
    }

    /**
     * Subclass entry point: the pair given here fixes both the reported name and the operator that
     * runs.
     */
    protected DefinedXS(String nameOfObject, PSOperator operator) {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        this.nameOfObject = nameOfObject;
        this.operator = operator;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        // This builds a plain xS, so each subclass overrides doClone to keep its own name and
        // operator.
        PSObjects psObj = new DefinedXS();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        // Operands, stack effects and the returned input position all come from the operator
        // unchanged.
        return operator.execute(executionEnvironment, parserData, buffer, location, endPage);
    }
}
