package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*t<value><h,i,j,k,r,v>
 * 	h Horizontal presentation resolution
 *	i Image width
 */
public class EscStarT {

	private EscStarT() {
	}

	/**
	 * Skips an <Esc>*t group without reading values. h, i, j, k, r and v continue with the next
	 * parameter. Any other terminator ends it, and no data is skipped.
	 */
	public static int getEscStarT(MappedByteBuffer bMappedBuffer, int fileOffset) {
		int i = 0;

		boolean isShortCommand = false;
		i = fileOffset + 1; // Set the offset

		while (true) {

			isShortCommand = false;

			byte thisByte = bMappedBuffer.get(i);
			while ((thisByte <= 57 && thisByte >= 48) || (45 == thisByte) || (46 == thisByte)) { // '-',
																					// '.',
																					// 0...
																					// 9

				i = i + 1; // Set the offset
				thisByte = bMappedBuffer.get(i);
			}

			switch (thisByte) {

			case 104: // h
			case 106: // j
			case 107: // k
			case 105: // i
			case 114: // r
			case 118: // v
			{
				isShortCommand = true;
				break;
			}

			}

			i = i + 1;
			if (!(i < bMappedBuffer.limit() && isShortCommand)) {
				break;
			}

		}
		return i;
	}
}
