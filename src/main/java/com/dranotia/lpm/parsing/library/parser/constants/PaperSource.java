/*
 * Lists the paper sources a print option can name, such as trays and manual feeds. Through
 * @JsonValue, Jackson writes and reads each one as its lowercase name, for example "tray2" for
 * TRAY2.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum PaperSource {
	UNKNOWN("unknown"),
	MANUALENVELOPE("manualenvelope"),
	MANUALPAPER("manualpaper"),
	MANUAL("manual"),
	MPFEEDER("mpfeeder"),
	ENVELOPEFEEDER("envelopefeeder"),
	TRAY1("tray1"),
	TRAY2("tray2"),
	TRAY3("tray3"),
	TRAY4("tray4"),
	TRAY5("tray5"),
	PRINTER("printer");

	private final String name;

	private PaperSource(String name){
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
