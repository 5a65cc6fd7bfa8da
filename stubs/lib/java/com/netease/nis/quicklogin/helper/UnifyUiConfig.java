// Stand-in for the NetEase Yidun quick-login SDK (com.netease.nis.quicklogin, not served): only the members the app calls.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.CustomViewListener;
import com.netease.nis.quicklogin.listener.LoginListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The look of the carrier login page, as built by {@link Builder}. This stand-in shows no login
 * page, so the configuration is only kept.
 */
public class UnifyUiConfig {

    /** A view the app adds to the login page. */
    public static final class CustomView {
        public final View view;
        public final String id;
        public final int positionType;
        public final CustomViewListener listener;

        CustomView(View view, String id, int positionType, CustomViewListener listener) {
            this.view = view;
            this.id = id;
            this.positionType = positionType;
            this.listener = listener;
        }
    }

    private final Map<String, Object> values;
    private final List<CustomView> customViews;
    private final LoginListener loginListener;

    private UnifyUiConfig(Builder builder) {
        values = Collections.unmodifiableMap(new HashMap<>(builder.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
        loginListener = builder.loginListener;
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();
        private LoginListener loginListener;

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setLoginBtnText(String text) { return put("loginBtnText", text); }

        public Builder setLoginBtnTextColor(int color) { return put("loginBtnTextColor", color); }

        public Builder setLoginBtnWidth(int dp) { return put("loginBtnWidth", dp); }

        public Builder setLoginBtnHeight(int dp) { return put("loginBtnHeight", dp); }

        public Builder setLoginBtnBackgroundDrawable(Drawable drawable) { return put("loginBtnBackground", drawable); }

        public Builder setLoginBtnTopYOffset(int dp) { return put("loginBtnTopYOffset", dp); }

        public Builder setMaskNumberColor(int color) { return put("maskNumberColor", color); }

        public Builder setMaskNumberDpSize(int dp) { return put("maskNumberDpSize", dp); }

        public Builder setMaskNumberTypeface(Typeface typeface) { return put("maskNumberTypeface", typeface); }

        public Builder setMaskNumberTopYOffset(int dp) { return put("maskNumberTopYOffset", dp); }

        public Builder setSloganDpSize(int dp) { return put("sloganDpSize", dp); }

        public Builder setSloganColor(int color) { return put("sloganColor", color); }

        public Builder setSloganTopYOffset(int dp) { return put("sloganTopYOffset", dp); }

        public Builder setCheckedImageDrawable(Drawable drawable) { return put("checkedImage", drawable); }

        public Builder setUnCheckedImageDrawable(Drawable drawable) { return put("unCheckedImage", drawable); }

        public Builder setHidePrivacySmh(boolean hide) { return put("hidePrivacySmh", hide); }

        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public Builder setPrivacyTextStart(String text) { return put("privacyTextStart", text); }

        public Builder setProtocolText(String text) { return put("protocolText", text); }

        public Builder setProtocolLink(String link) { return put("protocolLink", link); }

        public Builder setProtocol2Text(String text) { return put("protocol2Text", text); }

        public Builder setProtocol2Link(String link) { return put("protocol2Link", link); }

        public Builder setPrivacyTextEnd(String text) { return put("privacyTextEnd", text); }

        public Builder setPrivacyTextColor(int color) { return put("privacyTextColor", color); }

        public Builder setPrivacyProtocolColor(int color) { return put("privacyProtocolColor", color); }

        public Builder setPrivacySize(int dp) { return put("privacySize", dp); }

        public Builder setPrivacyTopYOffset(int dp) { return put("privacyTopYOffset", dp); }

        public Builder setPrivacyMarginLeft(int dp) { return put("privacyMarginLeft", dp); }

        public Builder setPrivacyMarginRight(int dp) { return put("privacyMarginRight", dp); }

        public Builder setPrivacyTextMarginLeft(int dp) { return put("privacyTextMarginLeft", dp); }

        public Builder setCheckBoxGravity(int gravity) { return put("checkBoxGravity", gravity); }

        public Builder setPrivacyTextGravityCenter(boolean center) { return put("privacyTextGravityCenter", center); }

        public Builder setPrivacyTextLayoutGravity(int gravity) { return put("privacyTextLayoutGravity", gravity); }

        public Builder setPrivacyCheckBoxWidth(int dp) { return put("privacyCheckBoxWidth", dp); }

        public Builder setPrivacyCheckBoxHeight(int dp) { return put("privacyCheckBoxHeight", dp); }

        public Builder addCustomView(View view, String viewId, int positionType, CustomViewListener listener) {
            customViews.add(new CustomView(view, viewId, positionType, listener));
            return this;
        }

        public Builder setLoginListener(LoginListener listener) {
            loginListener = listener;
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
