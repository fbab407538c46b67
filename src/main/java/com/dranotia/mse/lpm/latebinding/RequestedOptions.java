package com.dranotia.mse.lpm.latebinding;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;

/**
  This class contains
  <li>name of any single option
  <li>value of that option
  
  This information is retrieved from input JSON string and stored in this class.
  <br>Input JSON is given below
<lu>  <br>{
<br>  "userId":"user",
<br>  "options": {
<br>    "sides": "two-sided-long-edge"    
<br> }    
<br>}<br></lu>
the above input JSON will contain 
<lu>
<li>name = "sides"
<li>value = "two-sided-long-edge"
</lu>

*/
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestedOptions {

    //! Name of any single option.
    @Getter
    @Setter
    private String name;
    //! Value of that option.
    @Getter
    @Setter   
    private Object value;

    /**
    This method Validate the  JSON 
    
    @param    none.
    @return   boolean
       -true  Returned if name and value of single option present in JSON Token. 
       -false Returned if name/value of single option not present in JSON Token.
    */
    public boolean isvalid () {
        // A new OptionValidator is built on each call, so no state carries between options; the
        // result is exactly what it returns for this name and value.
        OptionValidator v = new OptionValidator();
        return v.validate(this);
    }
}
