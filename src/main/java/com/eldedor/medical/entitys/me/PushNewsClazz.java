/*
 * Paged message response: ret holds pageAll as an int, page as a string and that page's
 * MessageClazz items.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.entitys.MessageClazz;

import java.util.List;

public class PushNewsClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public int pageAll;
        /**
         * A string, unlike the int pageAll, so comparing the two needs parsing.
         */
        public String page;
        public List<MessageClazz> message;
    }
}
