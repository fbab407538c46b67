package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "Gi8R". ASCII85 run-length image data: it marks the page from the "bpc" entry on
 * the dictionary stack and skips the data past its ~> end.
 */
public class DefinedGi8R extends PSNameObject {

    private final String nameOfObject;

    public DefinedGi8R() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "Gi8R";
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedGi8R();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        DefinedImageSupport.markFromBpc(executionEnvironment, parserData);
        return DefinedImageSupport.skipTo(buffer, location, endPage, DefinedImageSupport.ASCII85_END, true);
    }
}
