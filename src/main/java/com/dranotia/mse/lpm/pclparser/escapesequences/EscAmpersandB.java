package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

//-----------------------------------------------------------------------------
/*
 *
 * [ESC] & b # W [data]
 *
 */
public class EscAmpersandB
  {
  private EscAmpersandB()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscAmpersandB(final MappedByteBuffer byteBuf
                                    , final int             keyCharPosParam)
    {
    // keyCharPosParam is the 'b'. Returns the position just past the final command letter, or just
    // past the data block for W.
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

      // find the next key char in the seq... this char dictates the escape seq. A job that ends
      // here reads as 0x00, which ends the sequence at the limit.
      thisParamByte = nextKeyCharPos < byteBuf.limit() ? byteBuf.get(nextKeyCharPos) : 0x00;
      while( (thisParamByte <= '9' && thisParamByte >= '0') || '-' == thisParamByte || '.' == thisParamByte)
        {
        if('.' == thisParamByte)
          {
          paramIsFloat = true;
          }

        buf.append((char) thisParamByte);
        nextKeyCharPos++;
        thisParamByte = nextKeyCharPos < byteBuf.limit() ? byteBuf.get(nextKeyCharPos) : 0x00;
        }
      // A fractional or malformed parameter ("-", "1-2" or beyond int range) leaves param at 0, so
      // no data is skipped, and negatives clamp to 0.
      if(!buf.toString().isEmpty() && !paramIsFloat)
        {
        try
          {
          param = Integer.parseInt(buf.toString());
          }
        catch(NumberFormatException e)
          {
          param = 0;
          }
        if(param < 0)
          {
          param = 0;
          }
        }
      switch(thisParamByte)
        {
        case 'w':
        case 'W':
          {
          if('w' == thisParamByte)
            {
            bContinue = true;
            }

          // The test is written as limit minus pos so that a huge count cannot overflow pos +
          // param. Example: W at 40 with param 5 moves to 45, the last data byte, and the ++ below
          // lands on 46.
          if(param > byteBuf.limit() - nextKeyCharPos)
            {
            nextKeyCharPos = byteBuf.limit();
            }
          else
            {
            nextKeyCharPos += param; //Move the pos by param length
            }

          break;
          }
        case 'm':
          {
          bContinue = true;
          break;
          }
        default:
          break;
          }

      nextKeyCharPos++;
      }
    while( nextKeyCharPos < byteBuf.limit() && bContinue );

    return nextKeyCharPos;
    }
  //-----------------------------------------------------------------------------
  }
//-----------------------------------------------------------------------------
