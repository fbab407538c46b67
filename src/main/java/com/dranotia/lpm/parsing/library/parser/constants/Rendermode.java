/*
 * Lists the two render modes. Through @JsonValue, Jackson writes and reads each one as an
 * uppercase string, "COLOR" or "GRAYSCALE".
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Rendermode {
	COLOR("COLOR"),
	GRAYSCALE("GRAYSCALE");

	private final String outputValue;

	private Rendermode(String outputValue){
		this.outputValue = outputValue;
	}

	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
