/*
 * Validates a 15- or 18-digit ID number in three steps: format, then birth date, then check digit.
 * It stops at the first failure and records that failure's message for getErrMsg.
 */
package com.eldedor.medical.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验：isCorrect()为0表示正确，否则getErrMsg()为原因
 */
public class IDCardUtil {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODE = "10X98765432";

    private final String idCard;
    private String errMsg = "";

    public IDCardUtil(String idCard) {
        // Null becomes empty, and upper-casing lets a lowercase x check digit pass.
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase();
    }

    public int isCorrect() {
        if (!idCard.matches("\\d{15}|\\d{17}[\\dX]")) {
            errMsg = "身份证号码应为15位或18位";
            return 1;
        }
        // 15-digit numbers carry a two-digit year, so "19" is prefixed; 18-digit numbers hold
        // yyyyMMdd at positions 6 to 13.
        String birthday = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Non-lenient parsing rejects dates such as month 13 instead of rolling them over.
            format.setLenient(false);
            Date date = format.parse(birthday);
            if (date.after(new Date())) {
                throw new IllegalArgumentException();
            }
        } catch (Exception e) {
            errMsg = "身份证号码中的出生日期无效";
            return 2;
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHT[i];
            }
            // The weighted sum of the first 17 digits, mod 11, indexes CHECK_CODE; for example, a
            // remainder of 2 requires 'X' as the last character.
            if (CHECK_CODE.charAt(sum % 11) != idCard.charAt(17)) {
                errMsg = "身份证号码校验位错误";
                return 3;
            }
        }
        errMsg = "";
        return 0;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
