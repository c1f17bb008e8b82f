/*
 * Plain holder for a block's type, status and length, plus a 516-byte data array.
 */
package com.priralio.bluetooth;

public class KwpFrame_KLine
{
    public byte BlockType; //帧类型---(0-多帧发送,1-多帧接收)
    public byte status;    //状态--(disconnect,connect,connect)
    public short BlockDataLength;//数据长度
    public byte[] data;     //数据内容

    public KwpFrame_KLine()
    {
        data = new byte[516];
    }

}
