package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 *
 * 
 * This class implements the functionality of Escape Sequence <Esc>)
 *
 */
public class EscRightParenthesis
{

   private EscRightParenthesis() {}

    public static int getEscRightParenthesis(MappedByteBuffer bMappedBuffer, int fileOffset)
    {
        int value = 0;
        int valueSum = 0;
        int i = 0;
        
        i = fileOffset + 1; // Set the offset
             
        byte thisByte =  bMappedBuffer.get(i);
        
        // The 'f' and 's' groups are delegated, each handler getting the offset of that letter.
        // thisByte still holds the letter afterwards, so the switch below changes nothing for them.
        if(102 == thisByte){    // f
            
            i = EscRightParenthesisF.getEscRightParenthesisF(bMappedBuffer,i);
            
        
        }else if(115 == thisByte){    // s
            
            i = EscRightParenthesisS.getEscRightParenthesisS(bMappedBuffer,i);

            
        }else{
        
            // Otherwise an optional '-' and digits are skipped, then an uppercase or '@' terminator
            // is consumed below; any other byte is left for the caller.
            if(45 == thisByte){
                i = i + 1; // Set the offset
                thisByte =  bMappedBuffer.get(i);
            }
            
            while(i < bMappedBuffer.limit() && ((48 <= thisByte) && (57 >= thisByte) || (46 == thisByte))){   
                 value = Character.getNumericValue(thisByte & 0x000000FF);
                 valueSum =  (valueSum * 10) + value;

                 i = i + 1; // Set the offset
                 thisByte =  bMappedBuffer.get(i);
                 
            }
        }
        
        
        switch (thisByte) {
            
            case 119: // w
                 
                 break;

            default:
                 if(64 <= thisByte && 90 >= thisByte){    // '@' to 'Z'
                     i = i + 1;
                 }
                 break;
        }
         
        return i;
    }

}
