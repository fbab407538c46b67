package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;

import java.nio.MappedByteBuffer;

/**
 * This class handles which sequence to execute based on the escape sequence
 *
 */
public class EscSequence
{
    /**
     * This method when invoked just picks up the code to execute based on the
     * escape sequence, which follows Esc i.e ASCII value 27
     *
     *
     * @param bMappedBuffer
     * @param fileOffset
     * @param pageMetaData
     * @return the offset after the processed sequence
     */
    public static int getEscapeSequence(MappedByteBuffer bMappedBuffer,int fileOffset, PCLPageMetaData pageMetaData)
    {
        int i= 0;
        // fileOffset is the Esc byte, and the next byte picks the handler; each handler receives
        // the offset of that byte. An unrecognised byte is returned unconsumed, so the caller
        // resumes right after Esc.
        i = fileOffset + 1; // Set the offset
        byte thisByte =  bMappedBuffer.get(i);
         
        switch (thisByte) {

            case 38: // '&'
                i = EscAmpersand.getEscAmpersand(bMappedBuffer, i,pageMetaData);
                break;

            case 40: // '('
                i = EscLeftParenthesis.getEscLeftParenthesis(bMappedBuffer,i);
                break;

            case 41: // ')'
                i = EscRightParenthesis.getEscRightParenthesis(bMappedBuffer,i);
                break;

            case 42: // Star
                i = EscStar.getEscStar(bMappedBuffer,i);
                break;       
                
            case 37: // %
                i = EscPercent.getEscPercent(bMappedBuffer,i,pageMetaData);
                break;
        }
        
        return i;
    }
}
