/*
 * Holds one record: a zeroed 32-byte pData buffer with nLen, nAddress and nCS fields.
 */
package com.priralio.diag;

public class CJNVEHexFile {
	
	private static final int DATA_SIZE = 32;
	public byte[] pData = new byte[DATA_SIZE]; 
	public int nLen = 0;
	public int nAddress = 0;
	public int nCS = 0;
	
	public CJNVEHexFile() {
		for (int i = 0; i < DATA_SIZE; i++) {
			this.pData[i] = 0;
		}
	}

}
