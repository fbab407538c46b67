package com.dranotia.mse.lpm.pclparser;

import java.nio.MappedByteBuffer;

/**
 * The Class PCL5Text.
 * Used for traversing the text parts in the stream
 */
public class PCL5Text {

  private PCL5Text() {
  }

  /**
   * Traverses the stream to next potential command location and returns the offset.
   * Stops at an escape, line feed, form feed or carriage return byte, or at the end of the stream.
   *
   * @param jobStream the original PCL job stream
   * @param startPos  the start offset in the stream
   * @return offset in the stream that might contain a valid command
   */
  public static int traverseToTheNextCommandLocation(MappedByteBuffer jobStream, int startPos) {
    int currPos = startPos;
    // startPos must be below the limit, or get throws IndexOutOfBoundsException.
    byte currByte = jobStream.get(currPos);

    // If the start byte is itself a stop byte, startPos is returned unchanged.
    while (currByte != 27
        && currByte != 10
        && currByte != 12
        && currByte != 13) {
      currPos++;
      // When no stop byte is found, the limit itself is returned, one past the last byte.
      if (currPos >= jobStream.limit()) {
        break;
      }
      currByte = jobStream.get(currPos);
    }
    return currPos;
  }
}
