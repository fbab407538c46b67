package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class Real32Array 
{
	public static int process(MappedByteBuffer buffer, int pos)
	{
		int arraySize = 0, bufferSize;
	    byte[] sizeBuffer = new byte[4];
	    int[] sizeInt = new int[4];
	    Byte tempByte;
		
	    // get next byte
	    pos = pos + 1;
	    tempByte = buffer.get(pos);
	    if (tempByte.equals((byte) -64))
	    {
	    	//read the single byte into size and update the pos
	    	pos = pos + 1;
	    	buffer.position(pos);
	    	buffer.get(sizeBuffer, 0, 1);
		    sizeInt[0] = sizeBuffer[0];
		    sizeInt[0] = (0 > sizeInt[0])? (0X100 + sizeInt[0]) : sizeInt[0];
		    //updating the size of the array to be followed by bin data
		    arraySize = sizeInt[0];
		    pos = pos + 1;
	    }
		
	    if (tempByte.equals((byte) -63))
	    {
	      //read the two size bytes and update the pos
	      pos = pos + 1;
	      buffer.position(pos);
	      buffer.get(sizeBuffer, 0, 2);
	      sizeInt[0] = sizeBuffer[0];
		  sizeInt[1] = sizeBuffer[1];
		  sizeInt[0] = (0 > sizeInt[0])? (0X100 + sizeInt[0]) : sizeInt[0];
		  sizeInt[1] = (0 > sizeInt[1])? (0X100 + sizeInt[1]) : sizeInt[1];
		  //updating the size of the array to be followed by bin data
	      arraySize = sizeInt[0] + (0X0100 * sizeInt[1]);
	      pos = pos + 2;
	    }
	    
	    // Read the bin array of the given size - 4 bytes / element
	    bufferSize = arraySize * 4;
	    
	    //update pos to consume the size byte and data size
		pos = pos + bufferSize;  
		
		return pos;
	}

}
