package com.dranotia.mse.lpm.psparser.ps.psobjects.nameobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.operators.OperatorImage;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;

import java.nio.MappedByteBuffer;

/**
 * Steps shared by the image name objects: the page colour mode from the driver's "bpc" variable,
 * the skip over inline image data up to its terminator, and the image operator's data skip.
 */
final class DefinedImageSupport {

    /** EI followed by CR, the end of the inline data of the Aimg family. */
    static final byte[] EI_CR = { 'E', 'I', 0x0D };
    /** EJ followed by CR, taken as the end of the JPEG data of Jimg. */
    static final byte[] EJ_CR = { 'E', 'J', 0x0D };
    /** End of ASCII85 data. */
    static final byte[] ASCII85_END = { '~', '>' };
    /** End of ASCII hex data. */
    static final byte[] HEX_END = { '>' };

    private DefinedImageSupport() {
    }

    /**
     * Marks the page Color when "bpc" on the dictionary stack is an integer above 1, else Mono (a
     * missing "bpc" counts as 1).
     */
    static void markFromBpc(ExecutionEnvironment executionEnvironment, ParserData parserData) {
        PSObjects bpc = executionEnvironment.getDictionaryStack().get("bpc");
        boolean color = bpc instanceof PSIntegerObject && 1 < ((PSIntegerObject) bpc).getIntegerValue();
        ExecutionEnvironment.markPage(parserData, color);
    }

    /**
     * Finds key from location on, reading a candidate only when all of it lies before the end
     * (endPage, or the buffer limit when that is lower). The buffer position is not moved.
     * @return the offset of the key, or the offset just after it when consume is set; endPage when
     * the key is not found
     */
    static int skipTo(MappedByteBuffer buffer, int location, int endPage, byte[] key, boolean consume) {
        int end = Math.min(endPage, buffer.limit());
        for (int start = location; start + key.length <= end; start++) {
            int matched = 0;
            while (matched < key.length && buffer.get(start + matched) == key[matched]) {
                matched++;
            }
            if (matched == key.length) {
                return consume ? start + matched : start;
            }
        }
        return Math.max(location, endPage);
    }

    /**
     * Marks the page, then runs the image operator, which takes the operands and skips the data.
     */
    static int image(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endPage, boolean color) {
        ExecutionEnvironment.markPage(parserData, color);
        return new OperatorImage().execute(executionEnvironment, parserData, buffer, location, endPage);
    }
}
