/*
 * Plain item of string fields plus an isAdvertisment flag that starts false.
 */
package com.eldedor.medical.entitys;

/**
 * 信息描述:资讯实体
 */
public class InformationEntity {

	public boolean isAdvertisment=false;

	public String content;

	public String created;

	public String id;

	public String mid;

	public String pic;

	public String title;
}
