/*
 * Shows a two-level list of question groups fetched from the server and lets the user pick one
 * question type to start an answering session. initData reads the stored token and asks the
 * presenter for the list. The presenter calls back getQuestionData, which parses the reply, builds
 * the adapter and installs the group and child click listeners. Those listeners share
 * mgroupPosition, mchildosition and isgro with the next-step button handler: a group tap resets
 * the child choice and disables the button, while a tap on a child with isUnlock 0 records both
 * positions and enables it. The next-step button then branches on the stored user type and the
 * chosen question's score.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ExpandQuestionAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.QuestionInfo;
import com.melvivo.studycat.presenter.GrowupPresenter;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.ui.pop.YiZhangWoPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.GrowupView;
import com.melvivo.studycat.widght.CustomerExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题
 */
public class QuestionActivity extends BaseActivity<GrowupView, GrowupPresenter> implements GrowupView {
    @BindView(R.id.relative_xiayibu)
    RelativeLayout relative_xiayibu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_select)
    CustomerExpandableListView mrecyclerSelect;
    /**
     * Login token read from shared preferences, empty string when none is stored, passed unchanged
     * to the presenter request.
     */
    private String mtoken;
    /**
     * Groups from the last accepted reply; getList on each gives its child question types, indexed
     * by the two positions below.
     */
    private List<QuestionInfo.DataBean> mdata = new ArrayList<>();
    private ExpandQuestionAdapter eAdpater;

    /**
     * True only while a child is selected; the next-step button ignores taps while it is false.
     */
    private boolean isgro = false;
    /**
     * Selected child index inside the open group, -1 when none; read together with mgroupPosition
     * in onViewClicked.
     */
    private int mchildosition = -1;
    /**
     * Index of the open group, -1 when all are collapsed; the group listener uses it to keep at
     * most one group expanded.
     */
    private int mgroupPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected GrowupPresenter initPresenter() {
        return new GrowupPresenter();
    }

    @Override
    protected void initView() {
        // Transparent status bar and the light-status-bar flag need API 23; the second
        // setSystemUiVisibility call replaces the first flag set.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void initData() {
        iniData();
    }

    private void iniData() {
        mtoken = (String) SpUtil.getParam("token", "");
        // The reply arrives later in getQuestionData, which also closes the loading dialog shown
        // next.
        mPresenter.setQuestion("api/business/question/getExamPaperQuestionMotifList",  mtoken);
        LoadingUtils.showDialog(this);
    }

    /**
     * The shared view interface declares many callbacks; only getQuestionData does work on this
     * screen, so the rest stay empty.
     */
    @Override
    public void getBaseUrlData(String json) {

    }

    @Override
    public void getBaseUrlTokenData(String json) {

    }

    @Override
    public void getLogData(String json) {

    }

    @Override
    public void getSelectGradeData(String json) {

    }

    @Override
    public void getSelectChapterData(String json) {

    }

    @Override
    public void getKnowledgepointData(String json) {

    }

    @Override
    public void getSkillInfoData(String json) {

    }

    @Override
    public void getLogtimeData(String json) {

    }

    @Override
    public void getNewChapterData(String json) {

    }

    @Override
    public void getLogtypeData(String json) {

    }

    @Override
    public void getEvaluationData(String json) {

    }

    @Override
    public void getCodeUrlData(String json) {

    }

    @Override
    public void getBeginNewChapterSection(String json) {

    }

    @Override
    public void getQuestionData(String json) {
        Log.e("QuestionInfo", "QuestionInfo: "+json);
        LoadingUtils.stop();
        // The reply is read twice: fastjson pulls code and message to choose a branch, and Gson
        // maps the full body only when code is 1000.
        JSONObject object = JSON.parseObject(json);
        Integer code = object.getInteger("code");
        String message = object.getString("message");
        // 1000 builds the list, 10009 drops the stored token and sends the user to one-key login,
        // any other code shows the server message as a toast.
        if (code == 1000) {
            QuestionInfo dat = GsonUtils.fromJson(json, QuestionInfo.class);
            // Both flag and code must agree; when flag is false nothing is rebuilt and the
            // previous list stays on screen.
            if (dat.isFlag() && dat.getCode() == 1000) {
                mdata.clear();
                mdata = dat.getData();
                // The adapter takes children as a parallel list, so lists.get(i) is the child list
                // of mdata.get(i).
                List<List<QuestionInfo.DataBean.ListBean>> lists = new ArrayList<>();
                for (int i = 0; i < mdata.size(); i++) {
                    lists.add(mdata.get(i).getList());
                }

                eAdpater = new ExpandQuestionAdapter(QuestionActivity.this, mdata, lists, stvClickEvent);
                mrecyclerSelect.setAdapter(eAdpater);
                mrecyclerSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                                long id) {
                        // Example: with nothing open, tapping group 2 expands it and stores 2;
                        // tapping group 0 next collapses 2 and expands 0; tapping 0 again
                        // collapses it and stores -1.
                        if (mgroupPosition == -1) {
                            mrecyclerSelect.expandGroup(groupPosition);
                            mgroupPosition = groupPosition;
                            mrecyclerSelect.setSelectedGroup(groupPosition);
                        } else {
                            // Returning true in every branch suppresses the list's own
                            // expand/collapse, so group state changes only through this code.
                            if (mgroupPosition == groupPosition) {
                                mrecyclerSelect.collapseGroup(mgroupPosition);
                                mgroupPosition = -1;
                                xiayibuBtnStatus(false);
                                return true;
                            }
                            mrecyclerSelect.collapseGroup(mgroupPosition);
                            mrecyclerSelect.expandGroup(groupPosition);
                            mrecyclerSelect.setSelectedGroup(groupPosition);
                            mgroupPosition = groupPosition;
                        }
                        // Any group switch clears the child choice so the adapter highlight and
                        // the button never refer to a group that is no longer open.
                        mchildosition = -1;
                        eAdpater.setSelectChildPosition(mchildosition, groupPosition);
                        xiayibuBtnStatus(false);
                        return true;
                    }
                });
                mrecyclerSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                        // Only children with isUnlock equal to 0 become selected; taps on others
                        // leave the previous selection and button state unchanged.
                        if (mdata.get(groupPosition).getList().get(childPosition).getIsUnlock() == 0) {
                            mchildosition = childPosition;
                            mgroupPosition = groupPosition;
                            xiayibuBtnStatus(true);
                            eAdpater.setSelectChildPosition(mchildosition, groupPosition);
                            eAdpater.notifyDataSetChanged();
                        }
                        return false;
                    }
                });


            }
        } else if (code == 10009) {
            mquickLogin.clearScripCache(QuestionActivity.this);
            SpUtil.remove(QuestionActivity.this, "token");
            Intent intent = new Intent(QuestionActivity.this, OnekeyLoginActivity.class);
            // CLEAR_TASK with NEW_TASK empties the task, so Back cannot return to screens that
            // relied on the removed token.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            QuestionActivity.this.finish();
        } else {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Handed to the adapter along with the data; it returns false for every tap.
     */
    ExpandableListView.OnChildClickListener stvClickEvent = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {
            String parentId = "parent_id = " + groupPosition;
            String sonId = " child_id = " + childPosition;
            return false;
        }
    };

    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(QuestionActivity.this);
                break;
            case R.id.relative_xiayibu:
                // Taps do nothing until a child has been selected, so the two positions read below
                // were set by the child listener.
                if (isgro) {
                    // usertype defaults to 1 when absent, so a user with no stored type gets the
                    // VIP prompt instead of starting.
                    if ((int) SpUtil.getParam("usertype", 1) == 1) {
                        VIPFilterPop vipPop = new VIPFilterPop(QuestionActivity.this);
                        vipPop.show();
                        vipPop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {
                            @Override
                            public void onBtnClick() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                // Opens the page in whichever app handles VIEW for this URI.
                                Uri u = Uri.parse("https://vip-shop.example/p/decorate/more");
                                intent.setData(u);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // A score of 90 or more counts as mastered: 92 shows the popup and stays
                        // here, 89 goes on to answering.
                        if (mdata.get(mgroupPosition).getList().get(mchildosition).getScore() >= 90) {
                            String yizhangwo = "本题型已经熟练掌握啦，请选择其他薄弱题型进行探诊吧~";
                            YiZhangWoPop popWindo = new YiZhangWoPop(QuestionActivity.this, yizhangwo);
                            popWindo.show();
                        } else {
                            // AnswerActivity receives the motif id, type 4 and the motif text as
                            // title; this screen finishes so Back skips it.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mdata.get(mgroupPosition).getList().get(mchildosition).getQuMotifId());
                            bundle.putInt("type", 4);
                            bundle.putString("title", mdata.get(mgroupPosition).getList().get(mchildosition).getMotifContent());
                            ActivityUtils.startActivity(AnswerActivity.class, bundle);
                            ActivityUtils.finish(QuestionActivity.this);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the button background and isgro in step; every enable or disable in this class goes
     * through here.
     */
    private void xiayibuBtnStatus(boolean isEnable) {
        if (isEnable) {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
            isgro = true;
        } else {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
            isgro = false;
        }
    }
}
