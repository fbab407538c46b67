package com.dranotia.mse.lpm.psparser.jobparser;

import lombok.Getter;
import lombok.Setter;

/**
 * Result of one scan: the offset where the next scan starts, and an error code with its message.
 * Error 0 (LexError.LEX_SUCCESS) with an empty message means success.
 */
@Getter
@Setter
public class PositionWithLexError {

    private int position;
    private int error = LexError.LEX_SUCCESS;
    private String errormsg = "";
}
