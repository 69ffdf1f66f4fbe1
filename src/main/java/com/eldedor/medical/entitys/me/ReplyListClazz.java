/*
 * Response holder whose ret lists ReplyListEntity records.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class ReplyListClazz extends BaseJson{

    public List<ReplyListEntity> ret;

}
