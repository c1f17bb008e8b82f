/*
 * Static helpers that read and write little-endian integers and doubles in byte arrays, plus codes
 * for frame types, VCI commands, error results and batch-read commands. VciNetFrame uses
 * RX_HEAD_ADD_CHECKSUM_BYTE as its minimum frame length, and ErrorTag keys its messages on the
 * batch-read codes. No helper checks bounds, so index plus the field width must fit inside the
 * array.
 */
package com.priralio.bluetooth;

public class VciMacroData 
{

    public VciMacroData() 
    {	
    }

    /**
     * Packs eight bytes, lowest first, into a long and converts that integer to a double by value,
     * so 01 00 00 00 00 00 00 00 gives 1.0; getDoubleValue instead reinterprets the same bits as
     * an IEEE 754 double.
     */
    public static double getDouble(byte[] data, int index) 
    {
    	return((((long)data[0 + index] & 0xff ) | 
    			(((long)data[1 + index] & 0xff) << 8) |
    			(((long)data[2 + index] & 0xff) << 16) |
    			(((long)data[3 + index] & 0xff) << 24) |
    			(((long)data[4 + index] & 0xff) << 32) |
    			(((long)data[5 + index] & 0xff) << 40) |
    			(((long)data[6 + index] & 0xff) << 48) |
    			(((long)data[7 + index] & 0xff) << 56 )));
    }
    
	public static double getDoubleValue(byte[] data, int index) 
	{
		return Double.longBitsToDouble((((long)data[0 + index] & 0xff ) | 
										(((long)data[1 + index] & 0xff) << 8) |
										(((long)data[2 + index] & 0xff) << 16) |
										(((long)data[3 + index] & 0xff) << 24) |
										(((long)data[4 + index] & 0xff) << 32) |
										(((long)data[5 + index] & 0xff) << 40) |
										(((long)data[6 + index] & 0xff) << 48) |
										(((long)data[7 + index] & 0xff) << 56 )));
	}

    public static int GetInt(byte[] data,int index)
    {
        int ret = 0;
        // int arithmetic wraps, so a top byte of 0x80 or more gives a negative result, the same as
        // a signed read would; bytes 78 56 34 12 give 0x12345678.
        ret = (data[index+3]&0x0ff)*256*256*256 + (data[index + 2]&0x0ff)*256*256
                + (data[index + 1]&0x0ff)*256 + (data[index + 0]&0x0ff);
        return ret;
    }
    public static void SetInt(byte[] data,int index, int value)
    {
    	// index is a local copy, so the caller's index does not advance; 0x12345678 is written as
    	// 78 56 34 12.
    	data[index++] = (byte)(value&0x0ff);
    	data[index++] = (byte)((value&0x0ff00)>>8);
    	data[index++] = (byte)((value&0xff0000)>>16);
    	// 0xff000000 is a negative int and >> sign-extends, but the byte cast keeps only the low
    	// eight bits, so the top byte still comes out right.
    	data[index++] = (byte)((value&0xff000000)>>24);
    }

    public static int Get3Byte(byte[] data,int index)
    {
        int ret = 0;
        // Unsigned result from 0 to 0xFFFFFF; bytes 56 34 12 give 0x123456.
        ret = (data[index + 2]&0x0ff)*256*256 + (data[index + 1]&0x0ff)*256
                + (data[index]&0x0ff);
        return ret;
    }

    public static int GetWord(byte[] data,int index)
    {
        int ret = 0;
        // Unsigned result from 0 to 65535; bytes 34 12 give 0x1234 (4660).
        ret = (data[index + 1]&0x0ff)*256 + (data[index]&0x0ff);
        return ret;
    }

    public static final int RX_HEAD_BYTE              = 4;
    /**
     * Adds the checksum byte to the four header bytes (direction, type, two length bytes), giving
     * 5.
     */
    public static final int RX_HEAD_ADD_CHECKSUM_BYTE = (RX_HEAD_BYTE + 1);
    
