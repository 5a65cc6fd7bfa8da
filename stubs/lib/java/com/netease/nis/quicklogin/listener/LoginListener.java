// Stand-in for the NetEase Yidun quick-login SDK (com.netease.nis.quicklogin, not served): only the members the app calls.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

/** Events of the login page; true from onDisagreePrivacy means the app handled the tap. */
public interface LoginListener {
    boolean onDisagreePrivacy(TextView privacyTv, Button loginButton);
}
