package com.eldedor.medical.utils;

/**
 * 
 * @Title: Constants.java
 * @Description: Constants 常量定义和配置
 * 
 *               TODO(关于常量定义对相关要求：常量名称要保证英文单词描述，命名使用大写)
 *
 */
public final class Constants {

	private Constants() {
	};

	public static class Config {
		/**
		 * This is a compile-time constant, so branches guarded by it are dropped from the build
		 * while it is false.
		 */
		public static final boolean DEVELOPER_MODE = false; // 调试模式
	}

}
