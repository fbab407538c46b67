/*
 * Steps over ESC & p sequences without recording anything. An 'X' or 'x' terminator uses the
 * integer parameter as a count of data bytes to jump over. A lowercase 's', 'c' or 'i' chains
 * another group with no data. Any other byte ends the sequence.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] & p # X [data]
 *
 */
public class EscAmpersandP
  {
  private EscAmpersandP()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandP(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam)
    {
    // keyCharPosParam is the 'p', so the first parameter byte is one beyond it.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    int param = 0;
    boolean bContinue = false;
    boolean paramIsFloat = false;

    do
      {
      bContinue = false;
      param = 0;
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
      // A fractional parameter leaves param at 0, so no data is skipped, and a negative count is
      // clamped to 0.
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
        case 'x':
        case 'X':
          {
          if('x' == thisParamByte)
            {
            bContinue = true;
            }

          // The check is written as a subtraction so that nextKeyCharPos plus param cannot
          // overflow. Example: with limit 100, 'X' at 90 and param 20, 20 > 10, so the position
          // becomes 100 and the method returns 101.
          if(param > byteBuf.limit() - nextKeyCharPos)
            {
            nextKeyCharPos = byteBuf.limit();
            }
          else
            {
            // The data starts right after the terminator. Example: with 'X' at 90 and param 5, the
            // data bytes are 91 to 95, and the increment below resumes at 96.
            nextKeyCharPos += param; //Move the pos by param length
            }

          break;
          }
        case 's':
          {
          bContinue = true;
          break;
          }
        case 'c':
          {
          bContinue = true;
          break;
          }
        case 'i':
          {
          bContinue = true;
          break;
          }
        default:
          break;
          }

      // This steps past the terminator, or past the last data byte after a jump.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
