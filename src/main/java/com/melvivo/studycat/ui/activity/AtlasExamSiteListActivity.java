/*
 * Shows the exam points of one chapter, picked by the "epId" intent extra, as an expandable list
 * grouped by section, and lets the user choose one point to practise. initData posts the epId as
 * JSON together with the stored token. The reply arrives in getAtlasExamSiteByIdUrlData, which
 * fills the list, the mastery counts and the score ring, and then installs the group and child
 * click listeners. Those listeners share mgroupPosition, mchildosition and isgro: a group tap
 * clears the child choice and disables the next button, and a tap on a child whose isUnlock is 0
 * enables it. onViewClicked then sends a non-VIP user to a VIP popup, and a VIP user to
 * AnswerActivity for the chosen point unless its score is already 90 or more.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.AtlasExamSiteListAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.AtlasExamSiteListInfo;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.presenter.AtlastPresenter;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.ui.pop.YiZhangWoPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.AtlastView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;
import com.melvivo.studycat.widght.CustomerExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AtlasExamSiteListActivity extends BaseActivity<AtlastView, AtlastPresenter> implements AtlastView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.relative_xiayibu)
    RelativeLayout relative_xiayibu;
    @BindView(R.id.recycler_knowledge)
    CustomerExpandableListView mrecyclerKnowledge;//只针对Knowlege点
    @BindView(R.id.tv_nav)
    TextView tv_nav;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_shulian)
    TextView tvShulian;
    @BindView(R.id.tv_jiben)
    TextView tvJiben;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_weijiesuo)
    TextView tvWeijiesuo;
    @BindView(R.id.progress)
    CircleProgressAtlasView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    private String mtoken;
    /**
     * Group rows from the last successful reply, replaced as a whole by the server list. The next
     * button indexes it with mgroupPosition and mchildosition.
     */
    private List<AtlasExamSiteListInfo.ListBean> mdata = new ArrayList<>();
    private AtlasExamSiteListAdapter mExpandKnowledge;
    /**
     * True only while a child is selected. It is changed only through xiayibuBtnStatus, so the
     * flag and the button background always agree.
     */
    private boolean isgro = false;
    /**
     * -1 means no child is chosen. It is set together with mgroupPosition in the child listener
     * and reset on every group tap.
     */
    private int mchildosition = -1;
    /**
     * Index of the group currently expanded by the group listener, or -1 when none is open. It is
     * also overwritten by a child tap.
     */
    private int mgroupPosition = -1;

    @Override
    protected AtlastPresenter initPresenter() {
        return new AtlastPresenter();
    }

    /**
     * AtlastView callbacks for requests this screen does not start; only the by-id request is
     * issued in initData, so these stay empty.
     */
    @Override
    public void getAtlasExamSiteUrlData(String data) {

    }

    @Override
    public void getAtlasQuestionUrlData(String data) {

    }

    @Override
    public void getAtlasQuestionByIdUrlData(String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_exam_site_list;
    }

    @Override
    protected void initView() {
        // The last flags keep the layout drawn under a transparent status bar and request dark
        // status bar icons. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is only available from API 23, hence
        // the M check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void initData() {
        // The token saved at login is read here, defaulting to an empty string, and is passed with
        // the request.
        mtoken = (String) SpUtil.getParam("token", "");
        Intent intent = getIntent();
        String epId = intent.getStringExtra("epId");
        Map<String, Object> map = new HashMap<>();
        map.put("epId", epId);
        // The body is a one-key JSON object, for example {"epId":"12"} when the extra is "12".
        String s1 = GsonUtils.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s1);
        mPresenter.setAtlasExamSiteByIdUrl("api/business/atlas/getExaminationPointsById", body, mtoken);
        // The dialog is shown once the request is started and is closed by LoadingUtils.stop at
        // the top of the reply callback.
        LoadingUtils.showDialog(this);

    }

    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(this);
                break;
            case R.id.relative_xiayibu:
                // The next button does nothing until a child has been chosen.
                if (isgro) {
                    // A stored usertype of 1, which is also the default when nothing is saved,
                    // takes the non-VIP path.
                    int userType = (int) SpUtil.getParam("usertype", 1);
                    if (userType == 1) {
                        //说明是非vip用户
                        //去看个课权限
                        VIPFilterPop vipFilterPop = new VIPFilterPop(this);

                        vipFilterPop.show();
                        // The popup's button opens an external web page with ACTION_VIEW instead
                        // of staying in the app.
                        vipFilterPop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {

                            @Override
                            public void onBtnClick() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse("https://vip-shop.example/p/decorate/more/eyJpZCI6MTEzMDI4MjMsImZyb21fdGFnIjoxfQ");
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                    } else {
                        //vip用户
                        double score = mdata.get(mgroupPosition).getSmallList().get(mchildosition).getExaminationPointsScore();
                        // At or above 90 the point counts as mastered and no practice starts. For
                        // example, 92.5 shows the popup and returns, while 89.9 goes on to
                        // AnswerActivity.
                        if (score >= 90) {
                            new YiZhangWoPop(this, "本考点已经熟练掌握啦，请选择其他薄弱考点进行探诊吧~").show();
                            return;
                        }

                        Bundle bundle = new Bundle();
                        Intent intent = getIntent();
                        String epId = intent.getStringExtra("epId");
                        // AnswerActivity gets the chosen point's id, the chapter's epId, the fixed
                        // type 3 and the point's text as its title.
                        bundle.putString("quMathematicalLiteracyChapterSection", mdata.get(mgroupPosition).getSmallList().get(mchildosition).getQuExaminationPointsId());
                        bundle.putString("quMathematicalLiteracyChapter", epId);
                        bundle.putInt("type", 3);
                        bundle.putString("title", mdata.get(mgroupPosition).getSmallList().get(mchildosition).getExaminationPointsContent());
                        ActivityUtils.startActivity(AnswerActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Switches the next button between its enabled and disabled background and keeps isgro in step
     * with it.
     */
    private void xiayibuBtnStatus(boolean b) {
        if (b) {//true已选择
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
            isgro = true;
        } else {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
            isgro = false;//false为未选
        }
    }

    @Override
    public void getAtlasExamSiteByIdUrlData(String data) {
        Log.e("Knowledgepoint", "Knowledgepoint: " + data);
        LoadingUtils.stop();
        // Code 1000 fills the screen. Code 10009 clears the login and opens the login screen. Any
        // other code shows the server message as a toast.
        AtlasExamSiteListInfo atlasSiteListInfo = GsonUtils.fromJson(data, AtlasExamSiteListInfo.class);
        if (atlasSiteListInfo.getCode() == 1000) {
            mdata.clear();
            //二级列表作为分组数据源
            mdata = atlasSiteListInfo.getData().getTwoList();
            List<List<AtlasExamSiteListInfo.SmallListBean>> child = new ArrayList<>();
            for (int j = 0; j < mdata.size(); j++) {
                child.add(mdata.get(j).getSmallList());
            }
            // A new adapter is built on each successful reply, so it always holds the current
            // mdata.
            mExpandKnowledge = new AtlasExamSiteListAdapter(AtlasExamSiteListActivity.this, mdata, child, stvClickEvent);
            mrecyclerKnowledge.setAdapter(mExpandKnowledge);
            //给当前页面赋值
            StatisticsBean statisticsBean = atlasSiteListInfo.getData().getStatistics();
            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            // The screen title comes from the "title" intent extra, not from the reply.
            tv_nav.setText(title + " 考点分析");
            tvTotal.setText(title + " 共有" + statisticsBean.getTotal() + "个考点");
            // The counts are cast to int, which drops any fraction, so 3.0 is shown as "3个".
            tvJiben.setText("基本掌握" + (int) statisticsBean.getBaseTotal() + "个");
            tvShulian.setText("熟练掌握" + (int) statisticsBean.getShulianTotal() + "个");
            tvWei.setText("还未掌握" + (int) statisticsBean.getChaTotal() + "个");
            tvWeijiesuo.setText("还未解锁" + (int) statisticsBean.getNotStartTotal() + "个");
            // The same truncated score drives both the ring animation and the label. For example,
            // 87.6 shows 87分.
            progress.startAnimProgress((int) statisticsBean.getScoreDou(), 500);
            tvProgress.setText((int) statisticsBean.getScoreDou() + "分");
            //给父item设置点击事件
            mrecyclerKnowledge.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (mgroupPosition == -1) {
                        //说明第一次点击item,直接展开
                        mrecyclerKnowledge.expandGroup(groupPosition);
                        mgroupPosition = groupPosition;
                        mrecyclerKnowledge.setSelectedGroup(groupPosition);
                    } else {
                        //判断之前是否展开
                        if (mgroupPosition == groupPosition) {
                            mrecyclerKnowledge.collapseGroup(mgroupPosition);//收缩
                            mgroupPosition = -1;
                            xiayibuBtnStatus(false);
                            return true;
                        }

                        mrecyclerKnowledge.collapseGroup(mgroupPosition);
                        mrecyclerKnowledge.expandGroup(groupPosition);
                        mrecyclerKnowledge.setSelectedGroup(groupPosition);
                        //给当前groupPosition赋值
                        mgroupPosition = groupPosition;
                    }
                    // Any group tap that leaves a group open clears the child selection in both
                    // the activity and the adapter, and disables the next button.
                    mchildosition = -1;
                    mExpandKnowledge.setSelectChildPosition(mchildosition, groupPosition);
                    xiayibuBtnStatus(false);
                    return true;
                }
            });
            //给子item添加点击事件
            mrecyclerKnowledge.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // A child can be selected only when its isUnlock is 0. Other taps leave the
                    // current selection as it is. Returning false lets the list's default child
                    // handling still run.
                    int isUnlock = mdata.get(groupPosition).getSmallList().get(childPosition).getIsUnlock();
                    if (isUnlock == 0) {
                        mchildosition = childPosition;
                        mgroupPosition = groupPosition;
                        xiayibuBtnStatus(true);
                        mExpandKnowledge.setSelectChildPosition(mchildosition, groupPosition);
                        mExpandKnowledge.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        } else if (atlasSiteListInfo.getCode() == 10009) {
            // This clears the quick-login cache and the saved token, then opens the login screen
            // as a new task with the back stack cleared, and finishes this screen.
            mquickLogin.clearScripCache(this);
            SpUtil.remove(AtlasExamSiteListActivity.this, "token");
            Intent intent = new Intent(AtlasExamSiteListActivity.this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(atlasSiteListInfo.getMessage());
        }
    }

    /**
     * This listener is handed to the adapter. It builds a position string and returns false, and
     * takes no other action.
     */
    ExpandableListView.OnChildClickListener stvClickEvent = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            String msg = "parent_id = " + groupPosition + " child_id = " + childPosition;
            //点击子元素点击事件
            return false;
        }
    };

}
