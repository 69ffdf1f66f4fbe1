/*
 * Response whose ret carries title, link, shareUrl and content strings.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

public class ActionEntity extends BaseJson{

	public RetBean ret;

	public  class RetBean {

		public String title;
		public String link;
		public String shareUrl;
		public String content;
	}
}
