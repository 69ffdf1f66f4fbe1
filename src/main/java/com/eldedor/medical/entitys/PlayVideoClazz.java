/*
 * Response whose ret carries three strings: video, pdf and play.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

/**
 * 课程视频连接
 *
 */
public class PlayVideoClazz extends BaseJson {

	public Ret ret;

	public class Ret {

		public String video;
		public String pdf;
		public String play;
	}

}
