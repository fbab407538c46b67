package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class handles what action to perform based on the sequence
 * 
 * <Esc>*<position unit><parameterChar><intValue><type><text>
 *
 */
public class EscStar
{

    private EscStar() {
    }
    /**
     * Executes the escape sequence for Esc *
     *
     * @param bMappedBuffer
     * @param fileOffset
     * @return the offset after the processed sequence
     */
    public static int getEscStar(MappedByteBuffer bMappedBuffer, int fileOffset) {

        int i = 0;
        // fileOffset points at the '*'. The following group character selects the handler, which
        // receives its offset and returns the offset after the whole sequence.
        i = fileOffset + 1; // Set the offset

        byte thisByte = bMappedBuffer.get(i);

        switch (thisByte) {

            case 98: // 'b' Width of source inages
                i = EscStarB.getEscStarB(bMappedBuffer, i);
                break;

            case 99: // 'c' graphics commands
                i = EscStarC.getEscStarC(bMappedBuffer, i);
                break;

            case 105: // 'i' indexed image
                i = EscStarI.getEscStarI(bMappedBuffer, i);
                break;

            case 108: // 'l' raster graphics mode , dpi
                i = EscStarL.getEscStarL(bMappedBuffer, i);
                break;

            case 111: // 'o'  off raster graphics mode
                i = EscStarO.getEscStarO(bMappedBuffer, i);
                break;

            case 112: // 'p' Horizontal/vertical cursor positioning
                i = EscStarP.getEscStarP(bMappedBuffer, i);
                break;
                
                
            case 114: // 'r' Raster graphics presentation
                i = EscStarR.getEscStarR(bMappedBuffer, i);
                break;
                
            case 115: // 's' Source raster height
                i = EscStarS.getEscStarS(bMappedBuffer, i);
                break;

            case 116 : // 't' raster graphics resolution
                i = EscStarT.getEscStarT(bMappedBuffer, i);
                break;
                
             case 118 : // 'v' color component selection
                i = EscStarV.getEscStarV(bMappedBuffer, i);
                break;

        }
        // For a group character not listed, its own offset is returned without consuming it.
        return i;
        
    }

}
