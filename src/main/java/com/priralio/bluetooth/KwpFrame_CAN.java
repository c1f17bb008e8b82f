/*
 * Plain holder for a block's type, status, channel, index and length, plus a 516-byte data array.
 */
package com.priralio.bluetooth;

public class KwpFrame_CAN
{
    public byte  BlockType; //帧类型---(0-多帧发送,1-多帧接收)
    public byte  status;    //状态--(disconnect,connect,connect)
    public byte  chan;       //通道----1-2
    public byte  index;      //序号----0-255
    public short BlockDataLength;//数据长度
    public byte[] data;     //数据内容

    public KwpFrame_CAN()
    {
            data = new byte[516];
    }
}
