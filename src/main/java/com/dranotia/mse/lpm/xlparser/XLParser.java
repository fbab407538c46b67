package com.dranotia.mse.lpm.xlparser;

import com.dranotia.mse.lpm.xlparser.datatag.EmbedData32;
import com.dranotia.mse.lpm.xlparser.datatag.EmbedData8;
import com.dranotia.mse.lpm.xlparser.datatag.Real32Array;
import com.dranotia.mse.lpm.xlparser.datatag.UByte;
import com.dranotia.mse.lpm.xlparser.datatag.UByteArray;
import com.dranotia.mse.lpm.xlparser.datatag.UByteXY;
import com.dranotia.mse.lpm.xlparser.datatag.Uint16;
import com.dranotia.mse.lpm.xlparser.datatag.Uint16Array;
import com.dranotia.mse.lpm.xlparser.datatag.Uint16XY;
import com.dranotia.mse.lpm.xlparser.datatag.Uint32Array;
import com.dranotia.mse.lpm.xlparser.datatag.Uint32XY;
import com.dranotia.mse.lpm.xlparser.operator.BezierPath;
import com.dranotia.mse.lpm.xlparser.operator.LineRelPath;
import com.dranotia.mse.lpm.xlparser.operator.ReadChar;
import com.dranotia.mse.lpm.xlparser.operator.ReadFontHeader;
import com.dranotia.mse.lpm.xlparser.operator.ReadImage;

import java.nio.MappedByteBuffer;

public class XLParser 
{
	private boolean bSessionBegin = false;
	private boolean bNewPageBegin = false;
	private int parsingError = 0; 
	
