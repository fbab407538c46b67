/*
 * Called by EscRightParenthesis with the offset of the 'f' byte, this walks the parameter groups
 * that follow and returns the offset just past the last one. Each group is a run of digits, '-' or
 * '.' followed by a terminator. Only 'w' and 'W' are acted on: they move past as many data bytes
 * as the number gives, and only 'w' lets the loop read another group. Any other terminator is
 * consumed and ends the walk.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence <Esc>)f
 * 
 *
 */
public class EscRightParenthesisF
{
    private EscRightParenthesisF() {}

    public static int getEscRightParenthesisF(MappedByteBuffer bMappedBuffer, int fileOffset)
    {
        int i = 0;
        
        
        i = fileOffset + 1; // Set the offset
        
        while(true){
            
            boolean isShortCommand = false;
            int value = 0;
            boolean isRealNum = false;
            
            StringBuilder buf = new StringBuilder();
            byte thisByte =  bMappedBuffer.get(i);
            while((thisByte <= 57 && thisByte >= 48) || (45 == thisByte) || (46 == thisByte) ){     // '-','.', 0... 9
                if(46 == thisByte){
                    isRealNum = true;
                }
                buf.append((char) thisByte);
                i = i + 1; // Set the offset
                thisByte =  bMappedBuffer.get(i);
            }
            
            String sNums = buf.toString();
            
            // Decimal or empty numbers leave value at 0, and negative ones are clamped, so the
            // skip at 'W' is never negative.
            if(!sNums.isEmpty() && !isRealNum)
            {
                 value = Integer.parseInt(sNums);
                 if(value < 0)
                 {
                     value = 0;
                 }
            }
            

            
            switch(thisByte)
            {
                case 119: // w
                    isShortCommand = true;             // w and W are the same in our case           
                case 87: //W
                    i = i + value;                   // Set the offset              
                     break;
                     
                default :
                    break;
                
                    
            }
            
            // This steps past the terminator or the last data byte. For example, '5W' at k..k+1
            // followed by five data bytes returns k+7.
            i = i + 1;
            if(!(i < bMappedBuffer.limit() && isShortCommand)){
                break;
            }
            
        }
        
        return i;
    }

}
