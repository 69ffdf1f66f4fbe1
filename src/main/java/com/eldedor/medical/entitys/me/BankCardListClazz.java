/*
 * Response holder whose ret lists cards as BankCardManageEntity, not BankCardEntity.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class BankCardListClazz extends BaseJson {


    public List<BankCardManageEntity> ret;
}
