/*
 * Single-method callback that hands its implementer a RedInfoEntity result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.RedInfoEntity;

public interface RedInfoEntityInterface {
    public void getRedSuccess(RedInfoEntity redInfoEntity);
}
