/*
 * Converts a hole-punch setting string to a HolePunch constant by scanning a fixed table in order,
 * giving UNKNOWN when nothing matches.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.HolePunch;

public class LSPHolePunches
{
	private LSPHolePunches() {}
	
	private static final LSPHolePunchByValue[] HOLEPUNCHES =
	{
		new LSPHolePunchByValue("0", HolePunch.OFF),
		new LSPHolePunchByValue("2", HolePunch._2HOLE),
		new LSPHolePunchByValue("3", HolePunch._3HOLE),
		new LSPHolePunchByValue("4", HolePunch._4HOLE)
	};
	
	public static  HolePunch getHolePunch(String value)
	{
		for(LSPHolePunchByValue holePunch : HOLEPUNCHES) {
			// A row matches when its key ends with the argument: "2" gives _2HOLE, while "1" or
			// "22" match no key and give UNKNOWN.
			if(holePunch.getInputValue().endsWith(value)) {
				return holePunch.getOutputHolePunch();
			} 
		}
		return HolePunch.UNKNOWN; 
		
	}
}
