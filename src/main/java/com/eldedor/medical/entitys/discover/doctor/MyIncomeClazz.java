/*
 * Holds now and all as strings, plus a log list of MyIncomeEntity rows, inside data.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class MyIncomeClazz extends Base2Json{

    public DataBean data;

    public class DataBean {
        public String now;
        public String all;
        public List<MyIncomeEntity> log;
    }
}
