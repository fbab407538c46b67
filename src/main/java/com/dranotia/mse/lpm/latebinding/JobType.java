package com.dranotia.mse.lpm.latebinding;

/**
 * The type of a late-binding job, taken from the mimeType of the request's parsedData.
 */
public enum JobType {
	PCL5, XL, PS, PDF, NONE
}
