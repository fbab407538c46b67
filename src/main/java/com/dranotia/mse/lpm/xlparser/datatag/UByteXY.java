package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class UByteXY 
{
	public static int process(MappedByteBuffer buffer, int pos)
	{
		return pos + 3;
	}

	
	public static byte[] getValue(MappedByteBuffer buffer, int pos)
	{
		//read 2 unsigned bytes to get values of x, y
		byte[] tempByte = new byte[2];
		
		buffer.position(pos);
		buffer.get(tempByte, 0, 2);
		
		return tempByte;
	}
}
