/*
 * Immutable row binding a paper-source number and name to one PaperSource constant; LSPPaperSource
 * reads these rows during lookup.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.PaperSource;

public class LSPPaperSourceByValue {

    private final String inputPaperSourceNo;
    private final String inputPaperSourceName;
    private final PaperSource paperSource;

    /**
     * The getter names drop the fields' input prefix: getPaperSourceNo returns inputPaperSourceNo
     * and getPaperSourceName returns inputPaperSourceName.
     */
    public LSPPaperSourceByValue(String inputPaperSourceNo, String inputPaperSourceName, PaperSource paperSource) {
        this.inputPaperSourceNo = inputPaperSourceNo;
        this.inputPaperSourceName = inputPaperSourceName;
        this.paperSource = paperSource;
    }

    public String getPaperSourceNo() {
        return this.inputPaperSourceNo;
    }

    public String getPaperSourceName() {
        return this.inputPaperSourceName;
    }

    public PaperSource getPaperSource() {
        return this.paperSource;
    }
}
