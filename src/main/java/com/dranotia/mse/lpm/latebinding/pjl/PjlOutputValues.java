/*
 * Holds string constants for print-job settings: mostly upper-case tokens in fields ending in
 * _VALUE, and for some settings a display label in a matching field ending in _OUTPUT. The class
 * has no methods or state and cannot be instantiated, so it only supplies shared literals to other
 * code. The groups cover render mode, color model, collation, stapling, duplex, output bin, hole
 * punch, multipage, media type and size, fold, economy mode and paper source. Several groups reuse
 * the same text, such as ON and OFF, so a string alone does not tell which setting it belongs to.
 */
package com.dranotia.mse.lpm.latebinding.pjl;

public class PjlOutputValues
{
    /**
     * The private constructor blocks instantiation, so the class is reached only through its
     * static fields. Each field is a static final String set from a literal, so Java inlines the
     * value into the classes that read it, and a changed value takes effect there only after those
     * classes are recompiled.
     */
    private PjlOutputValues()
    {

    }

    /**
     * Render mode has two tokens and no matching _OUTPUT labels, unlike collation and stapling
     * below.
     */
    public final static String PJL_RENDERMODE_COLOR_VALUE = "COLOR";
    public final static String PJL_RENDERMODE_GRAYSCALE_VALUE = "GRAYSCALE";

    /**
     * The color model pair uses different words from the render mode pair above, CMYK and BLACK
     * instead of COLOR and GRAYSCALE, so the two groups are not interchangeable.
     */
    public final static String PJL_COLOR_MODEL_COLOR_VALUE = "CMYK";
    public final static String PJL_COLOR_MODEL_MONO_VALUE = "BLACK";

    /**
     * From here many settings come as a _VALUE token and an _OUTPUT label for the same choice; the
     * token is upper case and the label has its own casing, for example ON and on here.
     */
    public final static String PJL_COLLATION_ON_VALUE = "ON";
    public final static String PJL_COLLATION_ON_OUTPUT = "on";

    public final static String PJL_COLLATION_OFF_VALUE = "OFF";
    public final static String PJL_COLLATION_OFF_OUTPUT = "off";

    /**
     * Staple labels are capitalised words such as Front and On, unlike the lower-case collation
     * labels, so a case-sensitive comparison across groups will not match on against On.
     */
    public final static String PJL_STAPLE_FRONT_VALUE = "FRONT";
    public final static String PJL_STAPLE_FRONT_OUTPUT = "Front";

    public final static String PJL_STAPLE_BACK_VALUE = "BACK";
    public final static String PJL_STAPLE_BACK_OUTPUT = "Back";

    public final static String PJL_STAPLE_DUAL_VALUE = "DUAL";
    public final static String PJL_STAPLE_DUAL_OUTPUT = "Dual";

    public final static String PJL_STAPLE_DOUBLEDUAL_VALUE = "DOUBLEDUAL";
    public final static String PJL_STAPLE_DOUBLEDUAL_OUTPUT = "Dual Double";

    public final static String PJL_STAPLE_ON_VALUE = "ON";
    public final static String PJL_STAPLE_ON_OUTPUT = "On";

    /**
     * The side-named tokens do not pair with labels that use the same word: LEFT pairs with Top
     * Left, TOP with Top Right, BOTTOM with Bottom Left and RIGHT with Bottom Right. The pairing
     * has to be read from these constants and cannot be derived from the names.
     */
    public final static String PJL_STAPLE_LEFT_VALUE = "LEFT";
    public final static String PJL_STAPLE_LEFT_OUTPUT = "Top Left";

    public final static String PJL_STAPLE_TOP_VALUE = "TOP";
    public final static String PJL_STAPLE_TOP_OUTPUT = "Top Right";

    public final static String PJL_STAPLE_BOTTOM_VALUE = "BOTTOM";
    public final static String PJL_STAPLE_BOTTOM_OUTPUT = "Bottom Left";

