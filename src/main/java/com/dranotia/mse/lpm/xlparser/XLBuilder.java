package com.dranotia.mse.lpm.xlparser;

import java.nio.ByteBuffer;
import java.util.List;

/**
 *
 * This class is used to create PCL XL byte array buffer with the given Page
 * Scope Attributes
 *
 **/
public class XLBuilder {

	/**
	 * @param lstAtributes
	 *            List of attributes
	 *
	 * @Return ByteBuffer - A byte buffer containing the page attributes and the
	 *         BeginPage operator, or null if the list is null.
	 */

	public ByteBuffer createBeginPageAttributeBuffer(List<Attribute> lstAtributes) {
		// Sizes are summed first so the allocation is filled exactly by the attributes plus the
		// one operator byte. An empty list gives just the operator.
		ByteBuffer beginPageCmdBuffer = null;
		int nSize = 0;
		int nDestPos = 0;
		if (null != lstAtributes) {
			for (Attribute attribute : lstAtributes) {
				nSize += attribute.getRequiredBufferSize();
			}
			// 1 Byte for BeginPage operator
			nSize = nSize + 1;
			beginPageCmdBuffer = ByteBuffer.allocate(nSize);
			beginPageCmdBuffer.position(nDestPos);
			for (Attribute attribute : lstAtributes) {
				beginPageCmdBuffer.put(attribute.toByteBuffer());
			}
			// Adding BeginPage operator at end.
			beginPageCmdBuffer.put((byte) 67);
		}
		// The buffer is returned unflipped, with its position after the operator byte.
		return beginPageCmdBuffer;
	}

	/**
	 * @param lstAtributes
	 *            List of attributes
	 *
	 * @Return ByteBuffer - A byte buffer containing the page attributes and the
	 *         EndPage operator, or null if the list is null.
	 */

	public ByteBuffer createEndPageAttributeBuffer(List<Attribute> lstAtributes) {
		// Same layout as the BeginPage buffer, ending with the EndPage operator 68.
		ByteBuffer endPageCmdBuffer = null;
		int nSize = 0;
		int nDestPos = 0;
		if (null != lstAtributes) {
			for (Attribute attribute : lstAtributes) {
				nSize += attribute.getRequiredBufferSize();
			}
			// 1 Byte for EndPage operator
			nSize = nSize + 1;
			endPageCmdBuffer = ByteBuffer.allocate(nSize);
			endPageCmdBuffer.position(nDestPos);
			for (Attribute attribute : lstAtributes) {
				endPageCmdBuffer.put(attribute.toByteBuffer());
			}
			// Adding EndPage operator at end.
			endPageCmdBuffer.put((byte) 68);
		}
		return endPageCmdBuffer;
	}
}