	XLPageMetaData pageMetaData;

/*
 * main process job function
 * returns 0 on success, -10 if the job is corrupted
 */
	public int parseJob(MappedByteBuffer buffer, int startPos, XLJobMetaData jobMetaData) 
	{
		int curPos = startPos;
		
		jobMetaData.setJobHeaderStartPosition(curPos);
		jobMetaData.setJobHeaderEndPosition(buffer.limit() - 1);//updated when the first page ends
		jobMetaData.setJobFooterEndPosition(buffer.limit() - 1);//always updated, this value is used if JOB is corrupted

		byte tempByte = 0;
		
		// forward by 1 byte
		curPos = curPos + 1;					
		if (buffer.limit() > curPos)
		{
			tempByte = buffer.get(curPos);
		}
		
		// Test for validity of format
		if (41 != tempByte)
		{
			parsingError = -10;  
			return parsingError;
		}
		// forward by 1 byte
		curPos = curPos + 1;					
		if (buffer.limit() > curPos)
		{
			tempByte = buffer.get(curPos);
		}
					
		// skip to the newline that ends the stream header line
		while(tempByte != 10 && buffer.limit() > curPos)
		{
			curPos = curPos + 1;
			if (buffer.limit() > curPos)
			{
				tempByte = buffer.get(curPos);
			}
		}
		if(buffer.limit() <= curPos)
		{
			parsingError = -10;  
			return parsingError;
		}

		// start of xl parsing, repeat operations until end of file or parsing fails
		for(int i = curPos; i < buffer.limit(); i++)
		{
			int oldPos = curPos;
			curPos = getNextOperatorPosition(buffer, curPos);
			if(curPos < buffer.limit() )
			{
				tempByte = buffer.get(curPos);
				// processing based on operator  
				switch(tempByte)
				{
				case 65:
					// begin session
					if(false == bSessionBegin)
					{
						bSessionBegin = true;
					}
					else
					{
						parsingError = -10;
					}
					break;
					
				case 66:
					// end session
					if(true == bSessionBegin)
					{
						bSessionBegin = false;
						//set curPos = limit so that process comes out of main parsing loop.
						curPos = buffer.limit();
					}
					else
					{
						parsingError = -10;
					}
					break;
					
				case 67:
					//process begin page
					processBeginPage(buffer, oldPos + 1, curPos);
					break;
					
				case 68:
					//process end page
					processEndPage(buffer, oldPos + 1, curPos, jobMetaData);
					break;
					
				default:
					curPos = processOtherOperators(buffer, oldPos + 1, curPos);	
					break;
				}
				
				if(curPos > i)
				{
					//move i to next operator 
					//-1 gets canceled by +1 of for loop
					i = curPos - 1;
				}
			}

			//test if there are any errors and then only break - not always
			if(-10 == parsingError)
			{
				break;
			}
		}//end of main parsing loop to process each operator/section of pages
		
		// final hygiene checks
		// we should have matching session begin and end.
		if(bSessionBegin || bNewPageBegin || 0 == jobMetaData.getPageCount())
		{
			//session did not end properly or 
			//last page did not end properly 
			parsingError = -10;
		}

		return parsingError;
	}

	
	private void processBeginPage(MappedByteBuffer buffer, int curPos, int operatorPos) 
	{
		//start of new page - expected inside an open session with no open page
		int errorFound = -10;
		if((true == bSessionBegin) && 
		   (false == bNewPageBegin))
		{
			//create a new page and process page attrs.
			pageMetaData = new XLPageMetaData();
			errorFound = parseBeginPageAttributes(buffer, curPos , operatorPos, pageMetaData);
			if(0 == errorFound)
			{
				//all page begin attributes are found.
				pageMetaData.setPageStartPosition(curPos);
				pageMetaData.setPageContentStartPosition(operatorPos + 1);
				bNewPageBegin = true;
			}
		}
		
		//set overall global error if any.
		parsingError = errorFound;
	}
	
	
	/**
	 * Processes an end page operator and adds the finished page to the job.
	 * Sets the global error to -10 on failure, else to 0.
	 */	
	private void processEndPage(MappedByteBuffer buffer, int curPos, int operatorPos, XLJobMetaData jobMetaData) 
	{
		//Page end processing. Expected to be an open page + not closed session
		int errorFound = -10;
		if((true == bSessionBegin) && 
		   (true == bNewPageBegin) &&
		   (null != pageMetaData))
		{
			//new page was started and this is end of the page
			errorFound = parseEndPageAttributes(buffer, curPos , operatorPos, pageMetaData);
			if(0 == errorFound)
			{
				errorFound = -10;
				//time to create a page object
				pageMetaData.setPageContentEndPosition(curPos - 1);
				pageMetaData.setPageEndPosition(operatorPos);
				//add page to job
				if(jobMetaData.addPage(pageMetaData))
				{
					//successfully added page to job
					//position the start of job footer to be end of last page
					jobMetaData.setJobFooterStartPosition(operatorPos + 1);
					//the first page marks the end of the job header
					if(1 == jobMetaData.getPageCount())
					{
						jobMetaData.setJobHeaderEndPosition(pageMetaData.getPageStartPosition() - 1);
					}
					bNewPageBegin = false;
					errorFound = 0;
				}
			}
			//set overall error 
			parsingError = errorFound;
		}
		else
		{
			//we have overall error
			parsingError = -10;
		}
	}

	
	private int getNextOperatorPosition(MappedByteBuffer buffer, int curPos)
	{
		byte tempByte = 0;
		int nextOpPos = curPos + 1;
		for(int i = nextOpPos; i < buffer.limit(); i++)
		{
			tempByte = buffer.get(i);
			if(true == isOperatorByte(tempByte))
			{
			  // The operator's own position, also after a byte that is no data tag.
			  return i;
			}
			else
			{
				// data type tags: skip the tag and the value that follows
				switch(tempByte)
				{
					case -64:
						nextOpPos = i + 1 + 1;   
						break;
			
					case -63:
					case -61:
					case -48:
						nextOpPos = i + 2 + 1;
						break;
					
					case -62:
					case -60:
					case -59:
					case -47:
					case -45:
					case -32:
						nextOpPos = i + 4 + 1;
						break;
						
					case -56:
						nextOpPos = UByteArray.process(buffer, i);
						break;
					
					case -55:
					case -53:
						nextOpPos = Uint16Array.process(buffer, i);
						break;
					
					case -54:
					case -52:
						nextOpPos = Uint32Array.process(buffer, i);
						break;
			
					case -51:
						nextOpPos = Real32Array.process(buffer, i);
						break; 
					
					case -46:
					case -44:
					case -43:
					case -31:
					case -29:
						nextOpPos = i + 8 + 1;
						break;
					
					case -30:
					case -28:
					case -27:
						nextOpPos = i + 16 + 1;
						break;
					
					// attribute id tag followed by one id byte
					case -8:
						nextOpPos = i + 1 + 1;
						break;
					
					case -6:
						nextOpPos = EmbedData32.process(buffer, i);
						break;
			
					case -5:
						nextOpPos = EmbedData8.process(buffer, i);
						break;
					
					default:
						break;
				}
				// get the goto position based on the bin data
				if(nextOpPos > i)
				{
					//-1 to adjust for ++ in for loop.
					i = nextOpPos - 1;
				}
			}			
			//test and break here first and then set global error
			if(-10 == parsingError)
			{
				break;
			}
		}//end of for loop
		
		return nextOpPos;
	}
	
	
	// checks if the byte is an operator or not
	private boolean isOperatorByte(byte tempByte)
	{
		boolean boolRet = false;
		
		if((tempByte >= 65) &&
		   (tempByte <= 127))
		{
			boolRet = true;
		}
		if((tempByte >= -128) &&
		   (tempByte <= -71) )
		{
			boolRet = true;
		}
		
		return boolRet;
	}
	
	
	
	private int processOtherOperators(MappedByteBuffer buffer, int curPos, int operatorPos) 
	{
		//consume the data bytes of operators that carry their own data
		int returnPos = operatorPos;
		int oldPos = operatorPos;
		byte tempByte = buffer.get(returnPos);
		
		switch(tempByte)
		{
			case -109:
				returnPos = BezierPath.process(buffer, operatorPos);
				break;
			case -99:
				returnPos = LineRelPath.process(buffer, operatorPos);
				break;
			case -79:
				returnPos = ReadImage.process(buffer, operatorPos);
				break;
			case 80:
				returnPos = ReadFontHeader.process(buffer, operatorPos);
				break;
			case 83:
				returnPos = ReadChar.process(buffer, operatorPos);
				break;
			default:
				//process nothing
				break;
		}
		
		if(oldPos < returnPos)
		{
			// step back one byte, the next operator search starts one past this position
			returnPos = returnPos - 1;
		}
		
		return returnPos;
	}
	

