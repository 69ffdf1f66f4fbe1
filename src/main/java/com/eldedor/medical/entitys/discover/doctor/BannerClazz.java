/*
 * Holds a list of banner items in data, each with a title, picture and url kept as plain text.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class BannerClazz extends Base2Json{

    public List<Data> data;

    public class Data {
        public String title;
        public String pic;
        public String url;
    }
}
