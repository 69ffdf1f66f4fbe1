/*
 * Delivers an OfficesClazz together with a leading isLevel1 boolean, so a single handler can
 * branch on that flag.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.OfficesClazz;

public interface GetOfficesInterfaces {
    void OfficesSuccess( boolean isLevel1,OfficesClazz bean);
}
