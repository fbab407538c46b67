package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.esccommands.EscHorizontalPosition;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*p<value><<x,X,y,P,R>
 * <value>R <Esc>*pR
 * 	y PixelsVectical - User coordinates
 *	x PixelsHorizontal -User coordinates
 *	X DecipointsHorizontal - User coordinates
 *  YDecipoinstVertical -  User Cordinates
 */
public class EscStarP {

	private EscStarP() {
	}

	/**
	 * Skips an <Esc>*p group. r, x, y and p continue with the next parameter, while their
	 * uppercase forms end it. None of them carries data bytes.
	 */
	public static int getEscStarP(MappedByteBuffer bMappedBuffer, int fileOffset) {

		int i = 0;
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
				case 0x0072: // r
					isShortCommand = true;

				case 0x0052: // R
				{
					break;
				}
				case 0x0078: // x

					isShortCommand = true;

				case 0x0058: { // X

					// A zero, empty, negative or fractional value leaves value at 0, so
					// EscHorizontalPosition.process is called only for a positive whole number. It
					// gets the terminator offset, and one is added to what it returns.
					if (value != 0) {
						i = EscHorizontalPosition.process(bMappedBuffer, i);

					}

					break;

				}

				case 0x0079: // y

					isShortCommand = true;

				case 0x0059: // Y

				{

					break;

				}

				case 0x0070: // p

					isShortCommand = true;

				case 0x0050: // P

				{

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
