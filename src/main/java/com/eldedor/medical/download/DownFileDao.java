package com.eldedor.medical.download;

/**
 * 下载文件记录的数据访问（课程详情只声明了引用）
 */
public class DownFileDao {
}
