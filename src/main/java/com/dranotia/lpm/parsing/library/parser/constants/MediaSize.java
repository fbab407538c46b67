/*
 * Lists the paper sizes a print option can take, each paired with a short lowercase name. Through
 * @JsonValue, Jackson writes and reads that name in JSON in place of the long constant name.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum MediaSize {
	NPAPAPER_LETTER("letter"),
	NPAPAPER_11X17("tabloid"),
	NPAPAPER_LEGAL("legal"),
	NPAPAPER_EXEC("executive"),
	NPAPAPER_ISO_A3("a3"),
	NPAPAPER_ISO_A4("a4"),
	NPAPAPER_ISO_A5("a5"),
	NPAPAPER_ISO_A6("a6"),
	NPAPAPER_JIS_B4("jisb4"),
	NPAPAPER_JIS_B5("jisb5"),
	NPAPAPER_FOLIO("folio"),
	NPAPAPER_MEXICAN_OFICIO("oficio"),
	NPAPAPER_STATEMENT("statement"),
	NPAPAPER_ENV_734("envelope734"),
	NPAPAPER_ENV_9("envelope9"),
	NPAPAPER_ENV_10("envelope10"),
	NPAPAPER_ISO_ENV_B5("envelopeb5"),
	NPAPAPER_ISO_ENV_C5("envelopec5"),
	NPAPAPER_ISO_ENV_DL("envelopedl"),
	NPAPAPER_HAGAKI("hagaki"),
	NPAPAPER_12X18("12x18"),
	NPAPAPER_SRA3("sra3"),
	CUSTOM("custom"),
	PRINTER("printer"),
	NPAPAPER_UNIVERSAL("universal");

	private final String name;

	private MediaSize(String name){
		this.name = name;
	}

	/**
     * @return the name.
     */
	@JsonValue
	public String getName()
	{
		return name;
	}
}
