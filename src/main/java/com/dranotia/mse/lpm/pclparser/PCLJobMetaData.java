package com.dranotia.mse.lpm.pclparser;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class PCLJobMetaData.
 * this stores the whole job meta data from pcl code
 */
@Getter
@Setter
public class PCLJobMetaData {

  private int pageCount = 0;
  /**
   * pageCount matches this list's size only while pages are added through addNewPage.
   */
  private List<PCLPageMetaData> pageMetaDataList = new ArrayList<>();

  // start and end positions of the trailing part of the job in which no escape sequences
  // were found
  private int jobRemainsStartPos = 0;
  /**
   * Both stay 0 unless the parser's last page held no escape sequences.
   */
  private int jobRemainsEndPos = 0;

  /**
   * Adds the new page.
   *
   * @param newPage the new page
   * @return true, if successful
   */
  public boolean addNewPage(PCLPageMetaData newPage) {
    boolean boolResult = true;

    // Always returns true; pages are kept in the order they are added.
    pageMetaDataList.add(newPage);
    pageCount += 1;

    return boolResult;
  }

  /**
   * Removes the job duplex.
   *
   * @return true, if successful
   */
  public boolean removeJobDuplex() {
    boolean boolResult = true;

    // Commands are only flagged, never removed or unflagged, so calling any removeJob method twice
    // has the same effect as once.
    for (PCLPageMetaData current : pageMetaDataList) {
      for (EscCmdSequence currSeq : current.getEscSequenceList()) {
        for (EscCmd currCmd : currSeq.getEscCmdList()) {
          // duplex
          if (2 == currCmd.getCmdID()) {
            currCmd.setBEliminate(true);
          }
        }
      }
    }

    return boolResult;
  }

  /**
   * Removes the job media type.
   *
   * @return true, if successful
   */
  public boolean removeJobMediaType() {
    boolean boolResult = true;

    for (PCLPageMetaData current : pageMetaDataList) {
      for (EscCmdSequence currSeq : current.getEscSequenceList()) {
        for (EscCmd currCmd : currSeq.getEscCmdList()) {
          // media type
          if (3 == currCmd.getCmdID()) {
            currCmd.setBEliminate(true);
          }
        }
      }
    }

    return boolResult;
  }

  /**
   * Removes the job copies value.
   *
   * @return true, if successful
   */
  public boolean removeJobCopiesValue() {
    boolean boolResult = true;

    for (PCLPageMetaData current : pageMetaDataList) {
      for (EscCmdSequence currSeq : current.getEscSequenceList()) {
        for (EscCmd currCmd : currSeq.getEscCmdList()) {
          // copies
          if (1 == currCmd.getCmdID()) {
            currCmd.setBEliminate(true);
          }
        }
      }
    }

    return boolResult;
  }

  /**
   * Removes the job output bin value.
   *
   * @return true, if successful
   */
  public boolean removeJobOutputBinValue() {
    boolean boolResult = true;

    for (PCLPageMetaData current : pageMetaDataList) {
      for (EscCmdSequence currSeq : current.getEscSequenceList()) {
        for (EscCmd currCmd : currSeq.getEscCmdList()) {
          // output bin
          if (7 == currCmd.getCmdID()) {
            currCmd.setBEliminate(true);
          }
        }
      }
    }

    return boolResult;
  }

  /**
   * Removes the job input bin value.
   *
   * @return true, if successful
   */
  public boolean removeJobInputBinValue() {
    boolean boolResult = true;

    for (PCLPageMetaData current : pageMetaDataList) {
      for (EscCmdSequence currSeq : current.getEscSequenceList()) {
        for (EscCmd currCmd : currSeq.getEscCmdList()) {
          // input bin
          if (8 == currCmd.getCmdID()) {
            currCmd.setBEliminate(true);
          }
        }
      }
    }

    return boolResult;
  }
}
