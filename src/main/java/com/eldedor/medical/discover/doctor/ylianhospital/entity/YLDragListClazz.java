/*
 * One page of drug entries, with start and more paging fields.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

/**
 * Describe:药品列表
 * <p>
 */
public class YLDragListClazz extends BaseYLJson {
    public YLDragListData data;

    public class YLDragListData{
        public int start;//：起始位置
        public int more;//：是否需要分页，1需要分页，0无需分页
        public List<YLDragListEntity> list;
    }
}
