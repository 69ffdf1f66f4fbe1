/*
 * Captures T from the generic superclass of the concrete subclass at construction, so OkHttpHelper
 * can choose raw text, raw bytes or Gson parsing. The type is read from the immediate superclass,
 * for example new BaseCallback<Foo>(){}.
 */
package com.eldedor.medical.Task.net;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpHelper的回调。T是结果类型：String时得到原始文本，byte[]时得到原始字节，其他类型由Gson解析。
 * 所有方法都在主线程回调。
 */
public abstract class BaseCallback<T> {
    /**
     * Read from the type argument of the anonymous subclass, e.g. new SpotsCallBack<DoctorClazz>(){}.
     */
    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass declared without a type argument has a plain Class as its superclass, so it
        // is treated as String.
        if (superclass instanceof Class) {
            // 没有泛型参数时按String处理
            return String.class;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Canonicalize turns the reflected type into Gson's own form for fromJson.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /** 请求发出之前 */
    public abstract void onRequestBefore(Request request);

    /** 网络请求失败(无法连接、超时等) */
    public abstract void onFailure(Request request, IOException e);

    /** 收到响应，先于onSuccess/onError */
    public abstract void OnResponse(Response response);

    /** 状态码2xx且解析成功 */
    public abstract void onSuccess(Response response, T t);

    /** 状态码不是2xx(e为null)或解析失败 */
    public abstract void onError(Response response, int code, Exception e);
}
