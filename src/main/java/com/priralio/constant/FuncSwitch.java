package com.priralio.constant;

/*
 * 软件协议功能开关
 * */
public class FuncSwitch {
	/*
	 * 是否写安灯
	 * */
	public static final int VCI_PROD_CHECK = 1;
}
