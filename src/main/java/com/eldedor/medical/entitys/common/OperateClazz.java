/*
 * Result holder whose ret field carries an id string and a boolean status, as in the sample shown.
 */
package com.eldedor.medical.entitys.common;

import com.eldedor.medical.base.BaseJson;

/**
 * 重复的bean类
 * 修改状态
 */

public class OperateClazz extends BaseJson {

    /**
     * {"ret":{"id":"2244a8d2-f3d1-4775-9e30-6bd2b6dee6cb","status":true},"code":1}
     */

    public Ret ret;

    /**
     * Non-static, so each Ret is tied to an OperateClazz instance.
     */
    public class Ret {
        /**
         * id : 2244a8d2-f3d1-4775-9e30-6bd2b6dee6cb
         * status : true
         */

        public String id;
        public boolean status;
    }
}
