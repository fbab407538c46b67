package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.EscCmd;
import com.dranotia.mse.lpm.pclparser.EscCmdSequence;
import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & l # A
 *
 * [ESC] & l A
 *
 * [ESC] & l # C
 *
 * [ESC] & l C
 *
 * [ESC] & l # D
 *
 * [ESC] & l D
 *
 * [ESC] & l # E
 *
 * [ESC] & l E
 *
 * [ESC] & l # F
 *
 * [ESC] & l F
 *
 * [ESC] & l # G
 *
 * [ESC] & l G
 *
 * [ESC] & l # H
 *
 * [ESC] & l H
 *
 * [ESC] & l # L
 *
 * [ESC] & l L
 *
 * [ESC] & l # O
 *
 * [ESC] & l O
 *
 * [ESC] & l # S
 *
 * [ESC] & l S
 *
 * [ESC] & l # U
 *
 * [ESC] & l U
 *
 * [ESC] & l # Z
 *
 * [ESC] & l Z
 *
 */
public class EscAmpersandL
  {
  private EscAmpersandL()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandL(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam
                                    , final PCLPageMetaData pageMetaData)
    {
    // keyCharPosParam is the 'l'. Negative integers are kept here, not clamped, and fractional
    // text is parsed as float so that C, E, F, U and Z can record fractional values.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    int param = 0;
    float paramFloat = 0;
    // ESC and '&' come before the 'l'. Example: ESC at 100, '&' at 101 and 'l' at 102 give a start
    // of 100.
    final int ESC_START = keyCharPosParam - 2;
    EscCmd theEscCmd = null;
    EscCmdSequence theEscSequence = null;
    boolean bContinue = false;
    boolean paramIsFloat = false;
    // bRecordingPass is set when the recording pass starts and never cleared, so the restart
    // happens at most once per call. bDoRescrutinize keeps the loop going across the restart even when G, H,
    // S or X was uppercase.
    boolean bDoRescrutinize = false;
    boolean bRecordingPass = false;

    // Commands are only recorded on a second pass, which starts over from the
    // beginning once a G, H, S or X command has been seen.
    do
      {
      bContinue = false;
      param = 0;
      paramFloat = 0;
      paramIsFloat = false;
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
      // Text such as "-" or "1-2" makes these parses throw NumberFormatException. With a
      // fractional value, param stays 0.
      if(!buf.toString().isEmpty())
        {
        if(!paramIsFloat)
          {
          param = Integer.parseInt(buf.toString());
          }
        else
          {
          paramFloat = Float.parseFloat(buf.toString());
          }
        }
      switch(thisParamByte)
        {
        //.........................................
        case 'a': case 'A':
          {
          if('a' == thisParamByte)
            {
            bContinue = true;
            }

          // On the recording pass, a value that is out of range or fractional records nothing, but
          // the letter still clears bDoRescrutinize. A records only a positive integer.
          if(bRecordingPass)
            {
            if(!paramIsFloat && param > 0)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(9, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'c': case 'C':
          {
          if('c' == thisParamByte)
            {
            bContinue = true;
            }
          // C, E, F, U and Z record any value, fractional or integer, including negatives.
          if(bRecordingPass)
            {
            theEscCmd = new EscCmd();
            if(paramIsFloat)
              {
              theEscCmd.setEscValue(14, paramFloat);
              }
            else
              {
              theEscCmd.setEscValue(14, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'd': case 'D':
          {
          if('d' == thisParamByte)
            {
            bContinue = true;
            }
          // D records any integer, including negatives. A fractional value records nothing.
          if(bRecordingPass)
            {
            if(!paramIsFloat)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(15, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'e': case 'E':
          {
          if('e' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            theEscCmd = new EscCmd();
            if(paramIsFloat)
              {
              theEscCmd.setEscValue(11, paramFloat);
              }
            else
              {
              theEscCmd.setEscValue(11, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'f': case 'F':
          {
          if('f' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            theEscCmd = new EscCmd();
            if(paramIsFloat)
              {
              theEscCmd.setEscValue(12, paramFloat);
              }
            else
              {
              theEscCmd.setEscValue(12, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'g': case 'G':
          {
          if('g' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            if(!paramIsFloat && param > 0)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(7, param);
              }
            bDoRescrutinize = false;
            }
          else
            {
            bDoRescrutinize = true;
            bContinue = true;
            nextKeyCharPos = keyCharPosParam;
            bRecordingPass = true;
            }

          break;
          }
        //.........................................
        case 'h': case 'H':
          {
          if('h' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            if(!paramIsFloat && param > 0)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(8, param);
              }
            bDoRescrutinize = false;
            }
          else
            {
            // This is the first G, H, S or X, which starts the restart. Setting the position to
            // keyCharPosParam lets the ++ at the loop end land on KEYCHAR_POS, the first
            // parameter. Example: ESC&l1o2H records nothing on pass one, and on pass two records o
            // with 1 and H with 2, then stops at the uppercase H.
            bDoRescrutinize = true;
            bContinue = true;
            nextKeyCharPos = keyCharPosParam;
            bRecordingPass = true;
            }

          break;
          }
        //.........................................
        case 'l': case 'L':
          {
          if('l' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            // Only 0 or 1 is recorded.
            if(!paramIsFloat && param >= 0 && param <= 1)
              {
                theEscCmd = new EscCmd();
                theEscCmd.setEscValue(13, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'o': case 'O':
          {
          if('o' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            // Only 0 to 3 is recorded.
            if(!paramIsFloat && param >= 0 && param <= 3)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(10, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 's': case 'S':
          {
          if('s' == thisParamByte)
            {
            bContinue = true;
            }

          if(bRecordingPass)
            {
            // Only 0 to 2 is recorded.
            if(!paramIsFloat && param >= 0 && param <= 2)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(2, param);
              }
            bDoRescrutinize = false;
            }
          else
            {
            bDoRescrutinize = true;
            bContinue = true;
            nextKeyCharPos = keyCharPosParam;
            bRecordingPass = true;
            }

          break;
          }
        //.........................................
        case 't': case 'T':
          {
          if('t' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            // Only exactly 1 is recorded.
            if(!paramIsFloat && param == 1)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(6, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'u': case 'U':
          {
          if('u' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            theEscCmd = new EscCmd();
            if(paramIsFloat)
              {
              theEscCmd.setEscValue(4, paramFloat);
              }
            else
              {
              theEscCmd.setEscValue(4, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'x': case 'X':
          {
          if('x' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            // Only 1 to 999 is recorded.
            if(!paramIsFloat && param > 0 && param < 1000)
              {
              theEscCmd = new EscCmd();
              theEscCmd.setEscValue(1, param);
              }
            bDoRescrutinize = false;
            }
          else
            {
            bDoRescrutinize = true;
            bContinue = true;
            nextKeyCharPos = keyCharPosParam;
            bRecordingPass = true;
            }

          break;
          }
        //.........................................
        case 'z': case 'Z':
          {
          if('z' == thisParamByte)
            {
            bContinue = true;
            }
          if(bRecordingPass)
            {
            theEscCmd = new EscCmd();
            if(paramIsFloat)
              {
              theEscCmd.setEscValue(5, paramFloat);
              }
            else
              {
              theEscCmd.setEscValue(5, param);
              }
            bDoRescrutinize = false;
            }

          break;
          }
        //.........................................
        case 'm':
          {
          // Lowercase 'm' chains another group but records nothing and leaves bDoRescrutinize
          // unchanged.
          bContinue = true;
          break;
          }
        default:
          break;
          }

      if(null != theEscCmd)
        {
        if(null == theEscSequence)
          {
          theEscSequence = new EscCmdSequence();
          }
        theEscSequence.addCmd(theEscCmd);
        // Cleared so that a later group that records nothing does not add this command again.
        theEscCmd = null;
        }

      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && (bContinue || bDoRescrutinize) );

    // A sequence that never saw G, H, S or X, or whose values were all out of range, adds nothing to
    // pageMetaData.
    if(null != theEscSequence)
      {
      theEscSequence.setEscStartPos(ESC_START);
      // The end position equals the returned position, one past the last consumed byte.
      theEscSequence.setEscEndPos(nextKeyCharPos);
      pageMetaData.addEscSequence(theEscSequence);
      }

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
