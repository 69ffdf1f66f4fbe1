/*
 * Two-way callback where implementers receive either a PlayVideoClazz result or an error message
 * string.
 */
package com.eldedor.medical.interfaces.lesson;

import com.eldedor.medical.entitys.PlayVideoClazz;

/**
 * @Description: 视频播放
 */


public interface PlayVideoInterface {
    public void PlayVideoSuccess(PlayVideoClazz clazz);
    public void PlayVideoFaliuture(String errorMessage);
}
