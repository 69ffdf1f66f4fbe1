/*
 * Extends the base Alipay result with the memo part of the raw string, read once in the
 * constructor.
 */
package com.eldedor.medical.pay.alipay;

/**
 * 支付宝结果 "resultStatus={..};result={..};memo={..}"：9000 成功，8000 确认中，其他为失败或取消。
 */
public class PayResult extends com.alipay.sdk.pay.PayResult {

    private String memo;

    public PayResult(String rawResult) {
        super(rawResult);
        if (rawResult != null) {
            for (String part : rawResult.split(";")) {
                if (part.trim().startsWith("memo=")) {
                    // Strips one brace at each end, so "memo={ok}" gives "ok"; if memo appears
                    // twice, the later part wins.
                    memo = part.trim().substring("memo=".length()).replaceAll("^\\{|\\}$", "");
                }
            }
        }
    }

    public String getMemo() {
        return memo;
    }
}
