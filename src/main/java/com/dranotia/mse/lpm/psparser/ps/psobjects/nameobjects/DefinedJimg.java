/*
 * Handles Jimg as a JPEG image. It marks the page Color without reading bpc or the colour state,
 * then scans the input for EJ CR so the image bytes are not parsed as PostScript tokens.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "Jimg". JPEG image: it always marks the page Color and skips the data up to, but
 * not past, EJ CR.
 */
public class DefinedJimg extends PSNameObject {

    private final String nameOfObject;

    public DefinedJimg() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "Jimg";
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedJimg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        // The mark comes before the skip, so the page is Color even when no terminator follows.
        ExecutionEnvironment.markPage(parserData, true);
        // With consume false the result is the offset of the E, so EJ CR is left for the scanner.
        // With no match the result is endPage, or location when that is greater; for example,
        // location 500 and endPage 400 give 500.
        return DefinedImageSupport.skipTo(buffer, location, endPage, DefinedImageSupport.EJ_CR, false);
    }
}
