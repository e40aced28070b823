/*
 * Shared compile-time constants: version name and code, debug switch, SDK prefix, device id key,
 * app key and default flag.
 */
package com.solvolia.constant;

/**
 * 常量
 */
public class Constant {

	public static final String VERSION_NAME = "2.0.0"; // 版本号
	public static final int VERSION_CODE = 1; // 版本号

	public static final boolean DEBUG = false; // DEBUG开关

	public static final String SDK_PREFIX = "com_quicksdk";
	public static final String DEVICE_ID_KEY = "device_id";

	public static final String APP_KEY	= "YOUR_APP_KEY";
	public static final String DEFAULT_FLAG = "1";
	
}