    public final static String PJL_STAPLE_RIGHT_VALUE = "RIGHT";
    public final static String PJL_STAPLE_RIGHT_OUTPUT = "Bottom Right";

    /**
     * The dual tokens reverse the word order of their labels, for example TOPDUAL pairs with Dual
     * Top, and DOUBLEDUAL above pairs with Dual Double.
     */
    public final static String PJL_STAPLE_TOPDUAL_VALUE = "TOPDUAL";
    public final static String PJL_STAPLE_TOPDUAL_OUTPUT = "Dual Top";
    
    public final static String PJL_STAPLE_LEFTDUAL_VALUE = "LEFTDUAL";
    public final static String PJL_STAPLE_LEFTDUAL_OUTPUT = "Dual Left";
    
    public final static String PJL_STAPLE_BOTTOMDUAL_VALUE = "BOTTOMDUAL";
    public final static String PJL_STAPLE_BOTTOMDUAL_OUTPUT = "Dual Bottom";
    
    public final static String PJL_STAPLE_RIGHTDUAL_VALUE = "RIGHTDUAL";
    public final static String PJL_STAPLE_RIGHTDUAL_OUTPUT = "Dual Right";

    /**
     * The label for this token is PJL_STAPLE_OFF_OUTPUT further down, holding Off, not a field
     * placed next to it.
     */
    public final static String PJL_STAPLE_OFF_VALUE = "OFF";

    /**
     * Duplex has ON and OFF tokens plus two edge tokens whose names lack the _VALUE suffix; no
     * duplex labels are defined.
     */
    public final static String PJL_DUPLEX_OFF_VALUE = "OFF";
 
    public final static String PJL_DUPLEX_ON_VALUE = "ON";

    public final static String PJL_DUPLEX_LONGEDGE = "LONGEDGE";

    public final static String PJL_DUPLEX_SHORTEDGE = "SHORTEDGE";
    
    /**
     * PJL_ON_VALUE has the same text as the collation, staple, duplex, hole punch and economy mode
     * ON tokens, and PJL_ON_OUTPUT equals PJL_COLLATION_ON_OUTPUT, so an equals check cannot tell
     * these constants apart.
     */
    public final static String PJL_SOLID_VALUE = "SOLID";

    public final static String PJL_AUTO_VALUE = "AUTO";

    public final static String PJL_ON_VALUE = "ON";

    public final static String PJL_ON_OUTPUT = "on";

    public final static String PJL_OFF_VALUE = "OFF";

    public final static String PJL_OFF_OUTPUT = "off";

    public final static String PJL_STAPLE_OFF_OUTPUT = "Off";

    /**
     * The standard bin token is UPPER, which is not a word from its label Standard Bin. The
     * numbered bins all follow one pattern: OPTIONALOUTBIN followed by n pairs with Bin n, for n
     * from 1 to 12.
     */
    public final static String PJL_OUTPUTBIN_STANDARDBIN_VALUE = "UPPER";

    public final static String PJL_OUTPUTBIN_STANDARDBIN_OUTPUT = "Standard Bin";

    public final static String PJL_OUTPUTBIN_BIN1_VALUE = "OPTIONALOUTBIN1";

    public final static String PJL_OUTPUTBIN_BIN1_OUTPUT = "Bin 1";

    public final static String PJL_OUTPUTBIN_BIN2_VALUE = "OPTIONALOUTBIN2";

    public final static String PJL_OUTPUTBIN_BIN2_OUTPUT = "Bin 2";
    
    public final static String PJL_OUTPUTBIN_BIN3_VALUE = "OPTIONALOUTBIN3";

    public final static String PJL_OUTPUTBIN_BIN3_OUTPUT = "Bin 3";

    public final static String PJL_OUTPUTBIN_BIN4_VALUE = "OPTIONALOUTBIN4";

    public final static String PJL_OUTPUTBIN_BIN4_OUTPUT = "Bin 4";

    public final static String PJL_OUTPUTBIN_BIN5_VALUE = "OPTIONALOUTBIN5";

    public final static String PJL_OUTPUTBIN_BIN5_OUTPUT = "Bin 5";

