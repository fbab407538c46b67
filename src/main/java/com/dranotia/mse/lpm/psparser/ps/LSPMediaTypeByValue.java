/*
 * Immutable table row pairing a media-type id and a name with one MediaType constant;
 * LSPMediaTypes matches incoming text against either key.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.MediaType;

public class LSPMediaTypeByValue
{
	public String getMediaTypeId() {
		return mediaTypeId;
	}

	public String getInputMediaTypeName() {
		return inputMediaTypeName;
	}

	public MediaType getOutputMediaType() {
		return outputMediaType;
	}

	private final String mediaTypeId;
	private final String inputMediaTypeName;
	private final MediaType outputMediaType;
	
	/**
	 * The id must be non-null, because LSPMediaTypes calls equals on it; rows without a numeric id
	 * use an empty string.
	 */
	public LSPMediaTypeByValue(String mediaTypeId, String inputMediaTypeName, MediaType outputMediaType) {
		this.mediaTypeId = mediaTypeId;
		this.inputMediaTypeName = inputMediaTypeName;
		this.outputMediaType = outputMediaType;
	}
	
}
