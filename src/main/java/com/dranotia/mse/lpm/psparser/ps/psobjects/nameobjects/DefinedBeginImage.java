package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.OperandStack;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;

import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;

/**
 * Executable name "beginimage". It takes bits per component from the operand stack, sets the page
 * color mode, then skips the image data up to and past a CR LF CR LF terminator.
 */
public class DefinedBeginImage extends PSNameObject {
    
    private final String nameOfObject;
    private ExecutionEnvironment executionEnvironment;
    private byte[] endOfImageDataKey;
    private int endOfImageDataKeyLength;
    
    public DefinedBeginImage() {
        this.setType(PSObjectTypes.NAME_TYPE);
        this.setAttribute(PSObjectAttribute.EXECUTABLE);
        nameOfObject = "beginimage";
        endOfImageDataKey = null;
        endOfImageDataKeyLength = 0;
        this.executionEnvironment = null;
        
    }

    @Override
    public String getObjectName() {
        return nameOfObject;
    }
    
    //over ride the clone method to do the copy of the current name object
    @Override
    public PSObjects doClone() {
        PSObjects psObj = new DefinedBeginImage();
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
        
        this.executionEnvironment = executionEnvironment;
        
        // The bpc search pops operands, so this call changes the operand stack.
        setColorOrMonoOnCurrentPage(parserData);
        
        startLocation = skipImageData(buffer, startLocation, endPage);    //skip past the image data
                
        return startLocation;
    }
    
    private void setColorOrMonoOnCurrentPage(ParserData parserData) {
        int bpc = getBitsPerComponentFromOperandStack();  //bitspercomponent size, 1 means minimum and 2 or more colors
        
        if (1 < bpc) {
            parserData.getPageInfo().setPageColorMode("Color");
        } else if (!parserData.getPageInfo().getPageColorMode().equals("Color")) {
            parserData.getPageInfo().setPageColorMode("Mono");
        }
    }
    
    /**
     * getBitsPerComponentFromOperandStack function is to find the bpc value,
     * popping objects off the operand stack while searching.
     * @return - bits per component found, 1 if none was found
     */
    private int getBitsPerComponentFromOperandStack() {
        // Popped objects are never pushed back. The search ends at an empty stack, at a dictionary
        // holding an integer BitsPerComponent, or at a name containing "BitsPerComponent".
        int bpc = 1;
        boolean continueToSearch = true;
        OperandStack operandStack = executionEnvironment.getOperandStack();
        PSObjects currentObject = null,
        previousObject = null;
        
        while (continueToSearch) {
            // previousObject is the object popped just before, which sat above the current one.
            // For "/BitsPerComponent 8", 8 is popped first and becomes previousObject when the
            // name is popped.
            previousObject = currentObject;
            currentObject = operandStack.isEmpty() ? null : operandStack.pop();
            
            if (null == currentObject) {
                continueToSearch = false;
            } else {
                PSObjectTypes objectType = currentObject.getType();
                
                if (objectType == PSObjectTypes.DICT_TYPE) {
                    // A dictionary without an integer BitsPerComponent does not stop the search;
                    // popping continues below it.
                    PSObjects bpcObject = ((PSDictionaryObject)currentObject).getDictionaryValue().get("BitsPerComponent");
                    if ((null != bpcObject) && (bpcObject.getType() == PSObjectTypes.INTEGER_TYPE)) {
                        // This value is used without a positive check, so 0 or a negative value
                        // leads to Mono.
                        bpc = ((PSIntegerObject)bpcObject).getIntegerValue();
                        continueToSearch = false;
                    }
                } else if (objectType == PSObjectTypes.NAME_TYPE) {
                    String objectName = ((PSNameObject)currentObject).getObjectName();
                    // The match uses contains, not equals, so any name with BitsPerComponent
                    // inside it counts.
                    if (objectName.contains("BitsPerComponent")) {
                        if ((null != previousObject) && (previousObject.getType() == PSObjectTypes.INTEGER_TYPE)) {
                            bpc = ((PSIntegerObject)previousObject).getIntegerValue();
                        }
                            
                        // The search stops at the name even when no integer came before it,
                        // leaving bpc at 1.
                        continueToSearch = false;
                    }
                }
            }
        }
            
        return bpc;    
    }
        
    /**
     * skipImageData moves past the image data up to its terminator
     * @param buffer - is used to get the input from the given stream of data
     * @param location - is the current start location position of processing
     * @param endLoopPosition is the end position of the given stream of the data
     * @return - integer returns the end position of the buffer which is end of the object
     */
    private int skipImageData(MappedByteBuffer buffer, int location, int endLoopPosition) {
        // Returns the offset just past the terminator, or endLoopPosition when fewer than four
        // bytes remain. Example: location 100 with CR LF CR LF at 140 returns 144.
        assignEndOfImageDataHexBytes();
        int startLocation = location;
        boolean moreBitmapData = true;        
        String endOfImage = new String(endOfImageDataKey, Charset.forName("UTF-8"));
        byte[] endImageCommand = new byte[endOfImageDataKeyLength];
        
        while (moreBitmapData) {
            buffer.position(startLocation);
            // Near the end only the remaining bytes are read; the length check below then ends the scan.
            buffer.get(endImageCommand, 0, Math.min(endOfImageDataKeyLength, buffer.remaining()));
            String commandText = new String(endImageCommand, Charset.forName("UTF-8"));
            if (endOfImageDataKeyLength > (endLoopPosition - startLocation)) {
                startLocation = endLoopPosition;
                moreBitmapData = false;
            } else if (!commandText.equals(endOfImage)){
                startLocation++; 
            } else {
                // The terminator itself is skipped here, unlike the Aimg scan, which stops on it.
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

        byte[] endOfBitmapData = { 0x0D, 0x0A, 0x0D, 0x0A };    //hex CRLFCRLF => 13(dec),10(dec),13(dec),10(dec)
        endOfImageDataKey = endOfBitmapData;
        endOfImageDataKeyLength = endOfBitmapData.length;
    }
}
