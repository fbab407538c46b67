/*
 * Holds the string keys that name print options, and lets callers check whether a key is one of
 * them. A static initializer loads the keys into a private list once, when the class loads, and
 * containsKey then tests membership against that list.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionKeyConstants {
	public static final String OPTION_DARKNESS = "darkness";
	public static final String OPTION_ECONOMODE = "econoMode";
	public static final String OPTION_COPIES = "copies";
	public static final String OPTION_COLORLEX = "colorLex";
	public static final String OPTION_COLOR = "color";
	public static final String OPTION_DUPLEX = "duplex";
	public static final String OPTION_MEDIASIZE = "mediaSize";
	public static final String OPTION_MEDIATYPE = "mediaType";
	public static final String OPTION_COLLATION = "collation";
	public static final String OPTION_STAPLE = "staple";
	public static final String OPTION_FOLD = "fold";
	public static final String OPTION_HOLEPUNCH = "holePunch";
	/**
	 * This has the same value as OPTION_MEDIATYPE. It is not added to the list separately, yet
	 * containsKey still accepts it because the strings are equal.
	 */
	public static final String OPTION_JOB_MEDIATYPE = "mediaType";
	public static final String OPTION_OUTPUTBIN = "outputBin";
	public static final String OPTION_IMAGEENHANCE = "imageenhance";
	public static final String OPTION_RESOLUTION = "resolution";
	public static final String OPTION_NUPORIENTATION = "nUpOrientation";
	public static final String OPTION_BITSPERPIXEL = "bitsPerPixel";
	public static final String OPTION_PJL_NUP = "nUp";
	public static final String OPTION_BOOKLET = "booklet";
	public static final String OPTION_PAPERSOURCE = "paperSource";

	/**
	 * The private constructor prevents instantiation, so the class is used only through its static
	 * members.
	 */
	private OptionKeyConstants(){

	}

	/**
	 * Filled only by the static block below and never changed afterwards; each lookup walks the
	 * list in order.
	 */
	private static List<String> optionList = new ArrayList<String>();

	static {
		optionList.addAll(Arrays.asList(OPTION_DARKNESS, OPTION_ECONOMODE, OPTION_COPIES, OPTION_COLORLEX, OPTION_COLOR,
				OPTION_DUPLEX, OPTION_MEDIASIZE, OPTION_MEDIATYPE, OPTION_COLLATION, OPTION_STAPLE, OPTION_FOLD,
				OPTION_HOLEPUNCH, OPTION_OUTPUTBIN, OPTION_IMAGEENHANCE, OPTION_RESOLUTION, OPTION_NUPORIENTATION,
				OPTION_BITSPERPIXEL, OPTION_PJL_NUP, OPTION_BOOKLET, OPTION_PAPERSOURCE));
	}

	/**
	 * The match is exact and case-sensitive: "copies" returns true and "Copies" returns false. A
	 * null key returns false because the list holds no null.
	 */
	public static boolean containsKey(String key){
		return optionList.contains(key);
	}

}
