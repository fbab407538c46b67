/*
 * Reads the bytes after indexMbb up to a form feed, carriage return or ESC (0x0C, 0x0D, 0x1B) and
 * collects them in a local list, then returns the start index unchanged.
 */
package com.dranotia.mse.lpm.pclparser.esccommands;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class EscHorizontalPosition {

	private EscHorizontalPosition() {
	}

	public static int process(MappedByteBuffer mbb, int indexMbb) {
		byte character;
		List<Byte> valuesList = new ArrayList<>();
		int startIndex = indexMbb;

		do {
			indexMbb = indexMbb + 1;
			character = mbb.get(indexMbb);
			valuesList.add(character);
		} while ((character != 0x0C) && (character != 0x0D) && (character != 0x1B));

		// Subtracting back -1 extra added
		indexMbb = indexMbb - 1;
		// Drops the terminator, which the loop added last.
		valuesList.remove(valuesList.size() - 1);
		return startIndex;
	}
}
