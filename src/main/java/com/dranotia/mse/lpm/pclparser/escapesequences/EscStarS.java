package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * the value <Esc>*s<value><i,m,P,s,t,u,x,y>
 */
public class EscStarS {

	private EscStarS() {
	}

	/**
	 * Skips an <Esc>*s group without reading values. i, m, t, u and x continue with the next
	 * parameter. Any other byte ends the group, and no data is skipped.
	 */
	public static int getEscStarS(final MappedByteBuffer bMappedBuffer,
			int fileOffset) {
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

			case 105: // i
			case 109: // m
			case 116: // t
			case 117: // u
			case 120: // x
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
