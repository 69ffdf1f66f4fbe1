/*
 * Plain message holder of strings, an int id and an isOPen flag starting false.
 */
package com.eldedor.medical.entitys;

// 消息实体类
public class MessageClazz {

	public String head, name, hospitalName, title, content, type, toId, createTime, t_id;

	public int id;

	public boolean isOPen = false;
}
