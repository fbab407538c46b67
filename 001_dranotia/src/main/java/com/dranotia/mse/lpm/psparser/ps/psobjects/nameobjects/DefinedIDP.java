package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "IDP". Start of inline image data, ended by EI as in Aimg: it marks the page
 * from the "bpc" entry on the dictionary stack and skips the data up to, but not past, EI CR.
 */
public class DefinedIDP extends PSNameObject {

    private final String nameOfObject;

    public DefinedIDP() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "IDP";
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedIDP();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        DefinedImageSupport.markFromBpc(executionEnvironment, parserData);
        return DefinedImageSupport.skipTo(buffer, location, endPage, DefinedImageSupport.EI_CR, false);
    }
}
