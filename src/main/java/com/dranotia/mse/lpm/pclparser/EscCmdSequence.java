/*
 * Holds the escape commands parsed from one PCL escape sequence, plus the sequence's start and end
 * offsets, and writes them back out as bytes. Commands are appended through addCmd, and
 * PCLJobMetaData's remove methods flag some of them with bEliminate. toByteBuffer then rebuilds
 * the escape text from every command not flagged, so flags must be set before it is called.
 */
package com.dranotia.mse.lpm.pclparser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class EscCmdSequence.
 */
@Getter
@Setter
public class EscCmdSequence {
  private int escStartPos = 0;
  private int escEndPos = 0;
  private List<EscCmd> escCmdList = new ArrayList<>();

  /**
   * Adds the cmd.
   *
   * @param escCmd the esc cmd
   * @return true, if successful
   */
  public boolean addCmd(EscCmd escCmd) {
    boolean boolResult = false;

    if (null != escCmd) {
      // The Lombok setter allows the list to be replaced with null; in that case the command is
      // not stored and false is returned instead of throwing.
      if (null != escCmdList) {
        escCmdList.add(escCmd);
        boolResult = true;
      }
    }

    return boolResult;
  }

  /**
   * Writes all not eliminated commands back as PCL escape sequences.
   *
   * @return the buffer with the commands, or null if nothing was written
   */
  public ByteBuffer toByteBuffer() {
    ByteBuffer cmdSequenceBuffer = null;
    int arraySize = 0;
    String cmdStr = null;
    StringBuilder strBuilder = new StringBuilder();

    // Each kept command becomes ESC, a group prefix, the value as decimal text and a terminating
    // letter chosen by the command ID. For example, ID 1 with value 3 gives ESC & l 3 X, and ID 7
    // with value 2 gives ESC & l 2 G.
    for (EscCmd currCmd : escCmdList) {
      if (!currCmd.isBEliminate()) {
        switch (currCmd.getCmdID()) {
        case 1: // copies
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('X');
          break;

        case 2: // duplex
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('S');
          break;

        // The extra string is appended directly after the W terminator, so it follows the command
        // in the output. A null extra string is appended as the text null.
        case 3: // media type
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('n');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('W');
          strBuilder.append(currCmd.getCmdValueEx());
          break;

        case 4:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          // The float field is used only when the float overload of setEscValue set bFloatVal;
          // otherwise the int value is used. Float text comes from Float.toString, so 2.5f gives
          // 2.5 and 3.0f gives 3.0.
          if (currCmd.isBFloatVal()) {
            strBuilder.append(currCmd.getCmdValueFloat());
          } else {
            strBuilder.append(currCmd.getCmdValue());
          }
          strBuilder.append('U');
          break;

        case 5:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          if (currCmd.isBFloatVal()) {
            strBuilder.append(currCmd.getCmdValueFloat());
          } else {
            strBuilder.append(currCmd.getCmdValue());
          }
          strBuilder.append('Z');
          break;

        case 6:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('T');
          break;

        case 7: // output bin
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('G');
          break;

        case 8: // input bin
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('H');
          break;

        case 9:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('A');
          break;

        case 10:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('O');
          break;

        case 11:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          if (currCmd.isBFloatVal()) {
            strBuilder.append(currCmd.getCmdValueFloat());
          } else {
            strBuilder.append(currCmd.getCmdValue());
          }
          strBuilder.append('E');
          break;

        case 12:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          if (currCmd.isBFloatVal()) {
            strBuilder.append(currCmd.getCmdValueFloat());
          } else {
            strBuilder.append(currCmd.getCmdValue());
          }
          strBuilder.append('F');
          break;

        case 13:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('L');
          break;

        case 14:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          if (currCmd.isBFloatVal()) {
            strBuilder.append(currCmd.getCmdValueFloat());
          } else {
            strBuilder.append(currCmd.getCmdValue());
          }
          strBuilder.append('C');
          break;

        case 15:
          strBuilder.append('\u001b');
          strBuilder.append('&');
          strBuilder.append('l');
          strBuilder.append(currCmd.getCmdValue());
          strBuilder.append('D');
          break;

        // IDs with no case, including the default 0, add nothing to the output.
        default:
        }
      }
    }

    cmdStr = strBuilder.toString();
    // getBytes uses the platform default charset. ESC and the ASCII letters and digits map to one
    // byte each in ASCII-compatible charsets.
    byte[] byteArray = cmdStr.getBytes();
    arraySize = byteArray.length;
    // If no command was written, whether the list is empty or every command is eliminated, no
    // buffer is allocated and null is returned, so callers must handle null.
    if (0 != arraySize) {
      cmdSequenceBuffer = ByteBuffer.allocate(arraySize);
      if (null != cmdSequenceBuffer) {
        cmdSequenceBuffer.put(byteArray);
        // flip sets the position to 0 and the limit to the written length, so the buffer can be
        // read at once.
        cmdSequenceBuffer.flip();
      }
    }

    return cmdSequenceBuffer;
  }
}
