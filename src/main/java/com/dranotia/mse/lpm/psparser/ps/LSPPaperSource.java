/*
 * Maps a paper-source number string to a PaperSource constant by scanning a fixed table of
 * numbered trays and feeders, returning UNKNOWN when no row matches.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.PaperSource;

public class LSPPaperSource
{
    private LSPPaperSource() {
    }

    private static final LSPPaperSourceByValue[] PAPER_SOURCE
            = {
                new LSPPaperSourceByValue("0", "TRAY1", PaperSource.TRAY1),
                new LSPPaperSourceByValue("1", "TRAY2", PaperSource.TRAY2),
                new LSPPaperSourceByValue("2", "MANUALENVELOPE", PaperSource.MANUALENVELOPE),
                new LSPPaperSourceByValue("3", "TRAY3", PaperSource.TRAY3),
                new LSPPaperSourceByValue("4", "MPFEEDER", PaperSource.MPFEEDER),
                new LSPPaperSourceByValue("5", "TRAY4", PaperSource.TRAY4),
                new LSPPaperSourceByValue("6", "TRAY5", PaperSource.TRAY5)
            };

    public static  PaperSource getPaperSource(String value) {
        for(LSPPaperSourceByValue paperSource : PAPER_SOURCE) {
            // Only the number is tested, as a suffix of each row key: "3" finds TRAY3, while "7"
            // or a source name such as "TRAY1" gives UNKNOWN.
            if(paperSource.getPaperSourceNo().endsWith(value)) {
                return paperSource.getPaperSource();
            }
        }
        return PaperSource.UNKNOWN;
    }
}
