package com.alipay.sdk.pay;

/** Test only: the raw result the Alipay stand-in's next payments answer (null: cancelled). */
public final class AlipayAnswer {

    private AlipayAnswer() {
    }

    public static void set(String rawResult) {
        AlipayUtils.answer = rawResult == null ? AlipayUtils.CANCELLED : rawResult;
    }
}
