package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;

import java.nio.MappedByteBuffer;

/**
 * This class handles the Esc % In PCL , the %A, %B and %X represent PCL, printer command language, HP-GL/2
 * printer graphics language, and PJL printer job language respectively. Esc%A for
 * PCL, Esc%B for HP-GL2, Esc%X for PJL, Esc%-As for return to previous language,
 * Esc%XUniversal levels are (options in <> ):<Esc>%-#X con't <Esc>%-12345X or
 * <Esc>%-12345A
 *
 */
public class EscPercent
{   

    /**
     * This method retrieves the value associated in Esc%. Esc% can be followed by
     * ASCII 65 , 66 or 88 i.e A,B or X. When %A is found we move to PCL, Esc%B to
     * HPGL2 and Esc%X to PJL/UEL. Esc%-As for return to previous language,
     * Esc%XUniversal levels are (options in <> ):<Esc>%-#X con't <Esc>%-12345X or
     * <Esc>%-12345A
     *
     * @param bMappedBuffer
     * @param fileOffset
     * @param pageMetaData
     * @return the offset after the processed sequence
     */
    public static int getEscPercent(MappedByteBuffer bMappedBuffer, int fileOffset, PCLPageMetaData pageMetaData)
    {
        int i= 0;
        int value = 0;
        int sumValue = 0;
        
        i = fileOffset + 1; // Set the offset
        
        byte thisByte =  bMappedBuffer.get(i);
        
        // A leading '-' is skipped, so the sign is dropped: "%-12345X" passes 12345 to
        // UEL.process.
        if(45 == thisByte)
        {
            i = i + 1; // Set the offset
            thisByte =  bMappedBuffer.get(i);
        }
        
        while(i < bMappedBuffer.limit() && ((48 <= thisByte) && (57 >= thisByte) || (46 == thisByte))){   
             value = Character.getNumericValue(thisByte & 0x000000FF);
             sumValue =  (sumValue * 10) + value;
             
             i = i + 1; // Set the offset
             thisByte =  bMappedBuffer.get(i);
        }
        
        switch (thisByte) {

            // Only 'A' consumes its terminator here. For 'B' and 'X' the terminator offset is
            // handed on and the handler's result is returned as is. Any other byte is returned
            // unconsumed.
            case 65: // 'A' PCL .
                i = i + 1; // Set the offset
                break;

            case 66: // 'B' Hpgl2
                i = GL2Parser.parse(bMappedBuffer,i, pageMetaData);
                break;

            case 88:// 'X' PJL
                i = UEL.process(bMappedBuffer,i,sumValue);                        
                break;

        }
        
        return i;
        
    }
}
