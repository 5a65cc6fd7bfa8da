// Stand-in for the NetEase Yidun quick-login SDK (com.netease.nis.quicklogin, not served): only the members the app calls.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * One-tap sign-in through the mobile carrier. There is no carrier gateway here, so by default
 * the prefetch of the phone number fails (onGetMobileNumberError("-1", "no carrier network"))
 * and the app falls back to its SMS login. A test can stand in for the carrier with
 * {@link #setCarrierAnswer(String, String, String)}. Callbacks arrive on the main thread.
 */
public class QuickLogin {

    private static final String NO_CARRIER = "no carrier network";

    private static QuickLogin sInstance;
    /** {ydToken, masked mobile number, access code} answered by the carrier, or null. */
    private static volatile String[] sCarrierAnswer;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mBusinessId;
    private String mPrefetchedToken;
    private UnifyUiConfig mUiConfig;

    private QuickLogin(Context context, String businessId) {
        mContext = context.getApplicationContext();
        mBusinessId = businessId;
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (sInstance == null) {
            sInstance = new QuickLogin(context, businessId);
        }
        return sInstance;
    }

    /**
     * Test hook: makes the carrier answer the prefetch with (ydToken, mobileMasked) and onePass
     * with (ydToken, accessCode). A null ydToken puts back "no carrier network".
     */
    public static void setCarrierAnswer(String ydToken, String mobileMasked, String accessCode) {
        sCarrierAnswer = ydToken == null ? null : new String[]{ydToken, mobileMasked, accessCode};
    }

    /** Asks the carrier for the (masked) number of this phone's SIM. */
    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        final String[] answer = sCarrierAnswer;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onGetMobileNumberError("-1", NO_CARRIER);
                } else {
                    mPrefetchedToken = answer[0];
                    listener.onGetMobileNumberSuccess(answer[0], answer[1]);
                }
            }
        });
    }

    /** Keeps the look of the login page shown by onePass. */
    public void setUnifyUiConfig(UnifyUiConfig config) {
        mUiConfig = config;
    }

    /** Signs in with the prefetched number: answers the carrier's access code. */
    public void onePass(final QuickLoginTokenListener listener) {
        final String[] answer = sCarrierAnswer;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onGetTokenError(mPrefetchedToken, NO_CARRIER);
                } else if (mPrefetchedToken == null) {
                    listener.onGetTokenError(null, "mobile number not prefetched");
                } else {
                    // The SDK answers after the user taps login on its page; here the answer comes
                    // at once, and mUiConfig is never shown.
                    listener.onGetTokenSuccess(mPrefetchedToken, answer[2]);
                }
            }
        });
    }

    /** Closes the login page; this stand-in shows none, so there is nothing to close. */
    public void quitActivity() {
    }

    /** Forgets the prefetched number, so the next sign-in prefetches again. */
    public void clearScripCache(Context context) {
        mPrefetchedToken = null;
    }
}
