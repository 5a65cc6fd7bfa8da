/*
 * Shows the settings screen: a four-row list and a logout button. Rows 0 and 1 open
 * CompassActivity with an agreement URL and title, and row 2 opens CancellationActivity. The
 * logout button calls MyPresenter.logout. The logout callback checks the reply, clears the stored
 * login and course data, then restarts the app at OnekeyLoginActivity in a fresh task.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.SettingAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.LogoutInfo;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.MyView;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<MyView, MyPresenter> implements MyView {

    @BindView(R.id.setting_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.setting_logout)
    TextView logoutTv;

    /**
     * Row order matters: the item click handler picks the action by position, so reordering these
     * strings changes which page each row opens.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        addTitleBarOrdinary("设置", true, R.color.color_333333, null);
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);
        list.add("服务协议");
        list.add("隐私政策");
        list.add("注销账号");
        list.add("联系客服");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        SettingAdapter settingAdapter = new SettingAdapter(list);
        recyclerView.setAdapter(settingAdapter);
        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 maps to "服务协议" and 1 to "隐私政策". Both pass their "url" and "title" in
                // a Bundle to CompassActivity.
                if (position == 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://www.learnhub.example/agreement/user_agreement.html");
                    bundle.putString("title", "服务协议");
                    ActivityUtils.startActivity(CompassActivity.class, bundle);
                } else if (position == 1){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://www.learnhub.example/agreement/privacy_policy.html");
                    bundle.putString("title", "隐私政策");
                    ActivityUtils.startActivity(CompassActivity.class, bundle);
                } else if (position == 2){
                    ActivityUtils.startActivity(SettingActivity.this,CancellationActivity.class);
                }
            }
        });
    }

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @OnClick({R.id.setting_logout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.setting_logout) {
            // Only sends the request; everything that follows depends on the logout callback.
            mPresenter.logout();
        }
    }

    /**
     * Only logout is handled on this screen; the other MyView callbacks here are empty.
     */
    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void logout(String bean) {
        // The "code" field is read with fastjson to choose the branch. Only code 1000 is then
        // parsed into LogoutInfo with Gson.
        JSONObject jsonReason = JSON.parseObject(bean);
        Integer code = jsonReason.getInteger("code");
        String error = jsonReason.getString("message");
        if (1000 == code) {
            LogoutInfo logoutInfo = GsonUtils.fromJson(bean, LogoutInfo.class);
            // With code 1000 but a false flag, nothing is cleared and the user stays on this
            // screen.
            if (logoutInfo.isFlag() && logoutInfo.getCode() == 1000) {
                //退出登录成功
                mquickLogin.clearScripCache(SettingActivity.this);
                SpUtil.remove(SettingActivity.this, "token");
                SpUtil.remove(SettingActivity.this, "username");
                SpUtil.remove(SettingActivity.this, "userheader");
                SpUtil.remove(SettingActivity.this, "createtime");
                SpUtil.remove(SettingActivity.this, "createtime");
                SpUtil.remove(SettingActivity.this, "coursesId");
                SpUtil.remove(SettingActivity.this, "coursesVersionId");
                SpUtil.remove(SettingActivity.this, "stageId");
                Intent intent = new Intent(this, OnekeyLoginActivity.class);
                // CLEAR_TASK with NEW_TASK empties the task, so back from the login screen cannot
                // reach any logged-in page.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        } else {
            // Any code other than 1000 only shows the server message and keeps the user logged in.
            ToastUtils.showToast(error);
        }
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
