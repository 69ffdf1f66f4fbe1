/*
 * Builds the image save directory by appending zhagen/image/ to the root path from JxCommonUtil.
 */
package com.eldedor.medical.utils;

/**
 * 
 * @Title: JxFileManagerUtil.java
 * @Description: JxFileManagerUtil 文件管理工具类
 *
 */
public class JxFileManagerUtil {

	/**
	 * 取得保存文件路径
	 */
	public static String getSaveFilePath() {

		StringBuffer strBuff = new StringBuffer();
		strBuff.append(JxCommonUtil.getRootFilePath()).append("zhagen")
				.append("/image/");
		return strBuff.toString();
	}
}
