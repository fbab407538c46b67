/*
 * Handles a two-byte little-endian unsigned value: process skips the tag and both bytes (pos + 3),
 * getValue reads from the first value byte.
 */
package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Uint16 {
	
	public static int process(MappedByteBuffer buffer, int pos)
	{
		return pos + 3;
	}
	
	
	public static int getValue(MappedByteBuffer buffer, int pos)
	{
		byte[] tempByte = new byte[2];
		int[] tempInt = new int[2];
		
		buffer.position(pos);
		buffer.get(tempByte, 0, 2);
		tempInt[0] = tempByte[0];
		tempInt[1] = tempByte[1] ;
		tempInt[0] = (0 > tempInt[0])? (256 + tempInt[0]) : tempInt[0];
		tempInt[1] = (0 > tempInt[1])? (256 + tempInt[1]) : tempInt[1];
		
		// Low byte first: bytes 0x34, 0x12 give 52 + 256 * 18 = 4660.
		return tempInt[0] + 256 * tempInt[1];
	}
	
}
