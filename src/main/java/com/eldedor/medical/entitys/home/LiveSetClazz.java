/*
 * Extends BaseJson; ret carries five strings, including roomNumber, watchPassword and domain, and
 * nothing else.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

public class LiveSetClazz extends BaseJson{

    public Ret ret;
    public class Ret{
        public String roomNumber;
        public String serviceType;
        public String watchPassword;
        public String videoType;
        public String domain;
    }
}
