/*
 * Landing screen that asks for a nickname when none is saved and opens FirstEvaluationActivity
 * from its evaluation button. If the stored username is empty, initView posts a Namepop. The
 * chosen name goes to the user-update endpoint. getUpNameUrlData stores it as the local username
 * only on a successful reply, so the popup does not come back next time. Leaving by Back takes two
 * presses within two seconds, and every other EmptyView callback has an empty body.
 */
package com.melvivo.studycat.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.CodeInfo;
import com.melvivo.studycat.presenter.EmptyPresenter;
import com.melvivo.studycat.ui.pop.Namepop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.NoDoubleClickListener;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.EmptyView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GuideActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {

    @BindView(R.id.relative_ceping)
    RelativeLayout relativeCeping;
    /**
     * Time of the last Back press that showed the hint; starting at 0 means the first press always
     * shows it.
     */
    private long mPreTime = 0;
    /**
     * Assigned in initView, so other classes can reach the running screen statically.
     */
    public static GuideActivity instance;
    /**
     * Holds the name from the last update request until the reply comes, because getUpNameUrlData
     * saves it only then.
     */
    String mName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }


    private void upname() {

        // Posting to the view's message queue shows the popup after layout has been attached, not
        // during initView.
        relativeCeping.post(new Runnable() {
            @Override
            public void run() {
                Namepop mNamepop = new Namepop(GuideActivity.this);
                mNamepop.setOnSelectListener(new Namepop.OnbtnClickLitener() {
                    @Override
                    public void onBtnClick(String btn) {
                        // 上传name
                        Map<String, Object> menuId = new HashMap<>();
                        menuId.put("nikeName", btn);
                        String menujson = GsonUtils.mapToJson(menuId);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), menujson);
                        String token = (String) SpUtil.getParam("token", "");
                        // The name is kept now but saved to SpUtil only if the server accepts it.
                        mName = btn;
                        mPresenter.setUpNameUrlbody("api/user/v1/user/updateUser", body, token);
                    }
                });
                mNamepop.showPopupWindow();
            }
        });
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        String username = (String) SpUtil.getParam("username", "");
        // An empty default means no name has been saved yet, so the popup is shown.
        if (username.isEmpty()){
            upname();
        }
        relativeCeping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ActivityUtils.startActivity(FirstEvaluationActivity.class);
            }
        });
        instance=this;
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms after one at 9000 ms is 1000 ms apart, not over 2000, so
        // the screen closes; a press at 12500 ms would show the hint again and restart the
        // two-second window.
        if (System.currentTimeMillis() - mPreTime > 2000) {// 2秒内按下返回键，则退出程序
            ToastUtils.showToast("再按一次返回键退出程序");
            mPreTime = System.currentTimeMillis();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void getUpNameUrlData(String s) {
        CodeInfo mCodeInfo = GsonUtils.fromJson(s, CodeInfo.class);
        // Success needs both the flag and code 1000; otherwise the username stays empty and the
        // popup appears again on the next visit.
        if (mCodeInfo.isFlag() && mCodeInfo.getCode() == 1000) {
            SpUtil.setParam("username", mName);
        } else {
            ToastUtils.showToast(mCodeInfo.getMessage());
        }
    }

    /**
     * EmptyView callbacks that this screen does not use; each has an empty body.
     */
    @Override
    public void getBaseUrlTokenData(String s) {

    }

    @Override
    public void getMaxUserEdition(String data) {

    }

    @Override
    public void getBaseUrlData(String s) {

    }

    @Override
    public void getUserInfoByToken(String s) {

    }

    @Override
    public void getSelectGradeData(String s) {

    }

    @Override
    public void getSelectChapterData(String s) {

    }

    @Override
    public void getCodeUrlData(String data) {

    }

    @Override
    public void getVerifyCodeUrlData(String s) {

    }

    @Override
    public void getOneLoginData(String data) {

    }

    @Override
    public void getHotData(String s) {

    }

    @Override
    public void getBannerData(String s) {

    }

    @Override
    public void getAtlasData(String s) {

    }

    @Override
    public void getMyAtlasData(String s) {

    }

    @Override
    public void getMyReportData(String s) {

    }

    @Override
    public void getRefiningData(String s) {

    }
}
