/*
 * Immutable table row tying a numeric media-size id and a width-height pair to one MediaSize
 * constant, so LSPMediaSizes can look a size up by either key.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.MediaSize;

public class LSPMediaSizeByDimensions
{
	private final int mediaSizeId;
	private final MediaSize outputMediaSize;
	private final int widthValue;
	private final int heightValue;

	/**
	 * Arguments come width before height; swapping them makes LSPMediaSizes.getMediaSizes miss
	 * this row.
	 */
	public LSPMediaSizeByDimensions(int mediaSizeId, MediaSize outputMediaSize, int mediasizewidthValue,
															int mediasizeheightValue) {
		this.mediaSizeId = mediaSizeId;
		this.outputMediaSize = outputMediaSize;
		this.widthValue = mediasizewidthValue;
		this.heightValue = mediasizeheightValue;
	}

	public int getMediaSizeId() { return this.mediaSizeId; }

	public MediaSize getOutputMediaSize() { return this.outputMediaSize; }

	public int getHeight() { return this.heightValue ; }

	public int getWidth() {	return this.widthValue; }
}
