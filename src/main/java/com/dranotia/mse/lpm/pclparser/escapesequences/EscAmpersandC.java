/*
 * Steps over an ESC & c sequence without recording anything. Parameter bytes are skipped and each
 * terminator byte is consumed. It returns the position one past the last terminator.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & c ...
 * Only a lowercase 't' continues a combined sequence.
 *
 */
public class EscAmpersandC
  {
  private EscAmpersandC()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandC(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam)
    {
    // keyCharPosParam is the 'c', so scanning starts at the first parameter byte.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    boolean bContinue = false;
    do
      {
      bContinue = false;

      // find the next key char in the seq... this char dictates the escape seq.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      // Digits, '-' and '.' count as parameter bytes and are skipped without building a value.
      while( (thisParamByte <= '9' && thisParamByte >= '0') || '-' == thisParamByte || '.' == thisParamByte)
        {
        nextKeyCharPos++;
        thisParamByte = byteBuf.get(nextKeyCharPos);
        }

      switch(thisParamByte)
        {
        case 't':
          {
          bContinue = true;
          break;
          }

        default:
          break;
          }

      // This step moves past the terminator. Example: for c1t2T it chains at 't', stops at 'T' and
      // returns the position after 'T'.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
