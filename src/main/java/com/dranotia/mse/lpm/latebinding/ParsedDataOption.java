package com.dranotia.mse.lpm.latebinding;

import lombok.Getter;
import lombok.Setter;

/**
 * One option of the request's parsedData, as the job parser wrote it: its name, its value and its modification type in lower
 * case ("simple", "complex", "disabled").
 */
@Getter
@Setter
public class ParsedDataOption {

	private String name;
	private Object value;
	private String modification = "";
}