    public static final int NXP_FLASH_MSG = 0x60;
    public static final int REQUEST_ENABLE_BT = 0x02;			// 请求打开蓝牙
    public static final int SD_CARD_MSG = 0x40;  //数据内容是FLASH
    public static final int KLINE_DIAG_MSG = 0x30;//数据内容是KLINE诊断
    public static final int CAN_DIAG_MSG = 0x20;	//数据内容是CAN诊断

    public static final int COMMAND_MSG = (0x90);		//主机发出的一个命令
    /**
     * Alias, so both names hold 0x90.
     */
    public static final int PC_COMMAND_MSG = COMMAND_MSG;		//主机发出的一个命令

    public static final int EDAS_MSG = (0x50);			//EDAS的数据
	public static final int CAN_J1939_MSG = (0x10);		//数据内容是CAN J1939
	public static final int KLINE_DIRECT_MSG = (0x32);	//数据内容是KLINE直接发送

	public static final int PC_2_VCI_COMMAND_MSG = (0xB5);	//PC给VCI的命令
	public static final int VCI_2_PC_COMMAND_MSG = 0x5B;	//VCI给PC的命令

//CMMAND_MSG方式
	public static final int SID_LID_SetWorkingMode=0x10;		//设置VCI工作模式
	public static final int SID_LID_SetEcuInterface=0x11;		//设置连接ECU接口

	public static final int SID_LID_CloseCanInterface = 0x12;		//关闭CAN接口
	public static final int SID_LID_OpenCanInterface = 0x13;		//打开CAN接口
	public static final int SID_LID_CloseKlineInterface = 0x14;		//关闭KWP接口
	public static final int SID_LID_OpenKlineInterface = 0x15;		//打开KWP接口

	public static final int SID_LID_KlineDirectTransmit = 0x16;			//K线直接发送
	public static final int SID_LID_CanDirectTransmit = 0x17;			//CAN直接发送	
	public static final int SID_LID_StartKwpService = 0x18;				//开始KWP服务
	public static final int SID_LID_StopKwpService = 0x19;				//停止KWP服务

  //错误代码
	public static final int ERROR_EPI_OK = 0;
	public static final int ERROR_EPI_SET_WORKING_MODE = 1;
	public static final int ERROR_EPI_SEND_DATA_NOT_EQUEL = 2;
	public static final int ERROR_EPI_SEND_DATA_FAILED = 3;
	public static final int ERROR_EPI_INVALID_PARAMETER = 4;
	public static final int ERROR_EPI_RETURN_DATA_TIMEOUT = 5;
	public static final int ERROR_EPI_RETURN_DATA_FAILED = 6;
	public static final int ERROR_EPI_RECEIVE_DATA_FAILED = 7;
	public static final int ERROR_EPI_RETURN_DATA_CS = 8;
	public static final int ERROR_EPI_OPEN_CANBUS = 9;
	public static final int ERROR_EPI_CLOSE_CANBUS = 10;
	public static final int ERROR_EPI_START_KWP_SERVICE = 11;
	public static final int ERROR_EPI_STOP_KWP_SERVICE = 12;
	public static final int ERROR_EPI_OPEN_KLINE = 13;
	public static final int ERROR_EPI_STOP_KLINE = 15;
	public static final int ERROR_EPI_SEND_CAN_DATA = 16;
	public static final int ERROR_EPI_GET_CAN_DATA = 17;
	public static final int ERROR_EPI_SEND_FLASH_CMD = 19;
	public static final int ERROR_EPI_GET_FLASH_CMD = 20;

	// 命令发送
	public static final int CMMAND_BATCH_START_READ = 0x20;
	/**
	 * ErrorTag.getReadBatchDataStatusInfo has messages only for START_READ and GET_READ; STOP_READ
	 * gets an empty string there.
	 */
	public static final int CMMAND_BATCH_GET_READ = 0x21;
	public static final int CMMAND_BATCH_STOP_READ = 0x22;

}
