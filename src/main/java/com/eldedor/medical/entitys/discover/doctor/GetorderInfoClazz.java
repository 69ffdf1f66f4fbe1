/*
 * Holds one order's details in a nested data object: order_id, case_id, type, source, status,
 * created and endtime, all as strings.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

public class GetorderInfoClazz extends Base2Json{

    public DataBean data;

    public class DataBean {
        public String order_id;
        public String case_id;
        public String type;
        public String created;
        public String endtime;
        public String source;
        public String status;
    }
}
