/*
 * Immutable pair of a staple setting string and the Staple constant it maps to; LSPStaples scans a
 * table of these.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.Staple;

public class LSPStapleByValue {

    private final String inputValue;
    private final Staple outputStaple;

    public LSPStapleByValue(String inputValue, Staple outputStaple) {
        this.inputValue = inputValue;
        this.outputStaple = outputStaple;
    }

    public String getInput() {
        return this.inputValue;
    }

    public Staple getOutputStaple() {
        return this.outputStaple;
    }
}
