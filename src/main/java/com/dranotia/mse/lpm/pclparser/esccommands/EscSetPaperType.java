package com.dranotia.mse.lpm.pclparser.esccommands;

import com.dranotia.mse.lpm.pclparser.EscCmd;

import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;

public class EscSetPaperType {

	private EscSetPaperType() {
	}

	/**
	 * Reads pLength bytes after escPos as a UTF-8 paper type name. When escCmd is not null, the
	 * name is stored in slot 3. Returns the index of the last byte read, so escPos 20 with pLength
	 * 5 returns 25.
	 */
	public static int setPaperType(MappedByteBuffer mbb, int escPos, int pLength, EscCmd escCmd) {

		int indexMbb = escPos + 1;
		mbb.position(indexMbb);
		// The length check runs before any read, so a short buffer leaves escCmd untouched.
		if (pLength > mbb.remaining()) {
			throw new BufferUnderflowException();
		}
		byte paperTypeBytes[] = new byte[pLength];

		mbb.get(paperTypeBytes, 0, pLength);
		String paperType = new String(paperTypeBytes, Charset.forName("UTF-8"));

		if (null != escCmd) {
			escCmd.setEscValue(3, pLength, paperType);
		}

		indexMbb = indexMbb + pLength - 1;
		return indexMbb;
	}

}
