package com.dranotia.mse.lpm.psparser.jobparser;

import com.dranotia.mse.lpm.psparser.ps.PSJobMetaData;

import java.nio.MappedByteBuffer;

public interface IScanner {
	/**
	 * Parses the job from startPos and records its findings in parserData and jobMetaData.
	 */
	public long parseJob(MappedByteBuffer jobmbb, int startPos, ParserData parserData, PSJobMetaData jobMetaData);
}
