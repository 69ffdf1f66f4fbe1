/*
 * Response whose ret holds a single title string.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

// 客服返回的消息
public class ServerReadClazz extends BaseJson {

    public Ret ret;

    public class Ret {

        public String title;
    }
}
