/*
 * Decodes a success body as UTF-8 and passes it to a String overload of onSuccess for subclasses
 * to override. Failure callbacks are inherited unchanged.
 */
package com.eldedor.medical.http;

import java.nio.charset.StandardCharsets;

/**
 * 以UTF-8字符串返回结果的回调
 */
public class JxStringHttpResponseListener extends JxHttpResponseListener {

    public void onSuccess(int statusCode, String content) {
    }

    @Override
    public void onSuccess(int statusCode, byte[] content) {
        onSuccess(statusCode, content == null ? null : new String(content, StandardCharsets.UTF_8));
    }
}
