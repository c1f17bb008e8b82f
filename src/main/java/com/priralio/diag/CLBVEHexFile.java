/*
 * Holds one record: a zeroed 38-byte pData buffer and its nLen.
 */
package com.priralio.diag;

public class CLBVEHexFile {


	private static final int DATA_SIZE = 38;
	public byte[] pData = new byte[DATA_SIZE];
	public int nLen = 0;

	public CLBVEHexFile() {
		for (int i = 0; i < DATA_SIZE; i++) {
			pData[i] = 0;
		}
	}
}
