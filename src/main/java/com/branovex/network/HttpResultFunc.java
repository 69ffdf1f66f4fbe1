/*
 * Unwraps a response envelope: a success yields its data part, and a failure becomes an
 * ApiException error.
 */
package com.branovex.network;

import com.branovex.entity.BaseEntity;

import io.reactivex.functions.Function;

/**
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 *
 */

public class HttpResultFunc<T> implements Function<BaseEntity<T>, T> {

    @Override
    public T apply(BaseEntity<T> httpResult) {

        if (!httpResult.isSuccess()) {
            // Unlike the list and whole-envelope variants, this keeps the server code.
            throw new ApiException(httpResult.getCode(), httpResult.getMsg());
        }
        return httpResult.getData();
    }
}
