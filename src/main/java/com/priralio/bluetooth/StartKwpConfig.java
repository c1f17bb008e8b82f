/*
 * Plain holder for a channel, transmit and receive IDs, BSmax and STmin, all zeroed by the
 * constructor.
 */
package com.priralio.bluetooth;

public class StartKwpConfig
{
	 public  byte chan;       //通道
	 public  short TxID;       //发送报文ID 
	 public  short RxID;       //接收帧ID
	 public  byte BSmax;     //r块大小
	 public  byte STmin;     //STmin
	 
	 public StartKwpConfig()
	 {
	 	chan = 0;
		TxID = 0;
		RxID = 0;
		BSmax = 0;
		STmin = 0;
	 }
}
