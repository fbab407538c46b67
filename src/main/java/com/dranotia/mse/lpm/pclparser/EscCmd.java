package com.dranotia.mse.lpm.pclparser;

import lombok.Getter;
import lombok.Setter;

/**
 * The Class EscCmd.
 */
@Getter
@Setter
public class EscCmd {
  private int cmdID = 0;
  private int cmdValue = 0;
  private float cmdValueFloat = 0.0f;
  private String cmdValueEx = null;
  private boolean bEliminate = false;
  /**
   * Only the float overload of setEscValue sets this flag and none of the overloads clear it, so
   * toByteBuffer then writes cmdValueFloat instead of cmdValue.
   */
  private boolean bFloatVal = false;

  /**
   * Sets the cmd value.
   *
   * @param escID the id
   * @param escVal the val
   * @return true, if successful
   */
  public boolean setEscValue(int escID, int escVal) {
    cmdID = escID;
    cmdValue = escVal;
    return true;
  }

  /**
   * Sets the cmd value.
   *
   * @param escID the id
   * @param escVal the val
   * @return true, if successful
   */
  public boolean setEscValue(int escID, float escVal) {
    cmdID = escID;
    cmdValueFloat = escVal;
    bFloatVal = true;
    return true;
  }

  /**
   * Sets the cmd value.
   *
   * @param escID the id
   * @param escVal the val
   * @param escValEx the val ex
   * @return true, if successful
   */
  public boolean setEscValue(int escID, int escVal, String escValEx) {
    // Any other id returns false and leaves the command unchanged.
    boolean boolResult = false;
    // only the media type command carries an extra string value
    if (3 == escID) {
      cmdID = escID;
      cmdValue = escVal;
      cmdValueEx = escValEx;
      boolResult = true;
    }
    return boolResult;
  }
}
