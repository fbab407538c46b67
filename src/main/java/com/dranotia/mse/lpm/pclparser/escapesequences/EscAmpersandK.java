/*
 * Steps over ESC & k sequences without recording anything. Numeric parameters are skipped, and a
 * lowercase 'h', 'g' or 's' keeps the loop going. Uppercase terminators and any other bytes end
 * it.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & k # H
 *
 * [ESC] & k # G
 *
 * [ESC] & k # S
 *
 */
public class EscAmpersandK
  {
  private EscAmpersandK()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandK(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam)
    {
    // keyCharPosParam is the position of the 'k' group byte, so the parameter scan begins one byte
    // later.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    boolean bContinue = false;
    do
      {
      bContinue = false;

      // find the next key char in the seq... this char dictates the escape seq.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      // Parameter characters (digits, '-' and '.') are passed over, and the byte after them is the
      // terminator.
      while( (thisParamByte <= '9' && thisParamByte >= '0') || '-' == thisParamByte || '.' == thisParamByte)
        {
        nextKeyCharPos++;
        thisParamByte = byteBuf.get(nextKeyCharPos);
        }
      switch(thisParamByte)
        {
        case 'h':
          {
          bContinue = true;
          break;
          }
        case 'g':
          {
          bContinue = true;
          break;
          }
        case 's':
          {
          bContinue = true;
          break;
          }
        default:
          break;
          }

      // This consumes the terminator. Example: for k2h10H the scan chains at 'h', ends at 'H' and
      // returns the position one past 'H'.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
