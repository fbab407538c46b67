package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Uint16Array 
{
	public static int process(MappedByteBuffer buffer, int startPos)
	{
		int pos = startPos, arraySize = 0, bufferSize;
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
	    
	    // Read the bin array of the given size - 2 bytes / element
	    // just advance the pos to the size of the data
	    bufferSize = arraySize * 2;
	    pos = pos + bufferSize;
		
		return pos;
	}
	
	
	public static byte[] getValue(MappedByteBuffer buffer, int startPos)
	{
		int pos = startPos;
		int arraySize = 0, bufferSize = 0;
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
	    
	    // populate the value byte array and return, null if empty
		if(0 != arraySize)
		{
			bufferSize = arraySize * 2;
			valueByte = new byte[bufferSize];
			buffer.position(pos);
			buffer.get(valueByte, 0, bufferSize);
		}
		
		return valueByte;
	}
}
