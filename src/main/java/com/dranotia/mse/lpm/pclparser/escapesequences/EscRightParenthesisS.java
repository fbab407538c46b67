/*
 * Called by EscRightParenthesis with the offset of the 's' byte, this walks the parameter groups
 * that follow and returns the offset of the first byte past them. Each pass collects digits, '-'
 * and '.', parses the run as a non-negative integer, and checks the terminator. Lowercase t, h, v,
 * p, s, w and b keep the loop going for another group, and their uppercase forms end it. The
 * letters w and W also skip the number of data bytes given.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence <Esc>)s
 * 
 *
 */
public class EscRightParenthesisS
{
    private EscRightParenthesisS() {}

    public static int getEscRightParenthesisS(MappedByteBuffer bMappedBuffer, int fileOffset)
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
            
            // A run containing '.' is not parsed, so value stays 0; for example, '12.5' gives 0.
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
                
                // Lowercase cases only set the flag and fall through to the uppercase break, so
                // both forms share one action.
                case 116: // t
                     isShortCommand = true;
                case 84: // 'T'
                     
                     break;
                     
                case 104: // h
                     isShortCommand = true;
                case 72: // 'H'
                     
                     break;
                     
                case 118: // v
                     isShortCommand = true;
                case 86: // 'V'
                     
                     break;
                     
                case 112: // p
                     isShortCommand = true;
                case 80: // 'P'
                     
                     break;        
                     
                case 115: // s
                     isShortCommand = true;
                case 83: // 'S'
                     
                     break;
                     
                case 119: // w
                     
                     isShortCommand = true;             // w and W are the same in our case
                case 87: //W
                     // The payload length comes from the parsed value. With '2w' at k..k+1, i is
                     // left at k+3 here, and the step below moves it to k+4, where the next group
                     // starts.
                     i = i + value;                   // Set the offset
                     break;
                     
                case 98: // b
                     
                     isShortCommand = true;
                case 66: //'B'
                   
                     break;
                    
                    
            }
            
            i = i + 1;
            // An unlisted terminator leaves the flag false, so it is consumed and the walk ends.
            // Reaching the buffer limit also ends the walk.
            if(!(i < bMappedBuffer.limit() && isShortCommand)){
                break;
            }
            
        }
        
        return i;
    
    }

}
