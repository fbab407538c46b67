package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.jobparser.LexError;
import com.dranotia.mse.lpm.psparser.jobparser.PositionWithLexError;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSMarkObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSRealObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tokenizer of PostScript: each call scans one object at a given offset of the job. One instance
 * is made per extent, because it remembers where the last feature construct began.
 *
 * A name or number ends at the first white-space or delimiter byte; one white-space byte there is
 * consumed, a delimiter is not. The Interpreter's feature ranges rely on that: after "stopped" it
 * adds the length of "cleartomark", and after "def" it counts back over "/#copies n def".
 */
public class Scanner {

    private static final int MAX_PROCEDURE_DEPTH = 64;
    private static final Pattern INTEGER = Pattern.compile("[+-]?\\d+");
    private static final Pattern REAL = Pattern.compile("[+-]?(\\d+\\.\\d*|\\.\\d+|\\d+)([eE][+-]?\\d+)?");
    private static final Pattern RADIX = Pattern.compile("(\\d{1,2})#([0-9a-zA-Z]+)");

    /** First byte of the token returned last. */
    private int lastTokenStart;
    /** The token returned last was "[", "mark" or "featurebegin", which may open a feature block. */
    private boolean lastTokenOpensFeature;
    /** The token returned last was a top-level procedure. */
    private boolean lastTokenIsProcedure;
    /** First byte of the feature construct around the last top-level procedure, or 0. */
    private int pendingProcedureBegin;
    /** pendingProcedureBegin while the token returned last is the one right after the procedure. */
    private int procedureBeginPos;

    /**
     * Scans one object starting at pos, reading nothing at or beyond min(end, buffer.limit()).
     * The object is stored in holder, which stays empty when only white space and comments remain
     * (the position is then end), or at a stray ")", ">" or "}", which is skipped.
     *
     * @return the offset where the next scan starts, with error 600 for an unterminated string or
     *         procedure
     */
    public PositionWithLexError getNextObject(MappedByteBuffer buffer, int pos, boolean isTBCP, PSObjectsHolder holder, int end) {
        PositionWithLexError result = new PositionWithLexError();
        int limit = Math.min(end, buffer.limit());
        int start = skipBlanks(buffer, pos, limit);
        boolean afterProcedure = lastTokenIsProcedure;
        lastTokenIsProcedure = false;
        procedureBeginPos = 0;
        if (start >= limit) {
            result.setPosition(end);
            return result;
        }
        PSObjects object = scanObject(buffer, start, limit, isTBCP, 0, result);
        if (object == null) {
            return result;
        }
        holder.setPsobjects(object);
        if (afterProcedure) {
            procedureBeginPos = pendingProcedureBegin;
        }
        if (object.getType() == PSObjects.PSObjectTypes.ARRAY_TYPE) {
            pendingProcedureBegin = lastTokenOpensFeature ? lastTokenStart : 0;
            lastTokenIsProcedure = true;
        }
        lastTokenOpensFeature = buffer.get(start) == '[' || (object.getType() == PSObjects.PSObjectTypes.NAME_TYPE
                && object.getAttribute() == PSObjects.PSObjectAttribute.EXECUTABLE
                && ("mark".equals(((PSNameObject) object).getObjectName())
                        || "featurebegin".equals(((PSNameObject) object).getObjectName())));
        lastTokenStart = start;
        return result;
    }

    /**
     * The first byte of the feature construct ("[" of "[{...} stopped", or "featurebegin" of
     * "featurebegin{...}featurecleanup") while the token returned last is the one right after its
     * procedure; 0 at any other time.
     */
    public int getProcedureBeginPos() {
        return procedureBeginPos;
    }

    private static int skipBlanks(MappedByteBuffer buffer, int position, int limit) {
        int p = position;
        while (p < limit) {
            int b = buffer.get(p) & 0xFF;
            if (ScannerUtilityMethods.isWhitespace(b)) {
                p++;
            } else if (b == '%') {
                while (p < limit && buffer.get(p) != '\r' && buffer.get(p) != '\n') {
                    p++;
                }
            } else {
                break;
            }
        }
        return p;
    }

