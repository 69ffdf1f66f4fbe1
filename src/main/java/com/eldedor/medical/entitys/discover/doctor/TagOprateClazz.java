/*
 * Holds only an id string inside data.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

public class TagOprateClazz extends Base2Json{

    public Data data;

    public class Data {
        public String id;
    }
}
