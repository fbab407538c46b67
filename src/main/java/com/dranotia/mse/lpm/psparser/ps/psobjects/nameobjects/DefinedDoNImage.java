/*
 * Runs doNimage, and the names of subclasses such as readimage, through a new OperatorImage on
 * every call. The image operator takes the operands and moves past the inline data. The offset it
 * returns tells the interpreter where the next token begins, past that data.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorImage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "doNimage", and base of readimage: executed as the image operator, which takes
 * the operands and skips the image data.
 */
public class DefinedDoNImage extends PSNameObject {

    private final String nameOfObject;

    public DefinedDoNImage() {
        this("doNimage");
    }

    /**
     * Sets the name type and the executable attribute that every subclass shares, so only the name
     * differs between them.
     */
    protected DefinedDoNImage(String nameOfObject) {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        this.nameOfObject = nameOfObject;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedDoNImage();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        return new OperatorImage().execute(executionEnvironment, parserData, buffer, location, endPage);
    }
}
