/*
 * Resolves a MediaSize constant from either a numeric size id or an exact width and height, by a
 * linear scan of one fixed table. Both lookups return the first matching row and fall back to
 * CUSTOM. Some sizes have two rows whose dimensions differ slightly, such as A3 at 842 x 1190 and
 * 842 x 1191, so either pair resolves to the same constant while both rows share one id.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.lpm.parsing.library.parser.constants.MediaSize;

public class LSPMediaSizes
{
	private LSPMediaSizes() {}
	
	/**
	 * Rows with equal ids, such as the two 0x0E Hagaki rows, carry the same MediaSize, so the id
	 * lookup gives one answer whichever of them it reaches first.
	 */
	private static final LSPMediaSizeByDimensions[] MEDIA_SIZES =
	{
		new LSPMediaSizeByDimensions(0x01, MediaSize.NPAPAPER_LETTER, 612, 792),		//Letter
		new LSPMediaSizeByDimensions(0x02, MediaSize.NPAPAPER_11X17, 792, 1224),		//11" x 17"
		new LSPMediaSizeByDimensions(0x00, MediaSize.NPAPAPER_12X18, 864, 1296),		//12" x 18"
		new LSPMediaSizeByDimensions(0x0E, MediaSize.NPAPAPER_HAGAKI, 283, 420),		//Hagaki
		new LSPMediaSizeByDimensions(0x0E, MediaSize.NPAPAPER_HAGAKI, 284, 420),		//Intl. Hagaki
		new LSPMediaSizeByDimensions(0x07, MediaSize.NPAPAPER_LEGAL, 612, 1008),		//Legal
		new LSPMediaSizeByDimensions(0x09, MediaSize.NPAPAPER_EXEC, 522, 756),		//Executive
		new LSPMediaSizeByDimensions(0xE5, MediaSize.NPAPAPER_FOLIO, 612, 936),		//Folio
		new LSPMediaSizeByDimensions(0xFE, MediaSize.NPAPAPER_UNIVERSAL, 612, 1020),	//Universal
		new LSPMediaSizeByDimensions(0xE7, MediaSize.NPAPAPER_MEXICAN_OFICIO, 612, 965),	//MEXICAN OFICIO
		new LSPMediaSizeByDimensions(0xE7, MediaSize.NPAPAPER_MEXICAN_OFICIO, 612, 972),	//MEXICAN OFICIO	
		new LSPMediaSizeByDimensions(0xE6, MediaSize.NPAPAPER_STATEMENT, 396, 612),	//Statement
		new LSPMediaSizeByDimensions(0x80, MediaSize.NPAPAPER_ENV_734, 279, 540),		//7 3/4 Envelope
		new LSPMediaSizeByDimensions(0x81, MediaSize.NPAPAPER_ENV_9, 279, 639),		//Number 9 Envelope
		new LSPMediaSizeByDimensions(0x82, MediaSize.NPAPAPER_ENV_10, 297, 684),		//Number 10 Envelope
		new LSPMediaSizeByDimensions(0x53, MediaSize.NPAPAPER_ISO_ENV_B5, 499, 709),	//B5 Envelope
		new LSPMediaSizeByDimensions(0x53, MediaSize.NPAPAPER_ISO_ENV_B5, 499, 708),	//B5 Envelope
		new LSPMediaSizeByDimensions(0x54, MediaSize.NPAPAPER_ISO_ENV_C5, 459, 649),	//C5 Envelope
		new LSPMediaSizeByDimensions(0x58, MediaSize.NPAPAPER_ISO_ENV_DL, 312, 624),		//DL Envelope
		new LSPMediaSizeByDimensions(0x15, MediaSize.NPAPAPER_ISO_A3, 842, 1190),		//A3 Paper
		new LSPMediaSizeByDimensions(0x15, MediaSize.NPAPAPER_ISO_A3, 842, 1191),		//A3 Paper
		new LSPMediaSizeByDimensions(0x16, MediaSize.NPAPAPER_ISO_A4, 595, 842),		//A4 Paper
		new LSPMediaSizeByDimensions(0x17, MediaSize.NPAPAPER_ISO_A5, 420, 595),		//A5 Paper
		new LSPMediaSizeByDimensions(0x18, MediaSize.NPAPAPER_ISO_A6, 298, 420),		//A6 Paper
		new LSPMediaSizeByDimensions(0x18, MediaSize.NPAPAPER_ISO_A6, 297, 419),		//A6 Paper
		new LSPMediaSizeByDimensions(0x25, MediaSize.NPAPAPER_SRA3,    907, 1276), //ISO SRA3
	};
	
	/**
	 * Ids are compared exactly: getMediaSize(0x16) returns NPAPAPER_ISO_A4, while an id not in the
	 * table, such as 0x03, returns CUSTOM.
	 */
	public static MediaSize getMediaSize(int mediaSizeId)
	{	
		for(LSPMediaSizeByDimensions ms : MEDIA_SIZES) {
			if(ms.getMediaSizeId() == mediaSizeId) {
				return ms.getOutputMediaSize();
			}
		}
		return MediaSize.CUSTOM;
	}
	
	/**
	 * Both dimensions must match exactly and in order: (595, 842) gives NPAPAPER_ISO_A4, but the
	 * rotated (842, 595) or a near miss like (596, 842) gives CUSTOM.
	 */
	public static MediaSize getMediaSizes(int width, int height)
	{	
		for(LSPMediaSizeByDimensions ms : MEDIA_SIZES) {
			if( ms.getWidth() == width && ms.getHeight() == height) {
				return ms.getOutputMediaSize();
			}
		}
		return MediaSize.CUSTOM;
	}
	
}
