/*
 * Holds K-line settings, all zero after construction, and packs them into a caller's buffer as one
 * 24-byte block. Byte fields go in as they are, short fields low byte first, and the 14 bytes of
 * init_frame come last.
 */
package com.priralio.bluetooth;

import android.util.Log;

public class KLineConfig
{
	public byte initMode;        //地址码,快速初始化
	public byte workingMode;     //8N1
	public short baudRate;      //波特率
	public byte Tester_InterByteTime_ms;        //字节间隔时间
	public byte ECU_MaxInterByteTime_ms;        //字节间隔时间
	public short ECU_MaxResponseTime_ms;        //ECU最大响应时间
	public short Tester_MaxNewRequestTime_ms;//测试仪重新发送时间
	public byte[] init_frame;


	public KLineConfig()
	{
		initMode = 0;
		workingMode = 0;
		baudRate = 0;

		Tester_InterByteTime_ms = 0;
		ECU_MaxInterByteTime_ms = 0;
		ECU_MaxResponseTime_ms = 0;
		Tester_MaxNewRequestTime_ms = 0;

		init_frame = new byte[14];
		for(int i=0;i< init_frame.length;i++){
			init_frame[i] = 0;
		}
	}

	public int SetDataBuff(byte[] packData, int dataBuffPos)
	{
		packData[dataBuffPos++] = (byte)(initMode);
		packData[dataBuffPos++] = (byte)(workingMode);
		packData[dataBuffPos++] = (byte)(baudRate & 0xff);
		packData[dataBuffPos++] = (byte)((baudRate & 0xff00) >> 8);
		packData[dataBuffPos++] = (byte)(Tester_InterByteTime_ms);
		packData[dataBuffPos++] = (byte)(ECU_MaxInterByteTime_ms);

		packData[dataBuffPos++] = (byte)(ECU_MaxResponseTime_ms & 0xff);
		packData[dataBuffPos++] = (byte)((ECU_MaxResponseTime_ms & 0xff00) >> 8);
		packData[dataBuffPos++] = (byte)(Tester_MaxNewRequestTime_ms & 0xff);
		packData[dataBuffPos++] = (byte)((Tester_MaxNewRequestTime_ms & 0xff00) >> 8);
		// This always copies 14 bytes, so a replacement init_frame must have at least 14 elements,
		// and packData needs dataBuffPos + 24 elements.
		System.arraycopy(init_frame,0,packData,dataBuffPos,14);

		dataBuffPos += 14;
		// Logs the end position: a start of 0 logs 24.
		Log.d("KLineConfig",dataBuffPos+"------长度");
		return dataBuffPos;
	}
}
