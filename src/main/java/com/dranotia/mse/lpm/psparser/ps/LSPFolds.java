package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.Fold;

// This class converts a string representation of a fold into a Fold.

public class LSPFolds
  {
    /**
     * Holds only a static lookup, so no instances are made.
     */
    private LSPFolds()
      { }

    /**
     * Returns the fold based on the fold value input.
     * 
     * @param value {@link String}
     * @return {@link Fold}
     */
    public static Fold getFold( String value )
      {
        // Matches when an entry's input value ends with value, and the first such entry in table
        // order wins. For example, "1" gives BIFOLD and "13" gives UNKNOWN. A null value throws
        // NullPointerException.
        for( LSPFoldByValue fold : FOLDS )
          {
            if( fold.getInputValue().endsWith( value ) )
              { return fold.getOutputFold(); }
          }
        return Fold.UNKNOWN;
      }

    private static final LSPFoldByValue[] FOLDS =
      {
        new LSPFoldByValue( "0",    Fold.OFF      ),
        new LSPFoldByValue( "1",    Fold.BIFOLD   ),
        new LSPFoldByValue( "2",    Fold.BOOKLET  ),
        new LSPFoldByValue( "3",    Fold.TRIFOLD  )
      };
  }
