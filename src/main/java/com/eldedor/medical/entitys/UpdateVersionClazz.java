/*
 * Response whose ret carries version_no, url, forced and version, all strings.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

public class UpdateVersionClazz extends BaseJson{

	public Ret ret;

	public class Ret {

		public String version_no;
		public String url;
		public String forced;
		public String version;
	}
}
