/*
 * Callback that delivers a GetHeadImgClazz; implementers must also cover everything BaseInterface
 * declares.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.GetHeadImgClazz;

/**
 * 获取我的头像
 */

public interface GetUserImgInterface extends BaseInterface {
    public void GetUserImgSuccess(GetHeadImgClazz headImgClazz);
}
