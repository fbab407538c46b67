/*
 * Immutable pair linking one hole-punch input string to its HolePunch constant; LSPHolePunches
 * holds an ordered array of these and scans it.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.HolePunch;

public class LSPHolePunchByValue
{
	private final String inputValue;
	private final HolePunch outputHolePunch;
	
	public LSPHolePunchByValue(String inputValue, HolePunch outputHolePunch) {
		this.inputValue = inputValue;
		this.outputHolePunch = outputHolePunch;
	}
	
	public String getInputValue() {
		return this.inputValue;
	}
	
	public HolePunch getOutputHolePunch() {
		return this.outputHolePunch;
	}
}
