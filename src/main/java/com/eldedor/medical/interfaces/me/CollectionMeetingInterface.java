/*
 * Delivers a CollectionMeetingClazz through one callback, and implementers must also satisfy every
 * method inherited from BaseInterface.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.CollectionMeetingClazz;

/** 收藏会议 */

public interface CollectionMeetingInterface extends BaseInterface {
    void CollectionMeetingSuccess(CollectionMeetingClazz bean);
}
