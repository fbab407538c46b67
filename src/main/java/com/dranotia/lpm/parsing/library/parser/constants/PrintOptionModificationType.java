/*
 * Names three kinds of print-option modification. @JsonProperty maps each one to its lowercase
 * JSON name: "simple", "complex" or "disabled".
 */
package com.dranotia.lpm.parsing.library.parser.constants;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum PrintOptionModificationType {
	@JsonProperty("simple") SIMPLE,
	@JsonProperty("complex") COMPLEX,
	@JsonProperty("disabled") DISABLED;

}
