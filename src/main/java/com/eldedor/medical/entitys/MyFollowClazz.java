/*
 * Response whose ret lists entries of an int uid and a taglist string.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class MyFollowClazz extends BaseJson{

	public List<Ret> ret;

	public class Ret {
		public int uid;
		public String taglist;
	}
}
