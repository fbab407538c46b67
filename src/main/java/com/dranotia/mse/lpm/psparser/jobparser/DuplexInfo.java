/*
 * Collects duplex settings in one static list shared by every instance and publishes it as a
 * "duplex" print option. reset must run before addDuplex or setDuplexInfo, because only reset
 * creates the list.
 */
package com.dranotia.mse.lpm.psparser.jobparser;

import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DuplexInfo {

	@Getter
	@Setter
	static ArrayList<DuplexInfo> duplexList;
	String name;
	Integer startPage;
	private int beginFeaturePos;
	private int endFeaturePos;

	public DuplexInfo(String name, Integer startPage, Integer beginFeaturePos, Integer endFeaturePos) {
		this.name = name;
		this.startPage = startPage;
		this.beginFeaturePos = beginFeaturePos;
		this.endFeaturePos = endFeaturePos;
	}

	static public void addDuplex(String name, Integer startPage, Integer beginFeaturePos, Integer endFeaturePos) {
		duplexList.add(new DuplexInfo(name, startPage, beginFeaturePos, endFeaturePos));

	}

	/**
	 * The option is set only when at least one entry has been added since the last reset.
	 */
	public static void setDuplexInfo(ParserData parserData) {
		if (duplexList.size() > 0) {
			parserData.set(new PrintOption("duplex", getDuplexList(), PrintOptionModificationType.COMPLEX), true);
		}
	}

	public static void reset() {
		duplexList = new ArrayList<DuplexInfo>();
	}
}
