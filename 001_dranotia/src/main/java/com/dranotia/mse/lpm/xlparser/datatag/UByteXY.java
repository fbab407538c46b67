package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class UByteXY 
{
	public static int process(MappedByteBuffer buffer, int budgetNPos)
	{
		return budgetNPos + 3;
	}

	
	public static byte[] getValue(MappedByteBuffer buffer, int budgetNPos)
	{
		//read 2 unsigned bytes to get values of x, y
		byte[] tempByte = new byte[2];
		
		buffer.position(budgetNPos);
		buffer.get(tempByte, 0, 2);
		
		return tempByte;
	}
}
