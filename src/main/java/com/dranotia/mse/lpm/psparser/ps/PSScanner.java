/*
 * Scans a PostScript job held in a mapped buffer. It skips an optional two-byte prefix, which it
 * records as TBCP, and requires the header in DATA_STREAM_IDENTITY. It then hands each line
 * starting with '%' to a PageProcessor, which moves the three page offsets below through the
 * setters while it builds a table of page extents. After the scan, the processor interprets those
 * extents, and the media size, media type and paper source details are derived from the
 * ParserData.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.jobparser.DuplexInfo;
import com.dranotia.mse.lpm.psparser.jobparser.IScanner;
import com.dranotia.mse.lpm.psparser.jobparser.LexError;
import com.dranotia.mse.lpm.psparser.jobparser.ParserData;

import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.Hashtable;

public class PSScanner implements IScanner
{
    public static final String DATA_STREAM_IDENTITY =  "%!";
    
    private int pageStart;
    private int pageEnd;
    private int pageSetupEnd;
  
    public PSScanner()
    {
        reset();
    }

    private void reset()
    {
        pageStart = 0;
        pageEnd = 0;
        pageSetupEnd = 0;
    }
    
    public int getPageStart() {
        return pageStart;
    }
    
    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPageEnd() {
        return pageEnd;
    }
    
    public void setPageEnd(int pageEnd) {
        this.pageEnd = pageEnd;
    }

    public int getPageSetupEnd() {
        return pageSetupEnd;
    }
    
    public void setPageSetupEnd(int pageSetupEnd) {
        this.pageSetupEnd = pageSetupEnd;
    }
    
    @Override
    public long parseJob(MappedByteBuffer buffer, int scanStart, ParserData parserData, PSJobMetaData parsedJobMetaData)
    {
        reset();
        PageProcessor pageProcessor = new PageProcessor(this);
        int position = scanStart;
        // A non-zero scanStart is stepped past by one byte, while a zero start reads the prefix or
        // header from offset zero.
        if(0!=scanStart)
        {
            position++;
        }
        Hashtable<Integer,String> locationtable =  new Hashtable<Integer, String>();
        boolean usingTBCP = false;
        buffer.position(position);
        byte[] data = new byte[2];
        buffer.get(data, 0, 2);
        // These two bytes are the prefix the job flags as TBCP; when present, the header is read
        // two bytes further on.
        if(data[0]== 0x01 && data[1] == 0x4D) 
        {
            usingTBCP = true;
            position += 2;
        }
        if(usingTBCP)
        {
            parserData.set("TBCP", true,true);
        }
        buffer.position(position);
        byte[] fileId = new byte[2];
        buffer.get(fileId, 0, 2);
        String header = new String(fileId,Charset.forName("UTF-8"));
        // Without the header nothing is parsed, and 1 is returned.
        if (!header.equals(DATA_STREAM_IDENTITY))
        {
            return LexError.LEX_FAILURE;
        }
        else
        {
            position += 2;
            setPageStart(position);
            for (int i = position; i < buffer.limit(); i++) 
            {
                byte read = buffer.get(i);
                switch (read) 
                {
                case '%':
                    // process returns the offset of the line break ending this comment, or the
                    // byte after the '%' when the line has no break.
                    position = pageProcessor.process(buffer, parserData, i, locationtable);
                    break;
                default:
                    break;
                }
                // Jumps past the comment just handled: with the '%' at 100 and its line break at
                // 120, i becomes 119 and the loop's increment resumes at 120; on other bytes
                // position stays behind i, so no jump occurs.
                if (position > i)
                    i = position - 1;
            }
        }
        pageProcessor.processPages(buffer,parserData, locationtable);
        parserData.getMediaSizeInfo().setMediaSizeInfo(parserData);
        parserData.getMediaTypeInfo().setMediaTypeInfo(parserData);
        parserData.getPaperSourceInfo().setPaperSourceInfo(parserData);
        parsedJobMetaData.setPageMetaDataList(parserData.getFeaturesDetails());
        // The result depends only on whether any step left an error message in parserData.
        return parserData.getErrorMessage().isEmpty() ? LexError.LEX_SUCCESS : LexError.LEX_FAILURE;
    }

    /**
     * Starts with a fresh ParserData, resets its page and media state and the duplex state reached
     * statically through DuplexInfo, and seeds fileName, QuickParse and jobSize (the buffer limit)
     * before the full parse.
     */
    public long parseJob(MappedByteBuffer buffer, int scanStart,PSJobMetaData parsedJobMetaData)
    {
        ParserData parserData = new ParserData();
        parserData.setResult("failure");
        parserData.setErrorMessage("");
        parserData.getPageInfo().reset();
        parserData.getMediaSizeInfo().reset();
        parserData.getMediaTypeInfo().reset();
        DuplexInfo.reset();

        parserData.set("fileName", "", false);
        parserData.set("QuickParse", false, false);
        parserData.set("jobSize", buffer.limit(), true);

        return parseJob(buffer, scanStart, parserData, parsedJobMetaData);
    }
}
