package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class EmbedData32 
{
	public static int process(MappedByteBuffer buffer, int curPos)
	{
	  int pos = curPos;
	  long bufferSize = 0;
	  long nextPos = 0;
	  byte[] sizeBuffer = new byte[4];
	  int[] sizeInt = new int[4];
	  
	
	  //skip the tag byte
	  pos = pos + 1;
	  
	  //Read next 4 bytes as uint32 - adjust the position for buffer size
	  buffer.position(pos);
	  buffer.get(sizeBuffer, 0, 4);
	  sizeInt[0] = sizeBuffer[0];
	  sizeInt[1] = sizeBuffer[1];
	  sizeInt[2] = sizeBuffer[2];
	  sizeInt[3] = sizeBuffer[3];
	  sizeInt[0] = (0 > sizeInt[0])? 0X100 + sizeInt[0] : sizeInt[0];
	  sizeInt[1] = (0 > sizeInt[1])? 0X100 + sizeInt[1] : sizeInt[1];
	  sizeInt[2] = (0 > sizeInt[2])? 0X100 + sizeInt[2] : sizeInt[2];
	  sizeInt[3] = (0 > sizeInt[3])? 0X100 + sizeInt[3] : sizeInt[3];
	  
	  bufferSize = sizeInt[0] + (0X0100L * sizeInt[1] + (0X010000L * sizeInt[2]) + (0X01000000L * sizeInt[3]));
		
	  //update pos to the location after reading current bin and size
	  nextPos = (long) pos + 4 + bufferSize;
	  if (nextPos > buffer.limit())
	  {
		  nextPos = buffer.limit();
	  }
	  pos = (int) nextPos;
	  
	  return pos;
	}

}
