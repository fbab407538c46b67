/*
 * Reads the group byte that follows the '&' and hands parsing to the handler for that group. Each
 * handler scans the rest of the sequence and returns the position where the caller should resume.
 * Only the l, n and u handlers get pageMetaData, so only they can record commands for the page.
 * The other handlers only step over bytes.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;

import java.nio.MappedByteBuffer;

//-----------------------------------------------------------------------------
public class EscAmpersand
  {
  /**
   * The private constructor keeps the class from being instantiated, so the static dispatch method
   * is its only entry point.
   */
  private EscAmpersand()
    {
    super();
    }

  //-----------------------------------------------------------------------------

  /* 
   * [ESC] & [group char] ...
   *   Dispatches to the handler for the group character that follows '&'.
   *   Unknown group characters are skipped by one position.
   */
  static public int getEscAmpersand(final MappedByteBuffer byteBuf
                                   , final int            keyCharPosParam
                                   , final PCLPageMetaData pageMetaData)
    {
    // keyCharPosParam is the position of the '&', so the group byte is the next one.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    // The absolute get(int) leaves the buffer's own position unchanged and throws if KEYCHAR_POS
    // is at or past the limit.
    final byte THE_CHAR = byteBuf.get(KEYCHAR_POS);
    // This is the value returned when no case matches, so the caller resumes on the unknown group
    // byte.
    int nextKeyCharPos = KEYCHAR_POS;
    
    // find the next key char in the seq... this char dictates the escape seq.
    switch(THE_CHAR)
      {
      case 'b':
        {
        // Each handler receives the group byte's position, not the first parameter's, and adds one
        // itself before scanning.
        nextKeyCharPos = EscAmpersandB.getEscAmpersandB(byteBuf, KEYCHAR_POS);
        break;
        }
      case 'c':
        {
        nextKeyCharPos = EscAmpersandC.getEscAmpersandC(byteBuf, KEYCHAR_POS);
        break;
        }
      case 'd':
        {
        nextKeyCharPos = EscAmpersandD.getEscAmpersandD(byteBuf, KEYCHAR_POS);
        break;
        }
      case 'f':
        {
        nextKeyCharPos = EscAmpersandF.getEscAmpersandF(byteBuf, KEYCHAR_POS);
        break;
        }
      case 'k':
        {
        nextKeyCharPos = EscAmpersandK.getEscAmpersandK(byteBuf, KEYCHAR_POS);
        break;
        }
      case 'l':
        {
        // Example: for ESC&l1o2H the '&' is at p, so the 'l' at p+1 is passed, and the handler
        // records its commands into pageMetaData.
        nextKeyCharPos = EscAmpersandL.getEscAmpersandL(byteBuf, KEYCHAR_POS, pageMetaData);
        break;
        }
      case 'n':
        {
        nextKeyCharPos = EscAmpersandN.getEscAmpersandN(byteBuf, KEYCHAR_POS, pageMetaData);
        break;
        }
      case 'p':
        {
        nextKeyCharPos = EscAmpersandP.getEscAmpersandP(byteBuf, KEYCHAR_POS);
        break;
        }
      case 'r':
        {
        nextKeyCharPos = EscAmpersandR.getEscAmpersandR(byteBuf, KEYCHAR_POS);
        break;
        }
      case 's':
        {
        nextKeyCharPos = EscAmpersandS.getEscAmpersandS(byteBuf, KEYCHAR_POS);
        break;
        }
      case 't':
        {
        nextKeyCharPos = EscAmpersandT.getEscAmpersandT(byteBuf, KEYCHAR_POS);
        break;
        }
      case 'u':
        {
        nextKeyCharPos = EscAmpersandU.getEscAmpersandU(byteBuf, KEYCHAR_POS, pageMetaData);
        break;
        }
      default:
        break;
      }
    // The returned position becomes the caller's next scan position.
    return nextKeyCharPos;
    }
  }
//-----------------------------------------------------------------------------
