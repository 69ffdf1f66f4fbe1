/*
 * Order detail response: ret pairs one Details record with a list of Ticket entries and a notice
 * string. Details and Ticket are non-static inner classes of the outer holder.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class OrderDetailsClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public Details details;
        public List<Ticket> ticket;
        public String notice;
    }

    /**
     * Each ticket entry carries its own ticket string, a name and a status.
     */
    public class Ticket {

        public String ticket;
        public String name;
        public String status;
    }

    public class Details{
        public String head;
        public String name;
        public String title;
        public String uid;
        public String id;
        public String place;
        public String startTime;
        public String allPrice;
    }
}
