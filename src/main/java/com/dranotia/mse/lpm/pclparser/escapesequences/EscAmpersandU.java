/*
 * Steps over ESC & u sequences without recording anything, even though it is handed pageMetaData.
 * The numeric parameter is skipped, and a lowercase 'd' chains another group.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import com.dranotia.mse.lpm.pclparser.PCLPageMetaData;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & u # D
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class EscAmpersandU
  {
  private EscAmpersandU()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandU(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam
                                    , final PCLPageMetaData pageMetaData)
    {
    // keyCharPosParam is the 'u', so the first parameter byte is one beyond it.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    boolean bContinue = false;
    do
      {
      bContinue = false;

      // find the next key char in the seq... this char dictates the escape seq.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      // Only digits, '-' and '.' are taken as parameter bytes. The next other byte is treated as
      // the terminator.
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

      // This steps past the terminator. Example: for u600d300D the scan chains at 'd', ends on 'D'
      // and returns the position after 'D'.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
