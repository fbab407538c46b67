package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "Gi85" (ASCII85 image data), and base of Gi8R, GiH and GiHR: it marks the page
 * from the "bpc" entry on the dictionary stack and skips the data past its end (~>, or > for hex).
 */
public class DefinedGi85 extends PSNameObject {

    private final String nameOfObject;
    private final byte[] dataEnd;

    public DefinedGi85() {
        this("Gi85", DefinedImageSupport.ASCII85_END);
    }

    protected DefinedGi85(String nameOfObject, byte[] dataEnd) {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        this.nameOfObject = nameOfObject;
        this.dataEnd = dataEnd;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedGi85();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        DefinedImageSupport.markFromBpc(executionEnvironment, parserData);
        return DefinedImageSupport.skipTo(buffer, location, endPage, dataEnd, true);
    }
}
