/*
 * Response whose ret is a list of entries mixing int fields (id, sequence, vnum, area0 to area3,
 * isJoin) with strings for name, introduction, web and sortchar.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class HospitalClazz  extends BaseJson{


    public List<Ret> ret;

    public class Ret  {
        public int id;
        public String name;
        public String introduction;

        public int sequence;
        public int vnum;
        public String web;
        public int area0;
        public int area1;
        public int area2;
        public int area3;
        public int isJoin;
        public String sortchar;


    }
}
