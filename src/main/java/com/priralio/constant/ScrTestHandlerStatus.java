/*
 * Message codes that ScrTestUtils places in Message.what so the receiving handler can tell which
 * action finished and how. Each test type has a start/stop pair in 1000 to 1035, with success on
 * the even code and error on the following odd code. The low values cover ECU init, result queries
 * and aborts.
 */
package com.priralio.constant;

public interface ScrTestHandlerStatus {
	/**
	 * -1 is posted when a result query gets no response at all.
	 */
	int ECU_INIT_SUCCESS =0;
	int ECU_INIT_ERROR =1;
	int NEGATIVE_RESPONSE = -1;
	int PK_START_SUCCESS=1000;
	int PK_START_ERROR=1001;
	int PK_STOP_SUCCESS=1002;
	int PK_STOP_ERROR=1003;
	int JY_START_SUCCESS=1004;
	int JY_START_ERROR=1005;
	int JY_STOP_SUCCESS=1006;
	int JY_STOP_ERROR=1007;
	int XL_START_SUCCESS=1008;
	int XL_START_ERROR=1009;
	int XL_STOP_SUCCESS=1010;
	int XL_STOP_ERROR=1011;
	int WH_START_SUCCESS=1012;
	int WH_START_ERROR=1013;
	int WH_STOP_SUCCESS=1014;
	int WH_STOP_ERROR=1015;
	int PS_BIG_START_SUCCESS=1016;
	int PS_BIG_START_ERROR=1017;
	int PS_BIG_STOP_SUCCESS=1018;
	int PS_BIG_STOP_ERROR=1019;
	int PS_MID_START_SUCCESS=1020;
	int PS_MID_START_ERROR=1021;
	int PS_MID_STOP_SUCCESS=1022;
	int PS_MID_STOP_ERROR=1023;
	int PS_SM_START_SUCCESS=1024;
	int PS_SM_START_ERROR=1025;
	int PS_SM_STOP_SUCCESS=1026;
	int PS_SM_STOP_ERROR=1027;
	int PS_CUSTOM_START_SUCCESS=1028;
	int PS_CUSTOM_START_ERROR=1029;
	int PS_CUSTOM_STOP_SUCCESS=1030;
	int PS_CUSTOM_STOP_ERROR=1031;
	
	int PS_START_SUCCESS=1032;
	int PS_START_ERROR=1033;
	int PS_STOP_SUCCESS=1034;
	int PS_STOP_ERROR=1035;
	
	/**
	 * RESULT_ABORT equals the 0x80 abort status byte; requestResult posts ABORT (8) for an abort
	 * and RESULT_SUCCESS for any other status.
	 */
	int START_ROUTINE=5;//启动
	int STOP_ROUTINE=6;//停止
	int REQUEST_RESULT=7; // 结果查询
	int ABORT=8; //异常
	int RESULT_ABORT=128; //异常
	int RESULT_SUCCESS=136; //成功
	
}
