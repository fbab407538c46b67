/*
 * Steps over an ESC & d sequence without recording anything. The numeric parameter bytes are
 * skipped, and a lowercase 'd' chains another parameter group.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & d # D
 *
 */
public class EscAmpersandD
  {
  private EscAmpersandD()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandD(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam)
    {
    // keyCharPosParam points at the 'd' group byte, so the first parameter byte is one beyond it.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    boolean bContinue = false;
    do
      {
      bContinue = false;

      // find the next key char in the seq... this char dictates the escape seq.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      // Only digits, '-' and '.' are treated as parameter bytes. Any other byte ends the scan and
      // is taken as the terminator.
      while( (thisParamByte <= '9' && thisParamByte >= '0') || '-' == thisParamByte || '.' == thisParamByte)
        {
        nextKeyCharPos++;
        thisParamByte = byteBuf.get(nextKeyCharPos);
        }
      switch(thisParamByte)
        {
        case 'd':
          {
          bContinue = true;
          break;
          }
        default:
          break;
          }

      // This consumes the terminator. Example: for d3D the scan stops on 'D', ends the loop and
      // returns the position just after 'D'.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
