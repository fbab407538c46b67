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
             
        byte tByp =  bMappedBuffer.get(i);
        
        // The 'f' and 's' groups are delegated, each handler getting the offset of that letter.
        // tByp still holds the letter afterwards, so the switch below changes nothing for them.
        if(102 == tByp){    // f
            
            i = EscRightParenthesisF.getEscRightParenthesisF(bMappedBuffer,i);
            
        
        }else if(115 == tByp){    // s
            
            i = EscRightParenthesisS.getEscRightParenthesisS(bMappedBuffer,i);

            
        }else{
        
            // Otherwise an optional '-' and digits are skipped, then an uppercase or '@' terminator
            // is consumed below; any other byte is left for the caller.
            if(45 == tByp){
                i = i + 1; // Set the offset
                tByp =  bMappedBuffer.get(i);
            }
            
            while(i < bMappedBuffer.limit() && ((48 <= tByp) && (57 >= tByp) || (46 == tByp))){   
                 int temp = (tByp & 0x000000FF);
                 value = Character.getNumericValue(temp);
                 valueSum =  (valueSum * 10) + value;

                 i = i + 1; // Set the offset
                 tByp =  bMappedBuffer.get(i);
                 
            }
        }
        
        
        switch (tByp) {
            
            case 119: // w
                 
                 break;

            default:
                 if(64 <= tByp && 90 >= tByp){    // '@' to 'Z'
                     i = i + 1;
                 }
                 break;
        }
         
        return i;
    }

}
