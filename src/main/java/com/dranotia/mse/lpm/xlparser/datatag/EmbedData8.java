package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class EmbedData8 
{
	public static int process(MappedByteBuffer buffer, int pos)
	{
	  Byte tempByte;
	  int bufferSize;
	  
	  //move to next byte to read Datasize
	  pos = pos + 1;
	  tempByte = buffer.get(pos);
	  bufferSize = tempByte.intValue();
	  bufferSize = (0 > bufferSize)? (0X100 + bufferSize) : bufferSize;
	  
	  //update pos to consume the size byte and data size
	  pos = pos + 1 + bufferSize;			
	  
	  return pos;
	}

}
