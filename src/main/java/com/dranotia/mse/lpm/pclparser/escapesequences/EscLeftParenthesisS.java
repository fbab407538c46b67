/*
 * Skips the parameter groups of an escape sequence in a memory-mapped buffer and returns the
 * offset just past them. Each pass of the loop reads one group: a run of digits, '-' and '.', then
 * a terminator byte. A lowercase terminator means another group follows, so the loop repeats. An
 * uppercase or unlisted byte ends the loop. For w or W, the parsed number is a count of data bytes
 * that are skipped as well.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence <Esc>(s
 * 
 *
 */
public class EscLeftParenthesisS
{
    private EscLeftParenthesisS() {}

    public static int getEscLeftParenthesisS(MappedByteBuffer bMappedBuffer, int fileOffset)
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
            
            // A run containing '.' is not parsed, so value stays 0. A negative number is clamped
            // to 0 below, so the skip at 'W' never moves the offset backwards.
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
                
                // Each lowercase case only sets the flag and falls through to the break of its
                // uppercase twin. Both forms are therefore treated alike, except that the
                // lowercase form continues the loop.
                case 98: // b
                    isShortCommand  = true;         
                case 66: // B
                     break; 

                     
                case 104: // h
                    isShortCommand  = true;
                case 72: // H
                     break; 
                     

                case 112: // p
                    isShortCommand  = true;
                case 80: // P
                     break; 
                     
                case 115: // s
                    isShortCommand  = true;
                case 83: // S
                     break;
                     
                case 116: // t
                    isShortCommand  = true;
                case 84: // T
                     break; 
                     
                case 118: // v
                    isShortCommand  = true;
                case 86: // V
                     break; 
                     
                case 119: // w
                    isShortCommand = true;             // w and W are the same in our case
                case 87: // W        
                     // For example, with 'W' at index k and value 3, i becomes k+3. The increment
                     // below then lands on k+4, the first byte after the three data bytes.
                     i = i + value;  // Set the offset
                     break;      

            }
            
            i = i + 1;
            // The walk stops at the buffer limit even after a lowercase terminator. An unlisted
            // terminator is still consumed by the step above before the loop ends.
            if(!(i < bMappedBuffer.limit() && isShortCommand)){
                break;
            }
            
        }
        
        return i;
    }
}
