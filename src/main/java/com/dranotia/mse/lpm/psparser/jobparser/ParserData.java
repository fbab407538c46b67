package com.dranotia.mse.lpm.psparser.jobparser;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;
import com.dranotia.lpm.parsing.library.parser.constants.OptionKeyConstants;
import com.dranotia.lpm.parsing.library.parser.constants.PropertyKeyConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * < h2 > class ParserData</h2>
 * It is class for parser out data. Its hold parser result,metadata ,errormessage
 *
 */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonRootName(value = "output")
@JacksonXmlRootElement(localName="output")
public class ParserData {

  @Getter
  @Setter
  private String result = "";
  @Getter
  @Setter
  private String errorMessage = "";
  @Getter
  @Setter
  private String parserVersion;
  /**
   * Next free index in options; it grows only when a new option name is added, so it matches
   * options.size().
   */
  private Integer printOptionIndex = 0;
  @JsonIgnore
  private Map<Object, Object> metadata;
  @JsonIgnore
  private ArrayList<PrintOption> options;
  @JsonIgnore
  private Map<String, Integer> optionMap;
  @Getter
  @JsonProperty("metadata")
  private Map<Object, Object> outputMetadata;
  @JsonIgnore
  private ArrayList<PrintOption> outputOptions;
  @Getter
  @Setter
  @JsonIgnore
  private PageInfo pageInfo;

  @Getter
  @Setter
  @JsonIgnore
  private MediaSizeInfo mediaSizeInfo;
  @Getter
  @Setter
  @JsonIgnore
  private MediaTypeInfo mediaTypeInfo;

  @Getter
  @JsonIgnore
  private ArrayList<String> featuresDetails =new ArrayList<>();
  @Getter
  @JsonIgnore
  private List<ArrayList<String> > pageMetaDataList;

  @Getter
  @Setter
  @JsonIgnore
  private PaperSourceInfo paperSourceInfo;

  /**
   * <h3>Default Constructor</h3>
   * it will allocate and initialize objects of class pageInfo,  mediaSizeInfo, mediaTypeInfo and paperSourceInfo.
   */
  public ParserData() {
    // All four helpers exist from construction, so their getters return null only after a setter
    // stores null.
    this.pageInfo =new PageInfo();
    this.mediaSizeInfo = new MediaSizeInfo();
    this.mediaTypeInfo = new MediaTypeInfo();
    this.paperSourceInfo = new PaperSourceInfo();
  }

  /**
   * <h3> setErrorMessage method </ h3>
   * it will set exist code number and error message.
   * @param errorCode
   * @param errorString
   */
  public void setErrorMessage(int errorCode,String errorString){
    // For example, (3, "bad") gives "3: bad".
    this.errorMessage= errorCode+": "+errorString;
  }


  /**
   *<h3> setFeaturesDetails</h3>
   * This method adds the feature information to the features details list.
   * @param strObje
   */
  public void setFeaturesDetails(String strObje){
    if(featuresDetails==null){
      featuresDetails = new ArrayList<>();
    }
    featuresDetails.add(strObje);
  }

  /**
   * <h3> clearFeaturesDetails method </h3>
   * It will remove all the element from FeaturesDetails list.
   */
  public void clearFeaturesDetails(){
    featuresDetails.clear();
  }

  /**
   * <h3>addPageMetadata</h3>
   * This method stores a copy of the metadata for each page.
   * @param arrString
   */
  public void addPageMetadata(ArrayList<String> arrString){
    // Copy, so later changes to the caller's list do not alter the stored page.
    ArrayList<String> tempArray = new ArrayList<>();
    tempArray.addAll(arrString);

    if(pageMetaDataList==null){
      pageMetaDataList= new ArrayList<>();
    }
   pageMetaDataList.add(tempArray);
  }

  /**
   * <h3>set method</h3>
   * It will set the metadata  value into metadata as key and value.
   * @param key represent in as key in metadata.
   * @param value represent metadata for the given key.
   * @param display whether the value is also put into the output metadata.
   */
  public void set(Object key, Object value, Boolean display){

    if (this.metadata == null) {
      this.metadata = new HashMap<>();
    }
    if(this.outputMetadata == null){
      this.outputMetadata = new HashMap<>();
    }
    // Known property keys are stored under their string form with String values trimmed. Other
    // keys keep the key object and the untrimmed value, so get() must be called with an equal key.
    if (PropertyKeyConstants.containsKey(key.toString())) {

      metadata.put(key.toString(), value instanceof String ? ((String) value).trim() : value);

      // With display false only the internal metadata changes; the output metadata keeps whatever
      // it held for this key.
      if(display) {
        this.outputMetadata.put(key.toString(), value instanceof String ? ((String) value).trim() : value);
      }
    } else {
      this.metadata.put(key, value);
      if(display) {
        this.outputMetadata.put(key, value);
      }
    }
  }