    public final static String PJL_OUTPUTBIN_BIN6_VALUE = "OPTIONALOUTBIN6";

    public final static String PJL_OUTPUTBIN_BIN6_OUTPUT = "Bin 6";

    public final static String PJL_OUTPUTBIN_BIN7_VALUE = "OPTIONALOUTBIN7";

    public final static String PJL_OUTPUTBIN_BIN7_OUTPUT = "Bin 7";

    public final static String PJL_OUTPUTBIN_BIN8_VALUE = "OPTIONALOUTBIN8";

    public final static String PJL_OUTPUTBIN_BIN8_OUTPUT = "Bin 8";

    public final static String PJL_OUTPUTBIN_BIN9_VALUE = "OPTIONALOUTBIN9";

    public final static String PJL_OUTPUTBIN_BIN9_OUTPUT = "Bin 9";

    public final static String PJL_OUTPUTBIN_BIN10_VALUE = "OPTIONALOUTBIN10";

    public final static String PJL_OUTPUTBIN_BIN10_OUTPUT = "Bin 10";

    public final static String PJL_OUTPUTBIN_BIN11_VALUE = "OPTIONALOUTBIN11";

    public final static String PJL_OUTPUTBIN_BIN11_OUTPUT = "Bin 11";

    public final static String PJL_OUTPUTBIN_BIN12_VALUE = "OPTIONALOUTBIN12";

    public final static String PJL_OUTPUTBIN_BIN12_OUTPUT = "Bin 12";

    /**
     * Hole punch mode tokens start with a digit, and each label inserts a hyphen and lower-cases
     * the rest, for example 3HOLE pairs with 3-hole.
     */
    public final static String PJL_HOLEPUNCHMODE_2HOLE_VALUE = "2HOLE";

    public final static String PJL_HOLEPUNCHMODE_2HOLE_OUTPUT = "2-hole";

    public final static String PJL_HOLEPUNCHMODE_3HOLE_VALUE = "3HOLE";

    public final static String PJL_HOLEPUNCHMODE_3HOLE_OUTPUT = "3-hole";

    public final static String PJL_HOLEPUNCHMODE_4HOLE_VALUE = "4HOLE";

    public final static String PJL_HOLEPUNCHMODE_4HOLE_OUTPUT = "4-hole";

    /**
     * The hole punch ON token has no label here; only OFF has one.
     */
    public final static String PJL_HOLEPUNCH_ON_VALUE = "ON";

    public final static String PJL_HOLEPUNCH_OFF_VALUE = "OFF";

    public final static String PJL_HOLEPUNCH_OFF_OUTPUT = "Off";

    /**
     * Each multipage token is a page count followed by UP, for the counts 2, 3, 4, 6, 9, 12 and 16
     * only, and none of them has a label.
     */
    public final static String PJL_MULTIPAGEPRINT_2UP_VALUE = "2UP";

    public final static String PJL_MULTIPAGEPRINT_3UP_VALUE = "3UP";

    public final static String PJL_MULTIPAGEPRINT_4UP_VALUE = "4UP";

    public final static String PJL_MULTIPAGEPRINT_6UP_VALUE = "6UP";

    public final static String PJL_MULTIPAGEPRINT_9UP_VALUE = "9UP";

    public final static String PJL_MULTIPAGEPRINT_12UP_VALUE = "12UP";

    public final static String PJL_MULTIPAGEPRINT_16UP_VALUE = "16UP";

    /**
     * Media type tokens have no labels; CUSTOMTYPE1 to CUSTOMTYPE6 below are numbered tokens, not
     * named types.
     */
    public final static String PJL_MEDIA_TYPE_PLAIN_VALUE = "PLAIN";

    public final static String PJL_MEDIA_TYPE_LABELS_VALUE = "LABELS";

    public final static String PJL_MEDIA_TYPE_TRANSPARENCY_VALUE = "TRANSPARENCY";

    public final static String PJL_MEDIA_TYPE_CARDSTOCK_VALUE = "CARDSTOCK";

