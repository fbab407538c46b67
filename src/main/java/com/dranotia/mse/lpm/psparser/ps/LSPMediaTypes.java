/*
 * Turns media-type text into a MediaType constant by scanning one fixed table in order. Each row
 * is tried first by a suffix test on its name, then by an exact test on its id, and the first hit
 * wins. Text that matches no row gives UNKNOWN. Matching is case-sensitive, so "plain" does not
 * find the "Plain" row.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.MediaType;

public class LSPMediaTypes
{
	private LSPMediaTypes() {}
	
	/**
	 * Named rows without a numeric id come first, so a suffix shared by several names resolves to
	 * the earliest of those rows.
	 */
	private static final LSPMediaTypeByValue[] MEDIA_TYPES = 
	{
		new LSPMediaTypeByValue("","Bond", MediaType.NPAPAPER_TYP_BOND),
		new LSPMediaTypeByValue("","Card Stock", MediaType.NPAPAPER_TYP_CARD_STOCK),
		new LSPMediaTypeByValue("","Color", MediaType.NPAPAPER_TYP_COLORED_PAPER),
		new LSPMediaTypeByValue("","Colored Paper", MediaType.NPAPAPER_TYP_COLORED_PAPER),
		new LSPMediaTypeByValue("","Envelope", MediaType.NPAPAPER_TYP_ENVELOPE),
		new LSPMediaTypeByValue("","Glossy Paper", MediaType.NPAPAPER_TYP_GLOSSY),
		new LSPMediaTypeByValue("","Heavy", MediaType.NPAPAPER_TYP_HEAVY),
		new LSPMediaTypeByValue("","Labels", MediaType.NPAPAPER_TYP_LABELS),
		new LSPMediaTypeByValue("","Letterhead", MediaType.NPAPAPER_TYP_LETTERHEAD),
		new LSPMediaTypeByValue("","Plain", MediaType.NPAPAPER_TYP_PLAIN_PAPER),
		new LSPMediaTypeByValue("","Preprinted", MediaType.NPAPAPER_TYP_PREPRINTED),
		new LSPMediaTypeByValue("","Transparency", MediaType.NPAPAPER_TYP_TRANSPARENCY),
        new LSPMediaTypeByValue("230","Heavy Glossy", MediaType.NPAPAPER_TYP_HEAVY_GLOSSY),
        new LSPMediaTypeByValue("233","Rough Envelope", MediaType.NPAPAPER_TYP_ROUGH_ENVELOPE),
        new LSPMediaTypeByValue("235","Recycled", MediaType.NPAPAPER_TYP_RECYCLED),
        new LSPMediaTypeByValue("236","Rough", MediaType.NPAPAPER_TYP_ROUGH),
        new LSPMediaTypeByValue("237","Light", MediaType.NPAPAPER_TYP_LIGHT),
        new LSPMediaTypeByValue("239","Vinyl Labels", MediaType.NPAPAPER_TYP_VINYLLABEL),
        new LSPMediaTypeByValue("241","Custom Type 6", MediaType.NPAPAPER_TYP_CUSTOM_6),
        new LSPMediaTypeByValue("242","Custom Type 5", MediaType.NPAPAPER_TYP_CUSTOM_5),
        new LSPMediaTypeByValue("243","Custom Type 4", MediaType.NPAPAPER_TYP_CUSTOM_4),
        new LSPMediaTypeByValue("244","Custom Type 3", MediaType.NPAPAPER_TYP_CUSTOM_3),
        new LSPMediaTypeByValue("245","Custom Type 2", MediaType.NPAPAPER_TYP_CUSTOM_2),
        new LSPMediaTypeByValue("246","Custom Type 1", MediaType.NPAPAPER_TYP_CUSTOM_1),
        
	};
	
	
	public static  MediaType getMediaType(String value)
	{
		for(LSPMediaTypeByValue mt : MEDIA_TYPES) {
			// Suffix test on the name: "Paper" hits "Colored Paper" before "Glossy Paper", and
			// "Glossy" reaches "Heavy Glossy" because "Glossy Paper" does not end with it.
			if(mt.getInputMediaTypeName().endsWith(value)) {
				return mt.getOutputMediaType();
			}
			else if(mt.getMediaTypeId().equals(value))
			{
				// Ids need an exact match, so "230" gives NPAPAPER_TYP_HEAVY_GLOSSY, while "23"
				// matches no id or name and gives UNKNOWN.
				return mt.getOutputMediaType();
			}
		}
		return MediaType.UNKNOWN; 
	}
}
