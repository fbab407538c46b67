/*
 * Turns the page device state a PostScript job left behind into ParserData entries. The small
 * converters (last, integer, number, bool, string, priority) read values strictly by type: a value
 * of any other PostScript type counts as unset, so that key is skipped. Media size, media type and
 * duplex are added at most once per page, behind their found flags. Paper source and the job
 * options are written again on every call. Each option gets its byte range from the Interpreter's
 * feature strings through featureRange.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.Collation;
import com.dranotia.lpm.parsing.library.parser.constants.Duplex;
import com.dranotia.lpm.parsing.library.parser.constants.MediaSize;
import com.dranotia.lpm.parsing.library.parser.constants.PaperSource;
import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;
import com.dranotia.mse.lpm.psparser.jobparser.DuplexInfo;
import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.jobparser.PrintOption;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects.PSObjectTypes;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSBooleanObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNameObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSRealObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSStringObject;

import java.util.ArrayList;
import java.util.LinkedList;

import lombok.Setter;

/**
 * Derives the print options from the page device values a job set. PageProcessor calls getOptions
 * after each page. The page device lists accumulate over the whole job, so the last value of a key
 * is the one in force at the end of the page. Per-page options (media size, media type, duplex,
 * paper source) go to their *Info lists; job options (copies, collation, ...) are set on
 * ParserData, the last value winning. Each carries the byte range that the Interpreter recorded for
 * its feature, so that late binding can cut it.
 */
@Setter
public class EvaluatePSOptions {

    /** Set once the option was added for the current page; PageProcessor clears them per page. */
    private boolean typeFound;
    private boolean sizeFound;
    private boolean duplexFound;

