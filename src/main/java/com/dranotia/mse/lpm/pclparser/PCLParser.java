package com.dranotia.mse.lpm.pclparser;

import com.dranotia.mse.lpm.pclparser.escapesequences.EscSequence;

import java.nio.MappedByteBuffer;

/**
 * The Class PCLParser.
 * the main entry point of the PCL Parser
 */
public class PCLParser {

  /**
   * Kept across calls: once nonzero, later parseJob calls on this instance parse nothing and
   * return it.
   */
  private int parsingError = 0;
  PCLPageMetaData pageMetaData = null;

  /**
   * Parse the PCL-5 job and extract the meta-data for analysis
   *
   * @param jobStream   a bytestream for the job
   * @param startPos    start of the job data in jobStream
   * @param jobMetaData the structure that receives the job meta data
   * @return the parsing error, 0 if none occurred
   */
  public int parseJob(MappedByteBuffer jobStream, int startPos, PCLJobMetaData jobMetaData) {
    int currPos = startPos;

    // clear the current meta data structure
    pageMetaData = new PCLPageMetaData();
    pageMetaData.setPageStartPosition(startPos);
    pageMetaData.setPageEndPosition(jobStream.limit() - 1);

    // walk through the stream until the end or the first parsing error
    for (int index = startPos; (index < jobStream.limit()) && (0 == parsingError); index++) {
      byte currByte = jobStream.get(index);
      switch (currByte) {
        case 27: // escape
          // Returns the position after the sequence; errors come back through the page's parsing
          // error.
          currPos = EscSequence.getEscapeSequence(jobStream, index, pageMetaData);
          parsingError = pageMetaData.getPageParsingError();
          break;

        case 8:  // backspace
        case 9:  // horizontal tab
        case 10: // line feed
        case 11: // vertical tab
        case 13: // carriage return
        case 14: // shift out
        case 15: // shift in
        case 32: // space
          // control characters and spaces are skipped
          break;

        case 12: // form feed
          // The form feed belongs to the page it closes; the next page starts one byte after it.
          pageMetaData.setPageEndPosition(index);
          // Unlike the last page, a page closed by a form feed is added even without escape
          // sequences.
          jobMetaData.addNewPage(pageMetaData);

          // start a new page
          pageMetaData = new PCLPageMetaData();
          pageMetaData.setPageStartPosition(index + 1);
          pageMetaData.setPageEndPosition(jobStream.limit() - 1);
          break;

        default:
          currPos = PCL5Text.traverseToTheNextCommandLocation(jobStream, index);
          break;
      }

      // Cases that do not move currPos leave it at an earlier position, so the loop just advances
      // one byte; text from 5 stopping at a line feed at 9 sets index to 8, then 9.
      if (currPos > index) {
        // continue the for-loop again from byte located at currPos
        index = currPos - 1;
      }
    }

    // After an error the last page is neither added nor recorded as remains.
    if ((0 == parsingError)) {
      // if the last page contains no escape sequences, only keep its start and end positions
      // as the job remains, otherwise add it as a page
      if (pageMetaData.getEscSequenceList().isEmpty()) {
        jobMetaData.setJobRemainsStartPos(pageMetaData.getPageStartPosition());
        jobMetaData.setJobRemainsEndPos(pageMetaData.getPageEndPosition());
      } else {
        jobMetaData.addNewPage(pageMetaData);
      }
    }

    return parsingError;
  }
}
