package com.dranotia.mse.lpm.psparser.jobparser;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * <h2> class PrintOption </h2>
 * Its a class for print options.
 *
 */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PrintOption<T> {

  @Getter
  @Setter
  private String name;
  @Setter
  @Getter
  private T value;
  @Getter
  @Setter
  private ArrayList<Object> values;
  @Getter
  @Setter
  private PrintOptionModificationType modification;
  @Getter
  @Setter
  private int beginFeaturePos;
  @Getter
  @Setter
  private int endFeaturePos;

  /**
   *constructor that sets the print option name, value and modification type
   *@param name : print option name
   *@param value : print option value
   *@param modification : print option modification type
   */
  public PrintOption(String name, T value, PrintOptionModificationType modification) {
    this.name = name;
    // Only the constructors trim; setValue stores the value as given.
    this.value = value instanceof String ? (T) ((String) value).trim() : value;
    this.modification = modification;
    // Feature positions default to 0 when not given.
    this.beginFeaturePos = 0;
    this.endFeaturePos = 0;
  }

  /**
   *constructor that sets the print option name, value, modification type, begin and end position of feature
   *@param name : print option name
   *@param value : print option value
   *@param modification : print option modification type
   *@param beginFeaturePos : beginning position of feature
   *@param endFeaturePos : end position of feature
   */
  public PrintOption(String name, T value, PrintOptionModificationType modification, int beginFeaturePos, int endFeaturePos) {
    this.name = name;
    this.value = value instanceof String ? (T) ((String) value).trim() : value;
    this.modification = modification;
    this.beginFeaturePos = beginFeaturePos;
    this.endFeaturePos = endFeaturePos;
  }

  /**
   * To check both instances are same or not
   * @param o is instance of object
   * @return boolean return true if both instances have the same name else false
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof PrintOption)) {
      return false;
    }
    PrintOption po = (PrintOption) o;
    // Equality uses the name only: options with the same name but different values are equal, so
    // List.contains or remove match by name.
    return po.name.equals(this.name);
  }

  /**
   * This method returns hashCode of name which is the instance variable
   * @return int  hashCode of name
   */
  @Override
  public int hashCode() {
    // Hashes the name alone to stay consistent with equals; options in a HashSet collapse by name.
    return this.name.hashCode();
  }

  /**
   * Logically overriding the toString() function
   * @return String
   */
  @Override
  public String toString() {
    ObjectMapper objectMapper = new ObjectMapper();
    // NON_EMPTY leaves out a null value and an empty values list. With FAIL_ON_EMPTY_BEANS off, a
    // value object with no properties does not make serialization throw.
    objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    try{
      return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(this);
    }catch(JsonProcessingException ex){
      // Mirrors the Object.toString form, but the hex part is the name's hash.
      return this.getClass().getName() + "@" + Integer.toHexString(this.hashCode());
    }
  }
}