    /**
     * Each key is read once through last, so an earlier value is seen only when a later one was
     * never set. DeviceRenderingInfo is the exception: it is scanned in full. The pageKey is
     * passed through unchanged to the *Info lists.
     */
    public void getOptions(ParserData parserData, ExecutionEnvironment executionEnvironment, Integer pageKey) {
        DictionaryStack dictionaryStack = executionEnvironment.getDictionaryStack();
        PageDeviceDictionary pageDevice = dictionaryStack.getPageDeviceDictionary();

        // The size must be a two-element array whose entries are integers or reals; any other
        // shape leaves sizeFound false, so a later call can still record it. For example, [841.9
        // 595.3] rounds to 842 and 595 and is looked up as 595 by 842, the same as the portrait
        // [595 842].
        PSObjects pageSize = last(pageDevice, "PageSize");
        if (!sizeFound && pageSize != null && pageSize.getType() == PSObjectTypes.ARRAY_TYPE
                && ((PSArrayObject) pageSize).getValue().size() == 2) {
            Double width = number(((PSArrayObject) pageSize).getValue().get(0));
            Double height = number(((PSArrayObject) pageSize).getValue().get(1));
            if (width != null && height != null) {
                int w = (int) Math.round(width);
                int h = (int) Math.round(height);
                // The table holds portrait sizes only.
                MediaSize mediaSize = LSPMediaSizes.getMediaSizes(Math.min(w, h), Math.max(w, h));
                parserData.getMediaSizeInfo().addMediaSize(mediaSize.getName(), pageKey);
                sizeFound = true;
            }
        }

        // string accepts only STRING_TYPE, so a MediaType set as a name object gives null and is
        // skipped.
        String mediaType = string(last(pageDevice, "MediaType"));
        // An empty name would match the first row of the table.
        if (!typeFound && mediaType != null && !mediaType.trim().isEmpty()) {
            parserData.getMediaTypeInfo().addMediaType(LSPMediaTypes.getMediaType(mediaType.trim()).getName(), pageKey);
            typeFound = true;
        }

        Boolean duplex = bool(last(pageDevice, "Duplex"));
        if (!duplexFound && duplex != null) {
            // Tumble is consulted only when Duplex is true: true with Tumble true gives
            // SHORT_EDGE, and true with Tumble missing or false gives LONG_EDGE.
            Duplex value = !duplex ? Duplex.SIMPLEX
                    : Boolean.TRUE.equals(bool(last(pageDevice, "Tumble"))) ? Duplex.SHORT_EDGE : Duplex.LONG_EDGE;
            ArrayList<DuplexInfo> duplexList = DuplexInfo.getDuplexList();
            // addDuplex never merges, so an unchanged value is not added again.
            if (duplexList.isEmpty() || !duplexList.get(duplexList.size() - 1).getName().equals(value.outputValue())) {
                int[] range = featureRange(parserData, "Duplex");
                DuplexInfo.addDuplex(value.outputValue(), pageKey, range[0], range[1]);
            }
            duplexFound = true;
            // This runs on the first duplex sighting of each page even when no entry was added.
            DuplexInfo.setDuplexInfo(parserData);
        }

        // Precedence: ManualFeed true wins. Otherwise the first Priority entry of InputAttributes
        // is used, then MediaPosition. For example, InputAttributes << /Priority [2 0] >> looks up
        // tray "2".
        PaperSource paperSource = null;
        if (Boolean.TRUE.equals(bool(last(pageDevice, "ManualFeed")))) {
            paperSource = PaperSource.MANUALPAPER;
        } else {
            Integer tray = priority(last(pageDevice, "InputAttributes"));
            if (tray == null) {
                tray = integer(last(pageDevice, "MediaPosition"));
            }
            if (tray != null) {
                paperSource = LSPPaperSource.getPaperSource(String.valueOf(tray));
            }
        }
        // No found flag guards this, so a source is added on every call that resolves one.
        if (paperSource != null) {
            parserData.getPaperSourceInfo().addPaperSource(paperSource.getName(), pageKey);
        }

        // NumCopies wins over #copies. #copies is looked up through the dictionary stack, so it is
        // found in the system dictionary first and then from the top down. Each source records the
        // range of its own feature name.
        Integer copies = integer(last(pageDevice, "NumCopies"));
        if (copies != null) {
            setOption(parserData, "copies", copies, "NumCopies");
        } else if (integer(dictionaryStack.get("#copies")) != null) {
            setOption(parserData, "copies", integer(dictionaryStack.get("#copies")), "#copies");
        }

        Boolean collate = bool(last(pageDevice, "Collate"));
        if (collate != null) {
            setOption(parserData, "collation", collate ? Collation.ON : Collation.OFF, "Collate");
        }
        Integer staple = integer(last(pageDevice, "Staple"));
        if (staple != null) {
            setOption(parserData, "staple", LSPStaples.getStaple(String.valueOf(staple)), "Staple");
        }
        Integer punch = integer(last(pageDevice, "Punch"));
        if (punch != null) {
            setOption(parserData, "holePunch", LSPHolePunches.getHolePunch(String.valueOf(punch)), "Punch");
        }
        Integer fold = integer(last(pageDevice, "Fold"));
        if (fold != null) {
            setOption(parserData, "fold", LSPFolds.getFold(String.valueOf(fold)), "Fold");
        }

        // A non-blank OutputType string wins over the OutputAttributes priority. Both are stored
        // under the feature name "outputBin", so they share one recorded range.
        String outputType = string(last(pageDevice, "OutputType"));
        Integer outputBin = priority(last(pageDevice, "OutputAttributes"));
        if (outputType != null && !outputType.trim().isEmpty()) {
            setOption(parserData, "outputBin", LSPOutputBins.getOutputBin(outputType.trim()), "outputBin");
        } else if (outputBin != null) {
            setOption(parserData, "outputBin", LSPOutputBins.getOutputBin(String.valueOf(outputBin)), "outputBin");
        }

        Integer darkness = null;
        Boolean tonerSaver = null;
        // Entries are taken in order, and non-dictionary entries are skipped. A dictionary that
        // lacks PrintDarkness or TonerSaver keeps the value from an earlier one, so the last
        // dictionary that defines each key wins.
        for (PSObjects renderingInfo : pageDevice.getList("DeviceRenderingInfo")) {
            if (renderingInfo.getType() == PSObjectTypes.DICT_TYPE) {
                PSObjects value = ((PSDictionaryObject) renderingInfo).getDictionaryValue().get("PrintDarkness");
                darkness = integer(value) != null ? integer(value) : darkness;
                value = ((PSDictionaryObject) renderingInfo).getDictionaryValue().get("TonerSaver");
                tonerSaver = bool(value) != null ? bool(value) : tonerSaver;
            }
        }
        if (darkness != null) {
            setOption(parserData, "darkness", darkness, "PrintDarkness");
        }
        if (tonerSaver != null) {
            setOption(parserData, "econoMode", tonerSaver ? "on" : "off", "TonerSaver");
        }

        // Any color model name other than DeviceGray, for example DeviceCMYK, reports color as
        // true.
        PSObjects colorModel = last(pageDevice, "ProcessColorModel");
        if (colorModel != null && colorModel.getType() == PSObjectTypes.NAME_TYPE) {
            // PageInfo.setPageInfo reads this value with Boolean.parseBoolean.
            setOption(parserData, "color", !"DeviceGray".equals(((PSNameObject) colorModel).getObjectName()), "color");
        }
    }

