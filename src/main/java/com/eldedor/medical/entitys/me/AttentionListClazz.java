/*
 * Response holder whose ret lists AttentionListEntity records.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class AttentionListClazz extends BaseJson{

   public List<AttentionListEntity> ret;

}
