/*
 * Runs the carrier one-tap login flow and falls back to the SMS-style LoginActivity whenever it
 * cannot finish. initData first prefetches the number. On success it keeps the returned token,
 * builds the quick-login page (custom top and bottom views, privacy checkbox, protocol links) and
 * calls onePass. The access code from onePass and the saved token go to MyPresenter.oneLogin.
 * getOneLoginData then parses the reply, stores the user and opens MainActivity. Any prefetch
 * error, token error or user cancel finishes this screen and opens LoginActivity.
 */
package com.melvivo.studycat.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.LoginInfo;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.ui.pop.OneKeyLoginPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SizeUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.util.UserUtils;
import com.melvivo.studycat.view.MyView;

import java.util.HashMap;
import java.util.Map;

public class OnekeyLoginActivity extends BaseActivity<MyView, MyPresenter> implements MyView {
    /**
     * Prefetch token saved in onGetMobileNumberSuccess and sent later as "token" with the onePass
     * access code; null until the prefetch succeeds.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        // Reuses the splash layout, so this screen looks like the splash while the number prefetch
        // is still running.
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Transparent status bar colour and the light status bar flag both need API 23 or higher,
        // so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initData() {
        //预取号，获取认证预取号凭证（token）
        mquickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                // Stored before onePass is started, because onGetTokenSuccess reads this field
                // rather than its own YDToken argument.
                token = YDToken;
                //取号成功
                Log.e("123", "onGetMobileNumberSuccess");
                Log.e("123", "onGetMobileNumberSuccess: " + mobileNumber);
                // Both custom views are inflated with no parent, so they carry no layout params of
                // their own; the bottom view gets explicit params below.
                ConstraintLayout title = (ConstraintLayout) LayoutInflater.from(OnekeyLoginActivity.this).inflate(R.layout.view_one_login_top, null);
                ConstraintLayout bottom_btn = (ConstraintLayout) LayoutInflater.from(OnekeyLoginActivity.this).inflate(R.layout.view_one_login_bottom, null);
                // The bottom view's button leaves the one-tap page open and starts LoginActivity
                // with isFromOnekeyLogin set to true. The error and cancel paths finish this
                // activity and start LoginActivity without that extra.
                bottom_btn.findViewById(R.id.yanzhengma_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromOnekeyLogin", true);
                        ActivityUtils.startActivity(LoginActivity.class, bundle);
                    }
                });

                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Pushes the bottom view down by 500dp, converted to pixels for the current screen
                // density.
                layoutParams.setMargins(0, SizeUtils.dp2px(500), 0, 0);
                layoutParams.setLayoutDirection(12);
                bottom_btn.setLayoutParams(layoutParams);
                // The config must be set before onePass below, which shows the page that uses it.
                // The two custom views are attached under the ids "one_login_top" and
                // "one_login_bottom".
                mquickLogin.setUnifyUiConfig(new UnifyUiConfig.Builder()
                        .setLoginBtnText("本机号码一键登录") // 按钮文字
                        .setLoginBtnTextColor(Color.parseColor("#FFFFFF")) // 按钮文字颜色
                        .setLoginBtnWidth(240)//按钮宽度
                        .setLoginBtnHeight(48)//按钮高度
                        .setLoginBtnBackgroundDrawable(getResources().getDrawable(R.drawable.one_login_btn))//按钮背景
                        .setLoginBtnTopYOffset(290) //设置登录按钮与顶部的距离
                        .setMaskNumberColor(Color.BLACK) // 隐藏的电话号码的文本颜色
                        .setMaskNumberDpSize(32) // 隐藏的电话号码的字体大小
                        .setMaskNumberTypeface(Typeface.DEFAULT_BOLD)
                        .setMaskNumberTopYOffset(170) //设置显示手机号与顶部的距离
                        .setSloganDpSize(13) // "主打广告"的字体大小
                        .setSloganColor(Color.parseColor("#999999")) // "主打广告"文字颜色
                        .setSloganTopYOffset(210) //设置slogan距离页面顶部距离
                        .setCheckedImageDrawable(getResources().getDrawable(R.mipmap.login_xuanzhong))
                        .setUnCheckedImageDrawable(getResources().getDrawable(R.mipmap.login_weixuanzhong)) //设置checkbox未选中时的图片
                        .setHidePrivacySmh(false)
                        .setPrivacyState(false) // 设置协议CheckBox是否默认勾选
                        .setPrivacyTextStart("我已认真阅读并同意") // 隐私协议栏关键字前字体内容
                        .setProtocolText("《隐私政策》")
                        .setProtocolLink("https://www.learnhub.example/agreement/privacy_policy.html") // 隐私协议链接
                        .setProtocol2Text("《服务条款》")
                        .setProtocol2Link("https://www.learnhub.example/agreement/user_agreement.html")
                        .setPrivacyTextEnd("") // 隐私协议栏关键字后字体内容
                        .setPrivacyTextColor(Color.parseColor("#999999")) // 隐私协议以外的文字颜色
                        .setPrivacyProtocolColor(Color.parseColor("#244DF0")) // 隐私协议关键字颜色
                        .setPrivacySize(13) // 隐私协议栏字体大小
                        .setPrivacyTopYOffset(348)//设置协议栏与顶部的距离
                        .setPrivacyMarginLeft(40)//设置协议栏左边距
                        .setPrivacyMarginRight(42)//设置协议栏右边距
                        .setPrivacyTextMarginLeft(10)
                        .setCheckBoxGravity(Gravity.TOP) // 勾选框与文本的布局方式
                        .setPrivacyTextGravityCenter(false)
                        .setPrivacyTextLayoutGravity(Gravity.TOP)
                        .setPrivacyCheckBoxWidth(20)
                        .setPrivacyCheckBoxHeight(20)
                        //添加自定义控件
                        .addCustomView(title, "one_login_top", 0, null)
                        .addCustomView(bottom_btn, "one_login_bottom", 0, null)
                        .setLoginListener(new LoginListener() { // 可以监听一下需要的事件
                            @Override
                            public boolean onDisagreePrivacy(TextView privacyTv, Button telecomLoginButton) {
                                // 未勾选协议时弹出提示
                                new OneKeyLoginPop(telecomLoginButton.getContext()).showPopupWindow();
                                return true;
                            }
                        })
                        .build(OnekeyLoginActivity.this));

                // Started only after a successful prefetch, so a prefetch failure never reaches
                // the token step.
                mquickLogin.onePass(new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String YDToken, String accessCode) {
                        // The request carries two values. "accessToken" is the access code from
                        // this callback and "token" is the token saved at prefetch. The server
                        // reply comes back through getOneLoginData.
                        Map<String, Object> params = new HashMap<>();
                        params.put("accessToken", accessCode);
                        params.put("token", token);
                        mPresenter.oneLogin(params);
                    }

                    @Override
                    public void onGetTokenError(String YDToken, String msg) {
                        //登录失败
                        mquickLogin.quitActivity();
                        finish();
                        ActivityUtils.startActivity(LoginActivity.class);
                    }

                    @Override
                    public void onCancelGetToken() {
                        // Same exit as a token error: a user cancel also lands on LoginActivity.
                        super.onCancelGetToken();
                        mquickLogin.quitActivity();
                        finish();
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                });
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                Log.e("123", "onGetMobileNumberError: " + YDToken);
                Log.e("123", "onGetMobileNumberError: " + msg);
                // No one-tap page has been shown yet at this point, so finishing this screen and
                // opening LoginActivity is enough.
                finish();
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
    }

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    /**
     * This screen reacts to no other MyView callback; this one and the empty callbacks below are
     * part of the interface contract only.
     */
    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {
        // Parses the reply twice. fastjson reads "code" and "message" to pick the branch, then
        // Gson maps the full body to LoginInfo on success.
        Log.e("getVerifyCodeUrlData", "getOneLoginData");
        JSONObject jsonReason = JSON.parseObject(bean);
        Integer code = jsonReason.getInteger("code");
        String error = jsonReason.getString("message");
        if (1000 == code) {
            LoginInfo loginInfo = GsonUtils.fromJson(bean, LoginInfo.class);
            // Both flag and code must agree. With code 1000 but a false flag, nothing is stored
            // and the screen stays as it is.
            if (loginInfo.isFlag() && loginInfo.getCode() == 1000) {
                // The server token and user object are saved locally before MainActivity starts,
                // so the main screen finds a logged-in user.
                UserUtils.updateLocalUserInfo(loginInfo.getData().getToken(), loginInfo.getData().getUserVo());
                Log.e("getVerifyCodeUrlData", "login success");
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        } else {
            // A non-1000 code shows the server message and opens LoginActivity marked as coming
            // from one-tap login, without finishing this activity.
            ToastUtils.showToast(error);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromOnekeyLogin", true);
            ActivityUtils.startActivity(LoginActivity.class, bundle);
        }
    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void logout(String bean) {

    }

    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void getMaxUserEdition(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }
}
