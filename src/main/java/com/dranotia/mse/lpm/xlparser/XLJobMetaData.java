package com.dranotia.mse.lpm.xlparser;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** 
* @Description: Contains XL job meta data
*/
@Getter
@Setter
public class XLJobMetaData {
	private int jobHeaderStartPosition;
	private int jobHeaderEndPosition;
	private int jobFooterStartPosition;
	private int jobFooterEndPosition;
	private int pageCount = 0;
	private List<XLPageMetaData> pageMetaDataList = new ArrayList<XLPageMetaData>();

	/**
	 * Add the new page meta data to the JobMetaData
	 * @param newPage
	 *        XL page data structure
	 * @return A boolean verifying adding page is successful or not
	 */
	public boolean addPage(XLPageMetaData newPage) {
		// Pages must be added in stream order. A page that starts at or before the previous page's
		// end is removed again and false is returned. The first page is always accepted.
		boolean boolResult = true;

		pageMetaDataList.add(newPage);

		pageCount++;

		if (!adjustPreviousPageExtra()) {
			pageMetaDataList.remove(pageCount - 1);
			pageCount--;
			boolResult = false;
		}

		return boolResult;
	}

	/**
	 * Adjust the previous page extra space
	 * @return a boolean verifying adjusting previous page extra space is successful or not
	 */
	private boolean adjustPreviousPageExtra() {
		boolean boolResult = true;
		if (1 < pageCount) {
			// A gap between pages becomes the previous page's extra range. A previous end of 100
			// and a current start of 110 give extra 101 to 109; a start of 101 records nothing.
			int nPrevPageEndPos = pageMetaDataList.get(pageCount - 2).getPageEndPosition();
			int nCurrPageStartPos = pageMetaDataList.get(pageCount - 1).getPageStartPosition();
			if (nCurrPageStartPos > (nPrevPageEndPos + 1)) {
				pageMetaDataList.get(pageCount - 2).setPageExtraStartPosition(nPrevPageEndPos + 1);
				pageMetaDataList.get(pageCount - 2).setPageExtraEndPosition(nCurrPageStartPos - 1);
			}

			if (nCurrPageStartPos <= nPrevPageEndPos) {
				boolResult = false;
			}
		}

		return boolResult;
	}

	/**
	 * Set the job number of copies to the given value for all pages
	 * @param nCopies
	 *        number of copies
	 * @return always false
	 */
	public boolean setJobCopiesvalue(int nCopies) {
		for (XLPageMetaData currPage : pageMetaDataList) {
			// Attribute 49 in the EndPage (68) attribute list
			Attribute newAttribute = new Attribute((byte) 49, nCopies);
			currPage.changePageAttribute(newAttribute, (byte) 68);
		}
		return false;
	}

	/**
	 * Remove job property MediaType
	 * @return always false
	 */
	public boolean removeJobMediaType() {

		for (XLPageMetaData currPage : pageMetaDataList) {
			// Removes only the first attribute with that ID from each page's BeginPage list.
			currPage.removePageAttribute((byte) 39, (byte) 67);
		}
		return false;
	}

	/**
	 * Remove job property Duplex
	 * @return always false
	 */
	public boolean removeJobDuplex() {
		for (XLPageMetaData currPage : pageMetaDataList) {
			currPage.removePageAttribute((byte) 52, (byte) 67);
			currPage.removePageAttribute((byte) 53, (byte) 67);
			currPage.removePageAttribute((byte) 54, (byte) 67);
		}
		return false;
	}

	/**
	 * Remove job property MediaSource
	 * @return always false
	 */
	public boolean removeJobMediaSource() {
		for (XLPageMetaData currPage : pageMetaDataList) {
			currPage.removePageAttribute((byte) 38, (byte) 67);
		}
		return false;
	}
}
