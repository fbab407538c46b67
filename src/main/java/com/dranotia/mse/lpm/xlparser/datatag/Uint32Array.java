package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Uint32Array 
{
	public static int process(MappedByteBuffer buffer, int pos)
	{
		int arraySize = 0, bufferSize;
	    byte tempByte;
		
	    pos = pos + 1;
	    tempByte = buffer.get(pos);
		
		if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, pos + 1);
	    	//pos is update to consume the size byte and data size
	    	pos = pos + 2;
	    }
	    
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, pos + 1);
	    	//pos is update to consume the size byte and data size
	    	pos = pos + 3;
	    }
	    
	    // Read the bin array of the given size
	    // Each element of the array is 4 bytes long
	    bufferSize = arraySize * 4;
	    pos = pos + bufferSize;
		
		return pos;
	}
	
	public static byte[] getValue(MappedByteBuffer buffer, int pos)
	{
		int arraySize = 0, bufferSize = 0;
	    byte tempByte;
		byte[] valueByte = null;
		
	    
	    tempByte = buffer.get(pos);
		
		if (-64 == tempByte)
	    {
	    	arraySize = UByte.getValue(buffer, pos + 1);
	    	//pos is update to consume the size byte and data size
	    	pos = pos + 2;
	    }
	    
	    if (-63 == tempByte)
	    {
	    	arraySize = Uint16.getValue(buffer, pos + 1);
	    	//pos is update to consume the size byte and data size
	    	pos = pos + 3;
	    }
	    
	    // Read the bin array of the given size
	    // Each element of the array is 4 bytes long
	    if(0 != arraySize)
		{
	    	bufferSize = arraySize * 4;
			valueByte = new byte[bufferSize];
			buffer.position(pos);
			buffer.get(valueByte, 0, bufferSize);
		}
	    
		return valueByte;
	}
}
