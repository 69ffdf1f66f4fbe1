/*
 * One page of prescription records, paged by start plus a more flag.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

/**
 * Describe:处方记录
 * <p>
 */
public class YLPerscriptionRecordsClazz extends BaseYLJson {
    public PerscriptionRecordsData data;
    public class PerscriptionRecordsData{
        public int start;//：起始位置
        public int more;//：是否需要分页，1需要分页，0无需分页
        public List<YLPerscriptionRecordsEntity> list;
    }
}
