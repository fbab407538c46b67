package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Uint32XY 
{
	public static int process(MappedByteBuffer buffer, int pos)
	{
		return pos + 9;
	}

	
	public static byte[] getValue(MappedByteBuffer buffer, int pos)
	{
		//read 8 bytes to get values of x, y
		byte[] tempByte = new byte[8];
		
		buffer.position(pos);
		buffer.get(tempByte, 0, 8);
		
		return tempByte;
	}
}
