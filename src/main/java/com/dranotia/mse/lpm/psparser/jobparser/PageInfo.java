/*
 * Records a color mode for each page of a job and, at the end, writes the page count and the
 * color, mono and blank page counts and page lists to the parser data. The page counter and a
 * table indexed by page number advance together through addNewPage, and the current page's mode is
 * read and written through that table. setPageInfo tallies pages 1 to pageIndex; for Windows
 * PostScript jobs printed n-up it folds them into physical sheets through setPhysicalPageInfo.
 * reset must run before any other method, because only reset creates the table and the list
 * builders.
 */
package com.dranotia.mse.lpm.psparser.jobparser;

import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;

import java.util.ArrayList;

public class PageInfo {

    private int pageIndex;
    private int logicalColorPageCount;
    private int logicalMonoPageCount;
    private int logicalBlankPageCount;
    private StringBuilder colorPages;
    private StringBuilder monoPages;
    private StringBuilder blankPages;
    /**
     * Slot 0 is a placeholder, so page n's mode sits at index n. The values "Color", "Mono" and
     * "Blank" are counted, and any other value is skipped.
     */
    private ArrayList<String> pagetable;

    private int physicalPageCount;
    private int physicalColorPageCount;
    private int physicalMonoPageCount;
    private int physicalBlankPageCount;
    private StringBuilder physicalColorPages;
    private StringBuilder physicalMonoPages;
    private StringBuilder physicalBlankPages;
    /**
     * Set once an nUp above 1 is found, and it stays set until reset.
     */
    private boolean inferPhysicalPageInfo;

    public void reset() {
        pagetable = new ArrayList<>();
        pageIndex = 0;
        logicalColorPageCount = 0;
        logicalMonoPageCount = 0;
        logicalBlankPageCount = 0;

        colorPages = new StringBuilder("");
        monoPages = new StringBuilder("");
        blankPages = new StringBuilder("");
        pagetable.add("Blank");
        physicalPageCount = 0;
        physicalColorPageCount = 0;
        physicalMonoPageCount = 0;
        physicalBlankPageCount = 0;
        physicalColorPages = new StringBuilder("");
        physicalMonoPages = new StringBuilder("");
        physicalBlankPages = new StringBuilder("");
        inferPhysicalPageInfo = false;
    }

    /**
     * Each increment appends a "Blank" slot, which keeps the table one longer than pageIndex and
     * makes the new page start as blank.
     */
    public void addNewPage() {
        // Adding new Page
        pageIndex++;
        pagetable.add("Blank");
    }

    public void resetPageIndex() {
        // Resetting the page count
        pageIndex = 0;
        // Counts and page lists already built are kept; only the counter and the table start over.
        pagetable.clear();
        pagetable.add("Blank");
    }

    /**
     * The table is not shortened.
     */
    public void decrementPageIndex() {
        pageIndex--;
    }

    public String getPageColorMode() {
        return pagetable.get(pageIndex);
    }

