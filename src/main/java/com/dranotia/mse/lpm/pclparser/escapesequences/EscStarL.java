/*
 * Called by EscStar with the offset of the 'l' byte, this skips the parameter groups that follow
 * and returns the offset just past them. A terminator of 'o' continues to the next group without
 * skipping data. A terminator of 'w' or 'W' skips as many data bytes as the parsed number, and
 * only 'o' and 'w' let the loop continue.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*l<value><o, W, w>
 * 
 * 
 */
public class EscStarL {

	private EscStarL() {
	}

	public static int getEscStarL(MappedByteBuffer bMappedBuffer, int fileOffset) {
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

			// A decimal or empty number leaves value at 0, so no data bytes are skipped.
			if (!sNums.isEmpty() && !isRealNum) {
				value = Integer.parseInt(sNums);
				if (value < 0) {
					value = 0;
				}
			}

			switch (thisByte) {

			case 0x006f: { // o
				isShortCommand = true;
				break;
			}

			case 0x0077: // w
				isShortCommand = true;

			case 87: // W
				i = i + value;
				break;
		}

		i = i + 1;
		if (!(i < bMappedBuffer.limit() && isShortCommand)) {
			break;
		}

	}

return i;

	}
}
