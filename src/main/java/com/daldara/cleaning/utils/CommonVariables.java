/*
 * Integer codes put in Message.what so a Handler can tell which bean a message's Bundle carries:
 * 01 with "searchBean", 02 with "filesBean", 03 with "mainBean".
 */
package com.daldara.cleaning.utils;

public class CommonVariables {

	// 手机文件——apk
	public static final int HANDLE_HOME01 = 10086;
	// 手机文件——txt、log、空文件夹
	public static final int HANDLE_HOME02 = 20172;
	// 应用缓存
	public static final int HANDLE_HOME03 = 30258;
	public static final int HANDLE_HOME04 = 40344;
	public static final int HANDLE_HOME05 = 50430;
	public static final int HANDLE_HOME06 = 60516;
}
