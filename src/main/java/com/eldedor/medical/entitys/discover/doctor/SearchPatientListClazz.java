/*
 * Has the same shape as InterList2Clazz, with inter and phone lists inside data, but its Phone
 * type holds only id and phone, with no status.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class SearchPatientListClazz extends Base2Json{

    public Data data;

    public class Data {
        public List<InterListEntity> inter;
        public List<Phone> phone;
    }

    public class Phone {
        public String id;
        public String phone;
    }
}
