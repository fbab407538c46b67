package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*r<value><<a,b,c,F,f,S,s,T,t,U,u>
 * Note : We have defined the short command value by implicitly the other
 * control codes as they use the same function in our case
 * 
 *
 */
public class EscStarR {

	private EscStarR() {
	}

	/**
	 * Skips an <Esc>*r group without reading values, passing over digits, '-' and '.'. a, b, c, f,
	 * s, t and u continue; every other byte, uppercase included, ends the group. No data bytes are
	 * skipped.
	 */
	public static int getEscStarR(MappedByteBuffer bMappedBuffer, int fileOffset) {
		int i = 0;
		boolean isShortCommand = false;
		i = fileOffset + 1; // Set the offset

		while (true) {

			isShortCommand = false;

			StringBuilder buf = new StringBuilder();
			byte thisByte = bMappedBuffer.get(i);
			while ((thisByte <= 57 && thisByte >= 48) || (45 == thisByte) || (46 == thisByte)) { // '-',
																					// '.',
																					// 0...
																					// 9
				buf.append((char) thisByte);
				i = i + 1; // Set the offset
				thisByte = bMappedBuffer.get(i);
			}

			switch (thisByte) {

			case 97: // a
			case 98: // b
			case 99: // c
			case 102: // f
			case 115: // s
			case 116: // t
			case 117: // u
			{
				isShortCommand = true;
				break;
			}
		}

		i = i + 1; // Move to the next byte

		if (!(i < bMappedBuffer.limit() && isShortCommand)) {
			break;
		}

	}

	return i;
	}
}
