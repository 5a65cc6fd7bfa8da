// Stand-in for the NetEase Yidun quick-login SDK (com.netease.nis.quicklogin, not served): only the members the app calls.
package com.netease.nis.quicklogin.listener;

/** Answer of QuickLogin.onePass. */
public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    /** The user left the login page without signing in. */
    public void onCancelGetToken() {
    }
}
