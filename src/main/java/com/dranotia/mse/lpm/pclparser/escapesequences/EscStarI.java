/*
 * Called by EscStar with the offset of the 'i' byte, this skips the parameter groups after it and
 * returns the offset just past them. Only 'w' and 'W' terminators are acted on: each moves past as
 * many data bytes as the parsed number, and only 'w' allows another group.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*i<value><w,W>
 * 
 *	
 */
public class EscStarI {

	private EscStarI() {

	}

	public static int getEscStarI(MappedByteBuffer bMappedBuffer, int fileOffset) {
		int i = 0;

		i = fileOffset + 1; // Set the offset

		while (true) {

			boolean isShortCommand = false;
			int value = 0;
			boolean isRealNum = false;

			StringBuilder buf = new StringBuilder();
			byte thisByte = bMappedBuffer.get(i);
			while ((thisByte <= 57 && thisByte >= 48) || (45 == thisByte) || (46 == thisByte)) { // '-',
																					// '.',
																					// 0...
																					// 9
				if (46 == thisByte) {
					isRealNum = true;
				}
				buf.append((char) thisByte);
				i = i + 1; // Set the offset
				thisByte = bMappedBuffer.get(i);
			}

			String sNums = buf.toString();

			if (!sNums.isEmpty() && !isRealNum) {
				value = Integer.parseInt(sNums);
				if (value < 0) {
					value = 0;
				}
			}

			switch (thisByte) {

			case 119: // w
				isShortCommand = true;

			case 87: // W
			{
				i = i + value;
				break;
			}
		}

		// Any other terminator is still consumed by this step before the loop ends.
		i = i + 1;
		if (!(i < bMappedBuffer.limit() && isShortCommand)) {
			break;
		}

	}

return i;

	}

}
