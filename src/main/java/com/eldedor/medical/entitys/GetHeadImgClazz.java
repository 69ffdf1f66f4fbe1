/*
 * Response whose ret carries a single path string.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

public class GetHeadImgClazz extends BaseJson {

    public Ret ret;

    public class Ret {

        public String path;
    }
}
