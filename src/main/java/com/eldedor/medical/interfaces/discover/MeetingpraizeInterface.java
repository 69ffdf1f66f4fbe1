/*
 * Single-method callback that delivers a CollectionClazz object from the me entity package.
 */
package com.eldedor.medical.interfaces.discover;

import com.eldedor.medical.entitys.me.CollectionClazz;

public interface MeetingpraizeInterface {
    void meetingPraizeSuccess(CollectionClazz collectionClazz);
}
