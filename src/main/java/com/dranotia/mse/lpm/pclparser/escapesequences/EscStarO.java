/*
 * Called by EscStar with the offset of the 'o' byte, this skips the parameter groups that follow
 * and returns the offset just past them. A 'q' terminator continues to another group and 'Q' ends
 * it, both without skipping data. Both 'w' and 'W' skip as many data bytes as the parsed number;
 * 'w' continues and 'W' ends.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*o<value><Q,q,W,w>

 *	
 */
public class EscStarO {

	private EscStarO() {
	}

	public static int getEscStarO(MappedByteBuffer bMappedBuffer, int fileOffset) {
		int i = 0;
		// These are declared outside the loop but reset at the start of every pass, so nothing
		// carries over between groups.
		int value = 0;
		boolean isShortCommand = false;

		i = fileOffset + 1; // Set the offset

		while (true) {

			isShortCommand = false;
			value = 0;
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
				case 0x0071: // q
					isShortCommand = true;

				case 0x0051: // Q
				{
					break;
				}

				case 0x0077: // w
					isShortCommand = true;

				case 0x0057: // W
				{
					i = i + value;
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
