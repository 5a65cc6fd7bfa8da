/*
 * Answers device questions through the BaseApp application instance: network connectivity comes
 * from NetCheckUtil, and the carrier name is mapped from the SIM operator code.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.melvivo.studycat.base.BaseApp;

/**
 * The device's network state and carrier.
 */
public class SystemUtil {

    public static boolean isNetworkConnected() {
        return NetCheckUtil.checkNet(BaseApp.getInstance());
    }

    /**
     * The SIM's carrier by its operator code: 中国移动, 中国联通, 中国电信, or "" when unknown.
     */
    public static String getNetworkOperatorName() {
        TelephonyManager manager = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator code is matched exactly; "46001" returns 中国联通, and any code not listed
        // falls to the default.
        String operator = manager == null ? null : manager.getSimOperator();
        // A null manager and a null operator code both return the empty string.
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "中国移动";
            case "46001":
            case "46006":
            case "46009":
                return "中国联通";
            case "46003":
            case "46005":
            case "46011":
                return "中国电信";
            default:
                return "";
        }
    }
}
