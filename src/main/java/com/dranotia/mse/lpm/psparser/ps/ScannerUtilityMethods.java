package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;

/**
 * Byte classes of the PostScript syntax, and the TBCP flag that PSScanner stores in ParserData.
 */
public class ScannerUtilityMethods {

    private ScannerUtilityMethods() {
    }

    /**
     * True when PSScanner saw the leading bytes 0x01 0x4D and stored "TBCP" as true.
     */
    public static boolean checkTBCP(ParserData parserData) {
        Object tbcp = parserData.get("TBCP");
        return tbcp != null && Boolean.parseBoolean(tbcp.toString());
    }

    /**
     * NUL, TAB, LF, FF, CR and SPACE, plus Ctrl-D (0x04), which drivers send between jobs.
     */
    public static boolean isWhitespace(int b) {
        return b == 0x00 || b == 0x09 || b == 0x0A || b == 0x0C || b == 0x0D || b == 0x20 || b == 0x04;
    }

    /**
     * ( ) < > [ ] { } / and %.
     */
    public static boolean isDelimiter(int b) {
        return b == '(' || b == ')' || b == '<' || b == '>' || b == '[' || b == ']' || b == '{' || b == '}'
                || b == '/' || b == '%';
    }

    public static boolean isHexDigit(int b) {
        return (b >= '0' && b <= '9') || (b >= 'a' && b <= 'f') || (b >= 'A' && b <= 'F');
    }
}
