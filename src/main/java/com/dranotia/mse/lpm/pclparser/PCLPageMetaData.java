package com.dranotia.mse.lpm.pclparser;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class PCLPageMetaData.
 * this stores the  meta data of one page of the given pcl job
 */
@Getter
@Setter
public class PCLPageMetaData {

  private List<EscCmdSequence> escSequenceList = new ArrayList<>();
  private int pageStartPosition = 0;
  /**
   * Inclusive: the index of the closing form feed, or limit - 1 for the last page.
   */
  private int pageEndPosition = 0;
  /**
   * Nonzero marks a parse error; PCLParser stops the whole job at the first nonzero value.
   */
  private int pageParsingError = 0;

  /**
   * Adds the esc sequence.
   *
   * @param escCmdSequence the esc cmd sequence
   * @return true, if successful
   */
  public boolean addEscSequence(EscCmdSequence escCmdSequence) {
    boolean boolResult = false;

    if (null != escCmdSequence) {
      if (null != escSequenceList) {
        escSequenceList.add(escCmdSequence);
        boolResult = true;
      }
    }

    return boolResult;
  }

}