  /**
   * Adds or replaces a print option by name and stores the option lists in the metadata.
   * @param printOption option to store
   * @param display whether the option is also put into the output options.
   */
  public void set(PrintOption printOption, Boolean display) {

    if (this.options == null) {
      this.options = new ArrayList<>();
      this.optionMap = new HashMap<>();
    }
    if(this.outputOptions == null){
      this.outputOptions = new ArrayList<>();
    }

    // optionMap holds each name's index in options, so an option with a known name replaces the
    // old one in place and keeps its position.
    if (this.optionMap.get(printOption.getName()) != null) {

      this.options.set(this.optionMap.get(printOption.getName()), printOption);
      if (display) {
        // outputOptions holds only displayed options, so the old one is found there by name.
        int outputIndex = 0;
        while (outputIndex < this.outputOptions.size()
            && !this.outputOptions.get(outputIndex).getName().equals(printOption.getName())) {
          outputIndex++;
        }
        if (outputIndex < this.outputOptions.size()) {
          this.outputOptions.set(outputIndex, printOption);
        } else {
          this.outputOptions.add(printOption);
        }
      }
    } else {
      this.optionMap.put(printOption.getName(), this.printOptionIndex++);
      this.options.add(printOption);
      if (display) {
        this.outputOptions.add(printOption);
      }
    }

    // Stores the live list, so the "options" entry reflects later additions to it.
    this.set("options", this.options, false);
    if(display) {
      this.outputMetadata.put("options", this.outputOptions);
    }
  }

  /**
   * <h3> get method</h3>
   * This method returns metadata for the given key. if it is absent then null is return.
   * @param key name
   * @return Object of type HashMap or List or String
   */
  public Object get(Object key) {
    if (this.metadata != null && PropertyKeyConstants.containsKey(key.toString())) {
      return this.metadata.get(key.toString());
    }
    // Once any option exists, option keys are answered only from optionMap; an unset option
    // returns null without falling back to the metadata.
    if (this.options != null && OptionKeyConstants.containsKey(key.toString())) {
      String searchKey = key.toString();
      if(optionMap.get(searchKey) != null) {
        return this.options.get(this.optionMap.get(searchKey));
      }
      return null;
    }
    if (this.metadata != null) {
      return this.metadata.get(key);
    }
    return null;
  }

  /**
   * <h3> resetOutputMetadata </h3>
   * This parserutil resets all filtered output metadata
   */
  public void resetOutputMetadata(){
    this.outputMetadata = new HashMap<>();
  }
  /**
   * <h3> resetOutputOptions </h3>
   * This parserutil resets all filtered output options
   */
  public void resetOutputOptions(){
    this.outputOptions = new ArrayList<>();
  }

  /**
   * <h3> toString </h3>
   * It will generate string representation for ParserData.
   * @return ParserData string representation
   */
  @Override
  public String toString(){
    ObjectMapper objectMapper = new ObjectMapper();
    // Only fields without @JsonIgnore are written, with outputMetadata under "metadata". NON_EMPTY
    // drops empty strings and maps, so a blank result or errorMessage is left out.
    objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    try{
      return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(this);
    }catch(JsonProcessingException ex){
      // Falls back to the class-name@hash form of Object.toString.
      return this.getClass().getName() + "@" + Integer.toHexString(this.hashCode());
    }

  }
  /**
   * <h3>getOptionIfExists</h3>
   * It will check , whether the given feature is available in the options of parserData. if not returns null.
   * @param feature name to check
   * @return PrintOption value
   */
  public  PrintOption getOptionIfExists(String feature){
    // Creates the option structures so this can be called before any option is set; it then
    // returns null.
    if (this.options == null) {
      this.options = new ArrayList<>();
      this.optionMap = new HashMap<>();
    }

    if (this.optionMap.get(feature) != null) {
      Integer index = this.optionMap.get(feature);
      return this.options.get(index);
    }
    return null;

  }
}
