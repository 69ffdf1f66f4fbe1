/*
 * Passes a successful response envelope through unchanged; a failed one becomes an ApiException in
 * the stream.
 */
package com.branovex.network;

import com.branovex.entity.BaseEntity2;

import io.reactivex.functions.Function;

/**
 * 用来统一处理Http的resultCode
 *
 */

public class HttpResult2Func<T extends BaseEntity2> implements Function<T, T> {

    @Override
    public T apply(T httpResult) throws Exception {

        if (!httpResult.isSuccess()) {
            // Only the message is kept, so getCode() returns 0.
            throw new ApiException(httpResult.getMsg());
        }
        return httpResult;
    }
}
