package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "Iimg". Like Aimg, it marks the page Color or Mono from the "bpc" entry on the
 * dictionary stack, then skips inline image bytes up to, but not past, EI CR.
 */
public class DefinedIimg extends PSNameObject {

    private final String nameOfObject;

    public DefinedIimg() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "Iimg";
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedIimg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        DefinedImageSupport.markFromBpc(executionEnvironment, parserData);
        return DefinedImageSupport.skipTo(buffer, location, endPage, DefinedImageSupport.EI_CR, false);
    }
}
