/*
 * Mutable holder for one message: an eight-byte data array, an id, a length, a channel byte and
 * two short stamp halves, all zero after construction.
 */
package com.priralio.bluetooth;

//传送数据/接收数据
public class CanMessage
{
    public byte[] pData ;
    public int nID;
    public int nLen;
    public byte ucChan;
    public short sHiStamp;
    public short sLoStamp;

    public CanMessage()
    {
        pData = new byte[8];
        pData[0] = 0;
        pData[1] = 0;
        pData[2] = 0;
        pData[3] = 0;

        pData[4] = 0;
        pData[5] = 0;
        pData[6] = 0;
        pData[7] = 0;

        nID = 0;
        nLen = 0;

        ucChan = 0;
        sHiStamp = 0;
        sLoStamp = 0;
    }
}
