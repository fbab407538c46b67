/*
 * Groups fixed strings and numbers into families by naming style: bare upper-case PJL variable
 * names, dotted "property." and "option." keys, data-stream language names, "@PJL" command
 * prefixes, and single-character control codes. No values are computed and none of the names refer
 * to one another, so each constant stands alone. Two names here hold the same string, and some
 * values are meant to be compared exactly, so a changed spelling or case changes which entry a
 * lookup reaches.
 */
package com.dranotia.mse.lpm.latebinding;

/**
 * Holds shared string keys and byte constants. The private constructor means it is never
 * instantiated, so members are only reached statically.
 */
public class PatternKeyEnum
{
    /**
     * These alias the Integer limits, -2147483648 and 2147483647.
     */
    public static final int INT_MIN = Integer.MIN_VALUE;
    public static final int INT_MAX = Integer.MAX_VALUE;
    /**
     * PJL variable names are upper case with no prefix. Some start with L, such as LCOLORMODEL,
     * and some do not, such as JOBNAME, so each value must be copied exactly.
     */
    public static final String PJL_USER_ID = "USERID";
    public static final String PJL_JOB_NAME = "JOBNAME";
    public static final String PJL_USER_NAME = "USERNAME";
    public static final String PJL_COLOR_MODEL = "LCOLORMODEL";
    public static final String PJL_RENDERMODE = "RENDERMODE";
    public static final String PJL_RESOLUTION = "RESOLUTION";
    public static final String PJL_DARKNESS = "DENSITY";
    public static final String PJL_ECONOMODE = "ECONOMODE";
    /**
     * HOSTID and LHOSTID are separate strings. A match on one never reaches the other.
     */
    public static final String PJL_HOSTID = "HOSTID";
    public static final String PJL_LHOSTID = "LHOSTID";
    public static final String PJL_APPLICATION_NAME = "APPLICATION";
    /**
     * The duplex key is the PJL variable BINDING. The plain DUPLEX variable has its own constant
     * below, so the two are not interchangeable.
     */
    public static final String PJL_DUPLEX = "BINDING";
    public static final String PJL_DUPLEX_FEATURE = "DUPLEX";
    public static final String PJL_LANGUAGE = "LANGUAGE";
    public static final String PJL_COLLATION = "LCOLLATION";
    public static final String PJL_STAPLE = "LSTAPLE";
    public static final String PJL_FOLD = "LFOLD";
    public static final String PJL_HOLEPUNCH = "LPUNCH";
    public static final String PJL_HOLEPUNCHMODE = "LHOLEPUNCHMODE";
    public static final String PJL_OUTPUTBIN = "OUTBIN";
    /**
     * Same string as PJL_OUTPUTBIN, so a lookup through either name reaches one entry.
     */
    public static final String OPTION_PJL_OUTPUTBIN = "OUTBIN";
    public static final String PJL_IMAGEENHANCE = "LIMAGEENHANCE";
    public static final String PJL_MULTIPAGE_VIEW_TYPE = "LMULTIPAGEVIEW";
    public static final String PJL_MULTIPAGE_BORDER = "LMULTIPAGEBORDER";
    public static final String PJL_BITSPERPIXEL = "BITSPERPIXEL";
    public static final String PJL_PLANESINUSE = "PLANESINUSE";
    public static final String PJL_NUP = "NUP";
    public static final String PJL_MULTIPLEPAGEPRINT = "LMULTIPAGEPRINT";
    /**
     * The media size key is the string PAPER, not a name built from "media".
     */
    public static final String PJL_MEDIA_TYPE = "MEDIATYPE";
    public static final String PJL_MEDIA_SIZE = "PAPER";
    /**
     * Collated copies use QTY, while COPIES is kept apart for the non-collated count.
     */
    public static final String PJL_COPIES = "QTY";
    public static final String PJL_NONCOLLATED_COPIES = "COPIES";
    public static final String PJL_PAPERSOURCE = "LPAPERSOURCE";
    /**
     * Every key in this family begins with "property.". That keeps them apart from the bare
     * upper-case PJL names, so one map can hold both kinds without a clash.
     */
    public static final String PROPERTY_USER_ID = "property.userId";
    public static final String PROPERTY_HOST_ID = "property.hostId";
    public static final String PROPERTY_JOB_NAME = "property.jobName";
    public static final String PROPERTY_USER_NAME = "property.userName";
    public static final String PROPERTY_COLOR_PAGES = "property.colorPages";
    public static final String PROPERTY_MONO_PAGES = "property.monoPages";
    public static final String PROPERTY_BLANK_PAGES = "property.blankPages";
    public static final String PROPERTY_HOST_NAME = "property.hostName";
    /**
     * Keyed as a MIME type even though it is filled from the PJL LANGUAGE setting.
     */
    public static final String PROPERTY_PJL_LANGUAGE = "property.mimeType";
    public static final String PROPERTY_PJL_PLANEINUSE = "property.planeInUse";
    /**
     * The logical page counts use their own keys, so they never overwrite colorPages, monoPages or
     * blankPages above.
     */
    public static final String PROPERTY_LOGICALPAGECOUNT = "property.logicalPageCount";
    public static final String PROPERTY_LOGICALCOLORPAGECOUNT = "property.logicalColorPageCount";
    public static final String PROPERTY_LOGICALMONOPAGECOUNT = "property.logicalMonoPageCount";
    public static final String PROPERTY_LOGICALBLANKPAGECOUNT = "property.logicalBlankPageCount";
    public static final String PROPERTY_JOBSIZE = "property.jobSize";
    public static final String PROPERTY_LANGUAGE_LEVEL = "property.languageLevel";
    public static final String PROPERTY_CREATOR = "property.creator";
    public static final String PROPERTY_RESOLUTION = "property.resolution";
    /**
     * Option keys begin with "option." and are camel case. The exception is option.imageenhance,
     * which is all lower case, so an exact-match lookup must use that spelling.
     */
    public static final String OPTION_DARKNESS = "option.darkness";
    public static final String OPTION_ECONOMODE = "option.econoMode";
    public static final String OPTION_COPIES = "option.copies";
    public static final String OPTION_COLOR_LEX = "option.colorLex";
    public static final String OPTION_COLOR = "option.color";
    public static final String OPTION_DUPLEX = "option.duplex";
    public static final String OPTION_MEDIA_SIZE = "option.mediaSize";
    public static final String OPTION_MEDIA_TYPE = "option.mediaType";
    public static final String OPTION_COLLATION = "option.collation";
    public static final String OPTION_STAPLE = "option.staple";
    public static final String OPTION_FOLD = "option.fold";
    public static final String OPTION_HOLEPUNCH = "option.holePunch";
    public static final String OPTION_OUTPUTBIN = "option.outputBin";
    /**
     * Output bin now has three different strings: OUTBIN, option.outputBin and this mixed-case
     * OutputBin with no prefix.
     */
    public static final String FEATURE_OUTPUTBIN = "OutputBin";
    public static final String OPTION_IMAGEENHANCE = "option.imageenhance";
    public static final String OPTION_BITSPERPIXEL = "option.bitsPerPixel";
    public static final String OPTION_PJL_NUP = "option.nUp";
    /**
     * The name carries the OPTION_ prefix, but the string UTF8 reads as a value rather than a key.
     * The matching variable name is PJL_STRINGCODESET further down.
     */
    public static final String OPTION_STRINGCODESET = "UTF8";
    /**
     * Language names are plain upper-case words. PCLXL begins with PCL, so a prefix test for PCL
     * also matches PCLXL.
     */
    public static final String PJL_DATASTREAM_PCLXL = "PCLXL";
    public static final String PJL_DATASTREAM_POSTSCRIPT = "POSTSCRIPT";
    public static final String PJL_DATASTREAM_PCL = "PCL";
    public static final String PJL_DATASTREAM_OTHER = "OTHER";
    /**
     * Kept as raw bytes so it can be written to or matched against the stream without a charset
     * conversion.
     */
    public static final byte UEL[] = new byte[] {
            27, 37, 45, 49, 50, 51, 52, 53, 88
    };
    public static final int ESCAPE = 0x1b;
    /**
     * Held as ints rather than chars. A byte holding 13 or 10 is positive, so it widens to the
     * same int and compares equal.
     */
    public static final int CARRIAGE_RETURN = 13;
    public static final int LINE_FEED = 10;
    /**
     * Unlike PJL_SET, this prefix has no trailing space.
     */
    public static final String ENTER_LANGUAGE = "@PJL ENTER LANGUAGE";
    /**
     * Page classification labels are mixed case, unlike the upper-case PJL names.
     */
    public static final String PARSER_COLOR_ON_PAGE = "Color";
    public static final String PARSER_MONO_ON_PAGE = "Mono";
    public static final String PARSER_BLANK_ON_PAGE = "Blank";
    public static final String CREATOR_CUPS = "CUPS";
    public static final String CREATOR_POSTSCRIPT5 = "PScript5.dll";
    public static final String PJL_SET = "@PJL SET ";
    public static final String PJL_LJOBINFO = "@PJL LJOBINFO";
    public static final String PJL_EOJ = "@PJL EOJ";
    public static final String PJL_LPORTROTATE = "@PJL LPORTROTATE";
    public static final String PJL_JOB = "@PJL JOB";
    public static final String PJL_STRINGCODESET = "STRINGCODESET";
    /**
     * Declared as Object, so it passes where String is required only with a cast.
     */
    public static final Object OPTION_PRINTER = "printer";

    /**
     * Blocks instantiation of this constant holder.
     */
    private PatternKeyEnum()
    {
    }
}
