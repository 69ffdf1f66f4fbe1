/*
 * Adds a single boolean success field to BaseWYJson.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

/**
 * 聊天对话置顶
 */

public class CommunicatedtopEntity extends BaseWYJson {
    public boolean success;
}
