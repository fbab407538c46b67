/*
 * Finds the first byte from pos that equals etx_char and returns its index, or the limit when none
 * appears.
 */
package com.dranotia.mse.lpm.pclparser.gl2operators;

import java.nio.MappedByteBuffer;

public class GL2OperatorLB {

	private GL2OperatorLB() {
	}

	public static int process(MappedByteBuffer mbb, int pos, byte etx_char) {
		int index = pos;

		do {
			// The byte at pos is read before any limit check, so pos must be below the limit.
			byte read_byte = mbb.get(index);
			if (read_byte == (etx_char)) {
				break;
			}
			index++;
		} while (index < mbb.limit());

		return index;
	}

}
