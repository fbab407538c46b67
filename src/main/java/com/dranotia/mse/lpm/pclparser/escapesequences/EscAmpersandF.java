/*
 * Steps over ESC & f sequences without recording anything. Numeric parameters are skipped, and a
 * lowercase 's', 'x' or 'y' terminator chains another group. Any other byte ends the sequence.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & f # S
 *
 * [ESC] & f 1 S
 *
 */
public class EscAmpersandF
  {
  private EscAmpersandF()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandF(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam)
    {
    // keyCharPosParam is the position of the 'f', so the parameter scan begins just after it.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    boolean bContinue = false;
    do
      {
      bContinue = false;

      // find the next key char in the seq... this char dictates the escape seq.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      // The bytes accepted as parameter characters are digits, '-' and '.'. Their value is never
      // parsed.
      while( (thisParamByte <= '9' && thisParamByte >= '0') || '-' == thisParamByte || '.' == thisParamByte)
        {
        nextKeyCharPos++;
        thisParamByte = byteBuf.get(nextKeyCharPos);
        }
      switch(thisParamByte)
        {
        case 's':
          {
          bContinue = true;
          break;
          }
        case 'x':
          {
          bContinue = true;
          break;
          }
        case 'y':
          {
          bContinue = true;
          break;
          }
        default:
          break;
          }

      // This steps past the terminator whether or not it chains. Example: for f1s0S the scan
      // chains at 's', stops at 'S' and returns the position after 'S'.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
