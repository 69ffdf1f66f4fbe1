package com.eldedor.medical.entitys.consultation;

/**
 * 消息相关的实体
 */

public class MesssageClazz {

    /**
     * data : {"groupKey":"201711210400222iwjFip6uNgAkhSFpmdBugy"}
     * msg : 提交成功
     * ret : 0
     */

    public Data data;
    /**
     * This class has no base class and no ret field, so the ret value from the sample is not kept.
     */
    public String msg;


    public class Data {
        /**
         * groupKey : 201711210400222iwjFip6uNgAkhSFpmdBugy
         */

        public String groupKey;

    }
}
