/*
 * Parses ESC & n sequences. For each 'w' or 'W' terminator it creates an EscCmd and passes it to
 * EscSetPaperType.setPaperType along with the parsed integer parameter. setPaperType consumes the
 * bytes that follow and returns a new scan position. The commands are gathered into one
 * EscCmdSequence, stamped with start and end positions and added to pageMetaData. Any other
 * terminator ends the loop without recording anything.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.EscCmd;
import com.dranotia.mse.lpm.pclparser.EscCmdSequence;
import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;
import com.dranotia.mse.lpm.pclparser.esccommands.EscSetPaperType;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & n # W [data]
 *
 */
public class EscAmpersandN
  {
  private EscAmpersandN()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandN(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam
                                    , final PCLPageMetaData pageMetaData)
    {
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    int param = 0;
    // keyCharPosParam is the 'n', so the ESC byte is two positions earlier, before the '&'.
    final int ESC_START = keyCharPosParam - 2;
    EscCmd theEscCmd = null;
    EscCmdSequence theEscSequence = null;
    boolean bContinue = false;
    boolean paramIsFloat = false;

    do
      {
      bContinue = false;
      param = 0;
      paramIsFloat = false;
      // A fresh buffer on each pass keeps one group's digits from mixing with the next group's.
      final StringBuilder buf = new StringBuilder();

      // find the next key char in the seq... this char dictates the escape seq.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      while( (thisParamByte <= '9' && thisParamByte >= '0') || '-' == thisParamByte || '.' == thisParamByte)
        {
        if('.' == thisParamByte)
          {
          paramIsFloat = true;
          }

          buf.append((char) thisParamByte);
          nextKeyCharPos++;
          thisParamByte = byteBuf.get(nextKeyCharPos);
        }
      // A parameter that contains '.' is not parsed and stays 0, and a negative one is clamped to
      // 0. Example: "-5W" passes 0.
      if(!buf.toString().isEmpty() && !paramIsFloat)
        {
        param = Integer.parseInt(buf.toString());
        if(param < 0)
          {
          param = 0;
          }
        }
      switch(thisParamByte)
        {
        case 'w':
        case 'W':
          {
          if('w' == thisParamByte)
            {
            bContinue = true;
            }

          theEscCmd  = new EscCmd();
          // The position setPaperType returns replaces the scan position, and the increment at the
          // end of the loop then moves one past it.
          nextKeyCharPos = EscSetPaperType.setPaperType(byteBuf, nextKeyCharPos, param, theEscCmd);

          break;
          }
        default:
          break;
          }

      // The sequence is created on the first recorded command, so a call that sees no 'w' or 'W'
      // adds nothing to pageMetaData.
      if(null != theEscCmd)
        {
        if(null == theEscSequence)
          {
          theEscSequence = new EscCmdSequence();
          }
        theEscSequence.addCmd(theEscCmd);
        theEscCmd = null;
        }

      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    if(null != theEscSequence)
      {
      theEscSequence.setEscStartPos(ESC_START);
      // The end position is the one the loop stopped at, one past the last position handled.
      theEscSequence.setEscEndPos(nextKeyCharPos);
      pageMetaData.addEscSequence(theEscSequence);
      }

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
