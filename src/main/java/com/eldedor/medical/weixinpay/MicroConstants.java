package com.eldedor.medical.weixinpay;

/**
 * Constant配置类<br>

 * <p>
 * 类功能说明 Constant配置类
 * 
 * <p>
 */

public class MicroConstants {
	/**
	 * 应用ID（AppId）
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * 商户号
	 */
	public static final String MCH_ID = "YOUR_MCH_ID";

	/**
	 * API密钥
	 */
	public static final String API_KEY ="YOUR_API_KEY";
	}
