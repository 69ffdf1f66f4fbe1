package com.eldedor.medical.download;

/**
 * 文件下载进度监听
 */
public interface AbDownloadProgressListener {
	/** 进度显示 */
	public void onDownloadSize(long size);
}
