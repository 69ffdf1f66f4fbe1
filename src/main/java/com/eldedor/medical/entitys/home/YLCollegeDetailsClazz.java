/*
 * Extends BaseJson; ret holds five strings and a nested NumBean of four more strings.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

public class YLCollegeDetailsClazz extends BaseJson {


    public Ret ret;


    public class Ret {

        public String id;
        public String name;
        public String logo;
        public NumBean num;
        public String content;
        public String remarks;

    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing YLCollegeDetailsClazz
     * instance.
     */
    public class NumBean {

        public String cnum;
        public String dnum;
        public String unum;
        public String snum;

    }
}
