package com.eldedor.medical.entitys.common;

import com.eldedor.medical.base.Base2Json;

/**
 * 重用性的bean类
 */

public class Common2Clazz extends Base2Json {
}
