/*
 * Single-method callback interface that delivers a BaseWYJson response object to implementers.
 */
package com.eldedor.medical.interfaces.discover;

import com.eldedor.medical.base.BaseWYJson;

public interface SubmitOpinionInterface {
    void submitSuccess(BaseWYJson baseWYJson);
}
