package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;
import com.dranotia.mse.lpm.pclparser.gl2operators.GL2OperatorCO;
import com.dranotia.mse.lpm.pclparser.gl2operators.GL2OperatorLB;

import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;

public class GL2Parser {

	// The label terminator is ETX until DT sets another.
	static private byte etxChar = 3;

	private GL2Parser() {

	}

	/**
	 * Reads two-letter GL/2 operators starting one byte after position. It stops at an ESC byte or
	 * at the buffer limit, and returns the index of the first byte it did not consume.
	 */
	public static int parse(MappedByteBuffer mbb, int position, PCLPageMetaData pageMetaData) {

		String command;
		int index = position + 1;
		boolean gl2mode = true;

		do {

			command = readOneCommand(mbb, index);
			// readOneCommand reads past one leading semicolon, so the command starts a byte later.
			if (';' == mbb.get(index)) {
				index++;
			}

			// Each operator first skips its two command bytes. Most then skip their numeric
			// parameters through skipParameters, while LB and CO use their own terminators.
			switch (command) {
			case "IN":
				index = index + 2;
				index = skipParameters(mbb, index);
				break;
			case "DT":
				index = index + 2;
				// "DT t[,mode];" sets the label terminator t; a bare "DT;" restores ETX.
				setEtxChar(mbb.get(index) == ';' ? 3 : mbb.get(index++));
				index = skipParameters(mbb, index);
				break;
			case "LB":
				index = index + 2;
				// Label text runs until the terminator byte, not until a semicolon; the terminator
				// itself is consumed here.
				index = GL2OperatorLB.process(mbb, index, etxChar) + 1;
				break;
			case "CO":
				index = index + 2;
				index = GL2OperatorCO.process(mbb, index);
				break;
			case "PC":
				index = index + 2;
				index = skipParameters(mbb, index);
				break;
			case "PD":
				index = index + 2;
				index = skipParameters(mbb, index);
				break;
			case "SP":
				index = index + 2;
				index = skipParameters(mbb, index);
				break;
			case "NP":
				index = index + 2;
				index = skipParameters(mbb, index);
				break;
			case "PE":
				index = index + 2;
				break;
			case "RF":
				index = index + 2;
				index = skipParameters(mbb, index);
				break;
			case "CI":
			case "EA":
			case "EP":
			case "ER":
			case "EW":
			case "FP":
			case "RA":
			case "RR":
			case "WG":
			case "SM":
				index = index + 2;
				index = skipParameters(mbb, index);
				break;
			default:
				// An empty command means readOneCommand met ESC, which leaves GL/2 mode and ends
				// the loop.
				if (command.isEmpty()) {
					gl2mode = false;
				} else {
					index = index + 2;
					// For an unknown operator, the characters matched by readParameters are
					// skipped first, then any numeric bytes or separators that remain.
					String parameterText = readParameters(mbb, index);
					index = index + parameterText.getBytes(Charset.forName("UTF-8")).length;
					index = skipParameters(mbb, index);
				}
				break;
			}

		} while (index < mbb.limit() && gl2mode);

		return index;
	}

	public static byte getEtxChar() {
		return etxChar;
	}

	public static void setEtxChar(byte etxChar) {
		GL2Parser.etxChar = etxChar;
	}

	/**
	 * At most one leading semicolon is skipped. This also moves the buffer's position to the
	 * command bytes as a side effect.
	 */
	private static String readOneCommand(MappedByteBuffer mbb, int index) {
		int ctr = index;
		byte read_byte = mbb.get(ctr);

		if (';' == read_byte) {
			// Skip over semicolon
			ctr++;
			read_byte = mbb.get(ctr);
		}

		if (0x1B == read_byte) {
			// bail out on ESC char
			return "";
		} else {
			byte gl2Command[] = new byte[2];
			mbb.position(ctr);
			mbb.get(gl2Command, 0, 2);
			return (new String(gl2Command, Charset.forName("UTF-8")));
		}
	}

	private static String readParameters(MappedByteBuffer mbb, int index) {
		int ctr = index;
		byte read_byte = mbb.get(ctr);
		StringBuilder buf = new StringBuilder();

		// Collects digits, signs, commas and dots, and stops at the first other byte, a semicolon
		// included.
		while (((read_byte != ';') && (read_byte <= '9') && (read_byte >= '0')) ||
				'+' == (read_byte) || '-' == (read_byte) || ',' == (read_byte) || '.' == (read_byte)) {
			buf.append((char) read_byte);
			ctr++;
			read_byte = ctr < mbb.limit() ? mbb.get(ctr) : 0;
		}

		return buf.toString();
	}

	private static int skipParameters(MappedByteBuffer mbb, int index) {
		int ctr = index;
		byte read_byte = mbb.get(ctr);

		// Semicolons are skipped too, so a terminator and the parameters that follow it are
		// consumed together. The result is the index of the first other byte, or the limit.
		while (((read_byte <= '9') && (read_byte >= '0')) || ('+' == (read_byte)) || ('-' == (read_byte))
				|| (',' == (read_byte)) || ('.' == (read_byte)) || (';' == (read_byte))) {
			ctr++;
			read_byte = ctr < mbb.limit() ? mbb.get(ctr) : 0;
		}

		return ctr;
	}

}
