/*
 * Mutable job record of header and footer positions, a page count starting at zero and page
 * metadata strings; Lombok generates its accessors.
 */
package com.dranotia.mse.lpm.psparser.ps;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PSJobMetaData {


    private int jobHeaderStartPosition;
    private int jobHeaderEndPosition;
    private int jobFooterStartPosition;
    private int jobFooterEndPosition;
    private int pageCount = 0;
    private ArrayList<String> pageMetaDataList = new ArrayList<String>();
}
