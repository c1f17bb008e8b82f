/*
 * Holds the identity record kept on the VCI and converts it to and from an 84-byte block. The
 * block holds a flash flag, a last-update date and a software version of 8 bytes each, a 24-byte
 * barcode, 32 magic bytes and a 4-byte checksum. The setters fill the arrays, zero-padded or cut
 * to size. SetDataToBuff writes them with a checksum that ParseDataFromBuff later checks.
 */
package com.priralio.bluetooth;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * VCI-Identity
 */
public class VciIdentity {
	public int checksum;
	public byte[] applFlashFlag = new byte[8];
	public byte[] lastAppUpdateDate = new byte[8];
	public byte[] appSoftwareVersion = new byte[8];
	public byte[] productBarCode = new byte[VCI_PRODUCT_BARCODE_MAX_LEN];
	public byte[] magicWords = new byte[32];
	
	public VciIdentity() {
		reset();
	}
	
	public int SetDataToBuff(byte[] buff, int index) {
		int offset = index;
		System.arraycopy(applFlashFlag, 0, buff, offset, 8); offset += 8;
		System.arraycopy(lastAppUpdateDate, 0, buff, offset, 8); offset += 8;
		System.arraycopy(appSoftwareVersion, 0, buff, offset, 8); offset += 8;
		System.arraycopy(productBarCode, 0, buff, offset, VCI_PRODUCT_BARCODE_MAX_LEN); offset += VCI_PRODUCT_BARCODE_MAX_LEN;
		System.arraycopy(magicWords, 0, buff, offset, 32); offset += 32;
		// The checksum is the unsigned sum of the 80 preceding bytes, written low byte first. It
		// is at most 80 × 255 = 20400, so the top two bytes are always 0.
		checksum = 0;
		for(int i=index; i < offset;i++) {
			checksum += buff[i] & 0xff;
		}
		buff[offset++] = (byte) (checksum & 0xff);
		buff[offset++] = (byte) ((checksum & 0xff00) >> 8);
		buff[offset++] = (byte) ((checksum & 0xff0000) >> 16);
		buff[offset++] = (byte) ((checksum & 0xff000000) >> 24);
		return offset;
	}
	
	public boolean ParseDataFromBuff(byte[] buff, int index, int parLen) {
		// Needs all 84 bytes. The fields and checksum are overwritten before the compare, so on
		// false they hold the rejected data.
		if (parLen < VCI_IDENDITY_FRAME_MAX_LEN) {
			return false;
		}
		int offset = index;
		System.arraycopy(buff, offset, applFlashFlag, 0, 8); offset += 8;
		System.arraycopy(buff, offset, lastAppUpdateDate, 0, 8); offset += 8;
		System.arraycopy(buff, offset, appSoftwareVersion, 0, 8); offset += 8;
		System.arraycopy(buff, offset, productBarCode, 0, VCI_PRODUCT_BARCODE_MAX_LEN); offset += VCI_PRODUCT_BARCODE_MAX_LEN;
		System.arraycopy(buff, offset, magicWords, 0, 32); offset += 32;
		int oldChecksum = VciMacroData.GetInt(buff, offset); offset += 4;
		checksum = 0;
		for(int i=index; i < offset-4;i++) {
			checksum += buff[i] & 0xff;
		}
		
		return (oldChecksum == checksum);
	}
	
	/**
	 * Major fills bytes 0–3 and minor bytes 4–7.
	 */
	public void setApplFlashFlag(int major, int minor) {
		VciMacroData.SetInt(applFlashFlag, 0, major);
		VciMacroData.SetInt(applFlashFlag, 4, minor);
	}
	
	public void initLastAppUpdateDate() {
		Date date = new Date();
		// yyyyMMdd for the current date in the default time zone gives 8 bytes, which fill the
		// array; getBytes uses the default charset.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String strDate = new String(sdf.format(date));
		byte[] buf = strDate.getBytes();
		if (buf.length <= 8) {
			System.arraycopy(buf, 0, lastAppUpdateDate, 0, buf.length);					
		} else {
			System.arraycopy(buf, 0, lastAppUpdateDate, 0, 8);
		}
	}
	
