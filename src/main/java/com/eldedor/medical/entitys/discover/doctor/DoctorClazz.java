/*
 * Carries a footer string and a list of top strings inside a nested data object.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class DoctorClazz extends Base2Json {

    public DataBean data;

    public class DataBean {
        public String footer;
        public List<String> top;
    }
}
