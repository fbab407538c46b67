/*
 * Lists the output bins a print option can target. Through @JsonValue, Jackson writes and reads
 * each one as its lowercase string, from "standardbin" through "optionaloutbin1" to
 * "optionaloutbin12".
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum OutputBin {

	UNKNOWN("unknown"),
	UPPER("upper"),
	LOWER("lower"),
	STANDARDBIN("standardbin"),
	OPTIONALOUTBIN1("optionaloutbin1"),
	OPTIONALOUTBIN2("optionaloutbin2"),
	OPTIONALOUTBIN3("optionaloutbin3"),
	OPTIONALOUTBIN4("optionaloutbin4"),
	OPTIONALOUTBIN5("optionaloutbin5"),
	OPTIONALOUTBIN6("optionaloutbin6"),
	OPTIONALOUTBIN7("optionaloutbin7"),
	OPTIONALOUTBIN8("optionaloutbin8"),
	OPTIONALOUTBIN9("optionaloutbin9"),
	OPTIONALOUTBIN10("optionaloutbin10"),
	OPTIONALOUTBIN11("optionaloutbin11"),
	OPTIONALOUTBIN12("optionaloutbin12"),
	PRINTER("printer");

	private final String outputValue;

	private OutputBin(String outputValue){
		this.outputValue = outputValue;
	}

	/**
	 * JSON input must use these lowercase strings, so "OPTIONALOUTBIN3" will not map to
	 * OPTIONALOUTBIN3.
	 */
	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