    public void setPageColorMode(String colorValue) {
        pagetable.set(pageIndex, colorValue);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Sets the counter without resizing the table, so the counter may pass the table's end;
     * setPageInfo then reports only the page count.
     */
    public void setPageCount(int pageCount) {
        this.pageIndex = pageCount;
    }

    /**
     * Sets the page count and the color, mono and blank page information
     * on the parser data.
     */
    public void setPageInfo(ParserData parserData) {

        int nup = 1;
        boolean quickParse = Boolean.parseBoolean(parserData.get("QuickParse").toString());
        // nUp is read only for Windows PostScript jobs that carry the option; a value of 1 or less
        // keeps logical counting.
        if (ParserUtilities.isWindows(parserData) && parserData.get("mimeType").equals("application/postscript") && parserData.get("nUp") != null) {
            nup = ((PrintOption<Integer>) parserData.get("nUp")).getValue();
            if (nup > 1) {
                inferPhysicalPageInfo = true;
            }
        } else if (ParserUtilities.isMac(parserData)) {
            // A Mac PostScript job without nUp gets an nUp option recorded with a null value.
            if (parserData.get("mimeType").equals("application/postscript") && parserData.get("nUp") == null) {
                parserData.set(new PrintOption<Object>("nUp", null, PrintOptionModificationType.DISABLED), true);
            }
        }

        if (inferPhysicalPageInfo) {
            // Sheets round up: 5 pages at 2-up give ceil(2.5) = 3.
            physicalPageCount = (int) Math.ceil((double) pageIndex / nup);
            parserData.set("pageCount", physicalPageCount, true);
        } else {
            parserData.set("pageCount", pageIndex, true);
        }

        // A quick parse, or a counter beyond the table, stops after the page count.
        if (quickParse || pageIndex >= pagetable.size()) {
            return;
        }

        boolean jobIsMono = false;
        String rendermodeValue;
        rendermodeValue = parserData.get("color") != null
                ? ((PrintOption<?>) parserData.get("color")).getValue().toString() : null;
        // Boolean.parseBoolean is false for any text but "true" in any letter case, so any other
        // color value turns every Color page into a mono page.
        if (rendermodeValue != null && !Boolean.parseBoolean(rendermodeValue)) {
            jobIsMono = true;
        }

        // The loop starts at 1 to skip the placeholder slot; each page adds a leading comma to its
        // list, as in ",1,3".
        for (int i = 1; i <= pageIndex; i++) {
            switch (pagetable.get(i)) {
                case "Color":
                    if (jobIsMono) {
                        logicalMonoPageCount++;
                        monoPages.append(",").append(i);
                    } else {
                        logicalColorPageCount++;
                        colorPages.append(",").append(i);
                    }
                    break;
                case "Mono":
                    logicalMonoPageCount++;
                    monoPages.append(",").append(i);
                    break;
                case "Blank":
                    logicalBlankPageCount++;
                    blankPages.append(",").append(i);
                    break;
                default:
                    break;
            }

        }

        if (inferPhysicalPageInfo) {
            //calculate physical page info   
            setPhysicalPageInfo(nup);
            if (physicalColorPageCount > 0) {
                parserData.set("colorPageCount", physicalColorPageCount, true);
                // substring(1) drops the leading comma; it runs only when the count is above 0, so
                // the list is never empty here.
                parserData.set("colorPages", physicalColorPages.substring(1), true);
            }
            if (physicalMonoPageCount > 0) {
                parserData.set("monoPageCount", physicalMonoPageCount, true);
                parserData.set("monoPages", physicalMonoPages.substring(1), true);
            }
            if (physicalBlankPageCount > 0) {
                parserData.set("blankPageCount", physicalBlankPageCount, true);
                parserData.set("blankPages", physicalBlankPages.substring(1), true);
            }
        } else {
            if (logicalColorPageCount > 0) {
                parserData.set("colorPageCount", logicalColorPageCount, true);
                parserData.set("colorPages", colorPages.substring(1), true);
            }
            if (logicalMonoPageCount > 0) {
                parserData.set("monoPageCount", logicalMonoPageCount, true);
                parserData.set("monoPages", monoPages.substring(1), true);
            }
            if (logicalBlankPageCount > 0) {
                parserData.set("blankPageCount", logicalBlankPageCount, true);
                parserData.set("blankPages", blankPages.substring(1), true);
            }
        }
    }

    /**
     * Groups logical pages into sheets of nup pages, numbered (i - 1) / nup + 1. A sheet counts as
     * color if any of its pages is color, else as mono if any is mono, else as blank if any is
     * blank. Example at 2-up, with pages 1 Blank, 2 Mono, 3 Color, 4 Blank and 5 Blank in the
     * logical lists: sheet 1 is mono, sheet 2 is color and sheet 3 is blank.
     */
    private void setPhysicalPageInfo(int nup) {

        final ArrayList<Integer> logicalColorPages = ParserUtilities.getIntegersFromString(colorPages.toString(), ",");
        final ArrayList<Integer> logicalMonoPages = ParserUtilities.getIntegersFromString(monoPages.toString(), ",");
        final ArrayList<Integer> logicalBlankPages = ParserUtilities.getIntegersFromString(blankPages.toString(), ",");

        for (int i = 1; i <= pageIndex; i = i + nup) {
            int page = ((i - 1) / nup) + 1;
            // The last sheet's range can pass pageIndex; those page numbers appear in no list, so
            // they add nothing.
            int limit = (i + nup) - 1;
            boolean skip = false;

            // Color Pages Calculation
            for (int j = i; j <= limit; j++) {
                if (logicalColorPages.contains(j)) {
                    physicalColorPages.append(",").append(String.valueOf(page));
                    physicalColorPageCount++;
                    skip = true;
                    break;
                }
            }

            // Mono Pages Calculation
            if (!skip) {
                for (int j = i; j <= limit; j++) {
                    if (logicalMonoPages.contains(j)) {
                        physicalMonoPages.append(",").append(String.valueOf(page));
                        physicalMonoPageCount++;
                        skip = true;
                        break;
                    }
                }

                // Blank Pages Calculation
                if (!skip) {
                    for (int j = i; j <= limit; j++) {
                        if (logicalBlankPages.contains(j)) {
                            physicalBlankPages.append(",").append(String.valueOf(page));
                            physicalBlankPageCount++;
                            break;
                        }
                    }
                }
            }
        }
    }
}
