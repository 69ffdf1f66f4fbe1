/*
 * RxJava success consumer that forwards each emitted value unchanged to the subclass's
 * consumerSuccess.
 */
package com.branovex.network;

import io.reactivex.functions.Consumer;

/**
 * 使用RxJava订阅返回结果的结果
 */
public abstract class ConsumerSuccess<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        consumerSuccess(t);
    }

    public abstract void consumerSuccess(T t);
}
