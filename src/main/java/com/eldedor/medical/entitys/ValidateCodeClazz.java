/*
 * Response whose ret holds one string field, send.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

/**
 * 填写邀请码SEND
 */
public class ValidateCodeClazz extends BaseJson{

	public Ret ret;

	public class Ret {

		public String send;
	}
}
