/*
 * Lists the paper types a print option can take, each paired with the name that Jackson writes and
 * reads in JSON through @JsonValue.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum MediaType {
	NPAPAPER_TYP_PLAIN_PAPER("plain"),
	NPAPAPER_TYP_COLORED_PAPER("colored"),
	NPAPAPER_TYP_TRANSPARENCY("transparency"),
	NPAPAPER_TYP_CARD_STOCK("cardstock"),
	NPAPAPER_TYP_LABELS("labels"),
	NPAPAPER_TYP_LETTERHEAD("letterhead"),
	NPAPAPER_TYP_PREPRINTED("preprinted"),
	NPAPAPER_TYP_BOND("bond"),
	NPAPAPER_TYP_ENVELOPE("envelope"),
	NPAPAPER_TYP_ROUGH_ENVELOPE("roughenvelope"),
	NPAPAPER_TYP_GLOSSY("glossy"),
	NPAPAPER_TYP_VINYLLABEL("vinyllabels"),
	NPAPAPER_TYP_HEAVY("heavy"),
	NPAPAPER_TYP_HEAVY_GLOSSY("heavyglossy"),
	NPAPAPER_TYP_LIGHT("light"),
	NPAPAPER_TYP_RECYCLED("recycled"),
	NPAPAPER_TYP_ROUGH("rough"),
	NPAPAPER_TYP_CUSTOM_1("custom1"),
	NPAPAPER_TYP_CUSTOM_2("custom2"),
	NPAPAPER_TYP_CUSTOM_3("custom3"),
	NPAPAPER_TYP_CUSTOM_4("custom4"),
	NPAPAPER_TYP_CUSTOM_5("custom5"),
	NPAPAPER_TYP_CUSTOM_6("custom6"),
	PRINTER("printer"),
	/**
	 * This is the only value here that starts with a capital letter. JSON for it must read exactly
	 * "Unknown", because "unknown" will not match.
	 */
	UNKNOWN("Unknown");

	private final String name;

	private MediaType(String name){
		this.name = name;
	}

	/**
	 * Returns the JSON form, for example "heavyglossy" for NPAPAPER_TYP_HEAVY_GLOSSY.
	 */
	@JsonValue
	public String getName()
	{
		return name;
	}
}
