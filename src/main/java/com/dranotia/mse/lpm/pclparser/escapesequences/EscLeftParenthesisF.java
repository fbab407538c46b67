/*
 * Steps over ESC ( f sequences without recording anything. A 'W' or 'w' terminator uses the
 * integer parameter as a count of data bytes to jump over, and a lowercase 'w' chains another
 * group. Any other byte ends the sequence.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

/*
 *
 * [ESC] ( f # W [data]
 *
 */
public class EscLeftParenthesisF
  {
  private EscLeftParenthesisF()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscLeftParenthesisF(final MappedByteBuffer byteBuf
                                          , final int             keyCharPosParam)
    {
    // keyCharPosParam is the position of the 'f', as passed in by the ESC ( handler, so the
    // parameter starts one byte later.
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
      // A parameter that contains '.' leaves param at 0, so no data is skipped, and a negative one
      // is clamped to 0.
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
        case 'w': case 'W':
          {
          if('w' == thisParamByte)
            {
            bContinue = true;
            }

          // The subtraction keeps nextKeyCharPos plus param from overflowing. Example: with limit
          // 50, 'W' at 40 and param 30, the position becomes 50 and the method returns 51.
          if(param > byteBuf.limit() - nextKeyCharPos)
            {
            nextKeyCharPos = byteBuf.limit();
            }
          else
            {
            // The data starts right after the 'W'. Example: with 'W' at 40 and param 4, the bytes
            // 41 to 44 are skipped and the increment below resumes at 45.
            nextKeyCharPos += param; //Move the pos by param length
            }

          break;
          }
        default:
          break;
          }

      // This steps past the terminator, or past the last skipped data byte.
      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
