package com.dranotia.mse.lpm.xlparser.datatag;

import java.nio.MappedByteBuffer;

public class EmbedData8 
{
	public static int process(MappedByteBuffer buffer, int budgetNPos)
	{
	  Byte tempByte;
	  int bufferSize;
	  
	  //move to next byte to read Datasize
	  budgetNPos = budgetNPos + 1;
	  tempByte = buffer.get(budgetNPos);
	  bufferSize = tempByte.intValue();
	  bufferSize = (0 > bufferSize)? (0X100 + bufferSize) : bufferSize;
	  
	  //update budgetNPos to consume the size byte and data size
	  budgetNPos = budgetNPos + 1 + bufferSize;			
	  
	  return budgetNPos;
	}

}
