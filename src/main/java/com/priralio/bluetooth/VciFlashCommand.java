/*
 * Holds one flashing command and converts it to and from the VCI layout: command, state, a 16-bit
 * length, a 32-bit address, then len data bytes.
 */
package com.priralio.bluetooth;

/**
 * VCI flashing command
 */
public class VciFlashCommand {
	public byte command;
	public byte state;
	public int len;
	public int address;
	public byte[] data;
	public VciFlashCommand() {
		data = new byte[1024];
	}
	
	/**
	 * Writes the 8-byte head, with length and address low byte first, then the data, and returns
	 * the next free offset: index 0 with len 5 returns 13. Only 16 bits of len are written.
	 */
	public int SetDataToBuff(byte[] buff, int index) {
		int offset = index;
		buff[offset++] = command;
		buff[offset++] = state;
		buff[offset++] = (byte) (len & 0xff);
		buff[offset++] = (byte) ((len & 0xff00) >> 8);
		buff[offset++] = (byte) (address & 0xff);
		buff[offset++] = (byte) ((address & 0xff00) >> 8);
		buff[offset++] = (byte) ((address & 0xff0000) >> 16);
		buff[offset++] = (byte) ((address & 0xff000000) >> 24);
		if (len > 0) {
			System.arraycopy(data, 0, buff, offset, len);
			offset += len;
		}
		return offset;
	}
	
	/**
	 * Fills the fields starting at index; a parLen below 8 returns false and changes nothing.
	 */
	public boolean ParseDataFromBuff(byte[] buff, int index, int parLen) {
		if (parLen < VCI_FLASH_CMD_HEAD_LEN) {
			return false;
		}
		int offset = index;
		command = buff[offset++];
		state = buff[offset++];
		len = VciMacroData.GetWord(buff, offset); offset += 2;
		address = VciMacroData.GetInt(buff, offset); offset += 4;
		// len must be below 1024 and the data must end within buff and within parLen. On false, command,
		// state, len and address are already overwritten.
		if ((len < 0) || (offset + len > buff.length) || (len > parLen - VCI_FLASH_CMD_HEAD_LEN) || (len >= data.length)) {
			return false;
		}
		System.arraycopy(buff, offset, data, 0, len);
		
		return true;
	}
	
	public static final int VCI_FLASH_CMD_HEAD_LEN = 8;
}
