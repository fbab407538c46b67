package com.dranotia.mse.lpm.latebinding;

import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;

/**
 * One requested option as the output JSON reports it: its name, its result, its value and its modification type.
 */
@Getter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ResponseOption {

	private String name;
	private String result;
	private Object value;
	private PrintOptionModificationType modification;

	public ResponseOption(String name, String result, Object value, PrintOptionModificationType modification) {
		this.name = name;
		this.result = result;
		this.value = value;
		this.modification = modification;
	}
}
