/*
 * Plain holder of three strings: result title, result image URL and id.
 */
package com.eldedor.medical.entitys;

// 会议搜索结果实体类
public class MeetingSearchResultClazz {

	public String result_title, result_imgUrl, id;

}
