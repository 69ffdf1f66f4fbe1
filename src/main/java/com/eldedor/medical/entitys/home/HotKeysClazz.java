/*
 * Extends BaseJson with ret as a plain list of strings.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class HotKeysClazz extends BaseJson{
    public List<String> ret;
}
