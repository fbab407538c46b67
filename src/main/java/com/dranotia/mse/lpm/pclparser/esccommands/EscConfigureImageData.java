/*
 * Skips a block of pLength data bytes after an escape position, after first checking that the
 * buffer still holds them.
 */
package com.dranotia.mse.lpm.pclparser.esccommands;

import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;

public class EscConfigureImageData {

	private EscConfigureImageData() {
	}

	public static int process(MappedByteBuffer mbb, int escPos, int pLength) {

		int indexMbb = escPos;

		// A zero or negative length returns escPos without reading.
		if (0 < pLength) {
			mbb.position(escPos + 1);
			if (pLength > mbb.remaining()) {
				throw new BufferUnderflowException();
			}
			byte[] imageData = new byte[pLength + 1];
			mbb.get(imageData, 0, pLength);
			// This is the index of the last byte read: escPos 10 with pLength 4 reads bytes 11 to
			// 14 and returns 14.
			indexMbb = escPos + pLength;
		}

		return indexMbb;
	}

}
