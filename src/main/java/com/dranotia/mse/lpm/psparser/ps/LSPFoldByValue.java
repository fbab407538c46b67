package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.Fold;

// This class associates a string representation of a fold with a Fold enumeration.

public class LSPFoldByValue
  {
    /**
     * Both fields are final, so a pairing cannot change once it is built.
     */
    public LSPFoldByValue( String inputValue, Fold outputFold )
      {
        this.inputValue = inputValue;
        this.outputFold = outputFold;
      }

    public String getInputValue()
      { return this.inputValue; }

    public Fold getOutputFold()
      { return this.outputFold; }

    private final String inputValue;
    private final Fold outputFold;
  }