    public final static String PJL_MEDIA_TYPE_LETTERHEAD_VALUE = "LETTERHEAD";

    public final static String PJL_MEDIA_TYPE_BOND_VALUE = "BOND";

    public final static String PJL_MEDIA_TYPE_PREPRINTED_VALUE = "PREPRINTED";

    public final static String PJL_MEDIA_TYPE_COLORED_VALUE = "COLORED";

    public final static String PJL_MEDIA_TYPE_ENVELOPE_VALUE = "ENVELOPE";

    public final static String PJL_MEDIA_TYPE_GLOSSY_VALUE = "GLOSSY";

    public final static String PJL_MEDIA_TYPE_VINYLLABELS_VALUE = "VINYLLABELS";

    public final static String PJL_MEDIA_TYPE_HEAVY_VALUE = "HEAVY";

    public final static String PJL_MEDIA_TYPE_LIGHT_VALUE = "LIGHT";

    public final static String PJL_MEDIA_TYPE_ROUGH_VALUE = "ROUGH";

    public final static String PJL_MEDIA_TYPE_RECYCLED_VALUE = "RECYCLED";

    public final static String PJL_MEDIA_TYPE_ROUGHENVELOPE_VALUE = "ROUGHENVELOPE";

    public final static String PJL_MEDIA_TYPE_HEAVYGLOSSY_VALUE = "HEAVYGLOSSY";

    public final static String PJL_MEDIA_TYPE_PHOTO_VALUE = "PHOTO";

    public final static String PJL_MEDIA_TYPE_CUSTOMTYPE1_VALUE = "CUSTOMTYPE1";

    public final static String PJL_MEDIA_TYPE_CUSTOMTYPE2_VALUE = "CUSTOMTYPE2";

    public final static String PJL_MEDIA_TYPE_CUSTOMTYPE3_VALUE = "CUSTOMTYPE3";

    public final static String PJL_MEDIA_TYPE_CUSTOMTYPE4_VALUE = "CUSTOMTYPE4";

    public final static String PJL_MEDIA_TYPE_CUSTOMTYPE5_VALUE = "CUSTOMTYPE5";

    public final static String PJL_MEDIA_TYPE_CUSTOMTYPE6_VALUE = "CUSTOMTYPE6";

    /**
     * Media size tokens have no labels; some are names and some are dimensions such as 12X18 and
     * 11X17, written with an upper-case X.
     */
    public final static String PJL_MEDIA_SIZE_LETTER_VALUE = "LETTER";

    public final static String PJL_MEDIA_SIZE_LEGAL_VALUE = "LEGAL";

    public final static String PJL_MEDIA_SIZE_EXECUTIVE_VALUE = "EXECUTIVE";

    public final static String PJL_MEDIA_SIZE_STATEMENT_VALUE = "STATEMENT";

    public final static String PJL_MEDIA_SIZE_FOLIO_VALUE = "FOLIO";

    public final static String PJL_MEDIA_SIZE_OFICIO_VALUE = "OFICIO";

    public final static String PJL_MEDIA_SIZE_12X18_VALUE = "12X18";

    public final static String PJL_MEDIA_SIZE_11X17_VALUE = "11X17";

    public final static String PJL_MEDIA_SIZE_A3_VALUE = "A3";

    public final static String PJL_MEDIA_SIZE_SRA3_VALUE = "SRA3";

    public final static String PJL_MEDIA_SIZE_A4_VALUE = "A4";

    public final static String PJL_MEDIA_SIZE_JISB4_VALUE = "JISB4";

    public final static String PJL_MEDIA_SIZE_B4PAPER_VALUE = "B4PAPER";

    public final static String PJL_MEDIA_SIZE_B5PAPER_VALUE = "B5PAPER";

    public final static String PJL_MEDIA_SIZE_JISB5_VALUE = "JISB5";

    public final static String PJL_MEDIA_SIZE_A5_VALUE = "A5";

