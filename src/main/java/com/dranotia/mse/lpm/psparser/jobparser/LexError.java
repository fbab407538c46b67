/*
 * Maps error enum constants to numeric codes, giving each error family its own numeric band.
 * getErrorCode adds a constant's ordinal to its family's base value, so every code depends on
 * declaration order within its enum.
 */
package com.dranotia.mse.lpm.psparser.jobparser;

public class LexError {

    public static final int LEX_SUCCESS = 0;
    public static final int LEX_FAILURE = 1;

    private LexError() {

    }

    /**
     * A null or an unmatched type fails every instanceof test and returns 0, the same value as
     * LEX_SUCCESS. For example, JPError.JP_LINUX_JOB has ordinal 1 and gives 200 + 1 = 201.
     */
    public static int getErrorCode(Enum err) {

        int errorCode = 0;

        // The base values sit 100 apart, so a family stays inside its own band only while it has
        // at most 100 constants.
        if (err instanceof JPMError) {
            errorCode = JPMError.JPM_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof JPError) {
            errorCode = JPError.JP_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof PJLError) {
            errorCode = PJLError.PJL_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof PCLError) {
            errorCode = PCLError.PCL_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof XLError) {
            errorCode = XLError.XL_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof PSError) {
            errorCode = PSError.PS_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof PDFError) {
            errorCode = PDFError.PDF_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof NPError) {
            errorCode = NPError.NP_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof InputFileError) {
            errorCode = InputFileError.INPUT_FILE_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof InvalidReqError) {
            errorCode = InvalidReqError.INVALID_REQ_ERROR_BASE_VAL + err.ordinal();
        } else if (err instanceof OtherError) {
            errorCode = OtherError.OTHER_ERROR_BASE_VAL + err.ordinal();
        }

        return errorCode;
    }

    public enum JPMError {

        /**
         * These give codes 100 to 103 in this order; inserting or reordering constants renumbers
         * every constant after them.
         */
        JPM_INTERNAL_ERROR, JPM_FILE_TOO_BIG, JPM_EMPTY_FILE, JPM_IO_OPERATION_ERROR;

        /**
         * The field is private, yet getErrorCode can read it, because an enclosing class can
         * access the private members of its nested types.
         */
        private static final int JPM_ERROR_BASE_VAL = 100;
    }

    public enum JPError {

        /**
         * Codes 200 to 204.
         */
        JP_INTERNAL_ERROR, JP_LINUX_JOB, JP_UNRECOGNIZED_INPUT_FORMAT, JP_MIMETYPE_DETECTION_LIB_ERROR, JP_PDF_PARSING_LIB_ERROR;

        private static final int JP_ERROR_BASE_VAL = 200;
    }

    public enum PJLError {

        /**
         * Codes 300 and 301.
         */
        PJL_INTERNAL_ERROR, PJL_FILE_TOO_SHORT;

        private static final int PJL_ERROR_BASE_VAL = 300;
    }

    public enum PCLError {

        /**
         * Its single constant maps to 400.
         */
        PCL_INTERNAL_ERROR;

        private static final int PCL_ERROR_BASE_VAL = 400;
    }

    public enum XLError {

        XL_INTERNAL_ERROR;

        private static final int XL_ERROR_BASE_VAL = 500;
    }

    public enum PSError {

        PS_INTERNAL_ERROR;

        private static final int PS_ERROR_BASE_VAL = 600;
    }

    public enum PDFError {

        /**
         * Codes 700 and 701.
         */
        PDF_INTERNAL_ERROR, PDF_PARSING_ERROR;

        private static final int PDF_ERROR_BASE_VAL = 700;
    }

    public enum NPError {

        /**
         * Codes 800 and 801.
         */
        NP_INTERNAL_ERROR, NP_MIMETYPE_DETECTION_ERROR;

        private static final int NP_ERROR_BASE_VAL = 800;
    }

    /**
     * Errors of the late-binding request about its input or output file.
     */
    public enum InputFileError {

        /**
         * Codes 900 and 901.
         */
        INVALID_FILE_PATH, EMPTY_FILE;

        private static final int INPUT_FILE_ERROR_BASE_VAL = 900;
    }

    /**
     * Errors of the late-binding request itself: its JSON, its options and their values.
     */
    public enum InvalidReqError {

        /**
         * Codes 1000 to 1006 across both lines, in declaration order.
         */
        INVALID_REQUEST, INVALID_INPUT_JSON, UNSUPPORTED_REQUEST, UNSUPPORTED_REQUEST_TYPE_COMPLEX,
        UNSUPPORTED_REQUEST_TYPE_DISABLED, CONFLICTING_OPTIONS, INVALID_VALUE;

        private static final int INVALID_REQ_ERROR_BASE_VAL = 1000;
    }

    /**
     * Errors of the late-binding request that fit no other family.
     */
    public enum OtherError {

        /**
         * Codes 1100 and 1101.
         */
        NO_INPUT_JSON_ERROR, INPUT_REQUEST_PARSING_ERROR;

        private static final int OTHER_ERROR_BASE_VAL = 1100;
    }

}
