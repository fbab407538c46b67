package com.dranotia.mse.lpm.xlparser;

import java.nio.ByteBuffer;

import lombok.Getter;
import lombok.Setter;

/** 
* @Description: XL Attribute
*/
@Getter
@Setter
public class Attribute {
	byte attributeID;
	byte dataType;
	int valueInt;
	byte[] valueByte = null;

	/**
	 * Creates an attribute with an undefined data type.
	 */
	public Attribute() {
		dataType = 0;
	}

	/**
	 * @param id
	 *            Attribute ID
	 * @param dataType
	 *            XL Attribute data type
	 * @param value
	 *            Attribute value
	 */
	public Attribute(byte id, byte dataType, byte[] value) {
		this.attributeID = id;
		this.dataType = dataType;
		this.valueByte = value;
	}

	/**
	 * @param id
	 *            Attribute ID
	 * @param value
	 *            Attribute value
	 */
	public Attribute(byte id, int value) {
		// The value is kept in valueInt and valueByte stays null, so only the ubyte and uint16
		// cases of toByteBuffer apply to attributes built here.
		this.attributeID = id;
		this.valueInt = value;
		this.valueByte = null;
		// Attribute 49 is always encoded as uint16 (-63); others use ubyte (-64) when they fit
		if (attributeID == 49) {
			this.dataType = -63;
		} else if (0xFF >= this.valueInt) {
			this.dataType = -64;
		}else {
			this.dataType = -63;
		}
		
	}

	/**
	 * @Return: The buffer size required to place this attribute
	 */
	public int getRequiredBufferSize() {
		// One byte for the data type written first. A ubyte attribute takes 1 + 1 + 2 = 4 bytes in
		// all; a -56 array of 300 bytes takes 1 + 3 + 300 + 2 = 306.
		int nBufferSize = 1;
		switch (this.dataType) {
		case -64:
			/*
			 * One byte value taken from valueInt.
			 */
			nBufferSize += 1;
			break;
		case -63:
			/*
			 * Two byte value taken from valueInt.
			 */
			nBufferSize += 2;
			break;
		case -48:
			/*
			 * Two byte value placed in the byte array.
			 */
			nBufferSize += 2;
			break;
		case -47:
			/*
			 * Four byte value placed in the byte array.
			 */
			nBufferSize += 4;
			break;
		case -46:
			/*
			 * Eight byte value placed in the byte array.
			 */
			nBufferSize += 8;
			break;
		case -56:
			/*
			 * The array length is stored before the array data, together with
			 * its own data type byte. It is encoded as a uint16 when the array
			 * is longer than 255 elements.
			 */
			int nLength = this.valueByte.length;
			if (0xFF < nLength) {
				nBufferSize += 3;
			} else {
				nBufferSize += 2;
			}

			nBufferSize += this.valueByte.length; // Number of elements are
													// encoded separately.
			break;
		case -55:
			/*
			 * Two bytes per element. The element count is stored before the
			 * array data, together with its own data type byte, as a ubyte or,
			 * when larger than 255, as a uint16.
			 */
			int nElementLength = this.valueByte.length / 2;
			if (0xFF < nElementLength) {
				nBufferSize += 3;
			} else {
				nBufferSize += 2;
			}

			nBufferSize += this.valueByte.length; // Number of elements are
													// encoded separately.
			break;
		default:
			/*
			 * Default case refers to binary values.
			 */
			if (null != this.valueByte) {
				nBufferSize += this.valueByte.length;
			}
			break;
		}
		
		/*
		 * Add space for the attribute tag and the attribute ID
		 */
		nBufferSize += 2;
		
		/*
		 * Return the computed buffer size.
		 */
		return nBufferSize;
	}

	/** 
	* @return The ByteBuffer containing this parameter data.
	*/
	public ByteBuffer toByteBuffer() {
		// The allocation is exactly this size, so each case below must write the same number of
		// bytes counted there.
		int nBufferSize = this.getRequiredBufferSize();
		ByteBuffer attributeBuffer = null;
		int nLength = 0;
		if (0 != nBufferSize) {
			attributeBuffer = ByteBuffer.allocate(nBufferSize);
		}

		if (null != attributeBuffer) {
			// Each attribute is written value first, then the -8 tag and the ID last.
			switch (this.dataType) {
			case -64:
				attributeBuffer.put(this.dataType);
				attributeBuffer.put((byte) this.valueInt);
				break;

			case -63:
				attributeBuffer.put(this.dataType);
				// Low byte first: 300 (0x012C) is written as 0x2C, then 0x01.
				attributeBuffer.put((byte) this.valueInt);
				attributeBuffer.put((byte) (this.valueInt >>> 8));
				break;

			// valueByte must hold exactly 4 bytes here, and 8 for -46, to match the size counted
			// above.
			case -47:
				attributeBuffer.put(this.dataType);
				attributeBuffer.put(this.valueByte);
				break;

			case -46:
				attributeBuffer.put(this.dataType);
				attributeBuffer.put(this.valueByte);
				break;

			case -56:
				attributeBuffer.put(this.dataType);
				/*
				 * The array length is written before the array data with its
				 * own data type byte: uint16 when longer than 255 elements,
				 * ubyte otherwise.
				 */
				nLength = this.valueByte.length;
				if (0xFF < nLength) {
					attributeBuffer.put((byte) -63);
					attributeBuffer.put((byte) nLength);
					attributeBuffer.put((byte) (nLength >>> 8));
				} else {
					attributeBuffer.put((byte) -64);
					attributeBuffer.put((byte) nLength);
				}
				attributeBuffer.put(this.valueByte);
				break;
			case -55:
				attributeBuffer.put(this.dataType);

				/*
				 * The element count (two bytes per element) is written before
				 * the array data with its own data type byte: uint16 when
				 * larger than 255, ubyte otherwise.
				 */
				nLength = this.valueByte.length / 2;
				if (0xFF < nLength) {
					attributeBuffer.put((byte) -63);
					attributeBuffer.put((byte) nLength);
					attributeBuffer.put((byte) (nLength >>> 8));
				} else {
					attributeBuffer.put((byte) -64);
					attributeBuffer.put((byte) nLength);
				}
				attributeBuffer.put(this.valueByte);
				break;
			default:
				// Also covers -48, whose two value bytes come from valueByte.
				attributeBuffer.put(this.dataType);
				attributeBuffer.put(this.valueByte);
				break;
			}

			/*
			 * Attribute tag and attribute ID.
			 */
			attributeBuffer.put((byte) -8);
			attributeBuffer.put(this.attributeID);
			
			// Flip so the buffer reads from 0 up to the bytes written. XLBuilder copies it with
			// put, and an unflipped full buffer would copy nothing.
			attributeBuffer.flip();
		}

		return attributeBuffer;
	}
}
