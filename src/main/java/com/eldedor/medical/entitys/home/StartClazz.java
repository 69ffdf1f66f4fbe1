/*
 * Extends BaseJson; ret holds three strings: cover, title and link.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

public class StartClazz extends BaseJson{
    public Ret ret;
    public class Ret{
        public String cover;
        public String title;
        public String link;
    }
}
