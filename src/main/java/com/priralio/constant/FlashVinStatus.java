/*
 * Result codes for writing a VIN: 1 means success, 2 means failure.
 */
package com.priralio.constant;

public class FlashVinStatus {
	/**
	 * 写入VIN失败
	 */
	public static final int FAIL=2;
	
	/**
	 * 写入VIN成功
	 */
	public static final int SUCCESS=1;
}
