/*
 * Holds the string keys that name job properties, together with the datastream type strings. A
 * static initializer loads both groups into one private list, and containsKey tests membership
 * against it. Both kinds of string are therefore accepted by the same check.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PropertyKeyConstants {
	
	public static final String PROPERTY_USERID = "userId";
	public static final String PROPERTY_JOBNAME = "jobName";
	public static final String PROPERTY_USERNAME = "userName";
	public static final String PROPERTY_COLORPAGES = "colorPages";
	public static final String PROPERTY_MONOPAGES = "monoPages";
	public static final String PROPERTY_BLANKPAGES = "blankPages";
	/**
	 * The key text is "hostName", so lookups must use that string.
	 */
	public static final String PROPERTY_HOSTID = "hostName";
	/**
	 * The key text is "mimeType".
	 */
	public static final String PROPERTY_PJL_LANGUAGE = "mimeType";
	public static final String PROPERTY_PJL_PLANEINUSE = "planeInUse";
	public static final String PROPERTY_PAGECOUNT = "pageCount";
	public static final String PROPERTY_COLORPAGECOUNT = "colorPageCount";
	public static final String PROPERTY_MONOPAGECOUNT = "monoPageCount";
	public static final String PROPERTY_BLANKPAGECOUNT = "blankPageCount";
	public static final String PROPERTY_JOBSIZE = "jobSize";
	public static final String PROPERTY_FILENAME = "fileName";
	public static final String PROPERTY_LANGUAGELEVEL = "languageLevel";
	public static final String PROPERTY_OS = "os";
	public static final String PROPERTY_TBCP = "TBCP";

	/**
	 * Four of these values are MIME-type strings. POSTSCRIPT_MAC and UNKNOWN are plain uppercase
	 * or capitalized words instead.
	 */
	public static final String PJL_DATASTREAM_PCLXL = "application/pclxl";
	public static final String PJL_DATASTREAM_POSTSCRIPT = "application/postscript";
	public static final String PJL_DATASTREAM_POSTSCRIPT_MAC = "POSTSCRIPT";
	public static final String PJL_DATASTREAM_PCL = "application/pcl";
	public static final String PJL_DATASTREAM_PDF = "application/pdf";
	public static final String PJL_DATASTREAM_UNKNOWN = "Unknown";

	/**
	 * The private constructor prevents instantiation, so the class is used only through its static
	 * members.
	 */
	private PropertyKeyConstants(){

	}

	private static List<String> propertyList = new ArrayList<String>();

	static {
		// Datastream values go into the same list as the property keys. As a result,
		// containsKey("application/pdf") returns true just as containsKey("jobName") does.
		propertyList.addAll(Arrays.asList(PROPERTY_USERID, PROPERTY_JOBNAME, PROPERTY_USERNAME, PROPERTY_COLORPAGES,
				PROPERTY_MONOPAGES, PROPERTY_BLANKPAGES, PROPERTY_HOSTID, PROPERTY_PJL_LANGUAGE, PROPERTY_PJL_PLANEINUSE,
				PROPERTY_PAGECOUNT, PROPERTY_COLORPAGECOUNT, PROPERTY_MONOPAGECOUNT, PROPERTY_BLANKPAGECOUNT,
				PROPERTY_JOBSIZE, PROPERTY_FILENAME, PROPERTY_LANGUAGELEVEL, PROPERTY_OS, PROPERTY_TBCP,
				PJL_DATASTREAM_PCLXL, PJL_DATASTREAM_POSTSCRIPT, PJL_DATASTREAM_POSTSCRIPT_MAC, PJL_DATASTREAM_PCL,
				PJL_DATASTREAM_PDF,PJL_DATASTREAM_UNKNOWN));
	}

	/**
	 * The match is exact and case-sensitive: "Unknown" returns true, but "unknown" and "tbcp"
	 * return false. A null key returns false.
	 */
	public static boolean containsKey(String key){
		return propertyList.contains(key);
	}

}
