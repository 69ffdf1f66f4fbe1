/*
 * Unwraps a list response envelope into its ArrayList data, turning a failed envelope into an
 * ApiException.
 */
package com.branovex.network;

import com.branovex.entity.BaseListEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 *
 */

public class HttpResultListFunc<T> implements Function<BaseListEntity<T>, ArrayList<T>> {

    @Override
    public ArrayList<T> apply(BaseListEntity<T> httpResult) throws Exception {

        if (!httpResult.isSuccess()) {
            // Only the message is kept here, so getCode() on this exception returns 0.
            throw new ApiException(httpResult.getMsg());
        }
        return httpResult.getData();
    }
}
