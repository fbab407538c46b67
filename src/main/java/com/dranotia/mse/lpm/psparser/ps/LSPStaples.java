/*
 * Converts a staple setting string into a Staple constant through a fixed, ordered table, giving
 * UNKNOWN when no row matches.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.Staple;

public class LSPStaples
{
	private LSPStaples() {}
	
	private static final LSPStapleByValue[] STAPLES =
	{
		new LSPStapleByValue("0", Staple.OFF),
		new LSPStapleByValue("1", Staple.FRONT),
		new LSPStapleByValue("2", Staple.BACK),
		new LSPStapleByValue("3", Staple.ON),
		new LSPStapleByValue("4", Staple.DUAL),
		new LSPStapleByValue("5", Staple.DOUBLEDUAL),
		new LSPStapleByValue("12", Staple.TOP),
		new LSPStapleByValue("13", Staple.TOPDUAL),
		new LSPStapleByValue("14", Staple.LEFT),
		new LSPStapleByValue("15", Staple.LEFTDUAL),
		new LSPStapleByValue("16", Staple.BOTTOM),
		new LSPStapleByValue("17", Staple.BOTTOMDUAL),
		new LSPStapleByValue("18", Staple.RIGHT),
		new LSPStapleByValue("19", Staple.RIGHTDUAL)
	};
	
	public static Staple getStaple(String value)
	{
		for(LSPStapleByValue staple : STAPLES) {
			// A row matches when its key ends with the argument, and the first such row wins: "3"
			// gives ON, "13" gives TOPDUAL, "6" gives BOTTOM through the "16" row, and "20" gives
			// UNKNOWN.
			if(staple.getInput().endsWith(value)) {
				return staple.getOutputStaple();
			}
		}
		return Staple.UNKNOWN;
	}
}
