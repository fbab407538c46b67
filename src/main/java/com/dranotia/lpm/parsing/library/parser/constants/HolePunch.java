/*
 * Lists the hole-punch settings a print option can take. Through @JsonValue, Jackson writes and
 * reads each one as its output string, such as "2-hole".
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum HolePunch {

	UNKNOWN("unknown"),
	/**
	 * The names start with an underscore because a Java identifier cannot begin with a digit.
	 */
	_2HOLE("2-hole"),
	_3HOLE("3-hole"),
	_4HOLE("4-hole"),
	PRINTER("printer"),
	ON("on"),
	OFF("off");

	private final String outputValue;

	private HolePunch(String outputValue){
		this.outputValue = outputValue;
	}

	/**
     * @return the constant's name without its first character.
     */
	public String getName()
	{
		// Strips the first character of the constant name, so _3HOLE gives "3HOLE". This is
		// separate from the "3-hole" JSON value.
		return name().substring(1);
	}

	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