    /**
     * Options are always COMPLEX and displayed. ParserData.set replaces an option of the same name
     * in place, so repeated calls per page leave one entry per name.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static void setOption(ParserData parserData, String name, Object value, String featureName) {
        int[] range = featureRange(parserData, featureName);
        parserData.set(new PrintOption(name, value, PrintOptionModificationType.COMPLEX, range[0], range[1]), true);
    }

    /**
     * Begin and end of the last "featureName:value,begin,end" entry the Interpreter recorded, or
     * 0,0 when there is none.
     */
    private static int[] featureRange(ParserData parserData, String featureName) {
        // The list is searched from the end, so the latest recorded entry wins. The colon in the
        // prefix keeps "Duplex" from matching a longer feature name. For example,
        // "Duplex:true,120,158" gives endComma before 158 and beginComma before 120, and so
        // returns {120, 158}. Commas inside the value do not matter, because both commas are found
        // from the right.
        ArrayList<String> features = parserData.getFeaturesDetails();
        for (int i = features.size() - 1; i >= 0; i--) {
            String feature = features.get(i);
            if (feature.startsWith(featureName + ":")) {
                int endComma = feature.lastIndexOf(',');
                int beginComma = feature.lastIndexOf(',', endComma - 1);
                return new int[] { Integer.parseInt(feature.substring(beginComma + 1, endComma)),
                        Integer.parseInt(feature.substring(endComma + 1)) };
            }
        }
        // With no entry, the option still gets stored with a 0,0 range.
        return new int[] { 0, 0 };
    }

    /**
     * An empty list means the job never set the key, and null reports that to the callers.
     */
    private static PSObjects last(PageDeviceDictionary pageDevice, String key) {
        ArrayList<PSObjects> values = pageDevice.getList(key);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    /**
     * The first entry of the Priority array of an InputAttributes or OutputAttributes dictionary.
     */
    private static Integer priority(PSObjects attributes) {
        // Null is answered for anything but a dictionary whose Priority is a non-empty array
        // starting with an integer.
        if (attributes == null || attributes.getType() != PSObjectTypes.DICT_TYPE) {
            return null;
        }
        PSObjects priority = ((PSDictionaryObject) attributes).getDictionaryValue().get("Priority");
        if (priority == null || priority.getType() != PSObjectTypes.ARRAY_TYPE) {
            return null;
        }
        LinkedList<PSObjects> trays = ((PSArrayObject) priority).getValue();
        return trays.isEmpty() ? null : integer(trays.getFirst());
    }

    /**
     * This check is strict: a real such as 2.0 gives null. Only number accepts both integers and
     * reals.
     */
    private static Integer integer(PSObjects object) {
        return object != null && object.getType() == PSObjectTypes.INTEGER_TYPE ? ((PSIntegerObject) object).getIntegerValue() : null;
    }

    private static Double number(PSObjects object) {
        if (object != null && object.getType() == PSObjectTypes.REAL_TYPE) {
            return ((PSRealObject) object).getRealValue();
        }
        Integer value = integer(object);
        return value == null ? null : value.doubleValue();
    }

    /**
     * Only a BOOLEAN_TYPE object counts, so true given as a name or an integer reads as unset.
     */
    private static Boolean bool(PSObjects object) {
        return object != null && object.getType() == PSObjectTypes.BOOLEAN_TYPE ? ((PSBooleanObject) object).getBooleanValue() : null;
    }

    private static String string(PSObjects object) {
        return object != null && object.getType() == PSObjectTypes.STRING_TYPE ? ((PSStringObject) object).getstring() : null;
    }
}
