/*
 * Lists the page orientations for n-up printing. Through @JsonValue, Jackson writes and reads each
 * one as its lowercase string, such as "shortedge".
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum NupOrientation {
	AUTO("auto"),
	LONG_EDGE("longedge"),
	SHORT_EDGE("shortedge"),
	UNKNOWN("unknown");

	private final String outputValue;

	private NupOrientation(String outputValue){
		this.outputValue = outputValue;
	}

	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
