/*
 * Turns the comment lines of a PostScript job into job settings and a table of page extents, then
 * interprets those extents. PSScanner calls process for each '%' it meets; process reads the line
 * and lets processComment update copies, media size, nUp, booklet, language level and os, moving
 * the page offsets kept in the shared PSScanner. The location table maps a page index to
 * "start,setupEnd,end" offsets, with key 0 for the PostScript before the first page. processPages
 * then runs the extents in key order through one Interpreter and collects each page's options.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.MediaSize;
import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;
import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.jobparser.PositionWithLexError;
import com.dranotia.mse.lpm.psparser.jobparser.PrintOption;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;

import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PageProcessor 
{
	/**
	 * Largest copy count seen in the job; it starts at 1 and only grows.
	 */
	private int copies = 1;
	private PSScanner psScanner;
	private EvaluatePSOptions evaluatePSOptions;
	PageProcessor( PSScanner psScanner)
	{
		this.evaluatePSOptions = new EvaluatePSOptions();
		this.psScanner = psScanner;
	}

	public int process( MappedByteBuffer buffer, ParserData parserData,int position,Map<Integer, String> locationtable)
	{

		// position is the offset of the '%'; the line is read from the byte after it up to the
		// first LF or CR.
		int index = position + 1;
		int length = 0;
		for ( int i = index; i < buffer.limit(); ++i )
		{
			byte read = buffer.get(i);
			if( (10 == read) || (13 == read) )
			{
				length = i - index;
				final byte[] data = new byte[length];
				buffer.position(index);
				buffer.get(data, 0, length);
				String str = new String(data,Charset.forName("UTF-8"));
				// Removes every '%' left in the line, so "%%Page: 1 1" arrives as "Page: 1 1".
				str = str.replace("%", "");
				if(index<i)
				{
					index = i;
				}
				// The comment is tied to the offset of its line break, which becomes the page
				// boundary stored in the location table.
				processComment(str,parserData,(position<i)?i:position,locationtable);
				// Added when no copies option exists, and set again when a larger count is seen.
				PrintOption printOption = parserData.getOptionIfExists( "copies" );
				if(printOption == null || !Integer.valueOf(copies).equals(printOption.getValue()))
				{
					parserData.set(new PrintOption("copies",copies,PrintOptionModificationType.COMPLEX),true );
				}
				break;
			}
		}
		// Without a line break before the limit, nothing is processed and the byte after the '%'
		// is returned.
		return index; 
	}
	
	private void setCopies(String copy)
	{
		int copyCount = 0;
		if (!copy.isEmpty())
			copyCount = Integer.valueOf(copy.trim());
		if(copyCount > this.copies)
			this.copies = copyCount;
			
	}
	
	private void setNUPVal(String nupVal, ParserData parserData)
	{
		//value is set only once. 
		if(parserData.get("nUp") == null && !nupVal.isEmpty())
		{
			parserData.set(new PrintOption("nUp", Integer.parseInt(nupVal), PrintOptionModificationType.DISABLED),true );
		}
	}
	
	private void setBooklet(boolean booklet, ParserData parserData)
	{
		//value is set only once. 
		if(parserData.get("booklet") == null && booklet)
		{
			parserData.set(new PrintOption("booklet", booklet, PrintOptionModificationType.DISABLED),true );
		}
	}

	private void processComment(String comment, ParserData parserData,int position,Map<Integer, String> locationtable) 
	{
		int index = position;
		if(comment.matches("Page:(.*)"))
		{
			// While no page has been counted, key 0 records the prologue extent from just after
			// the header to this line.
			if(parserData.getPageInfo().getPageIndex() == 0)
			{
				locationtable.put(0,psScanner.getPageStart()+ "," + index + "," + index);
			}
			parserData.getPageInfo().addNewPage();
			parserData.getMediaSizeInfo().addMediaSize(MediaSize.CUSTOM.getName(), parserData.getPageInfo().getPageIndex());
			// The new page gets a placeholder extent that PageTrailer, Trailer or the next Page:
			// comment replaces.
			locationtable.put(parserData.getPageInfo().getPageIndex(),index + "," + index + "," + index);
			// pageStart still equal to pageEnd means no PageTrailer closed the previous page, so
			// its extent is closed here at this line.
			if(parserData.getPageInfo().getPageIndex() != 1 && psScanner.getPageStart() == psScanner.getPageEnd())
			{
				locationtable.put(parserData.getPageInfo().getPageIndex()-1,psScanner.getPageStart() + "," +
						psScanner.getPageSetupEnd() + "," + index);
			}
			psScanner.setPageStart(index);
			psScanner.setPageEnd(index);
		}
		else
		{
			if(comment.matches("EndPageSetup(.*)"))
			{
				psScanner.setPageSetupEnd(index);
			}
			if(comment.matches("PageTrailer(.*)"))
			{
				psScanner.setPageEnd(index);
				locationtable.put(parserData.getPageInfo().getPageIndex(),psScanner.getPageStart()+","+
						psScanner.getPageSetupEnd()+","+psScanner.getPageEnd());
			}	
			// Must be the whole comment, so "PageTrailer" is handled only by the test above.
			if(comment.matches("Trailer"))
			{
				//close the extent of the current page at the trailer.
				psScanner.setPageEnd(index);
				locationtable.put(parserData.getPageInfo().getPageIndex(),psScanner.getPageStart() + "," +
						psScanner.getPageSetupEnd() + "," + psScanner.getPageEnd());
			}
			
			if(comment.matches("BeginFeature: Copies(.*)"))
			{
				String[] parts = comment.split("Copies");				
				setCopies(parts[1].trim());
				return;
			}

			
			// Matches continuation lines such as "+ *PageSize Letter"; the text after PageSize is
			// added as the size of the current page.
			if(comment.contains("+ *PageSize"))
			{
				String[] parts = comment.split("PageSize");
				parserData.getMediaSizeInfo().addMediaSize(parts[1].trim(),parserData.getPageInfo().getPageIndex());
				return;
			}
			
			if(comment.contains("BeginFeature: *NUPVal"))
			{
				String[] parts = comment.split("NUPVal");				
				setNUPVal(parts[1].trim(),parserData );
				return;
			}
			
			if(comment.contains("BeginFeature: *LXBookletFold"))
			{
				String[] parts = comment.split("LXBookletFold");				
				setBooklet(Boolean.parseBoolean(parts[1].trim()),parserData );
				return;
			}
			
			if(comment.matches("LanguageLevel:(.*)"))
			{
				// The value must follow a space: "LanguageLevel: 3" stores "3", while text with no
				// space leaves no parts[1].
				String[] parts = comment.split(" ");				
				parserData.set("languageLevel", parts[1].trim(),true );
				return;
			}
			// Only comments holding this marker set os, and processPages interprets nothing while
			// os stays unset.
			if(comment.contains("Dranotia"))
			{
				if(comment.contains("System Driver"))
				{
					parserData.set("os", "Windows",true);
				}
				else if(comment.contains("Linux PPD"))
				{
					parserData.set("os", "Linux",true);
				}
				else if(comment.contains("Macintosh PPD"))
				{
					parserData.set("os", "Macintosh",true);
				}
				return;
			}
		}
	}
	
	public void processPages(MappedByteBuffer buffer, ParserData parserData,Map<Integer, String> locationtable) 
	{
		int languageLevel = 0;
		final String os = (String)parserData.get("os");
		
		if(os == null || os.isEmpty())
		{
			//no driver identified, nothing to interpret.
			return;
		}
		final Interpreter interpreter = new Interpreter(os);
		if(parserData.get("languageLevel") != null)
		{
			// A stored value that is not an integer throws NumberFormatException here.
			languageLevel = Integer.valueOf(parserData.get("languageLevel").toString());
		}
		
		if(languageLevel > 0)
		{
			interpreter.getExecutionEnvironment().getDictionaryStack().getSystemDictionary().add("languagelevel", new PSIntegerObject(languageLevel));
			
		}
		// The TreeMap orders the extents by key, so the prologue under key 0 runs first and sets
		// up the interpreter state the pages then use.
		final Map<Integer, String> sortedMap = new TreeMap<Integer, String>(locationtable);
		final Iterator<Map.Entry<Integer, String>> entries = sortedMap.entrySet().iterator();
		// The page count is rebuilt from zero as each page extent is interpreted.
		parserData.getPageInfo().resetPageIndex();
		while( entries.hasNext() )
		{
			final Map.Entry<Integer, String> entry = entries.next();
			if(null!=entry.getValue())
			{
				if(0==entry.getKey())
				{
					processPrePagePostscript(interpreter, buffer, parserData, entry.getKey(), entry.getValue());
				}
				else
				{
					parserData.getPageInfo().addNewPage();
					processPage( interpreter, buffer, parserData, entry.getKey(), entry.getValue());
					// A page whose interpretation set no color mode is reported as Blank.
					if(parserData.getPageInfo().getPageColorMode() == null) parserData.getPageInfo().setPageColorMode("Blank"); 
					evaluatePSOptions.getOptions(parserData,interpreter.getExecutionEnvironment(),entry.getKey());
				}
			}
		}
	}
	 

	
    private PositionWithLexError processPrePagePostscript( Interpreter interpreter, MappedByteBuffer buffer,
                                                           ParserData parserData, int locationKey,
                                                           String extentOfPrePagePS )
    {
        return interpreter.interpretPostScript(buffer, parserData, locationKey, extentOfPrePagePS );
    }

    private PositionWithLexError processPage( Interpreter interpreter, MappedByteBuffer buffer, ParserData parserData,
                                              int locationKey, String extentOfPageExecutionPS )
    {
    	// Clears the found flags so flags from an earlier page do not carry into this one.
    	evaluatePSOptions.setTypeFound( false );
    	evaluatePSOptions.setSizeFound( false );
        evaluatePSOptions.setDuplexFound( false );

        return interpreter.interpretPostScript( buffer, parserData, locationKey, extentOfPageExecutionPS );
    }

}
