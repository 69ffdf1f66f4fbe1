/*
 * Single-method callback that delivers a GroupDetailsClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.GroupDetailsClazz;

/**
 * @Description: 圈子详情
 */


public interface IGroupDetailsInterface {
    public void GroupDetailsSuccess(GroupDetailsClazz clazz);
}
