package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*b<value><m,v,w,V,W,Y>
 * 
 *	m Means IP
 *	v , V Color value
 *	w ,W Compress and send image
 *	Y Replaced pallet
 */
public class EscStarB {

	private EscStarB() {
	}

	/**
	 * Skips an <Esc>*b parameter group. m and y continue with the next parameter. v and w set the
	 * same flag and fall through to V and W, which skip value data bytes. Any other terminator
	 * ends the group.
	 */
	public static int getEscStarB(MappedByteBuffer bMappedBuffer, int fileOffset) {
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

			// Fractional, empty or negative values become 0, so nothing is skipped for them.
			if (!sNums.isEmpty() && !isRealNum) {
				value = Integer.parseInt(sNums);
				if (value < 0) {
					value = 0;
				}
			}

			switch (thisByte) {
				case 109: // m // Start of the Inband IP command
				{
					isShortCommand = true;
					break;
				}
				case 118: // v // Disable  and replace pallet
					isShortCommand = true;

				case 86: // V
				{
					i = i + value;
					break;
				}

				case 119: // w // Compress and send image
					isShortCommand = true;

				case 87: // W
				{
					i = i + value;
					break;
				}
				case 121: // y // Replaced pallet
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
