/*
 * Lists the staple settings a print option can take, covering positions, dual variants and on, off
 * or printer. Through @JsonValue, Jackson writes and reads each one as its lowercase string.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Staple {
	UNKNOWN("unknown"),
	FRONT("front"),
	BACK("back"),
	DUAL("dual"),
	DOUBLEDUAL("doubledual"),
	ON("on"),
	PRINTER("printer"),
	LEFT("left"),
	TOP("top"),
	BOTTOM("bottom"),
	RIGHT("right"),
	TOPDUAL("topdual"),
	LEFTDUAL("leftdual"),
	BOTTOMDUAL("bottomdual"),
	RIGHTDUAL("rightdual"),
	OFF("off");

	private final String outputValue;

	private Staple(String outputValue){
		this.outputValue = outputValue;
	}

	/**
	 * The JSON form joins the words with no separator, so DOUBLEDUAL appears as "doubledual".
	 */
	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
