/*
 * Lists the duplex settings a print option can take, each paired with a lowercase string. Jackson
 * uses that string in JSON, so LONG_EDGE appears as "longedge".
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Duplex {
	SIMPLEX("simplex"),
	LONG_EDGE("longedge"),
	SHORT_EDGE("shortedge"),
	PRINTER("printer"),
	ON("on"),
	UNKNOWN("unknown");

	private final String outputValue;

	private Duplex(String outputValue){
		this.outputValue = outputValue;
	}

	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
