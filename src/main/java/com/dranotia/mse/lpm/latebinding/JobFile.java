package com.dranotia.mse.lpm.latebinding;

import java.nio.MappedByteBuffer;

/**
 * The steps the late-binding start takes on a print job: open, parse, update, save and close.
 */
public interface JobFile {

	public boolean open();

	public boolean close();

	public int parse(MappedByteBuffer inputbuffer);

	public int update(MappedByteBuffer inputbuffer, OutputJsonData outputJsonData);

	public int save(MappedByteBuffer inputbuffer, OutputJsonData outputJsonData);
}
