/*
 * Handles a one-byte unsigned value: process skips the tag and value (pos + 2), getValue reads the
 * value byte.
 */
package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class UByte 
{
	public static int process(MappedByteBuffer buffer, int pos)
	{
		return pos + 2;
	}

	
	public static int getValue(MappedByteBuffer buffer, int pos)
	{
		byte[] tempByte0 = new byte[1];
		int[] tempInt0 = new int[1];
		
		buffer.position(pos);
		buffer.get(tempByte0, 0, 1);
		tempInt0[0] = tempByte0[0];
		// Java bytes are signed, so -1 becomes 255 here.
		tempInt0[0] = (0 > tempInt0[0])? (256 + tempInt0[0]) : tempInt0[0];
		
		return tempInt0[0];
	}
}