    private PSObjects scanObject(MappedByteBuffer buffer, int p, int limit, boolean isTBCP, int depth, PositionWithLexError result) {
        int c = buffer.get(p) & 0xFF;
        int next = p + 1 < limit ? buffer.get(p + 1) & 0xFF : -1;
        switch (c) {
            case '[':
                result.setPosition(p + 1);
                return new PSMarkObject();
            case ']':
                result.setPosition(p + 1);
                return new PSNameObject("]", true);
            case '{':
                return scanProcedure(buffer, p, limit, isTBCP, depth, result);
            case '(':
                return scanString(buffer, p, limit, isTBCP, result);
            case '<':
                if (next == '<') {
                    result.setPosition(p + 2);
                    return new PSMarkObject();
                }
                return next == '~' ? scanAscii85String(buffer, p, limit, result) : scanHexString(buffer, p, limit, result);
            case '>':
                if (next == '>') {
                    result.setPosition(p + 2);
                    return new PSNameObject(">>", true);
                }
                result.setPosition(p + 1);
                return null;
            case ')':
            case '}':
                result.setPosition(p + 1);
                return null;
            case '/':
                // "//name" would be looked up at scan time; running it later is the equivalent here.
                int nameStart = next == '/' ? p + 2 : p + 1;
                int nameEnd = tokenEnd(buffer, nameStart, limit);
                result.setPosition(consumeOneWhitespace(buffer, nameEnd, limit));
                return new PSNameObject(text(buffer, nameStart, nameEnd), next == '/');
            default:
                int tokenEnd = tokenEnd(buffer, p, limit);
                result.setPosition(consumeOneWhitespace(buffer, tokenEnd, limit));
                return numberOrName(text(buffer, p, tokenEnd));
        }
    }

    private PSObjects scanProcedure(MappedByteBuffer buffer, int p, int limit, boolean isTBCP, int depth, PositionWithLexError result) {
        if (depth >= MAX_PROCEDURE_DEPTH) {
            return error(result, limit, "procedure nesting too deep");
        }
        LinkedList<PSObjects> elements = new LinkedList<PSObjects>();
        int i = skipBlanks(buffer, p + 1, limit);
        while (i < limit) {
            if (buffer.get(i) == '}') {
                result.setPosition(i + 1);
                return new PSArrayObject(elements, true);
            }
            PSObjects element = scanObject(buffer, i, limit, isTBCP, depth + 1, result);
            if (result.getError() != LexError.LEX_SUCCESS) {
                return null;
            }
            if (element != null) {
                elements.add(element);
            }
            i = skipBlanks(buffer, result.getPosition(), limit);
        }
        return error(result, limit, "unterminated procedure");
    }

    private static PSObjects scanString(MappedByteBuffer buffer, int p, int limit, boolean isTBCP, PositionWithLexError result) {
        StringBuilder value = new StringBuilder();
        int nesting = 1;
        int i = p + 1;
        while (i < limit) {
            int b = buffer.get(i) & 0xFF;
            i++;
            if (isTBCP && b == 0x01 && i < limit) {
                // TBCP: 0x01 c stands for the data byte c ^ 0x40.
                value.append((char) ((buffer.get(i) & 0xFF) ^ 0x40));
                i++;
            } else if (b == '\\') {
                i = appendEscape(buffer, i, limit, value);
            } else if (b == ')' && --nesting == 0) {
                result.setPosition(i);
                return new PSStringObject(value.toString(), value.length());
            } else {
                if (b == '(') {
                    nesting++;
                }
                value.append((char) b);
            }
        }
        return error(result, limit, "unterminated string");
    }

    /**
     * Appends the character of the escape whose byte after the backslash is at i, and returns the
     * offset after the escape. A backslash before an end of line continues the string.
     */
    private static int appendEscape(MappedByteBuffer buffer, int i, int limit, StringBuilder value) {
        if (i >= limit) {
            return i;
        }
        int e = buffer.get(i) & 0xFF;
        int next = i + 1;
        switch (e) {
            case 'n': value.append('\n'); break;
            case 'r': value.append('\r'); break;
            case 't': value.append('\t'); break;
            case 'b': value.append('\b'); break;
            case 'f': value.append('\f'); break;
            case '\n': break;
            case '\r':
                if (next < limit && buffer.get(next) == '\n') {
                    next++;
                }
                break;
            default:
                if (e >= '0' && e <= '7') {
                    int code = e - '0';
                    while (next < limit && next < i + 3 && buffer.get(next) >= '0' && buffer.get(next) <= '7') {
                        code = code * 8 + (buffer.get(next) - '0');
                        next++;
                    }
                    value.append((char) (code & 0xFF));
                } else {
                    // Covers \\ \( \) and an unknown escape, whose backslash is ignored.
                    value.append((char) e);
                }
                break;
        }
        return next;
    }

