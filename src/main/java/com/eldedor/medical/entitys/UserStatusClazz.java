/*
 * Response whose ret holds an int status, a reason and a pic.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

public class UserStatusClazz extends BaseJson{

	public Ret ret;

	public class Ret {

		public int status;
		public String reason;
		public String pic;
	}
}
