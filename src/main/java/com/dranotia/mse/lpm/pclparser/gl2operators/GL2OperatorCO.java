/*
 * Scans from pos past two double-quote bytes and returns the index after the second one, or the
 * limit if fewer appear.
 */
package com.dranotia.mse.lpm.pclparser.gl2operators;

import java.nio.MappedByteBuffer;

public class GL2OperatorCO {

	private GL2OperatorCO() {
	}

	public static int process(MappedByteBuffer mbb, int pos) {
		int index = pos;
		int quotCount = 0;

		while ((quotCount < 2) && (index < mbb.limit())) {
			byte read_byte = mbb.get(index);
			if ('"' == read_byte) {
				quotCount++;
			}
			index++;
		}
		return index;
	}

}
