/*
 * Tracks media type changes as a list of name and start page entries and publishes it as a
 * "mediaType" print option of COMPLEX type. The no-argument constructor builds the tracker and its
 * list; entries built from a name and a page leave their own list null.
 */
package com.dranotia.mse.lpm.psparser.jobparser;

import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaTypeInfo {

    ArrayList<MediaTypeInfo> mediaTypeList;
    String name;
    Integer startPage;

    public MediaTypeInfo(String name, Integer startPage) {
        this.name = name;
        this.startPage = startPage;
    }

    public MediaTypeInfo() {
        reset();
    }

    public void addMediaType(String name, Integer startPage) {
        // A repeat of the last entry's name is skipped. A different name keeps only the latest
        // entry for a start page: "plain" at 2 followed by "glossy" at 2 leaves just "glossy" at
        // 2, while "glossy" at 4 would be added as a new entry.
        if (mediaTypeList.isEmpty() || !mediaTypeList.get(mediaTypeList.size() - 1).getName().equals(name)) {
            if (!mediaTypeList.isEmpty() && mediaTypeList.get(mediaTypeList.size() - 1).startPage.equals(startPage)) {
                mediaTypeList.set(mediaTypeList.size() - 1, new MediaTypeInfo(name, startPage));
            } else {
                mediaTypeList.add(new MediaTypeInfo(name, startPage));
            }
        }
    }

    public void setMediaTypeInfo(ParserData parserData) {
        if (mediaTypeList.size() > 0) {
            parserData.set(new PrintOption("mediaType", getMediaTypeList(), PrintOptionModificationType.COMPLEX), true);
        }
    }

    public void reset() {
        mediaTypeList = new ArrayList<MediaTypeInfo>();
    }
}
