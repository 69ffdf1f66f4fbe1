/*
 * Extends BaseJson; ret wraps a single boolean status, false when unset.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

/**
 * 提交报名返回的状态的实体
 */

public class SignUpDownClazz extends BaseJson {

    public Ret ret;

    public class Ret{
        public boolean status;
    }
}
