/*
 * Rewrites the PJL statements at the head of a print job and writes the job back out with them.
 * getFileBuffer maps the input read-only. parse collects the statement lines after a leading
 * PatternKeyEnum.UEL sequence into listOfPjls and moves the buffer to the body. update edits that
 * list from the requested feature map, and save writes header, statements, body and, for jobs that
 * had no statements, a footer. The calls must come in that order, since update and save use the
 * list parse creates, and bCollated carries collation state between them.
 */
package com.dranotia.mse.lpm.latebinding;

import com.dranotia.lpm.parsing.library.parser.constants.Collation;
import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;
import com.dranotia.mse.lpm.latebinding.pjl.JsonFeatureValue;
import com.dranotia.mse.lpm.latebinding.pjl.PjlDictionary;
import com.dranotia.mse.lpm.psparser.jobparser.LexError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;

public class PrintJobFile implements JobFile {

  /**
   * Holds the header or footer bytes built by createPJLHeader or createPJLFooter, flipped and
   * ready for writeUpdatedPJLToFile.
   */
  private ByteBuffer tempBuffer;
  protected int currentPage;
  private FileInputStream srcFileStream;
  private FileOutputStream destFileStream;
  private boolean isOpened;
  /**
   * Statement lines found by parse, edited in place by update and written by save; null until
   * parse runs on a non-null buffer.
   */
  protected List<String> listOfPjls;
  /**
   * Set by updatePJLs when the input had no statements; update then trims trailing line breaks,
   * and copies requests add no collation entry.
   */
  boolean bOtherFile;

  @Getter @Setter private boolean otherFileType;
  @Getter @Setter protected JobSettings jobSettings;
  /**
   * Starts true; getPJLs sets it from an LCOLLATION line, updatePJLs from a collation request, and
   * validateCopiesPJL uses it to pick QTY (collated) or COPIES (uncollated).
   */
  @Getter @Setter private boolean bCollated;

  public PrintJobFile(JobSettings settings) {
    this.jobSettings = settings;
    this.isOpened = false;
    this.currentPage = 0;
    this.tempBuffer = null;
    this.bOtherFile = false;
    this.srcFileStream = null;
    this.destFileStream = null;
    this.otherFileType = false;
    this.listOfPjls = null;
    this.bCollated = true;
  }

  @Override
  public final boolean open() {
    // True only once a stream is open; a repeat call while open returns true without reopening,
    // and an empty path or missing file leaves it unopened.
    boolean boolRet = false;
    String srcFilePath = jobSettings.getStrInputFilePath();
    if (!this.isOpened) {
      if (!srcFilePath.isEmpty()) {
        try {
          //Open the input file
          this.srcFileStream = new FileInputStream(srcFilePath);
          boolRet = true;
        } catch (FileNotFoundException e) {
        }
      }
      this.isOpened = boolRet;
    }
    return this.isOpened;
  }
  
  @Override
  public final boolean close() {
    // Both streams are attempted even if the first close fails; false means at least one close
    // threw, and isOpened is cleared either way.
    boolean boolRet = true;
    if (this.srcFileStream != null) {
      try {
        
        this.srcFileStream.close();
      } catch (IOException ex) {
        boolRet = false;
      }
    }
    
    if (this.destFileStream != null) {
      try {
        this.destFileStream.close();
      } catch (IOException ex) {
        boolRet = false;
      }
    }
    
    this.isOpened = false;
    return boolRet;
  }

  @Override
  public int parse(MappedByteBuffer inputbuffer) {
    // Returns 0 once a buffer was scanned and 1 for a null buffer, leaving listOfPjls as it was.
    int iReturn = 1;
	int startPos = 0;
    
    if (null != inputbuffer) {
      this.listOfPjls = new ArrayList<>();
      startPos = getPJLs(inputbuffer,this.listOfPjls);
      // Values below 9 cannot lie past a complete header, so the body is taken from byte 0; a job
      // with no header and no leading line breaks gives 0.
      if(startPos < 9) {
        inputbuffer.position(0);
      }
      else {
        inputbuffer.position(startPos);
      }
      iReturn = 0;
    }
    return iReturn;
  }
  
