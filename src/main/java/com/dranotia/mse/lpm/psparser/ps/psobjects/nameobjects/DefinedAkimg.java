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
 * Executable name "Akimg". It sets the page color mode from the "bpc" entry on the dictionary
 * stack, then skips image bytes up to, but not past, EI CR.
 */
public class DefinedAkimg extends PSNameObject {
    
    private final String nameOfObject;
    private ExecutionEnvironment executionEnvironment;
    private byte[] endOfImageDataKey;  //end of image data string like EI or EJ etc.,
    private int endOfImageDataKeyLength;
    
    public DefinedAkimg() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "Akimg";
        endOfImageDataKey = null;
        endOfImageDataKeyLength = 0;
        this.executionEnvironment = null;
        
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }
    
    @Override
    public PSObjects doClone() {
        // Only the attribute is copied; other fields take constructor defaults.
        PSObjects psObj = new DefinedAkimg();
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
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage){
        
        int startLocation = location;
        
        // Must be set before setColorOrMonoOnCurrentPage, which reads the dictionary stack through
        // this field.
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
        
        // A missing, non-integer or non-positive "bpc" leaves 1. Example: bpc 4 gives Color, bpc 1
        // gives Mono.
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
        // Returns the offset where EI CR begins, or endLoopPosition if it is not found. Example:
        // location 10 with EI CR at 60 returns 60.
        assignEndOfImageDataHexBytes();
        boolean moreBitmapData = true;
        int startLocation = location;
        
        String endOfImage = new String(endOfImageDataKey, Charset.forName("UTF-8"));
        byte[] endImageCommand = new byte[endOfImageDataKeyLength];
        
        while (moreBitmapData) {
            // The buffer position is changed as a side effect and is not restored.
            buffer.position(startLocation);
            // Near the end only the remaining bytes are read; the length check below then ends the scan.
            buffer.get(endImageCommand, 0, Math.min(endOfImageDataKeyLength, buffer.remaining()));
            String commandText = new String(endImageCommand, Charset.forName("UTF-8"));
            
            // When fewer than three bytes remain before endLoopPosition, the scan ends there rather
            // than comparing a partial key.
            if(endOfImageDataKeyLength > (endLoopPosition - startLocation)) {
                startLocation = endLoopPosition;
                moreBitmapData = false;
                
            } else if(!commandText.equals(endOfImage)) {
                startLocation++;
                
            } else  {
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
