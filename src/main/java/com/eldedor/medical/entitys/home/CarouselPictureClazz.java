/*
 * Extends BaseJson with ret as a list of Ret items; id, type and sequence are ints that default to
 * 0.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CarouselPictureClazz extends BaseJson{

    public List<Ret> ret;
    public class Ret{
        public int id;
        public String title;
        public String link;
        public String pic;
        public int type;
        public int sequence;
    }

}
