/*
 * Declares one boolean check, validate, applied to any object.
 */
package com.dranotia.mse.lpm.latebinding;

public interface Validator {

  public boolean validate(Object value);
}
