/*
 * Response holder whose ret is a list of id and name pairs; CirTagClazz is a non-static inner
 * class, so it needs an enclosing instance.
 */
package com.eldedor.medical.entitys.home.circle;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CircleTagClazz  extends BaseJson{

    public List<CirTagClazz> ret;

    public class CirTagClazz{
        public String id;
        public String name;
    }
}
