/*
 * Submission result whose ret holds a single boolean status.
 */
package com.eldedor.medical.entitys.discover;

import com.eldedor.medical.base.BaseJson;

/**
 * 申请提交
 */

public class CertificateCommitClazz extends BaseJson {


    /**
     * ret : {"status":true}
     * code : 1
     */

    public RetBean ret;

    /**
     * Static, unlike most inner beans here, so no enclosing instance is needed.
     */
    public static class RetBean {
        /**
         * status : true
         */

        public boolean status;
    }
}
