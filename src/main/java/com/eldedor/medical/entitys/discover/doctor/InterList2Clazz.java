/*
 * Groups InterListEntity items under inter and phone entries under phone, both inside data; each
 * Phone holds an id, a phone string and a status.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class InterList2Clazz extends Base2Json {

    public Data data;

    public class Data {
        public List<InterListEntity> inter;
        public List<Phone> phone;
    }

    public class Phone {
        public String id;
        public String phone;
        public String status;
    }
}
