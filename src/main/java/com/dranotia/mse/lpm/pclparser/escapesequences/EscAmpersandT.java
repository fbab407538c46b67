/*
 * Steps over ESC & t sequences without recording anything. The numeric parameter is skipped, and a
 * lowercase 'p' chains another group.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & t # P
 *
 */
public class EscAmpersandT
  {
  private EscAmpersandT()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandT(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam)
    {
    // keyCharPosParam is the 't' group byte, so scanning starts at the byte after it.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    boolean bContinue = false;
    do
      {
      bContinue = false;

      // find the next key char in the seq... this char dictates the escape seq.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      // Digits, '-' and '.' are skipped as the parameter. The first other byte is then checked as
      // the terminator.
      while( (thisParamByte <= '9' && thisParamByte >= '0') || '-' == thisParamByte || '.' == thisParamByte)
        {
        nextKeyCharPos++;
        thisParamByte = byteBuf.get(nextKeyCharPos);
        }
      switch(thisParamByte)
        {
        case 'p':
          {
          bContinue = true;
          break;
          }
        default:
          break;
          }

      // This consumes the terminator. Example: for t2p3P the scan chains at 'p', stops on 'P' and
      // returns one past 'P'.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
