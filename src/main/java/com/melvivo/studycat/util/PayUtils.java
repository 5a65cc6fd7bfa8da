/*
 * Builds the shared order parameters for the Alipay app-pay method: app id, charset, method name,
 * signature type, timestamp and version.
 */
package com.melvivo.studycat.util;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2) {
        Map<String, String> keyValues = new HashMap<>();

        keyValues.put("app_id", appId);

        keyValues.put("charset", "utf-8");

        keyValues.put("method", "alipay.trade.app.pay");

        // rsa2 selects the "RSA2" sign type; false falls back to "RSA".
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");

        keyValues.put("timestamp", "2016-07-29 16:55:53");

        keyValues.put("version", "1.0");

        return keyValues;
    }
}
