package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

/**
 * 接口返回数据格式解析
 */
public class CommonClazz extends BaseJson{

}