	public void setAppSoftwareVersion(String strAppVer) {
		for(int i=0; i<appSoftwareVersion.length; i++) {
			appSoftwareVersion[i] = 0;
		}
		byte[] buf = strAppVer.getBytes();
		// Longer strings are cut to 8 bytes; "1.2.3" fills 5 bytes and leaves 3 zeros.
		if (buf.length <= 8) {
			System.arraycopy(buf, 0, appSoftwareVersion, 0, buf.length);					
		} else {
			System.arraycopy(buf, 0, appSoftwareVersion, 0, 8);
		}
	}
	
	public void setProductBarCode(String strCode) {
		for(int i=0; i<productBarCode.length; i++) {
			productBarCode[i] = 0;
		}
		byte[] buf = strCode.getBytes();
		// Cut to 24 bytes; a shorter code is zero-padded.
		if (buf.length <= VCI_PRODUCT_BARCODE_MAX_LEN) {
			System.arraycopy(buf, 0, productBarCode, 0, buf.length);					
		} else {
			System.arraycopy(buf, 0, productBarCode, 0, VCI_PRODUCT_BARCODE_MAX_LEN);
		}
	}
	
	public void setMagicWords(String strWords) {
		// Like the version and barcode setters, this zeroes the array first, so a shorter
		// string keeps no trailing bytes from earlier calls.
		for(int i=0; i<magicWords.length; i++) {
			magicWords[i] = 0;
		}
		byte[] buf = strWords.getBytes();
		if (buf.length <= 32) {
			System.arraycopy(buf, 0, magicWords, 0, buf.length);					
		} else {
			System.arraycopy(buf, 0, magicWords, 0, 32);
		}
	}
	
	/**
	 * Zeroes every array and the checksum, giving an all-zero record.
	 */
	public void reset() {
		for(int i=0; i<applFlashFlag.length; i++) applFlashFlag[i] = 0;
		for(int i=0; i<lastAppUpdateDate.length; i++) lastAppUpdateDate[i] = 0;
		for(int i=0; i<appSoftwareVersion.length; i++) appSoftwareVersion[i] = 0;
		for(int i=0; i<productBarCode.length; i++) productBarCode[i] = 0;
		for(int i=0; i<magicWords.length; i++) magicWords[i] = 0;
		checksum = 0;
	}
	
	/**
	 * Returns true only when the 32 magic bytes, found 48 bytes after index, are neither all 0xFF
	 * nor all 0x00. A parLen that is too short returns false.
	 */
	public boolean MagicWordsIsInvalid(byte[] buff, int index, int parLen) {
		if (parLen < VCI_IDENDITY_FRAME_MAX_LEN) {
			return false;
		}
		byte[] array = new byte[32];
		int offset = index;
		offset += 8 + 8 + 8 + VCI_PRODUCT_BARCODE_MAX_LEN;
		System.arraycopy(buff, offset, array, 0, 32);
		boolean retVal1 = true;
		for(int i=0; i<32; i++) {
			if ((byte)0xff != array[i]) {
				retVal1 = false;
				break;
			}
		}
		boolean retVal2 = true;
		for(int i=0; i<32; i++) {
			if ((byte)0x00 != array[i]) {
				retVal2 = false;
				break;
			}
		}
		boolean retVal = retVal1 || retVal2;
		return !retVal;
	}
	
	
	public static final int VCI_PRODUCT_BARCODE_MAX_LEN = 3*8;
	/**
	 * 8×3 + 24 + 32 + 4 = 84 bytes, the size both parse methods require.
	 */
	public static final int VCI_IDENDITY_FRAME_MAX_LEN = 8*3 + 3*8 + 32 + 4;
}
