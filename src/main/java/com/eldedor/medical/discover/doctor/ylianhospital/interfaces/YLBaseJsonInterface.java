/*
 * Single-method interface through which an implementer receives a parsed BaseYLJson result.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;

public interface YLBaseJsonInterface {
    public void YLBaseJsonSuccess(BaseYLJson baseYLJson);
}
