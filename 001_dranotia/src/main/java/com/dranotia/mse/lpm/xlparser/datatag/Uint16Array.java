package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Uint16Array 
{
	public static int process(MappedByteBuffer buffer, int startPos)
	{
		int budgetNPos = startPos, arraySize = 0, bufferSize;
	    byte tempByte;
		
	    //move to next byte and check union type for size(ubyte/uint16)
	    budgetNPos = budgetNPos + 1;
	    tempByte = buffer.get(budgetNPos);
	    
	    if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, budgetNPos + 1);
	    	//update budgetNPos to consume the size byte and data size
	    	budgetNPos = budgetNPos + 2;
	    }
		
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, budgetNPos + 1);
	    	//update budgetNPos to consume the size byte and data size
	    	budgetNPos = budgetNPos + 3;
	    }
	    
	    // Read the bin array of the given size - 2 bytes / element
	    // just advance the budgetNPos to the size of the data
	    bufferSize = arraySize * 2;
	    budgetNPos = budgetNPos + bufferSize;
		
		return budgetNPos;
	}
	
	
	public static byte[] getValue(MappedByteBuffer buffer, int startPos)
	{
		int budgetNPos = startPos;
		int arraySize = 0, bufferSize = 0;
	    byte tempByte;
		byte[] valueByte = null;
		
	    //check union type for size(ubyte/uint16)
	    tempByte = buffer.get(budgetNPos);
	    
	    if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, budgetNPos + 1);
	    	//update budgetNPos to consume the size byte and data size
	    	budgetNPos = budgetNPos + 2;
	    }
		
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, budgetNPos + 1);
	    	//update budgetNPos to consume the size byte and data size
	    	budgetNPos = budgetNPos + 3;
	    }
	    
	    // populate the value byte array and return, null if empty
		if(0 != arraySize)
		{
			bufferSize = arraySize * 2;
			valueByte = new byte[bufferSize];
			buffer.position(budgetNPos);
			buffer.get(valueByte, 0, bufferSize);
		}
		
		return valueByte;
	}
}
