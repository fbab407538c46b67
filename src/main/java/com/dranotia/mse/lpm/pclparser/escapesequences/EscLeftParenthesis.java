/*
 * Handles ESC ( sequences. If the byte after '(' is 'f' or 's', the rest of the sequence is parsed
 * by the matching handler. Otherwise a numeric parameter is scanned, and the method steps past the
 * following byte if it is one of the listed uppercase terminators. The returned position is where
 * the caller should resume.
 */
package com.dranotia.mse.lpm.pclparser.escapesequences;

import java.nio.MappedByteBuffer;

//-----------------------------------------------------------------------------
public class EscLeftParenthesis
  {
  private EscLeftParenthesis()
    {
    super();
    }

  //-----------------------------------------------------------------------------
  static public int getEscLeftParenthesis(final MappedByteBuffer byteBuf
                                         , final int             keyCharPosParam)
    {
    // keyCharPosParam is the position of the '(' byte, so the byte examined first is the one after
    // it.
    final int KEYCHAR_POS = keyCharPosParam + 1;
    int nextKeyCharPos = KEYCHAR_POS;
    byte thisParamByte = 0x00;
    int param = 0;
    boolean paramIsFloat = false;

    thisParamByte = byteBuf.get(nextKeyCharPos);
    // For f and s the sub-handler's position is returned unchanged, because thisParamByte is then
    // 'f' or 's', which matches no case below.
    if( 'f' == thisParamByte )
      {
      // The position of the 'f' is passed, and the handler starts its own scan one byte later.
      nextKeyCharPos = EscLeftParenthesisF.getEscLeftParenthesisF(byteBuf, nextKeyCharPos);
      }
    else if( 's' == thisParamByte )
      {
      nextKeyCharPos = EscLeftParenthesisS.getEscLeftParenthesisS(byteBuf, nextKeyCharPos);
      }
    else
      {
      final StringBuilder buf = new StringBuilder();
      // This re-reads the same first byte after '(', so the scan below starts from there.
      thisParamByte = byteBuf.get(nextKeyCharPos);
      // Example: for ESC(10U with '(' at p, the '1' and '0' at p+1 and p+2 are skipped, leaving
      // the position at p+3 on 'U'.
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
      if(!buf.toString().isEmpty() && !paramIsFloat)
        {
        param = Integer.parseInt(buf.toString());
        if(param < 0)
          {
          param = 0;
          }
        }
      }

    // Only the uppercase bytes listed here count as terminators and are stepped over. Example: 'U'
    // at p+3 returns p+4.
    switch(thisParamByte)
      {
      //.........................................
      case '@':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'D':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'E':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'F':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'G':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'I':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'J':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'K':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'L':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'M':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'N':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'S':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'T':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'U':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      case 'X':
        {
        nextKeyCharPos++;
        break;
        }
      //.........................................
      default:
        // An unrecognised byte is not consumed, so the returned position points at it.
        break;
      }

    return nextKeyCharPos;
    }
  }
//-----------------------------------------------------------------------------
