/*
 * Holds six pairs of short values, baud_0/bt_0 through baud_5/bt_5, all zero after construction.
 * SetDataBuff packs them in field order into a caller's byte array, and the caller keeps writing
 * from the position it returns. The UsbCanConfig reference is only stored and returned, never
 * packed.
 */
package com.priralio.bluetooth;

import com.priralio.usb.UsbCanConfig;

public class CanLineConfig
{
    	public short baud_0;    //can波特率
		public short bt_0;      //可选
		public short baud_1;
		public short bt_1;
		public short baud_2;      //can2u波特率
		public short bt_2;      //可选
		public short baud_3;
		public short bt_3;
		public short baud_4;      //can3波特率
		public short bt_4;      //可选
		public short baud_5;
		public short bt_5;
		/**
		 * Null until setUsbCanConfig is called, and SetDataBuff ignores it.
		 */
		private UsbCanConfig usbCanConfig;
		public CanLineConfig()
		{
        	baud_0 = 0;
        	bt_0 = 0;
        	baud_1 = 0;
        	bt_1 = 0;

        	baud_2 = 0;
        	bt_2 = 0;
        	baud_3 = 0;
        	bt_3= 0;

        	baud_4 = 0;
        	bt_4 = 0;
        	baud_5 = 0;
        	bt_5 = 0;
		}

		//writes the values little endian, returns the position after the last byte
		public int SetDataBuff(byte[] packData, int dataBuffPos)
		{
            // The mask and shift give the low byte, then the high byte: baud_0 = 500 (0x01F4) is
            // written as 0xF4, 0x01, and a short of -1 still yields 0xFF, 0xFF.
            packData[dataBuffPos++] = (byte)(baud_0 & 0xff);
            packData[dataBuffPos++] = (byte)((baud_0 & 0xff00) >> 8);
            packData[dataBuffPos++] = (byte)(bt_0 & 0xff);
            packData[dataBuffPos++] = (byte)((bt_0 & 0xff00) >> 8);

            packData[dataBuffPos++] = (byte)(baud_1 & 0xff);
            packData[dataBuffPos++] = (byte)((baud_1 & 0xff00) >> 8);
            packData[dataBuffPos++] = (byte)(bt_1 & 0xff);
            packData[dataBuffPos++] = (byte)((bt_1 & 0xff00) >> 8);

            packData[dataBuffPos++] = (byte)(baud_2 & 0xff);
            packData[dataBuffPos++] = (byte)((baud_2 & 0xff00) >> 8);
            packData[dataBuffPos++] = (byte)(bt_2 & 0xff);
            packData[dataBuffPos++] = (byte)((bt_2 & 0xff00) >> 8);

            packData[dataBuffPos++] = (byte)(baud_3 & 0xff);
            packData[dataBuffPos++] = (byte)((baud_3 & 0xff00) >> 8);
            packData[dataBuffPos++] = (byte)(bt_3 & 0xff);
            packData[dataBuffPos++] = (byte)((bt_3 & 0xff00) >> 8);

            packData[dataBuffPos++] = (byte)(baud_4 & 0xff);
            packData[dataBuffPos++] = (byte)((baud_4 & 0xff00) >> 8);
            packData[dataBuffPos++] = (byte)(bt_4 & 0xff);
            packData[dataBuffPos++] = (byte)((bt_4 & 0xff00) >> 8);

            packData[dataBuffPos++] = (byte)(baud_5 & 0xff);
            packData[dataBuffPos++] = (byte)((baud_5 & 0xff00) >> 8);
            packData[dataBuffPos++] = (byte)(bt_5 & 0xff);
            packData[dataBuffPos++] = (byte)((bt_5 & 0xff00) >> 8);

		    // Each pair takes four bytes, so exactly 24 are written: a start of 10 returns 34.
		    // packData needs at least dataBuffPos + 24 elements, or an
		    // ArrayIndexOutOfBoundsException is thrown partway through.
		    return dataBuffPos;
	    }

	public UsbCanConfig getUsbCanConfig() {
		return usbCanConfig;
	}

	public void setUsbCanConfig(UsbCanConfig usbCanConfig) {
		this.usbCanConfig = usbCanConfig;
	}
}
