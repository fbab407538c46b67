package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Uint32Array 
{
	public static int process(MappedByteBuffer buffer, int budgetNPos)
	{
		int arraySize = 0, bufferSize;
	    byte tempByte;
		
	    budgetNPos = budgetNPos + 1;
	    tempByte = buffer.get(budgetNPos);
		
		if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, budgetNPos + 1);
	    	//budgetNPos is update to consume the size byte and data size
	    	budgetNPos = budgetNPos + 2;
	    }
	    
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, budgetNPos + 1);
	    	//budgetNPos is update to consume the size byte and data size
	    	budgetNPos = budgetNPos + 3;
	    }
	    
	    // Read the bin array of the given size
	    // Each element of the array is 4 bytes long
	    bufferSize = arraySize * 4;
	    budgetNPos = budgetNPos + bufferSize;
		
		return budgetNPos;
	}
	
	public static byte[] getValue(MappedByteBuffer buffer, int budgetNPos)
	{
		int arraySize = 0, bufferSize = 0;
	    byte tempByte;
		byte[] valueByte = null;
		
	    
	    tempByte = buffer.get(budgetNPos);
		
		if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, budgetNPos + 1);
	    	//budgetNPos is update to consume the size byte and data size
	    	budgetNPos = budgetNPos + 2;
	    }
	    
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, budgetNPos + 1);
	    	//budgetNPos is update to consume the size byte and data size
	    	budgetNPos = budgetNPos + 3;
	    }
	    
	    // Read the bin array of the given size
	    // Each element of the array is 4 bytes long
	    if(0 != arraySize)
		{
	    	bufferSize = arraySize * 4;
			valueByte = new byte[bufferSize];
			buffer.position(budgetNPos);
			buffer.get(valueByte, 0, bufferSize);
		}
	    
		return valueByte;
	}
}
