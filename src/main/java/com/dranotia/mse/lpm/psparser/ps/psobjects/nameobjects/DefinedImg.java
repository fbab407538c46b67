package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "img", and base of ID, IDP, iDP, Iimg and Ikimg. It marks the page Color or
 * Mono from the "bpc" entry on the dictionary stack, then skips the image data up to, but not past,
 * EI CR as Aimg does.
 */
public class DefinedImg extends PSNameObject {

    private final String nameOfObject;

    public DefinedImg() {
        this("img");
    }

    protected DefinedImg(String nameOfObject) {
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
        PSObjects psObj = new DefinedImg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        DefinedImageSupport.markFromBpc(executionEnvironment, parserData);
        return DefinedImageSupport.skipTo(buffer, location, endPage, DefinedImageSupport.EI_CR, false);
    }
}
