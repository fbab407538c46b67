package com.dranotia.mse.lpm.psparser.ps;

/**
 * A PostScript error such as typecheck. The stopped operator catches it and pushes true. It
 * carries no stack trace.
 */
public class PSStopException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public PSStopException() {
        super(null, null, false, false);
    }
}
