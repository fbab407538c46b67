package com.dranotia.mse.lpm.latebinding.pjl;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * @brief This class specifies the Object to store the Json feature name and its value.
 * It also provides methods to check if the feature name is the same or Json feature name and its value are the same.
 * 
 */

@Setter
@Getter
public class JsonFeatureValue {
	private String featureName;
	private Object featureValue;
	
	/**
	 * function to set the Json feature name and its value
	 * @param paramName	Json feature name
	 * @param paramValue Json feature value
	 */
	public JsonFeatureValue( String paramName, Object paramValue ){
		featureName = paramName;
		featureValue = paramValue;
	}
	
	/**
	 * function to compare if both the Json feature name and its value are the same
	 * @param whatToCompare object
	 * @return  boolean value 
	 */
	@Override
	public boolean equals( final Object whatToCompare ) {
		
		// The argument's own featureName and featureValue are what call equals, so both must be
		// non-null on that side.
		if ( whatToCompare == null ){
			return false;
		}
		
		if ( whatToCompare == this ){
			return true;
		}
		if ( !(whatToCompare instanceof JsonFeatureValue) ){
			return false;
		}
		return ((( JsonFeatureValue) whatToCompare).featureName.equals(featureName) && ((JsonFeatureValue)whatToCompare).featureValue.equals(getFeatureValue()));
		
	}

	/**
	 * function to generate hashcode for an object
	 */
	@Override
	public int hashCode(){
		// Built from the same fields as equals, so equal instances hash alike.
		return Objects.hash(featureName, featureValue);
	}
	
	/**
	 * function to compare the feature name
	 * @param whatToCompare object
	 * @return  boolean value
	 */
	public boolean equalsFeatureName( final Object whatToCompare ){
		
		if ( whatToCompare == null ){
			return false;
		}
		
		if ( whatToCompare == this ){
			return true;
		}
		
		if ( !(whatToCompare instanceof JsonFeatureValue) ){
			return false;
		}
		
		return ((( JsonFeatureValue) whatToCompare).featureName.equals(featureName));
	}
	
}
