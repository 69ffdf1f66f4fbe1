package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;

/** 收藏 */

public interface CollectionInterface extends BaseInterface {
    /**
     * Reports only the success flag as a boolean; no bean is passed.
     */
    void CollectionSuccess(boolean isSuccess);
}
