package com.dranotia.mse.lpm.pclparser.esccommands;

import com.dranotia.mse.lpm.pclparser.EscCmd;

import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;

public class EscSetPaperType {

	private EscSetPaperType() {
	}

	/**
	 * Reads pLength bytes after escPos as a UTF-8 paper type name. When value is not null, the
	 * name is stored in slot 3. Returns the index of the last byte read, so escPos 20 with pLength
	 * 5 returns 25.
	 */
	public static int setPaperType(MappedByteBuffer mbb, int escPos, int pLength, EscCmd value) {

		int indexMbb = escPos + 1;
		mbb.position(indexMbb);
		// The length check runs before any read, so a short buffer leaves value untouched.
		if (pLength > mbb.remaining()) {
			throw new BufferUnderflowException();
		}
		byte target_string[] = new byte[pLength];

		mbb.get(target_string, 0, pLength);
		String paperType = new String(target_string, Charset.forName("UTF-8"));

		if (null != value) {
			value.setEscValue(3, pLength, paperType);
		}

		indexMbb = indexMbb + pLength - 1;
		return indexMbb;
	}

}