  @Override
  public int update(MappedByteBuffer inputbuffer,OutputJsonData outputJsonData) {
    int iReturn = 0;
    Map<Object,Object> reqFeatureMaps = jobSettings.getReqFeatureMapSimple();

    if(reqFeatureMaps != null && reqFeatureMaps.size() > 0) {
      updatePJLs(this.listOfPjls,reqFeatureMaps,outputJsonData);
      // For jobs without statements the limit is lowered past trailing CR/LF bytes so the footer
      // follows the body directly; a body ending in CR LF with limit 100 ends with limit 98.
      if(this.bOtherFile) {
        this.setOtherFileType(true);
        int position = inputbuffer.limit()-1;
        while(position >= 0 && (PatternKeyEnum.LINE_FEED == inputbuffer.get(position) || PatternKeyEnum.CARRIAGE_RETURN == inputbuffer.get(position))) {
          position--;
        }
        inputbuffer.limit(position+1);
      }
    }    
    return iReturn;    
  }
  
  @Override
  public int save(MappedByteBuffer inputbuffer,OutputJsonData outputJsonData) {
    int iReturn = 1;
    // Output is written only when request handling ended in success; otherwise 1 is returned and
    // no output file is created.
    if("success".equals(outputJsonData.getResult())) {
      iReturn = writeUpdatedPJLToFile(inputbuffer, this.listOfPjls);
    }
    return iReturn;
  }
  
  
  /**
   * Maps the whole input file read-only; the mapping stays usable after the channel and file are
   * closed. An open or map failure returns null, while a close failure is thrown.
   */
  public MappedByteBuffer getFileBuffer() throws IOException {
    MappedByteBuffer buffer = null;
    String srcFilePath = jobSettings.getStrInputFilePath();
    RandomAccessFile randomAccessFile = null;
    FileChannel inChannel = null;
    try {
      randomAccessFile = new RandomAccessFile(srcFilePath, "r");
      inChannel = randomAccessFile.getChannel();
      long inChannelSize = inChannel.size();
      buffer = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannelSize);
      
    } catch (IOException e) {
      return buffer;
    } finally {
      if (inChannel != null) inChannel.close();
      if (randomAccessFile != null) randomAccessFile.close();
    }
    return buffer;
  }
  
  public MappedByteBuffer getFileBufferFromTempFile(File tempPageFile) throws IOException {
    MappedByteBuffer buffer = null;
    RandomAccessFile randomAccessFile = null;
    FileChannel inChannel = null;
    if(null != tempPageFile) {
      try {
        randomAccessFile = new RandomAccessFile(tempPageFile, "r");
        inChannel = randomAccessFile.getChannel();
        long inChannelSize = inChannel.size();
        buffer = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannelSize);
        
      } catch (IOException e) {
        return buffer;
      } finally {
        if (inChannel != null) inChannel.close();
        if (randomAccessFile != null) randomAccessFile.close();
      }
    }
    return buffer;
  }
  

  public final int getPJLs(MappedByteBuffer buffer, List<String> list) {
    int position = 0;
    while(position < buffer.limit() && (PatternKeyEnum.LINE_FEED == buffer.get(position) || PatternKeyEnum.CARRIAGE_RETURN == buffer.get(position))) {
      ++position;
    }

    byte [] data = new byte[9];
    buffer.position(position);
    if(buffer.limit() >= position + 9) {
      buffer.get(data,0,9);
    }
    
    if (Arrays.equals(data,PatternKeyEnum.UEL)){
      position = position + 9;
      String str;
      int length=0;
      boolean exit=false;
      for (int i = position; i < buffer.limit(); i++) {
          if (PatternKeyEnum.LINE_FEED == buffer.get(i) || PatternKeyEnum.CARRIAGE_RETURN == buffer.get(i)) {
              length = i - position;
              byte[] pjls = new byte[length];
              buffer.position(position);
              buffer.get(pjls, 0, length);

              str = new String(pjls, StandardCharsets.UTF_8);
              // The text after '=' decides collation: ON sets it, OFF clears it, anything else
              // leaves it.
              if(str.contains("LCOLLATION"))
              {
                String[] nameVal = str.split("=");
                if(nameVal[1].contains("ON"))
                  bCollated = true;
                if(nameVal[1].contains("OFF"))
                  bCollated = false;
              }
              if(!str.endsWith("@PJL"))
              {
                list.add(str);
              }
              // Runs of CR/LF are skipped whole, so blank lines produce no statements, and after
              // the loop increment i resumes at the next line's first byte.
              position = i;
              while(position < buffer.limit() && (PatternKeyEnum.LINE_FEED == buffer.get(position) || PatternKeyEnum.CARRIAGE_RETURN == buffer.get(position))) {
                ++position;
              }    
              i = position - 1;
              if (str.contains("@PJL ENTER LANGUAGE")) {
                  exit = true;
              }
          }
          if (exit) {
              break;
          }
      }
      // For PDF or unknown jobs, step past the line break after the last PJL line
      if(jobSettings.getJobType() == JobType.PDF || jobSettings.getJobType() == JobType.NONE) {
        if(PatternKeyEnum.LINE_FEED == buffer.get(position - 1) || PatternKeyEnum.CARRIAGE_RETURN == buffer.get(position - 1)) {
          position = position + 1;
        }
      }
      // Example: header at 0-8, "@PJL" plus LF at 9-13, "@PJL ENTER LANGUAGE=PCL" plus LF at 14-37
      // and body at 38 leave position 38; other job types return 37, keeping that line break in
      // the body, while PDF and NONE return 38.
      return (position - 1);
    }
    else {
      return position;
    }
  }


  public final boolean createPJLHeader(List<String> pjlStatements) {
    boolean flag = true;

    try {
      // Builds PatternKeyEnum.UEL followed by "@PJL JOB\n" in tempBuffer; false only if building
      // throws.
      byte[] uelData = PatternKeyEnum.UEL;
      String strPJLHeader = "@PJL JOB\n";

      this.tempBuffer = ByteBuffer
          .allocate(uelData.length + strPJLHeader.getBytes(StandardCharsets.UTF_8).length);
      tempBuffer.put(uelData);
      tempBuffer.put(strPJLHeader.getBytes(StandardCharsets.UTF_8));
      tempBuffer.flip();
    } catch (Exception e) {
      flag = false;
    }
    return flag;
  }

  public final boolean createPJLFooter(List<String> pjlStatements) {
    boolean flag = true;
    try {
      // Only jobs without input statements get a footer; otherwise tempBuffer keeps the header
      // buffer, already drained by its write, so the footer write adds no bytes.
      if(this.otherFileType) {
        byte[] uelData = PatternKeyEnum.UEL;
        String newline = "\n";
        String strPJLFooter = "@PJL EOJ\n";
        strPJLFooter += "@PJL LPORTROTATE\n";
        this.tempBuffer = ByteBuffer
            .allocate(uelData.length * 2 + 1 + strPJLFooter.getBytes(StandardCharsets.UTF_8).length);
        tempBuffer.put(newline.getBytes(StandardCharsets.UTF_8));
        tempBuffer.put(uelData);
        tempBuffer.put(strPJLFooter.getBytes(StandardCharsets.UTF_8));
        tempBuffer.put(uelData);
        tempBuffer.flip();
      }
    } catch (Exception e) {
      flag = false;
    }
    return flag;
  }

  /**
   * Order is header, kept statements, body, footer. I/O and security errors end the write, both
   * streams are closed in finally, and 1 is returned; 0 once everything is written.
   */
  public final int writeUpdatedPJLToFile(ByteBuffer buffer, List<String> pjlStatements) {
    int iReturn = 1;
    String destFilePath = jobSettings.getStrOutputFilePath();
    try {
          
      // An empty output path writes nothing and returns 1.
      if (!destFilePath.isEmpty()) {
        this.destFileStream = new FileOutputStream(destFilePath);

        //Write PJL header to file.
        createPJLHeader(pjlStatements);
        writeFile(this.tempBuffer);
        
    
        ByteBuffer pjlbuffer = null;
        
        StringBuffer pjlLineBuf = new StringBuffer();
        
        for (String pjlStatement : pjlStatements) {
          // The header already writes "@PJL JOB", so a case-insensitive exact copy in the list is
          // skipped.
          if (!pjlStatement.equalsIgnoreCase("@PJL JOB")) {
            pjlLineBuf.append(pjlStatement).append("\n");
          }
        }
        
        String pjlLine = pjlLineBuf.toString();
        // For these jobs with input statements, getPJLs starts the body at the kept line break, so
        // the final newline here is dropped to avoid a blank line; PDF, NONE and jobs without
        // input statements keep it.
        if(!this.otherFileType && jobSettings.getJobType() != JobType.PDF
            && jobSettings.getJobType() != JobType.NONE) {
          pjlLine = pjlLine.substring(0, pjlLine.length() - 1);
        }          
        pjlbuffer = ByteBuffer.allocate(pjlLine.getBytes(StandardCharsets.UTF_8).length);
        pjlbuffer.put(pjlLine.getBytes(StandardCharsets.UTF_8));
        pjlbuffer.flip();
        
        writeFile(pjlbuffer);
        // The static type ByteBuffer selects the rethrowing overload, which writes from the
        // position parse set up to the limit update may have lowered.
        writeFile(buffer);
        
        //Write PJL Footer to file.
        createPJLFooter(pjlStatements);
        writeFile(this.tempBuffer);
        iReturn = 0;
      }
    } catch (IOException e) {
    } catch (SecurityException se) {
    } finally {
      close();
    }
    return iReturn;
  }
  
  /**
   * Writes through the output stream opened in writeUpdatedPJLToFile; errors are printed and
   * thrown on, else 0 is returned.
   */
  public int writeFile(ByteBuffer buffer) throws IOException {
    int retValue = 0;
    try {
      FileChannel outChannel = this.destFileStream.getChannel();
      outChannel.write(buffer);
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    }
    return retValue;   
  }

  public int writeFile(ByteBuffer buffer,FileOutputStream fos) throws IOException {
    int retValue = 0;
    try {
      FileChannel outChannel = fos.getChannel();
      outChannel.write(buffer);
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    }
    return retValue;   
  }


  /**
   * Writes bytes start..end inclusive and restores the limit, leaving position at end+1. Example:
   * 10..19 writes 10 bytes; end < start writes nothing. A failed write is thrown on.
   */
  public int writeFile(MappedByteBuffer buffer, int start, int end,FileOutputStream fos) throws IOException {
    int retValue = 0;
    int orgLimit = buffer.limit();
    if(end >= start)
    {
      try
      {
        buffer.position(start);
        buffer.limit(end+1);
        FileChannel outChannel = fos.getChannel();
        outChannel.write(buffer);
        buffer.limit(orgLimit);
      }
      catch(IOException e)
      {
        e.printStackTrace();
        buffer.limit(orgLimit);
        throw e;
      }
    }
    return retValue;
  }
  
  
  /**
   * Same range write as the overload taking a stream, but to the output stream, with a write
   * failure printed and not thrown; the limit is restored either way and 0 returned.
   */
  public int writeFile(MappedByteBuffer buffer, int start, int end) throws IOException {
    int retValue = 0;
    int orgLimit = buffer.limit();
    if(end >= start)
    {
      try
      {
        buffer.position(start);
        buffer.limit(end+1);
        FileChannel outChannel = this.destFileStream.getChannel();
        outChannel.write(buffer);
        buffer.limit(orgLimit);
      }
      catch(IOException e)
      {
        e.printStackTrace();
        buffer.limit(orgLimit);
      }
    }
    return retValue;
  }
  
  /**
   * On a write failure the channel and both streams are closed and 0 is still returned, so callers
   * see no error.
   */
  public int writeFile(MappedByteBuffer buffer) throws IOException{
  int retValue = 0;
    FileChannel outChannel = null;
    try {
      outChannel = this.destFileStream.getChannel();
      outChannel.write(buffer);

    } catch (IOException e) {
      if (outChannel != null) outChannel.close();

      this.close();
    }
    return retValue;
  }
  
  /*Applies the requested features to the list of PJL statements */
  public boolean updatePJLs(List<String> inputList,Map<Object,Object> reqFeatureMaps,OutputJsonData outputJsonData) {
    
    // Reset for each request entry below, so the returned value reflects only the last entry
    // processed.
    boolean boolError = false;
    // With no input statements a default set is built, with ENTER LANGUAGE chosen by job type;
    // every later insert goes at size()-1, keeping ENTER LANGUAGE last.
    if(inputList.size() ==  0) {
      inputList.add("@PJL SET STRINGCODESET=UTF8");
      if(jobSettings.getJobType() == JobType.PS) {
        inputList.add("@PJL ENTER LANGUAGE=POSTSCRIPT");
      }
      else if(jobSettings.getJobType() == JobType.PCL5) {
        inputList.add("@PJL ENTER LANGUAGE=PCL");
      }
      else if(jobSettings.getJobType() == JobType.XL) {
        inputList.add("@PJL ENTER LANGUAGE=PCLXL");
      }
      else { //any other job type
        inputList.add("@PJL ENTER LANGUAGE=OTHER");
      }
      bOtherFile = true;
      otherFileType = true;
    }
    
    // A collation request overrides the state read from the input; any value whose text is not
    // exactly "ON" turns collation off.
    if(reqFeatureMaps.containsKey("collation")) {
      Object collationVal = reqFeatureMaps.get("collation");
      if(collationVal.toString().equals("ON"))
        bCollated = true;
      else
        bCollated = false;
    }
      
    // For jobs that had statements, a copies request also adds the current collation as a
    // "collation" entry so its statements are regenerated alongside copies.
    if(reqFeatureMaps.containsKey("copies") && !bOtherFile) { 
      RequestedOptions options = new RequestedOptions();
      options.setName("collation");
      if(this.bCollated)
      {
        options.setValue(Collation.ON);
      }
      else
      {
        options.setValue(Collation.OFF);
      }
      reqFeatureMaps.put(options.getName(),options.getValue());
    }

    Set<Map.Entry<Object,Object>> reqSet = reqFeatureMaps.entrySet();
    
    Iterator<Map.Entry<Object,Object>> reqIterator = reqSet.iterator();
    
    while(reqIterator.hasNext()) {
	   boolError = false;

     Map.Entry reqEntry = reqIterator.next();
     List<String> removePJLList = new ArrayList<String> ();
     // userId gets its own LJOBINFO statement, built from the whole request map, replacing an
     // existing "@PJL LJOBINFO USERID=" line.
     if(!reqEntry.getKey().equals("userId")) {     
      Map<String,Object> mapPJLs = PjlDictionary.getPJLNameValue(new JsonFeatureValue(reqEntry.getKey().toString(),reqEntry.getValue()),bCollated);
      removePJLList = PjlDictionary.getAllPJLNameforFeature(new JsonFeatureValue(reqEntry.getKey().toString(),reqEntry.getValue()));
      removeExistingPJLs(removePJLList, inputList);
      if(mapPJLs != null && mapPJLs.size() > 0) {
        if(reqEntry.getKey().equals("staple")) {
          boolError = !updateStaplePJLs(inputList, mapPJLs, outputJsonData);
        }
        else {
          Set<Map.Entry<String,Object>> set = mapPJLs.entrySet();
          Iterator<Map.Entry<String,Object>> iterator = set.iterator(); 
          while(iterator.hasNext()) {
            try {
              Map.Entry mentry = iterator.next();
              // A value equal to PatternKeyEnum.OPTION_PRINTER leaves the feature's old statements
              // removed and adds none.
              if(!((reqEntry.getValue()).equals(PatternKeyEnum.OPTION_PRINTER))) {
               String strFinalPJL = "@PJL SET " + mentry.getKey() + "=" + mentry.getValue();
               inputList.add(inputList.size()-1,strFinalPJL);
              }
            }
            catch(Exception e) {
              boolError = true;
            }
          }
        }
      }
      else {
        // With no statements mapped, an OPTION_PRINTER value in any case is accepted as is;
        // anything else records an unsupported-request error and gets no success response.
        if(!reqEntry.getValue().toString().equalsIgnoreCase((String)PatternKeyEnum.OPTION_PRINTER) ) {
          boolError = true;
          outputJsonData.setErrorMessage(LexError.getErrorCode(LexError.InvalidReqError.UNSUPPORTED_REQUEST),"Requested feature not supported");
        }
      }
    }
    else {
      removePJLList.add("@PJL LJOBINFO USERID");
      removeExistingPJLs(removePJLList, inputList);
      String userIdPJLValue = PjlDictionary.getPJLNameValueforUserId(reqFeatureMaps);
      String userIdFinalPJL = "@PJL LJOBINFO " + userIdPJLValue;
      inputList.add(inputList.size()-1,userIdFinalPJL);
    }
    // Each entry without error gets its own success response, and an overall failure result
    // becomes success once any entry succeeds.
    if(!boolError) {
      ResponseOption respOption = new ResponseOption(reqEntry.getKey().toString(),"success",reqEntry.getValue(),PrintOptionModificationType.SIMPLE);
      outputJsonData.set(respOption);
      if(outputJsonData.getResult().equalsIgnoreCase("failure")) {
        outputJsonData.setResult("success");
      }
    }
    }

    // Runs after all entries so the copies statement matches the final collation state.
    validateCopiesPJL(inputList,outputJsonData);
    
    return boolError;
  }
  
  /**
   * Matching is by the statement's own name (the text before '=', after an optional "@PJL SET ");
   * each name removes only its first match, except LSTAPLE, which removes every match.
   */
  public void removeExistingPJLs(List<String>removePJLList,List<String>inputList) {
    for(String removePJL:removePJLList) {
      Iterator<String> listIter = inputList.iterator();      
      while(listIter.hasNext()) {
        String inputPJL = listIter.next();
        // Example: "COPIES" matches "@PJL SET COPIES=2" and "COPIES = 2" but not "@PJL SET
        // QTYCOPIES=2"; Pattern.quote keeps the name's characters literal.
        if(inputPJL.matches("(@PJL\\s+SET\\s+)?" + Pattern.quote(removePJL) + "\\s*=.*")) {
          if(!removePJL.equals("LSTAPLE")) {
            listIter.remove();
            break;
          }
          else {
            listIter.remove();
          }
        }
      }
    }
  }
  
  public boolean updateStaplePJLs(List<String> inputList,Map<String,Object> mapPJLs,OutputJsonData outputJsonData) {
    boolean boolSuccess = true;
    Set<Map.Entry<String,Object>> pjlSet = mapPJLs.entrySet();
    Iterator<Map.Entry<String,Object>> iterator = pjlSet.iterator();
    if(iterator.hasNext()) {
      try {
        Map.Entry mentry = iterator.next();
        String strSearchPJL = "@PJL SET " + mentry.getKey() + "=";
        String strPJLValue = mentry.getValue().toString();
        boolean isFound = true;
        for(int loop = 3; loop!= 0 && isFound; loop--) {
          int counter = 0;
          isFound = false;
          for(String input:inputList) {
            if(input.contains(strSearchPJL)) {
              inputList.remove(counter);
              isFound = true;
              break;
            }
            counter++;
          }
        }
        if(!strPJLValue.contains(",")) {
          String strFinalPJL = "@PJL SET " + mentry.getKey() + "=" + strPJLValue;
          inputList.add(inputList.size()-1,strFinalPJL);
        }
        else {
          String pjlList[] = strPJLValue.split(",");
          for(String value:pjlList) {
            String strFinalPJL = "@PJL SET " + mentry.getKey() + "=" + value;
            inputList.add(inputList.size()-1,strFinalPJL);
          }
        }          
      }
      catch(Exception e) {
        boolSuccess = false;
      }
    }
    return boolSuccess;
  }
  
  public void validateCopiesPJL(List<String> inputList,OutputJsonData outputJsonData) {   
    boolean boolSuccess = true;
    Iterator<String> listIter = inputList.iterator();
    while(listIter.hasNext()) {
      String inputPJL = listIter.next();
      if ((inputPJL.contains("QTY") && !this.bCollated) || (inputPJL.contains("COPIES") && this.bCollated))
      {
        int index = inputPJL.indexOf('=');
        String copiesValue = inputPJL.substring(index+1);
        String newCopiesPJL;
        if(this.bCollated)
        {
          newCopiesPJL = "@PJL SET QTY=" + copiesValue;
        }
        else
        {
          newCopiesPJL = "@PJL SET COPIES=" + copiesValue;
        }
        listIter.remove();
        inputList.add(inputList.size()-1, newCopiesPJL);
        break;
      }
    }
  }
}
