/*
 * Hospital search reply read by YLSearchHospitalActivity. start sets the next request's cursor,
 * more == 1 keeps load-more enabled, and the list's plain name strings are appended as rows.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

/**
 * Describe:搜索医院
 * <p>
 */
public class YLSearchHospitalClazz extends BaseYLJson{
    public SearcheHospitalData data;
    public class SearcheHospitalData{
        public int start;//：起始位置
        public int more;//：是否需要分页，1需要分页，0无需分页
        public List<String> list;
    }
}
