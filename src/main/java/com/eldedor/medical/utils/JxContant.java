package com.eldedor.medical.utils;

/**
 * 
 * @Title: JxContant.java
 * @Description: JxContant 提示信息
 *
 */
public class JxContant {

	/**
	 * 是否提示
	 */
	public static boolean isTip = false;
}
