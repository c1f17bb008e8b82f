/*
 * Holds one record: a zeroed 128-byte pData buffer with nLen, an nHighAddress/nLowAddress pair and
 * nCS.
 */
package com.priralio.diag;

public class CLBDTHexFile {
	
	private static final int DATA_SIZE = 128;

	public byte[] pData = new byte[DATA_SIZE];
	public int nLen = 0;
	public int nHighAddress = 0;
	public int nLowAddress = 0;
	public int nCS = 0;
	
	public CLBDTHexFile() {
		for (int i = 0; i < DATA_SIZE; i++) {
			this.pData[i] = 0;
		}
	}
}
