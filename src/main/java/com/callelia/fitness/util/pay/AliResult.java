package com.callelia.fitness.util.pay;

import android.text.TextUtils;

/**
 * The answer of an Alipay payment, as PayUtils.aliPay hands it on:
 * resultStatus={9000};memo={...};result={...&out_trade_no="ORDER"&...}.
 * resultStatus "9000" means paid; orderNo is the out_trade_no of the result, or null.
 */
public class AliResult {

    public String resultStatus;
    public String memo;
    public String result;
    public String orderNo;

    public AliResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
        if (result != null) {
            for (String param : result.split("&")) {
                if (param.startsWith("out_trade_no=")) {
                    orderNo = param.substring("out_trade_no=".length()).replace("\"", "");
                }
            }
        }
    }

    /** The text between the braces of key={value}. */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return null;
        }
        return part.substring(prefix.length(), part.length() - 1);
    }
}
