package com.dranotia.mse.lpm.latebinding;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * The parsedData object of a late-binding request: the metadata the job parser wrote for the input job.
 */
@Getter
@Setter
public class ParserData {

	private String mimeType = "";
	private int pageCount;
	private long jobSize;
	private ArrayList<ParsedDataOption> options;

	/**
	 * @param name
	 *            - option name
	 * @return the option of that name, or null
	 */
	public ParsedDataOption get(String name) {
		if (options != null) {
			for (ParsedDataOption option : options) {
				if (name.equals(option.getName())) {
					return option;
				}
			}
		}
		return null;
	}
}