    /**
     * A byte that is neither a hex digit nor white space makes the "<" a stray byte, as in binary
     * data, which is then skipped without an error.
     */
    private static PSObjects scanHexString(MappedByteBuffer buffer, int p, int limit, PositionWithLexError result) {
        StringBuilder digits = new StringBuilder();
        for (int i = p + 1; i < limit; i++) {
            int b = buffer.get(i) & 0xFF;
            if (b == '>') {
                if (digits.length() % 2 != 0) {
                    digits.append('0');
                }
                StringBuilder value = new StringBuilder();
                for (int d = 0; d < digits.length(); d += 2) {
                    value.append((char) Integer.parseInt(digits.substring(d, d + 2), 16));
                }
                result.setPosition(i + 1);
                return new PSStringObject(value.toString(), value.length());
            }
            if (ScannerUtilityMethods.isHexDigit(b)) {
                digits.append((char) b);
            } else if (!ScannerUtilityMethods.isWhitespace(b)) {
                result.setPosition(p + 1);
                return null;
            }
        }
        return error(result, limit, "unterminated hex string");
    }

    /**
     * Keeps the encoded text between "<~" and "~>"; nothing on this path decodes it.
     */
    private static PSObjects scanAscii85String(MappedByteBuffer buffer, int p, int limit, PositionWithLexError result) {
        for (int i = p + 2; i + 1 < limit; i++) {
            if (buffer.get(i) == '~' && buffer.get(i + 1) == '>') {
                String value = text(buffer, p + 2, i);
                result.setPosition(i + 2);
                return new PSStringObject(value, value.length());
            }
        }
        return error(result, limit, "unterminated ASCII85 string");
    }

    private static PSObjects numberOrName(String token) {
        try {
            if (INTEGER.matcher(token).matches()) {
                return new PSIntegerObject(Integer.parseInt(token));
            }
        } catch (NumberFormatException e) {
            return new PSRealObject(Double.parseDouble(token));
        }
        if (REAL.matcher(token).matches()) {
            return new PSRealObject(Double.parseDouble(token));
        }
        Matcher radix = RADIX.matcher(token);
        if (radix.matches()) {
            int base = Integer.parseInt(radix.group(1));
            try {
                if (base >= 2 && base <= 36) {
                    return new PSIntegerObject((int) Long.parseLong(radix.group(2), base));
                }
            } catch (NumberFormatException e) {
                // Digits outside the base: the token is a name.
            }
        }
        return new PSNameObject(token, true);
    }

    private static int tokenEnd(MappedByteBuffer buffer, int p, int limit) {
        int q = p;
        while (q < limit && !ScannerUtilityMethods.isWhitespace(buffer.get(q) & 0xFF)
                && !ScannerUtilityMethods.isDelimiter(buffer.get(q) & 0xFF)) {
            q++;
        }
        return q;
    }

    /**
     * Rule of the PostScript scanner: the single white-space byte that ends a token is consumed,
     * even when it is the CR of CR LF; a delimiter is left for the next scan.
     */
    private static int consumeOneWhitespace(MappedByteBuffer buffer, int q, int limit) {
        return q < limit && ScannerUtilityMethods.isWhitespace(buffer.get(q) & 0xFF) ? q + 1 : q;
    }

    private static String text(MappedByteBuffer buffer, int from, int to) {
        byte[] bytes = new byte[to - from];
        for (int i = from; i < to; i++) {
            bytes[i - from] = buffer.get(i);
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    private static PSObjects error(PositionWithLexError result, int limit, String message) {
        result.setError(LexError.getErrorCode(LexError.PSError.PS_INTERNAL_ERROR));
        result.setErrormsg(message);
        result.setPosition(limit);
        return null;
    }
}
