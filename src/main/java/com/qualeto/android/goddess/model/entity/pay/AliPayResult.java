package com.qualeto.android.goddess.model.entity.pay;

/**
 * The text the Alipay SDK returns from a pay call, of the form
 * resultStatus={9000};memo={...};result={...}. Only the status code is kept; 9000 means paid and
 * 8000 means the payment is still being confirmed.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    /**
     * The text between the braces after key=, e.g. "9000" for resultStatus={9000}.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
