package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Uint16XY 
{
	public static int process(MappedByteBuffer buffer, int pos)
	{
		return pos + 5;
	}

	
	public static byte[] getValue(MappedByteBuffer buffer, int pos)
	{
		//read 4 unsigned bytes to get values of x, y
		byte[] tempByte = new byte[4];
		
		buffer.position(pos);
		buffer.get(tempByte, 0, 4);
		
		return tempByte;
	}
}
