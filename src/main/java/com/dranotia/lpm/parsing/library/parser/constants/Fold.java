/*
 * Lists the fold settings a print option can take. Through @JsonValue, Jackson writes and reads
 * each one as its lowercase string, such as "trifold" for TRIFOLD.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Fold {
	OFF("off"),
	BIFOLD("bifold"),
	TRIFOLD("trifold"),
	PRINTER("printer"),
	UNKNOWN("unknown"),
	BOOKLET("booklet");

	private final String outputValue;

	private Fold(String outputValue){
		this.outputValue = outputValue;
	}

	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
