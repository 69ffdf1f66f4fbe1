/*
 * One page of MyConsultationEntity records, with pageNo and totalPage for paging.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

import java.util.List;

public class MyConsultationClazz extends BaseWYJson {

    public int pageNo;
    public int totalPage;
    public List<MyConsultationEntity> data;
}
