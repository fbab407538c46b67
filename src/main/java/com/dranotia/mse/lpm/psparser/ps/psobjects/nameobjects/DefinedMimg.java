/*
 * Handles Mimg as a mask image. In place of the bpc test used by img, it leaves the Color or Mono
 * decision to markPainted, which works from the execution environment, then passes over the sample
 * bytes to EI CR.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "Mimg". Mask image: it paints with the current colour, then skips the data up
 * to, but not past, EI CR.
 */
public class DefinedMimg extends PSNameObject {

    private final String nameOfObject;

    public DefinedMimg() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "Mimg";
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedMimg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        // This call comes first, so the page is marked even when EI CR is missing.
        executionEnvironment.markPainted(parserData);
        // Same skip as img: the result is the offset of the E of EI CR, or max(location, endPage)
        // when EI CR is not found.
        return DefinedImageSupport.skipTo(buffer, location, endPage, DefinedImageSupport.EI_CR, false);
    }
}
