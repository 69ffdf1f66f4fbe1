package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

/**
 * 设置支付密码json解析类
 */
public class SetPaypasswdClazz extends BaseJson {
}
