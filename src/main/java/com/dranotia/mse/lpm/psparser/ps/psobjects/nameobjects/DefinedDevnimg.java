/*
 * Binds devnimg, and through the protected constructor the names of its subclasses, to
 * DefinedImageSupport.image, which takes the operands and the image data. The returned offset is
 * where scanning goes on, and ExecutionEnvironment.executeObject raises it to at least location,
 * so a shorter result cannot move scanning backwards.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;

/**
 * Executable name "devnimg" (DeviceN image), and base of doclutimage and idximg: marks the page
 * Color and skips the data as the image operator does.
 */
public class DefinedDevnimg extends PSNameObject {

    private final String nameOfObject;

    public DefinedDevnimg() {
        this("devnimg");
    }

    protected DefinedDevnimg(String nameOfObject) {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        this.nameOfObject = nameOfObject;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }

    /**
     * The copy is built with the no-argument constructor and takes over only the attribute, so
     * subclasses override this to keep their own name.
     */
    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedDevnimg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        return DefinedImageSupport.image(executionEnvironment, parserData, buffer, location, endPage, true);
    }
}