	private int parseBeginPageAttributes(MappedByteBuffer buffer, int curPos, int operatorPos, XLPageMetaData pageMetaData) 
	{
		int errorFound = 0;
		int attrPos = curPos;
		byte tempByte = 0;
		byte dataType = 0;
		byte[] valueByte = null;
		int valueInt = 0;
		
		for(int i = attrPos; i < operatorPos; i = attrPos)
		{
			tempByte = buffer.get(i);
			valueInt = 0;
			valueByte = null;
			
			switch(tempByte)
			{			
			case -64:
				dataType = tempByte;
		  		valueInt = UByte.getValue(buffer, attrPos + 1);
    			attrPos = UByte.process(buffer, i);
				break;
				
			case -63:
				dataType = tempByte;
				valueInt = Uint16.getValue(buffer, attrPos + 1);
				attrPos = Uint16.process(buffer, i);
				break;
						
			case -56:
				dataType = tempByte;
				valueByte = UByteArray.getValue(buffer, attrPos + 1);
				attrPos = UByteArray.process(buffer, i);
				break;
					
			case -55:
				dataType = tempByte;
				valueByte = Uint16Array.getValue(buffer, attrPos + 1);
				attrPos = Uint16Array.process(buffer, i);
				break;
				
			case -48:
				dataType = tempByte;
				valueByte = UByteXY.getValue(buffer, attrPos + 1);
				attrPos = UByteXY.process(buffer, i);
				break;
					
			case -47:
				dataType = tempByte;
				valueByte = Uint16XY.getValue(buffer, attrPos + 1);
				attrPos = Uint16XY.process(buffer, i);
				break;
					
			case -46:
				dataType = tempByte;
				valueByte = Uint32XY.getValue(buffer, attrPos + 1);
				attrPos = Uint32XY.process(buffer, i);
				break;
					
			default:
				dataType = 0;
				valueByte = null;
				break;
			}
			
			//get attr type if data is valid					
			tempByte = buffer.get(attrPos);
			
			if (-8 == tempByte)
			{
				//we have a valid attr
				attrPos = attrPos + 1;
				tempByte = buffer.get(attrPos);

				switch(tempByte)
				{
				// attribute ids accepted for a begin page
				case 37:
				case 38:
				case 39:
				case 40:
				case 47:
				case 48:
				case 52:
				case 53:
				case 54:
					//create new attr and then add it to metadata
					Attribute newAttr = null;

					if((-64 == dataType) ||
						(-63 == dataType))
					{
						//data is uint value
						newAttr = new Attribute(tempByte, valueInt);
					}
					else
					{
						newAttr = new Attribute(tempByte, dataType, valueByte);
					}

					//Add attr to page level Attributes
					errorFound = -10;
					if((null != newAttr) && 
					  (pageMetaData.addPageAttribute(newAttr, (byte) 67)))
					{
						errorFound = 0;
					}
					break;
				default:
					errorFound = -10;
					break;
				}	
			}
			else
			{
				errorFound = -10;
			}
			
			
			if(-10 == errorFound)
			{
				break;
			}
			
			//advance to next attribute
			attrPos = attrPos + 1;
		} // end for loop
		
		return errorFound;
	}

	//process end page attributes of copy operator
	private int parseEndPageAttributes(MappedByteBuffer buffer, int curPos, int operatorPos, XLPageMetaData pageMetaData) 
	{
		int errorFound = -10;
		int attrPos = curPos;
		byte tempByte = 0;
		int valueInt = 0;

		if(attrPos == operatorPos)
		{
			//empty attr section, nothing to add
			errorFound = 0;
			return errorFound;
		}

		tempByte = buffer.get(attrPos);
		
		switch(tempByte)
		{
			case -64:
						  valueInt = UByte.getValue(buffer, attrPos + 1);
						  attrPos = UByte.process(buffer, attrPos);
						  break;
			case -63:
						  valueInt = Uint16.getValue(buffer, attrPos + 1);
						  attrPos = Uint16.process(buffer, attrPos);
						  break;
			default:
						  break;
		}

		//we expect an end attr.
		tempByte = buffer.get(attrPos);
		if (-8 == tempByte)
		{
			attrPos = attrPos + 1;
			tempByte = buffer.get(attrPos);
			// page copies attribute
			if(49 == tempByte)
			{
				errorFound = -10;
				Attribute newAttr = new Attribute(tempByte, valueInt);
	  
				if(pageMetaData.addPageAttribute(newAttr, (byte) 68))
				{
					errorFound = 0; 
				}
			}
		}
		
		return errorFound;
	}

}
