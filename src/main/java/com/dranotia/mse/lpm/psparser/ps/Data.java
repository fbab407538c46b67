package com.dranotia.mse.lpm.psparser.ps;

/**
 * This class enables us to set a stream of data into a buffer that contains information about that particular stream of data
 */
public class Data {
	private int position; // This variable represents the position within the file that this data is read from
	private byte data;  // This variable represents a stream of data that is one byte in length
	private byte dataArray[];  // This variable represents a stream of data that is a larger amount in length
	
	/**
	 * @return - This method gets the position
	 */
	public int getPosition() {
		return position;
	}
	
	/**
	 * @param position
	 * - This method sets the position
	 */
	public void setPosition(int position) {
		this.position= position;
	}
	
	/**
	 * @return - This method gets the data
	 */
	public byte getData() {
		return data;
	}
	
	/**
	 * @param data
	 * - This method sets the data
	 */
	public void setData(byte data) {
		this.data= data;
	}
	
	/**
	 * @return - This method gets the dataArray
	 */
	public byte[] getDataArray() {
		// The array itself is returned, not a copy, so changes made through it alter this object's
		// data. It is null until setDataArray is called.
		return dataArray;
	}
	
	/**
	 * @param dataArray
	 * - This method sets the dataArray
	 */
	public void setDataArray(byte[] dataArray) {
		// The caller's array reference is kept as given, so the caller and this object share one
		// array.
		this.dataArray= dataArray;
	}
}
