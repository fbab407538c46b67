/*
 * Returns the buffer limit whatever the arguments, so the caller's scan ends there.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

public class UEL {

	public static int process(MappedByteBuffer mbb, int escPos, int paramIntVal) {
		
		escPos = mbb.limit();
		return escPos;
	}

}
