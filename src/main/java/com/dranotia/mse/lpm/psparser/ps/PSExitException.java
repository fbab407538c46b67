package com.dranotia.mse.lpm.psparser.ps;

/**
 * Thrown by the exit operator and caught by the loop operators. It carries no stack trace.
 */
public class PSExitException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public PSExitException() {
        super(null, null, false, false);
    }
}