    public final static String PJL_MEDIA_SIZE_A6_VALUE = "A6";

    public final static String PJL_MEDIA_SIZE_HAGAKI_VALUE = "HAGAKI";

    /**
     * The field named UNIVERSAL holds the text CUSTOM, so a search for UNIVERSAL in generated text
     * will not find it.
     */
    public final static String PJL_MEDIA_SIZE_UNIVERSAL_VALUE = "CUSTOM";

    // monarch envelope
    public final static String PJL_MEDIA_SIZE_MONARCH_VALUE = "MONARCH";

    // COM9
    public final static String PJL_MEDIA_SIZE_ENV_9_VALUE = "COM9";
    
    // COM10
    public final static String PJL_MEDIA_SIZE_ENV_10_VALUE = "COM10";
    
    // envelope size: DL
    public final static String PJL_MEDIA_SIZE_ENV_DL_VALUE = "DL";

    // envelope size: C5
    public final static String PJL_MEDIA_SIZE_ENV_C5_VALUE = "C5";

    // envelope size: B5
    public final static String PJL_MEDIA_SIZE_ENV_B5_VALUE = "B5";

    // envelope size: other
    public final static String PJL_MEDIA_SIZE_OTHER_ENV_VALUE = "OTHERENVELOPE";

    /**
     * Fold labels do not repeat their tokens: BOOKLET pairs with Fold, BIFOLD with Fold Individual
     * Pages and TRIFOLD with TriFold Individual Pages.
     */
    public final static String PJL_FOLD_BOOKLET_VALUE = "BOOKLET";
    public final static String PJL_FOLD_BOOKLET_OUTPUT = "Fold";

    public final static String PJL_FOLD_BIFOLD_VALUE = "BIFOLD";
    public final static String PJL_FOLD_BIFOLD_OUTPUT = "Fold Individual Pages";

    public final static String PJL_FOLD_TRIFOLD_VALUE = "TRIFOLD";
    public final static String PJL_FOLD_TRIFOLD_OUTPUT = "TriFold Individual Pages";
    
    /**
     * These six hold mixed-case names ending in Value rather than upper-case tokens, and none has
     * a paired _OUTPUT label.
     */
    public static final String PJL_COPIES_VALUE = "CopiesValue";
    public static final String PJL_HOSTID_VALUE = "HostIdValue";
    public static final String PJL_LHOSTID_VALUE = "HostnameValue";
    public static final String PJL_JOBNAME_VALUE = "JobnameValue";
    public static final String PJL_USERNAME_VALUE = "UsernameValue";
    public static final String PJL_USERID_VALUE = "UserIdValue";

    /**
     * Economy mode has only ON and OFF tokens, with the same text as the on and off tokens of
     * other groups.
     */
    public final static String PJL_ECONOMODE_ON_VALUE = "ON";

    public final static String PJL_ECONOMODE_OFF_VALUE = "OFF";
    
 
    /**
     * Paper source tokens have no labels; the trays are numbered 1 to 5, and the other four tokens
     * name feeder or manual sources.
     */
    public final static String PJL_PAPER_SOURCE_TRAY1_VALUE = "TRAY1";

    public final static String PJL_PAPER_SOURCE_TRAY2_VALUE = "TRAY2";

    public final static String PJL_PAPER_SOURCE_TRAY3_VALUE = "TRAY3";

    public final static String PJL_PAPER_SOURCE_TRAY4_VALUE = "TRAY4";

    public final static String PJL_PAPER_SOURCE_TRAY5_VALUE = "TRAY5";

    public final static String PJL_PAPER_SOURCE_MPFEEDER_VALUE = "MPFEEDER";

    public final static String PJL_PAPER_SOURCE_MANUALPAPER_VALUE = "MANUALPAPER";
    
    public final static String PJL_PAPER_SOURCE_MANUALENVELOPE_VALUE = "MANUALENVELOPE";
    
    public final static String PJL_PAPER_SOURCE_ENVELOPEFEEDER_VALUE = "ENVELOPEFEEDER";
    

}
