/*
 * Holds the details of one conference as public, mutable String fields, filled either field by
 * field after the no-argument constructor or through one of two all-at-once constructors.
 */
package com.eldedor.medical.entity;

public class ConferenceDetailsEntity {

	/**
	 * Every value, including price, number and contactNum, is kept as text, so no parsing or
	 * validation happens here.
	 */
	public String imageUrl;
	public String meetingName;
	public String meetingID;
	public String price;
	public String scheduleUrl;
	public String mTimer;// 日程
	public String address;
	public String number;// 参会人数
	public String organizers;// 主办
	public String coOrganizer;// 协办
	public String supporters;// 支持单位
	public String contactNum;// 联系电话
	public String content;// 会议内容
	public String request;// 参会要求
	public String technology;// 单项技术
	public String ordinary;// 普通买家票
	/**
	 * Leaves every field null, for callers that assign the fields directly.
	 */
	public ConferenceDetailsEntity() {
		super();
	}
	/**
	 * Takes the first fourteen fields in declaration order; technology and ordinary stay null, so
	 * readers of those two fields must handle null.
	 */
	public ConferenceDetailsEntity(String imageUrl, String meetingName, String meetingID, String price,
			String scheduleUrl, String mTimer, String address, String number, String organizers, String coOrganizer,
			String supporters, String contactNum, String content, String request) {
		super();
		this.imageUrl = imageUrl;
		this.meetingName = meetingName;
		this.meetingID = meetingID;
		this.price = price;
		this.scheduleUrl = scheduleUrl;
		this.mTimer = mTimer;
		this.address = address;
		this.number = number;
		this.organizers = organizers;
		this.coOrganizer = coOrganizer;
		this.supporters = supporters;
		this.contactNum = contactNum;
		this.content = content;
		this.request = request;
	}
	/**
	 * Sets all sixteen fields; the argument order matches the field declaration order, so swapping
	 * two adjacent String arguments still compiles but stores the values in the wrong fields.
	 */
	public ConferenceDetailsEntity(String imageUrl, String meetingName, String meetingID, String price,
			String scheduleUrl, String mTimer, String address, String number, String organizers, String coOrganizer,
			String supporters, String contactNum, String content, String request, String technology, String ordinary) {
		super();
		this.imageUrl = imageUrl;
		this.meetingName = meetingName;
		this.meetingID = meetingID;
		this.price = price;
		this.scheduleUrl = scheduleUrl;
		this.mTimer = mTimer;
		this.address = address;
		this.number = number;
		this.organizers = organizers;
		this.coOrganizer = coOrganizer;
		this.supporters = supporters;
		this.contactNum = contactNum;
		this.content = content;
		this.request = request;
		this.technology = technology;
		this.ordinary = ordinary;
	}

}
