package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/**
 * This class implements the functionality of Escape Sequence
 * <Esc>*c<value><<aChar,A,bChar,BChar,dChar,eChar,fChar,gChar,hChar,iChar,
 *jChar,JChar,pChar,PChar,qChar,Q,RChar,SChar,tChar, T,xChar, XChar, Y, v, V, yChar,z, Z>
 *	iChar Transfer raster data
 *	BChar BeginImageData
 *	xChar XChar Transfer CID ref pt
 *	yChar End image data
 */
public class EscStarC {

	private EscStarC() {
	}

	/**
	 * Skips an <Esc>*c parameter group. The listed lowercase letters continue with another
	 * parameter and carry no data. w skips value data bytes and then continues, while W skips them
	 * and ends. Every other terminator, including other uppercase letters, ends the group without
	 * skipping anything.
	 */
	public static int getEscStarC(MappedByteBuffer bMappedBuffer, int fileOffset) {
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

			// Several short 2 character command sharing the same functionality.

			case 97: // 'a' current gray level
			case 98: // 'b' current color - CID
			case 100: // 'd' current fill shade
			case 101: // 'e' current pen shade
			case 102: // 'f' begin anchor CID
			case 103: // 'g' current fill pattern
			case 104: // 'h' current pen pattern
			case 107: // 'k' current pen width units
			case 108: // 'l' current pen width
			case 112: // 'p' current polygon mode
			case 113: // 'q' current fill walls
			case 114: // 'r' begin scaling
			case 115: // 's' define picture frame
			case 116: // 't' current polygon vertex repeat
			case 118: // 'v' current fill color
			case 120: // 'x' customer custom sequence
			case 121: // 'y' current pen color
				isShortCommand = true;
				break;

			case 119: // 'w' Image data to follow - Used for Embedded data
				isShortCommand = true;
			case 87: { // 'W'
				// With W at offset 200 and value 10, the data fills 201..210 and the next read is
				// at 211.
				i += value;
				break;
			}

			}

			i = i + 1; // Move to the new command/char
			if (!(i < bMappedBuffer.limit() && isShortCommand)) {
				break;
			}

		}
		return i;
	}

}
