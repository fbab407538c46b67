/*
 * Lists the collation settings a print option can take. Jackson writes each one to JSON as its
 * lowercase string ("on", "off", "printer") instead of its constant name.
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonValue;

public enum Collation {
	ON("on"),
	OFF("off"),
	PRINTER("printer");

	private final String outputValue;

	private Collation(String outputValue){
		this.outputValue = outputValue;
	}

	@JsonValue
	public String outputValue(){
		return this.outputValue;
	}
}
