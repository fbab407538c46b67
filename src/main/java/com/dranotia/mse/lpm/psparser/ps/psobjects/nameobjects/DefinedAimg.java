package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.DictionaryStack;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;

/**
 * Executable name "Aimg". It marks the page Color or Mono from the "bpc" entry on the dictionary
 * stack, then skips inline image bytes up to the EI CR terminator.
 */
public class DefinedAimg extends PSNameObject {
    
    private final String nameOfObject;
    private ExecutionEnvironment executionEnvironment;
    private byte[] endOfImageDataKey;  //end of image data string like EI or EJ etc.,
    private int endOfImageDataKeyLength;
    
    public DefinedAimg() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "Aimg";
        endOfImageDataKey = null;
        endOfImageDataKeyLength = 0;
        this.executionEnvironment = null;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }
    
    //override the clone method to do the copy of the current name object
    @Override
    public PSObjects doClone() {
        // Only the attribute is copied. The environment and terminator key stay null until execute
        // runs.
        PSObjects psObj = new DefinedAimg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
    
    /**
     * execute function is to get executed from the name object execution
     * @param - executionEnvironment to know the enviorment on which execution is going to happen
     * @param - parserData to know and set the page data
     * @param - buffer - is used to get the input from the given stream of data
     * @param - location - is the current start location position of processing
     * @param - endPage is the end position of the given stream of the data
     * @return - integer returns the end position of the buffer which is end of the object
     */
    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        
        int startLocation = location;
        // setColorOrMonoOnCurrentPage reads the dictionary stack through this field, so the field
        // must be set before that call.
        this.executionEnvironment = executionEnvironment;
        
        setColorOrMonoOnCurrentPage(parserData);
        startLocation = skipImageData(buffer, startLocation, endPage);    //skip past the image data
                
        return startLocation;
    }
    
    private void setColorOrMonoOnCurrentPage(ParserData parserData) {
        // Mono or Color Mode
        String bpcId = "bpc";
        PSIntegerObject integerObject = null;
        DictionaryStack dictionaryStack = executionEnvironment.getDictionaryStack();
        PSObjects bpcObject = dictionaryStack.get(bpcId);
        
        // bpc stays 1 when "bpc" is absent, not an integer, or not positive. Example: bpc 8 gives
        // Color; bpc 1 or 0 gives Mono.
        int bpc = 1;  //bitspercomponent size, 1 means minimum and 2 or more colors
        if (null != bpcObject && bpcObject.getType() == PSObjectTypes.INTEGER_TYPE) {
            integerObject = (PSIntegerObject)bpcObject;
        }
        
        if (null != integerObject && 0 < integerObject.getIntegerValue()) {
            bpc = integerObject.getIntegerValue();
        } 
        
        if (1 < bpc) {
            parserData.getPageInfo().setPageColorMode("Color");
        } else if (!parserData.getPageInfo().getPageColorMode().equals("Color")) {
            parserData.getPageInfo().setPageColorMode("Mono");
        }
    }
    
    /**
     * skipImageData moves past the image data up to its terminator
     * @param buffer - is used to get the input from the given stream of data
     * @param location - is the current start location position of processing
     * @param endLoopPosition is the end position of the given stream of the data
     * @return - integer returns the end position of the buffer which is end of the object
     */
    private int skipImageData(MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Scans one byte at a time from location. Returns the offset of the terminator's first
        // byte, leaving EI in the buffer for later parsing. Example: location 100 with EI CR at
        // 150 returns 150.
        assignEndOfImageDataHexBytes();
        boolean moreBitmapData = true;
        int startLocation = location;
        String endOfImage = new String(endOfImageDataKey, Charset.forName("UTF-8"));
        byte[] endImageCommand = new byte[endOfImageDataKeyLength];
        
        while(moreBitmapData) {
            // This moves the buffer's own position, which ends after the last bytes read, not at
            // the returned offset.
            buffer.position(startLocation);
            // Near the end only the remaining bytes are read; the length check below then ends the scan.
            buffer.get(endImageCommand, 0, Math.min(endOfImageDataKeyLength, buffer.remaining()));
            String commandText = new String(endImageCommand, Charset.forName("UTF-8"));
            
            // Fewer bytes remain than the key needs, so the scan stops at endLoopPosition. With
            // endLoopPosition 200 and a 3-byte key, 197 is the last offset compared.
            if (endOfImageDataKeyLength > (endLoopPosition - startLocation)) {
                startLocation = endLoopPosition;
                moreBitmapData = false;
                                
            } else if (!commandText.equals(endOfImage)) {
                startLocation++;
                
            } else {
                moreBitmapData = false;
            }
        }
          
        return startLocation;
    }
    
    private void assignEndOfImageDataHexBytes() {
        if (null != endOfImageDataKey) {
            endOfImageDataKey = new byte[0];
        }

        byte[] endOfBitmapData = DefinedImageSupport.EI_CR;
        endOfImageDataKey = endOfBitmapData;
        endOfImageDataKeyLength = endOfBitmapData.length;
    }
}
