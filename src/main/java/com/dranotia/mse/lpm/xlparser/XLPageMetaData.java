package com.dranotia.mse.lpm.xlparser;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** 
* @Description: Contains meta data of a XL page
*/
@Getter
@Setter
public class XLPageMetaData {

	/**
	 * Positions default to 0. The extra range stays 0 to 0 unless XLJobMetaData finds a gap before
	 * the next page.
	 */
	private int pageStartPosition = 0;
	private int pageEndPosition = 0;
	private int pageContentStartPosition = 0;
	private int pageContentEndPosition = 0;
	private int pageExtraStartPosition = 0;
	private int pageExtraEndPosition = 0;
	private List<Attribute> beginPageAttributeList = new ArrayList<Attribute>();
	private List<Attribute> endPageAttributeList = new ArrayList<Attribute>();

	/**
	 * Add attribute to the page data structure. Depending on type of operator passed
	 * the attribute can be added either to the beginPageAttributeList or
	 * endPageAttributeList.
	 * @param newAttribute
	 *        XL Attribute
	 * @param operator
	 *        operator: 67 = BeginPage, 68 = EndPage
	 * @return Status of the add operation
	 */
	public boolean addPageAttribute(Attribute newAttribute, byte operator) {
		// Duplicates are not checked, so an ID can appear twice; change and remove then act only
		// on the first one.
		boolean boolRet = true;

		if (67 == operator) {
			// Add the new attribute to the begin page attribute list
			beginPageAttributeList.add(newAttribute);
		} else if (68 == operator) {
			// Add the new attribute to the end page attribute list
			endPageAttributeList.add(newAttribute);
		} else {
			boolRet = false;
		}

		return boolRet;
	}

	/**
	 * Change the attribute value in the page data structure. Depending on the
	 * operator passed the change is done either in the beginPageAttributeList or
	 * endPageAttributeList.
	 * @param newAttribute
	 *        attribute replacing the one with the same ID
	 * @param operator
	 *        67 = BeginPage, 68 = EndPage
	 * @return boolean: Status of change operation
	 */
	public boolean changePageAttribute(Attribute newAttribute, byte operator) {
		boolean isChanged = false;
		List<Attribute> currentAttributeList;
		if (67 == operator) {
			currentAttributeList = beginPageAttributeList;
		} else if (68 == operator) {
			currentAttributeList = endPageAttributeList;
		} else {
			return false;
		}

		// Replaces in place, so the attribute keeps its position in the list. If no attribute has
		// that ID, nothing is added and false is returned.
		for (int nIndex = 0; nIndex < currentAttributeList.size(); nIndex++) {
			if (newAttribute.attributeID == currentAttributeList.get(nIndex).attributeID) {
				// Set the new attribute to the existing attribute
				currentAttributeList.set(nIndex, newAttribute);
				isChanged = true;
				break;
			}
		}
		return isChanged;
	}

	/**
	 * Remove the attribute identified by the attributeID from the beginPageAttributeList
	 * or endPageAttributeList depending on the operator.
	 * @param attributeID
	 *        XL Attribute ID
	 * @param operator
	 *        67 = BeginPage, 68 = EndPage
	 * @return Status of the removal operation
	 */
	public boolean removePageAttribute(byte attributeID, byte operator) {
		boolean isRemoved = false;
		List<Attribute> currentAttributeList;

		if (67 == operator) {
			currentAttributeList = beginPageAttributeList;
		} else if (68 == operator) {
			currentAttributeList = endPageAttributeList;
		} else {
			return false;
		}

		// Stopping after the first removal also avoids the index shift that remove causes while
		// iterating.
		for (int nIndex = 0; nIndex < currentAttributeList.size(); nIndex++) {
			if (attributeID == currentAttributeList.get(nIndex).attributeID) {
				// Remove the attribute from the list.
				currentAttributeList.remove(nIndex);
				isRemoved = true;
				break;
			}
		}
		return isRemoved;
	}
}
