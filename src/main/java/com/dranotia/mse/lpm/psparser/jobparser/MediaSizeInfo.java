/*
 * Tracks media size changes as a list of name and start page entries and publishes that list as a
 * "mediaSize" print option. Only the no-argument constructor creates the list; entries built from
 * a name and a page keep a null list.
 */
package com.dranotia.mse.lpm.psparser.jobparser;

import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaSizeInfo {

    ArrayList<MediaSizeInfo> mediaSizeList;
    String name;
    Integer startPage;

    public MediaSizeInfo(String name, Integer startPage) {
        this.name = name;
        this.startPage = startPage;
    }

    public MediaSizeInfo() {
        reset();
    }

    public void addMediaSize(String name, Integer startPage) {
        // A name equal to the last entry's name is ignored. A new name on the last entry's start
        // page replaces that entry; otherwise it is appended. Example: A4 at 1, then A4 at 3
        // (ignored), Letter at 3 (appended), Legal at 3 (replaces Letter).
        if (mediaSizeList.isEmpty() || !mediaSizeList.get(mediaSizeList.size() - 1).getName().equals(name)) {
            if (!mediaSizeList.isEmpty() && mediaSizeList.get(mediaSizeList.size() - 1).startPage.equals(startPage)) {
                mediaSizeList.set(mediaSizeList.size() - 1, new MediaSizeInfo(name, startPage));
            } else {
                mediaSizeList.add(new MediaSizeInfo(name, startPage));
            }
        }
    }

    public void setMediaSizeInfo(ParserData parserData) {
        if (mediaSizeList.size() > 0) {
            parserData.set(new PrintOption("mediaSize", getMediaSizeList(), PrintOptionModificationType.DISABLED), true);
        }
    }

    public void reset() {
        mediaSizeList = new ArrayList<MediaSizeInfo>();
    }

}
