package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class UByteArray 
{
	public static int process(MappedByteBuffer buffer, int startPos)
	{
		int budgetNPos = startPos, arraySize = 0;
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
	    
	    // Read the bin array of the given size based on ubyte data
	    // just advance the budgetNPos to the size of the data
	    budgetNPos = budgetNPos + arraySize;
		
		return budgetNPos;
	}
	
	
	public static byte[] getValue(MappedByteBuffer buffer, int budgetNPos)
	{
		int arraySize = 0;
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
	    
	    // copy the array data of the given size, null if empty
		if(0 != arraySize)
		{
			valueByte = new byte[arraySize];
			buffer.position(budgetNPos);
			buffer.get(valueByte, 0, arraySize);
		}
		
		return valueByte;
	}
}
