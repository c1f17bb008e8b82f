/*
 * Holds one VCI frame and converts it to and from bytes: direction, frame type, a 16-bit
 * little-endian payload length, the payload, then a checksum that is the 8-bit wrapping sum of
 * every earlier byte. SetDataBuff writes that layout and ParseDataBuff reads and checks it, while
 * copyData and clone duplicate a frame.
 */
package com.priralio.bluetooth;

import android.util.Log;

public class VciNetFrame  implements Cloneable
{
	
	public VciNetFrame()
	{
		ucDirection = 0;
		ucFrameType = 0;
		wParDataLen = 0;
		ucChecksum = 0;
	}
	
	/**
	 * Payload capacity; ParseDataBuff rejects any declared length above it.
	 */
	int testLen = 4000;
	public byte ucDirection = 0;
	public byte ucFrameType = 0;
	public int  wParDataLen = 0;
	public byte ucParData[] = new byte[testLen];
	public byte ucChecksum = 0;
	
	public byte[] getUcData() {
		return ucParData;
	}
	public void setUcData(byte[] ucData) {
		// Copies ucParData.length bytes, so a source shorter than 4000 makes arraycopy throw.
		System.arraycopy(ucData, 0, ucParData, 0, ucParData.length);
	}
	
	// 将成员变量属性拷贝给当前对象
	public void copyData(VciNetFrame netFrame)
	{
		if(netFrame != null )
		{
			ucDirection = netFrame.ucDirection;
			ucFrameType = netFrame.ucFrameType;
			wParDataLen = netFrame.wParDataLen;
			ucChecksum  = netFrame.ucChecksum;
			// Only wParDataLen bytes are copied; the rest of this buffer keeps its old contents.
			System.arraycopy(netFrame.ucParData, 0, ucParData, 0, wParDataLen);
		}
	}
	

	// 将类成员变量数据写入缓冲并计算校验和，返回写入长度
	public int SetDataBuff(byte[] pData)
	{

		// pData needs 5 + wParDataLen bytes; for B5 90 02 00 01 02 the byte sum 0x14A wraps to
		// checksum 0x4A and 7 is returned.
		int i = 0;
        pData[i++] = ucDirection;
        pData[i++] = ucFrameType;
        pData[i++] = (byte) (wParDataLen & 0x00FF);
        pData[i++] = (byte) ((wParDataLen & 0xFF00) >> 8);
        System.arraycopy(ucParData, 0, pData, i, wParDataLen);
        
        i += wParDataLen;
        Log.d("VciNetFrame",(i + 1) +"------" + wParDataLen);
        pData[i] = 0x00;
        for(int j = 0; j < i; j++)
        	pData[i] += pData[j];
        
        ucChecksum = pData[i];
        i++;
		return i;
	}

	public boolean ParseDataBuff(byte[] pData,int dataLen)
	{
		boolean bResult = false;
		int i = 0;
		if(pData == null || dataLen < VciMacroData.RX_HEAD_ADD_CHECKSUM_BYTE || dataLen > pData.length)
			return bResult;
		ucDirection = pData[i++];
        ucFrameType = pData[i++];
        wParDataLen = (pData[i++] & 0xFF);
        wParDataLen += (pData[i++] & 0xFF) * 256;

		// The payload must end before the final checksum byte; fields already read stay set when
		// this check fails.
		if(wParDataLen > ucParData.length || i + wParDataLen > dataLen - 1)
		{
			wParDataLen = 0;
			return bResult;
		}
		System.arraycopy(pData, i, ucParData, 0, wParDataLen);
        ucChecksum = 0;
        for(int j = 0; j < dataLen-1; j++)
        {
      		ucChecksum += pData[j];
        }
        
        if(ucChecksum == pData[dataLen-1])
        	bResult = true;

		return bResult;
	}
	
	@Override
    protected Object clone() throws CloneNotSupportedException {
        VciNetFrame vciNetFrame = (VciNetFrame) super.clone();
        // super.clone copies only the array reference, so the array is replaced to keep the two
        // payloads separate.
        vciNetFrame.ucParData = getUcData().clone();
        return vciNetFrame;
    }

}
