/*
 * JSON reply shape that extends BaseJson and adds a nested ret object holding one boolean status.
 */
package com.eldedor.medical.home.entity;

import com.eldedor.medical.base.BaseJson;

/**播放记录是否成功
 */

public class PlaySuccessClazz  extends BaseJson{

    public Ret ret;
    public class Ret{
        public boolean status;
    }
}
