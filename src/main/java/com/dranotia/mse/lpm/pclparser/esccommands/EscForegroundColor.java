/*
 * Steps one byte past escPos only when that next byte is a space (0x20); otherwise escPos comes
 * back unchanged.
 */
package com.dranotia.mse.lpm.pclparser.esccommands;

import java.nio.MappedByteBuffer;

public class EscForegroundColor {

	private EscForegroundColor() {
	}

	public static int process(MappedByteBuffer mbb, int escPos) {

		int indexMbb = escPos + 1;

		byte character = mbb.get(indexMbb);

		if (0x20 == character) {
			return indexMbb;
		} else
			return escPos;
	} 

}
