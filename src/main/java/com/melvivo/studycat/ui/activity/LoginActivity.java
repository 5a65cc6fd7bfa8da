package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.LoginInfo;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.util.CountDownTimerUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.util.UserUtils;
import com.melvivo.studycat.view.MyView;

import java.util.HashMap;
import java.util.Map;

/**
 * SMS-code login. Opened from the one-tap page ("isFromOnekeyLogin" true, the one-tap page stays
 * below it and Back returns there) or after the one-tap login failed (the one-tap page is closed).
 */
public class LoginActivity extends BaseActivity<MyView, MyPresenter> implements MyView {

    @BindView(R.id.login_phone_et)
    EditText phoneEt;

    @BindView(R.id.login_code_et)
    EditText codeEt;

    @BindView(R.id.login_send_code_tv)
    TextView sendCodeTv;

    /**
     * 60 s countdown on the send button, ticking every second.
     */
    private CountDownTimerUtils countDownTimer;

    private boolean isFromOnekeyLogin;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        // Missing extras count as not coming from the one-tap page, so the back arrow stays hidden
        // and a successful login closes no one-tap page.
        isFromOnekeyLogin = extras != null && extras.getBoolean("isFromOnekeyLogin", false);
        // The back arrow is offered only when there is a one-tap page to go back to.
        addTitleBarOrdinary("验证码登录", isFromOnekeyLogin, R.color.color_333333, null);
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);
        // 60000 ms with 1000 ms ticks gives sixty one-second steps on sendCodeTv.
        countDownTimer = new CountDownTimerUtils(sendCodeTv, 60000, 1000);
    }

    @OnClick({R.id.login_send_code_tv, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_send_code_tv:
                sendCode();
                break;
            case R.id.login_btn:
                login();
                break;
        }
    }

    /**
     * An empty phone is refused before any request; the countdown starts only once the server
     * has accepted the send.
     */
    private void sendCode() {
        // Trimmed, so a phone made only of spaces counts as empty.
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // MyPresenter stops this loading dialog when the request fails.
        showLoading();
        mPresenter.sms_login_send_verification_code(map);
    }

    private void login() {
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        // The phone is checked before the code, so with both empty only the phone prompt shows.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        showLoading();
        mPresenter.sms_login(map);
    }

    @Override
    public void sendCode(String bean) {
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(bean);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        // The null check comes before the comparison because unboxing a missing code would throw.
        if (code != null && code == 1000) {
            ToastUtils.showToast("验证码已发送");
            countDownTimer.start();
            codeEt.requestFocus();
        } else {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Same reading as the one-tap reply: code 1000 with flag true stores the token and the user
     * and enters the main screen in a fresh task; any other reply shows the server message.
     */
    @Override
    public void codeLogin(String bean) {
        hideLoading();
        JSONObject jsonReason = JSON.parseObject(bean);
        Integer code = jsonReason.getInteger("code");
        String error = jsonReason.getString("message");
        if (code != null && 1000 == code) {
            // The reply is read into LoginInfo only after code 1000, so a failure reply never has
            // to fit that shape.
            LoginInfo loginInfo = GsonUtils.fromJson(bean, LoginInfo.class);
            if (loginInfo.isFlag() && loginInfo.getCode() == 1000) {
                // The token and user are stored before the main screen is started, so they are in
                // place when it opens.
                UserUtils.updateLocalUserInfo(loginInfo.getData().getToken(), loginInfo.getData().getUserVo());
                if (isFromOnekeyLogin) {
                    // Closes the one-tap page that is still open below this screen.
                    mquickLogin.quitActivity();
                }
                // CLEAR_TASK with NEW_TASK also removes the one-tap screen, so Back on the main
                // screen cannot return to a login page.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // setFlags replaces any earlier flags and addFlags then adds NEW_TASK. CLEAR_TASK
                // takes effect only together with NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showToast(loginInfo.getMessage());
            }
        } else {
            ToastUtils.showToast(error);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so it no longer ticks into sendCodeTv once the screen is gone. The
        // check covers a timer that was never created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The shared view interface receives every MyPresenter reply. This screen acts only on
     * sendCode and codeLogin.
     */
    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void logout(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void getMaxUserEdition(String bean) {

    }
}
