/*
 * Resolves an OutputBin from a bin number or a bin name by scanning a fixed table in order. Each
 * row is tested for a suffix match on its number and then on its name, and UNKNOWN is returned
 * when no row fits.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.OutputBin;

public class LSPOutputBins {

    private LSPOutputBins() {
    }
    private static final LSPOutputBinByValue[] OUTPUT_BINS
            = {
                new LSPOutputBinByValue("0", "TOP OUTPUT BIN", OutputBin.UPPER),
                new LSPOutputBinByValue("1", "OPTIONAL OUTBIN 1", OutputBin.OPTIONALOUTBIN1),
                new LSPOutputBinByValue("2", "OPTIONAL OUTBIN 2", OutputBin.OPTIONALOUTBIN2),
                new LSPOutputBinByValue("3", "OPTIONAL OUTBIN 3", OutputBin.OPTIONALOUTBIN3),
                new LSPOutputBinByValue("4", "OPTIONAL OUTBIN 4", OutputBin.OPTIONALOUTBIN4),
                new LSPOutputBinByValue("5", "OPTIONAL OUTBIN 5", OutputBin.OPTIONALOUTBIN5),
                new LSPOutputBinByValue("6", "OPTIONAL OUTBIN 6", OutputBin.OPTIONALOUTBIN6),
                new LSPOutputBinByValue("7", "OPTIONAL OUTBIN 7", OutputBin.OPTIONALOUTBIN7),
                new LSPOutputBinByValue("8", "OPTIONAL OUTBIN 8", OutputBin.OPTIONALOUTBIN8),
                new LSPOutputBinByValue("9", "OPTIONAL OUTBIN 9", OutputBin.OPTIONALOUTBIN9),
                new LSPOutputBinByValue("10", "OPTIONAL OUTBIN 10", OutputBin.OPTIONALOUTBIN10),
                new LSPOutputBinByValue("11", "OPTIONAL OUTBIN 11", OutputBin.OPTIONALOUTBIN11),
                new LSPOutputBinByValue("12", "OPTIONAL OUTBIN 12", OutputBin.OPTIONALOUTBIN12)
            };

    public static OutputBin getOutputBin(String value) {
        for(LSPOutputBinByValue outputbin : OUTPUT_BINS) {
			// Row order matters because keys are tested as suffixes: "0" stops at the top-bin row,
			// "10" first matches at the "10" row, and "BIN" already matches "TOP OUTPUT BIN",
			// giving UPPER.
			if(outputbin.getInputBinNo().endsWith(value)) {
				return outputbin.getOutputBin();
			}
			else if(outputbin.getInputBinName().endsWith(value)) {
				// A name such as "OPTIONAL OUTBIN 7" lands here on its own row, after that row's
				// number test fails.
				return outputbin.getOutputBin();
			}
		}
		return OutputBin.UNKNOWN; 
    }
}
