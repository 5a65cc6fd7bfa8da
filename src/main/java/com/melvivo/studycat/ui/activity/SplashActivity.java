/*
 * Decides where the app goes after launch. With a network connection it first requires
 * privacy-policy consent, which is remembered in shared preferences under
 * "is_show_privacy_policy". It then either asks the presenter to look up the user for a stored
 * token or opens one-key login. The token lookup's answer is handled in getUserInfoByToken, which
 * refreshes the stored user and moves on to MainActivity, or on code 10009 drops the token and
 * restarts the task at one-key login. Of the MyView callbacks, only getUserInfoByToken has a body
 * here.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.LoginInfo;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.ui.pop.PrivacyPolicyPop1;
import com.melvivo.studycat.ui.pop.PrivacyPolicyPop2;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.NetCheckUtil;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.util.UserUtils;
import com.melvivo.studycat.view.MyView;

public class SplashActivity extends BaseActivity<MyView, MyPresenter> implements MyView {

    @BindView(R.id.banner_view)
    ImageView bannerView;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Shows the first consent popup. Agreeing stores the flag, so initData skips consent on later
     * launches, and then continues through next; disagreeing swaps to the second popup.
     */
    private void showPrivacyPolicy1() {
        PrivacyPolicyPop1 privacyPolicyPop1 = new PrivacyPolicyPop1(this);
        privacyPolicyPop1.show();
        privacyPolicyPop1.setBtnOnClickInterface(new PrivacyPolicyPop1.BtnOnClickInterface() {
            @Override
            public void agreeClick() {
                SpUtil.setParam("is_show_privacy_policy", "1");
                next();
            }

            @Override
            public void disagreeClick() {
                showPrivacyPolicy2();
            }
        });
    }

    /**
     * Second consent popup: agreeing here goes back to the first popup rather than proceeding, so
     * consent is recorded only by the first popup's agree button.
     */
    private void showPrivacyPolicy2() {
        PrivacyPolicyPop2 privacyPolicyPop2 = new PrivacyPolicyPop2(this);
        privacyPolicyPop2.show();
        privacyPolicyPop2.setBtnOnClickInterface(new PrivacyPolicyPop2.BtnOnClickInterface() {
            @Override
            public void agreeClick() {
                showPrivacyPolicy1();
            }

            @Override
            public void disagreeClick() {
            }
        });
    }

    /**
     * A non-empty saved token means an earlier login, and navigation is then left to the
     * presenter's response. Otherwise this opens one-key login and finishes the splash screen.
     */
    private void next() {
        if (!((String) SpUtil.getParam("token", "")).isEmpty()) {
            mPresenter.getUserByToken();
        } else {
            ActivityUtils.startActivity(OnekeyLoginActivity.class);
            ActivityUtils.finish(SplashActivity.this);
        }
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparent(this);
        // Without a connection only a toast is shown and no navigation starts, so the splash
        // screen stays up.
        if (NetCheckUtil.checkNet(SplashActivity.this)) {
            // An empty flag means consent was never given; any stored value skips straight to
            // next.
            if (((String) SpUtil.getParam("is_show_privacy_policy", "")).isEmpty()) {
                showPrivacyPolicy1();
            } else {
                next();
            }
        } else {
            ToastUtils.showToast("请检查网络！");
        }
    }


    /**
     * Opens the main screen and finishes this activity; getUserInfoByToken calls it for code 1000
     * and for every code other than 10009.
     */
    private void skip() {
        ActivityUtils.startActivity(MainActivity.class);
        ActivityUtils.finish(SplashActivity.this);
    }

    @Override
    public void getUserInfoByToken(String bean) {
        // The response is a JSON string with an integer code, a message and a data payload. Code
        // 1000 refreshes the stored user, 10009 resets login, and any other code still continues
        // to the main screen.
        JSONObject obj = JSON.parseObject(bean);
        Integer code = obj.getInteger("code");
        String message = obj.getString("message");
        if (code == 1000) {
            //更新本地信息
            if (!obj.getString("data").isEmpty()) {
                // The data object is mapped to the user bean and saved together with the current
                // token, so the stored token stays paired with fresh user details.
                LoginInfo.DataBean.UserVoBean userVoBean = GsonUtils.fromJson(obj.getString("data"), LoginInfo.DataBean.UserVoBean.class);
                UserUtils.updateLocalUserInfo((String) SpUtil.getParam("token", ""), userVoBean);
            }
            skip();
        } else if (code == 10009) {
            // Clears the one-key login cache and the saved token, so next sends a later launch to
            // one-key login instead of retrying the token.
            mquickLogin.clearScripCache(SplashActivity.this);
            SpUtil.remove(this, "token");
            Intent intent = new Intent(SplashActivity.this, OnekeyLoginActivity.class);
            // CLEAR_TASK combined with NEW_TASK empties the back stack before one-key login
            // starts, so no earlier screen remains behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            skip();
        }
    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void logout(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void getMaxUserEdition(String bean) {

    }
}
