package com.dranotia.mse.lpm.xlparser.operator;

import com.dranotia.mse.lpm.xlparser.datatag.EmbedData32;
import com.dranotia.mse.lpm.xlparser.datatag.EmbedData8;

import java.nio.MappedByteBuffer;

public class ReadFontHeader {

    // Skips the embedded data block following the operator, if any,
    // and returns the resulting position.
    public static int process(MappedByteBuffer buffer, int index) {
        int p = index + 1;
        // Absolute get reads the byte after the operator without moving the buffer's position, and
        // throws if the operator is the last byte.
        byte dataTag = buffer.get(p);
        switch (dataTag) {
        case (byte) 0xfa:
            p = EmbedData32.process(buffer, p);
            break;
        case (byte) 0xfb:
            p = EmbedData8.process(buffer, p);
            break;
        // Any other tag means no embedded block, so index + 1 is returned.
        default:
            break;
        }

        return p;
    }
}
