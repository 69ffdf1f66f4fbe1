package com.eldedor.medical.app;

/**
 * 程序全局配置参数
 */
public class AppData {
	/** 是否开启调试模式 */
	public static boolean DEBUG = false;
	/** 是否开启监控 */
	public static boolean mMonitorOpened = false;
	/** 开始记录日志的时间点 */
	public static long startLogTimeInMillis = 0;
}
