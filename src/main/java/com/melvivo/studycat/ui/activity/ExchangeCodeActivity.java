/*
 * Code-redemption screen. The user types a code into codetv and taps exchange_tv. A non-empty code
 * is sent to the presenter's verificationCode request. The JSON reply, handled in
 * verificationCode(String), leads to one of three outcomes: a success toast, a forced return to
 * login, or the server's message. All other MyView callbacks are left empty.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.MyView;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCodeActivity extends BaseActivity<MyView, MyPresenter> implements MyView {


    /**
     * Input field for the redemption code, injected by ButterKnife after the layout is set.
     */
    @BindView(R.id.codetv)
    EditText codeTv;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_code;
    }

    @Override
    protected void initView() {
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);
        addTitleBarOrdinary("兑换", true, R.color.color_333333, null);
    }

    @OnClick({R.id.exchange_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_tv:
                // Only an empty string is rejected; a code of just spaces passes and is sent
                // untrimmed.
                if (TextUtils.isEmpty(codeTv.getText().toString())) {
                    ToastUtils.showToast("请输入兑换码");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // The code goes out under the key VerificationCode; the screen stays open
                    // while waiting for the reply.
                    map.put("VerificationCode", codeTv.getText().toString());
                    mPresenter.verificationCode(map);
                }
                break;
        }
    }

    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }


    @Override
    public void getMaxUserEdition(String bean) {

    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

        JSONObject jsonObject = JSON.parseObject(bean);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        // Success only shows a toast; the field keeps its text and the screen stays open.
        if (code == 1000) {
            ToastUtils.showToast("兑换成功");
        } else if (code == 10009) {
            mquickLogin.clearScripCache(ExchangeCodeActivity.this);
            SpUtil.remove(this, "token");
            Intent intent1 = new Intent(ExchangeCodeActivity.this, OnekeyLoginActivity.class);
            // Together these flags replace the whole task, so the redeem screen and everything
            // beneath it are gone.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
        } else {
            // Every other code shows the message the server sent.
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }

    @Override
    public void logout(String bean) {

    }
}
