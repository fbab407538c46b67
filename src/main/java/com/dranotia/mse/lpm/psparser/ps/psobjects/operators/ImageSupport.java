package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.Dictionary;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.GraphicState;
import com.dranotia.mse.lpm.psparser.ps.ScannerUtilityMethods;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSFileObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Pops the operands of image, colorimage and imagemask and skips the sample data after the
 * operator; reads data bytes for readstring. filter is not registered, so filter names stay on the
 * stack (keys inside << >>); the first filter decides the data end: ASCII85 "~>", ASCIIHex ">",
 * any other leaves the data alone.
 */
final class ImageSupport {

    /** Filter names and filter parameter dictionaries popped above a data source at most. */
    private static final int MAX_FILTER_OPERANDS = 8;

    private ImageSupport() {
    }

    /**
     * @return true when samples in the current colour space make the page Color
     */
    static boolean isColorImage(GraphicState state) {
        switch (state.getColorSpace()) {
            case "DeviceGray":
                return false;
            case "DeviceRGB":
            case "DeviceCMYK":
            case "Lab":
                return true;
            default:
                return state.isColor();
        }
    }

    /**
     * Dictionary form: Width, Height, BitsPerComponent and DataSource, an array of sources when
     * MultipleDataSources is true.
     */
    static int skipDictionaryImage(ExecutionEnvironment env, ParserData parserData, MappedByteBuffer buffer, int location, int end, Dictionary image, int components) {
        PSObjects source = image.get("DataSource");
        List<PSObjects> sources = new ArrayList<PSObjects>();
        if (source instanceof PSArrayObject && !((PSArrayObject) source).isProcedure()) {
            sources.addAll(((PSArrayObject) source).getValue());
        } else if (source != null) {
            sources.add(source);
        }
        long bytes = dataBytes(intEntry(image, "Width"), intEntry(image, "Height"), intEntry(image, "BitsPerComponent"), components);
        return skipData(env, parserData, buffer, location, end, sources, filterOf(image), bytes);
    }

    /**
     * Operand form "width height bpc-or-polarity matrix source..."; top is the operand already
     * popped above the sources.
     *
     * @param sourceCount the number of data sources (colorimage with multi true has one per component)
     * @param mask true for imagemask, whose third operand is the polarity and whose depth is 1
     */
    static int skipOperandImage(ExecutionEnvironment env, ParserData parserData, MappedByteBuffer buffer, int location, int end, PSObjects top, int sourceCount, int components, boolean mask) {
        String filter = null;
        PSObjects source = top;
        for (int n = 0; n < MAX_FILTER_OPERANDS && isFilterOperand(source); n++) {
            if (source instanceof PSNameObject) {
                filter = ((PSNameObject) source).getObjectName();
            }
            source = PSOperator.pop(env);
        }
        List<PSObjects> sources = new ArrayList<PSObjects>();
        sources.add(source);
        for (int i = 1; i < sourceCount; i++) {
            sources.add(0, PSOperator.pop(env));
        }
        PSOperator.pop(env);
        PSObjects depth = PSOperator.pop(env);
        int bitsPerComponent = mask ? 1 : PSOperator.intValue(depth);
        int height = PSOperator.popInt(env);
        int width = PSOperator.popInt(env);
        return skipData(env, parserData, buffer, location, end, sources, filter, dataBytes(width, height, bitsPerComponent, components));
    }

    /**
     * Reads up to count data bytes from location; under TBCP the pair 0x01 c stands for c ^ 0x40.
     *
     * @param out receives the bytes as ISO-8859-1 chars, or null to skip them
     * @return the raw buffer position after the last byte read
     */
    static int readBytes(MappedByteBuffer buffer, int location, int end, long count, boolean tbcp, StringBuilder out) {
        int limit = Math.min(end, buffer.limit());
        int position = location;
        for (long n = 0; n < count && position < limit; n++) {
            int b = buffer.get(position++) & 0xFF;
            if (tbcp && b == 0x01 && position < limit) {
                b = (buffer.get(position++) & 0xFF) ^ 0x40;
            }
            if (out != null) {
                out.append((char) b);
            }
        }
        return position;
    }

    private static boolean isFilterOperand(PSObjects psObject) {
        return (psObject instanceof PSNameObject && psObject.getAttribute() == PSObjects.PSObjectAttribute.LITERAL)
                || psObject instanceof PSDictionaryObject;
    }

    private static String filterOf(Dictionary image) {
        String filter = null;
        for (String key : image.getKeys()) {
            if (key.startsWith("ASCII")) {
                return key;
            }
            if (key.endsWith("Decode") && !key.equals("Decode")) {
                filter = key;
            }
        }
        return filter;
    }

    private static int intEntry(Dictionary dictionary, String key) {
        PSObjects value = dictionary.get(key);
        return value instanceof PSIntegerObject ? ((PSIntegerObject) value).getIntegerValue() : 0;
    }

    private static long dataBytes(int width, int height, int bitsPerComponent, int components) {
        if (width <= 0 || height <= 0 || bitsPerComponent <= 0 || components <= 0) {
            return 0;
        }
        return ((long) width * components * bitsPerComponent + 7) / 8 * height;
    }

    /**
     * A file source skips the data after the operator; procedures run until they delivered bytes or
     * an empty string; a string source has no inline data.
     */
    private static int skipData(ExecutionEnvironment env, ParserData parserData, MappedByteBuffer buffer, int location, int end, List<PSObjects> sources, String filter, long bytes) {
        PSObjects first = sources.isEmpty() ? null : sources.get(0);
        if (first instanceof PSFileObject) {
            if (filter == null) {
                return readBytes(buffer, location, end, bytes, ScannerUtilityMethods.checkTBCP(parserData), null);
            }
            if (filter.startsWith("ASCII85")) {
                return skipPast(buffer, location, end, "~>");
            }
            if (filter.startsWith("ASCIIHex")) {
                return skipPast(buffer, location, end, ">");
            }
            return location;
        }
        if (!(first instanceof PSArrayObject && ((PSArrayObject) first).isProcedure())) {
            return location;
        }
        int position = location;
        long delivered = 0;
        for (int call = 0; delivered < bytes && call < ExecutionEnvironment.MAX_LOOP_ITERATIONS; call++) {
            position = env.executeObject(sources.get(call % sources.size()), parserData, buffer, position, end);
            PSObjects data = PSOperator.pop(env);
            if (!(data instanceof PSStringObject) || ((PSStringObject) data).getstring().isEmpty()) {
                break;
            }
            delivered += ((PSStringObject) data).getstring().length();
        }
        return position;
    }

    /**
     * @return the position after the first occurrence of key at or after location, or the end
     */
    private static int skipPast(MappedByteBuffer buffer, int location, int end, String key) {
        int limit = Math.min(end, buffer.limit());
        for (int position = location; position + key.length() <= limit; position++) {
            int matched = 0;
            while (matched < key.length() && buffer.get(position + matched) == key.charAt(matched)) {
                matched++;
            }
            if (matched == key.length()) {
                return position + matched;
            }
        }
        return limit;
    }
}
