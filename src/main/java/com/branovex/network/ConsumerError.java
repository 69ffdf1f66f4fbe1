/*
 * RxJava error consumer that runs shared error handling first, then hands the throwable to the
 * subclass's consumerError.
 */
package com.branovex.network;

import com.branovex.utils.LogUtil;
import com.branovex.utils.ResponseUtil;

import io.reactivex.functions.Consumer;

/**
 * 使用RxJava订阅返回结果的结果
 */
public abstract class ConsumerError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        //自定义预处理
        try {
            // Any exception from the shared handler is logged and swallowed, so consumerError
            // still runs.
            ResponseUtil.errorHanlder(throwable);
        } catch (Exception e) {
            LogUtil.i(e.getMessage());
            e.printStackTrace();
        }
        consumerError(throwable);
    }

    public abstract void consumerError(Throwable throwable);
}
