package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.esccommands.EscConfigureImageData;
import com.dranotia.mse.lpm.pclparser.esccommands.EscForegroundColor;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*v<value><a,b,c,i,n,o,r,S,s,t,W,w>
 * a Set black index to 0
 *	b Microdither blue value
 * 	c microdither cyan
 * 	i Microdither color: white blue, green, cyan, red
 * 	n microdither blue, cyan, red, magneta, yellow
 * 	r microdither red
 * 	S Foreground color RGB or yellow
 * 	s Foreground color: White ,Cyan, magneta , yello, black
 */
public class EscStarV {

	private EscStarV() {
	}

	/**
	 * Skips an <Esc>*v group. n, a, b, c, i, o, r and t continue without data. Terminators that
	 * are not listed end the group.
	 */
	public static int getEscStarV(MappedByteBuffer bMappedBuffer, int fileOffset) {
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
			case 110: // n

			case 97: // a

			case 98: // b
			case 99: // c

			case 105: // i

			case 111: // o
			case 114: // r

			case 116: // t
			{
				isShortCommand = true;
				break;
			}

			case 115: // s
				isShortCommand = true;

			case 83: // S
			{
				// s and S hand the terminator offset to EscForegroundColor.process. The next
				// parameter is read one byte after the offset it returns, and only s continues.
				i = EscForegroundColor.process(bMappedBuffer, i);
				break;
			}
			case 119: // w
				isShortCommand = true;

			case 87: // W
			{
				// The parsed value is passed on, and it is 0 when empty, fractional or negative. w
				// continues one byte after the returned offset, while W ends the group.
				i = EscConfigureImageData.process(bMappedBuffer, i, value);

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
