package com.dranotia.mse.lpm.latebinding;

/**
 * The request values accepted for nUp, darkness and resolution: those PjlDictionary has entries for.
 */
public class Constants {

	public static final String[] NupValues = { "1", "2", "3", "4", "6", "9", "12", "16" };
	public static final String[] DarknessValues = { "1", "2", "3", "4", "5" };
	public static final String[] ResolutionValues = { "300", "600", "1200", "2400" };
}
