/*
 * Reply listing professional titles, each a YLTitleEntity with an id and a name.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

public class YLTitleClazz extends BaseYLJson {
    public YLTitleData data;
    public class YLTitleData{
        public List<YLTitleEntity> list;
    }
}
