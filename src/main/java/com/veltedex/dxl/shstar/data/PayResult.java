/*
 * Reads two string entries from a result map once, at construction, and exposes them read-only, so
 * later changes to that map are not seen here.
 */
package com.veltedex.dxl.shstar.data;

import java.util.Map;

/**
 * The answer of the Alipay SDK's payV2: resultStatus ("9000" = paid), result (the signed text to
 * verify). A missing entry reads as "".
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = value(rawResult, "resultStatus");
        result = value(rawResult, "result");
    }

    /**
     * A null map, a missing key and a null value all give "", so neither getter ever returns null.
     */
    private static String value(Map<String, String> raw, String key) {
        String v = raw == null ? null : raw.get(key);
        return v == null ? "" : v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
