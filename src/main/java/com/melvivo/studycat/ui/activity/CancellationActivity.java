/*
 * Account-cancellation screen. Tapping cancellation_tv opens a CancellationPop, and confirming it
 * asks the presenter to cancel the account. The server reply comes back as a raw JSON string in
 * cancellation(String). On success the stored session and course keys are removed, the pop-up is
 * dismissed and the app restarts at OnekeyLoginActivity in a fresh task. logout(String) runs the
 * same success path but removes only the token. The remaining MyView callbacks are empty because
 * this screen triggers no other requests.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.LogoutInfo;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.ui.pop.CancellationPop;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.MyView;

public class CancellationActivity extends BaseActivity<MyView, MyPresenter> implements MyView {

    /**
     * Holds the dialog so the server callback can dismiss it. It is null until the first tap,
     * hence the null check before dismiss().
     */
    CancellationPop cancellationPop;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        addTitleBarOrdinary("注销账号", true, R.color.color_333333, null);
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);
    }

    @OnClick({R.id.cancellation_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancellation_tv:
                // A new pop-up is built on every tap and replaces the field, so only the latest
                // one is dismissed on success.
                cancellationPop = new CancellationPop(this);
                cancellationPop.show();
                cancellationPop.setCancellationConfirmListener(new CancellationPop.CancellationConfirmListener() {
                    @Override
                    public void confirm() {
                        // Starts the request; the answer arrives asynchronously in
                        // cancellation(String) below.
                        mPresenter.cancellation();
                    }
                });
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
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void cancellation(String bean) {
        // fastjson reads only the envelope's code and message first; the full body is mapped with
        // Gson only when code is 1000.
        JSONObject jsonObject = JSON.parseObject(bean);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        if (code == 1000) {
            LogoutInfo logoutInfo = GsonUtils.fromJson(bean, LogoutInfo.class);
            // Both the flag and the code must agree. With code 1000 but a false flag nothing
            // happens at all: no toast, and the screen stays open.
            if (logoutInfo.isFlag() && logoutInfo.getCode() == 1000) {
                mquickLogin.clearScripCache(CancellationActivity.this);
                if (cancellationPop != null) {
                    cancellationPop.dismiss();
                }
                // Removes the session token plus the cached user profile and course selection
                // (course, version and stage ids), so the next login starts from empty
                // preferences.
                SpUtil.remove(this, "token");
                SpUtil.remove(this, "username");
                SpUtil.remove(this, "userheader");
                SpUtil.remove(this, "createtime");
                SpUtil.remove(this, "createtime");
                SpUtil.remove(this, "coursesId");
                SpUtil.remove(this, "coursesVersionId");
                SpUtil.remove(this, "stageId");
                Intent intent1 = new Intent(CancellationActivity.this, OnekeyLoginActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK. The pair wipes the whole
                // back stack, so Back cannot return to signed-in screens after the account is
                // gone.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                finish();
            }

        } else {
            // Any code other than 1000 just shows the server's message; preferences and the pop-up
            // are left as they are.
            ToastUtils.showToast(message);
        }
    }

    /**
     * Same success flow as cancellation(String), except that only the token is removed and the
     * cached profile and course keys stay.
     */
    @Override
    public void logout(String bean) {


        JSONObject jsonObject = JSON.parseObject(bean);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        if (code == 1000) {
            LogoutInfo logoutInfo = GsonUtils.fromJson(bean, LogoutInfo.class);
            if (logoutInfo.isFlag() && logoutInfo.getCode() == 1000) {
                mquickLogin.clearScripCache(CancellationActivity.this);
                if (cancellationPop != null) {
                    cancellationPop.dismiss();
                }
                SpUtil.remove(this, "token");
                Intent intent1 = new Intent(CancellationActivity.this, OnekeyLoginActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                finish();
            }

        } else {
            ToastUtils.showToast(message);
        }

    }
}
