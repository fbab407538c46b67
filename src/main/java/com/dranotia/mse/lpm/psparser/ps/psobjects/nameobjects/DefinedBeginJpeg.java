package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;

/**
 * @function DefinedBeginJpeg function is to cut the jpeg image and ignoring the other character's
 */
public class DefinedBeginJpeg extends PSNameObject {
    
    /**
     * Executable name "beginjpeg". It keeps no execution environment and reads neither stack.
     */
    private final String nameOfObject;
    private byte[] endOfImageDataKey;
    /** endOfImageDataKeyLength length of end of image data key(string) ex. endjpeg or EI etc., */
    private int endOfImageDataKeyLength;
    
    public DefinedBeginJpeg() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "beginjpeg";
        endOfImageDataKey = null;
        endOfImageDataKeyLength = 0;
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }
    
    //over ride the clone method to do the copy of the current name object
    @Override
    public PSObjects doClone() {
        // Only the attribute is copied; the key stays null until execute runs.
        PSObjects psObj = new DefinedBeginJpeg();
        psObj.setAttribute(this.getAttribute());
        return psObj;
    }
    
    /**
     * execute function is to get executed from the name object execution
     * @param executionEnvironment- executionEnvironment to know the enviorment on which execution is going to happen
     * @param parserData to know all the data to parser which is required for current job
     * @param buffer - buffer is used to get the input from the given stream of data
     * @param location - current location, it is basically the start position where processing needs to be done
     * @param endPage - end position where it stops looping and just return the position
     * @return - integer returns the end position of the buffer which is end of the object
     */
    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage) {
        int startLocation = location;
        
        // Any JPEG marks the page Color without checking its components, so this name never sets
        // Mono.
        setColorOnCurrentPage(parserData);
        
        //skip past the jpeg image data
        startLocation = skipImageData(buffer, startLocation, endPage);
                
        return startLocation;
    }
    
    /**
     * setColorOnCurrentPage is the function to set the color mode on the current page
     * @param parseData to know all the data to parser which is required for current job
     */
    private void setColorOnCurrentPage(ParserData parseData) {
        // Mono or Color Mode
        parseData.getPageInfo().setPageColorMode("Color");
    }
    /**
     * skipImageData moves past the image data up to its terminator
     * @param buffer - buffer is used to get the input from the given stream of data
     * @param location - is the current start location position of processing
     * @param endLoopPosition is the end position of the given stream of the data
     * @return - integer returns the end position of the buffer which is end of the object
     */
    private int skipImageData(MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Returns the offset just past " endjpeg", or endLoopPosition when fewer than 8 bytes
        // remain. Example: location 100 with the key starting at 300 returns 308.
        assignEndOfImageDataHexBytes();
        int startLocation = location;
        
        boolean moreBitmapData = true;        
        String endOfImage = new String(endOfImageDataKey, Charset.forName("UTF-8"));
        byte[] endImageCommand = new byte[endOfImageDataKeyLength];
        
        while (moreBitmapData) {
            buffer.position(startLocation);
            // Bytes are decoded as UTF-8 before comparing. A non-ASCII byte decodes to a
            // replacement character and so never equals the ASCII key.
            // Near the end only the remaining bytes are read; the length check below then ends the scan.
            buffer.get(endImageCommand, 0, Math.min(endOfImageDataKeyLength, buffer.remaining()));
            String commandText = new String(endImageCommand, Charset.forName("UTF-8"));
            
            if (endOfImageDataKeyLength > (endLoopPosition - startLocation)) {
                startLocation = endLoopPosition;
                moreBitmapData = false;
                
            } else if (!commandText.equals(endOfImage)) {
                startLocation++;
                
            } else  {
                startLocation += endOfImageDataKeyLength;
                moreBitmapData = false;
                
            }
        }
        
        return startLocation;
    }
    
    private void assignEndOfImageDataHexBytes() {
        if (null != endOfImageDataKey) {
            endOfImageDataKey = new byte[0];
        }

        // The leading space is part of the 8-byte key. "endjpeg" directly after a newline, or
        // starting exactly at location, does not match.
        byte[] endOfBitmapData = {' ','e','n','d','j','p','e','g'};
        endOfImageDataKey = endOfBitmapData;
        endOfImageDataKeyLength = endOfBitmapData.length;
    }
}
