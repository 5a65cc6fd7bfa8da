// Stand-in for the NetEase Yidun quick-login SDK (com.netease.nis.quicklogin, not served): only the members the app calls.
package com.netease.nis.quicklogin.listener;

import android.content.Context;
import android.view.View;

/** Click on a view added with UnifyUiConfig.Builder.addCustomView. */
public interface CustomViewListener {
    void onClick(Context context, View view);
}
