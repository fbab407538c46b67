package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class UByteArray 
{
	public static int process(MappedByteBuffer buffer, int startPos)
	{
		int pos = startPos, arraySize = 0;
	    byte tempByte;
		
	    //move to next byte and check union type for size(ubyte/uint16)
	    pos = pos + 1;
	    tempByte = buffer.get(pos);
	    
	    if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, pos + 1);
	    	//update pos to consume the size byte and data size
	    	pos = pos + 2;
	    }
		
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, pos + 1);
	    	//update pos to consume the size byte and data size
	    	pos = pos + 3;
	    }
	    
	    // Read the bin array of the given size based on ubyte data
	    // just advance the pos to the size of the data
	    pos = pos + arraySize;
		
		return pos;
	}
	
	
	public static byte[] getValue(MappedByteBuffer buffer, int pos)
	{
		int arraySize = 0;
	    byte tempByte;
		byte[] valueByte = null;
		
	    //check union type for size(ubyte/uint16)
	    tempByte = buffer.get(pos);
	    
	    if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, pos + 1);
	    	//update pos to consume the size byte and data size
	    	pos = pos + 2;
	    }
		
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, pos + 1);
	    	//update pos to consume the size byte and data size
	    	pos = pos + 3;
	    }
	    
	    // copy the array data of the given size, null if empty
		if(0 != arraySize)
		{
			valueByte = new byte[arraySize];
			buffer.position(pos);
			buffer.get(valueByte, 0, arraySize);
		}
		
		return valueByte;
	}
}
