/*
 * Immutable row pairing an output-bin number string and a bin name with one OutputBin constant;
 * LSPOutputBins searches it by either text.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.OutputBin;

public class LSPOutputBinByValue {
    private final String inputBinNo;
    private final String inputBinName;
    private final OutputBin outputBin;

    /**
     * Number and name are both tested with endsWith during lookup, so neither may be null.
     */
    public LSPOutputBinByValue(String inputBinNo,String inputBinName, OutputBin outputBin) {
        this.inputBinNo = inputBinNo;
        this.inputBinName = inputBinName;
        this.outputBin = outputBin;
    }

    public String getInputBinNo() {
        return this.inputBinNo;
    }
    
    public String getInputBinName() {
        return this.inputBinName;
    }

    public OutputBin getOutputBin() {
        return this.outputBin;
    }
}
