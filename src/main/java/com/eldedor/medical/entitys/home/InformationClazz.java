/*
 * Extends BaseJson; ret holds the paging ints page and pageAll plus a data list of
 * InformationEntity from the parent entitys package.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.entitys.InformationEntity;

import java.util.List;

public class InformationClazz extends BaseJson{
    public Ret ret;
    public class Ret{
        public int page;
        public int pageAll;
        public List<InformationEntity> data;
    }
}
