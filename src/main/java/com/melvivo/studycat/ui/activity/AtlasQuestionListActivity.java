/*
 * Shows the question-type breakdown for one motif. On start it sends the motifId from the
 * launching Intent, together with the stored token, to the presenter. The presenter's callback
 * getAtlasQuestionByIdUrlData parses the reply into groups of items. The first group's statistics
 * fill the header counts and the circular progress, and all groups feed an expandable list in
 * which one group is open at a time and one unlocked child can be picked. Picking a child enables
 * the next button, which then either offers the VIP popup, says the item is already mastered, or
 * opens AnswerActivity for it.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.AtlasQuestionListAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.QuestionInfo;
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

public class AtlasQuestionListActivity extends BaseActivity<AtlastView, AtlastPresenter> implements AtlastView {

    @BindView(R.id.relative_xiayibu)
    RelativeLayout relative_xiayibu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_nav)
    TextView tvNav;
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
    @BindView(R.id.recycler_select)
    CustomerExpandableListView mrecyclerSelect;

    private AtlasQuestionListAdapter eAdpater;
    /**
     * Replaced wholesale by each successful reply; the group and child indexes below point into
     * this list.
     */
    private List<QuestionInfo.DataBean> mdata = new ArrayList<>();
    private String mtoken;
    /**
     * Mirrors whether the next button is enabled; it is changed only through xiayibuBtnStatus and
     * is checked before the next button does anything.
     */
    private boolean isgro = false;
    /**
     * Index of the picked child inside the open group, or -1 when none is picked; together with
     * mgroupPosition it addresses the item the next button acts on.
     */
    private int mchildosition = -1;
    /**
     * Index of the single expanded group, or -1 when every group is collapsed.
     */
    private int mgroupPosition = -1;

    @Override
    protected AtlastPresenter initPresenter() {
        return new AtlastPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_question_list;
    }


    @Override
    protected void initView() {
        // Each setSystemUiVisibility call replaces the whole flag set, so the final flags are
        // LAYOUT_FULLSCREEN with LIGHT_STATUS_BAR. With the transparent color, the layout draws
        // under a status bar that has dark icons. The block is guarded to API 23, the first level
        // with LIGHT_STATUS_BAR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取window的decorView
            View decorView = getWindow().getDecorView();
            //设置status bar处于view树状结构的最上层，一般就是指context的顶部
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置status bar为透明/背景色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //设置status bar中icon/文字颜色为深色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initData() {
        iniData();
    }

    private void iniData() {

        // The token defaults to an empty string when none was stored, and it is sent with the
        // request.
        mtoken = (String) SpUtil.getParam("token", "");
        String motifId = getIntent().getStringExtra("motifId");

        Map<String, Object> map = new HashMap<>();
        map.put("motifId", motifId);

        String s = GsonUtils.mapToJson(map);
        MediaType json = MediaType.parse("application/json");
        // The map, serialized by GsonUtils.mapToJson, becomes the application/json request body.
        RequestBody stBody = RequestBody.create(json, s);

        mPresenter.setAtlasQuestionByIdUrl("api/business/atlas/getMotifById", stBody, mtoken);
        // The dialog shown after the request is sent is closed by LoadingUtils.stop at the start
        // of getAtlasQuestionByIdUrlData.
        LoadingUtils.showDialog(this);
    }

    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(this);
                break;
            case R.id.relative_xiayibu:
                // isgro is true only after an unlocked child was tapped and no group tap has
                // cleared it since, so both stored indexes are set for the lookups below.
                if (isgro) {

                    // A missing usertype reads as 1, so a user with no stored type gets the VIP
                    // popup.
                    int usertype = (int) SpUtil.getParam("usertype", 1);

                    if (usertype == 1) {
                        VIPFilterPop vipFilterPop = new VIPFilterPop(this);
                        vipFilterPop.show();
                        vipFilterPop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {
                            @Override
                            public void onBtnClick() {

                                // Hands the link to whichever app handles ACTION_VIEW.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("https://vip-shop.example/p/decorate/more/eyJpZCI6MTEzMDI4MjMsImZyb21fdGFnIjoxfQ");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        });
                    } else {

                        double score = mdata.get(mgroupPosition).getList().get(mchildosition).getScore();
                        // A score of 90 or more counts as mastered and only shows a popup; 89.5
                        // would still open AnswerActivity.
                        if (score >= 90) {
                            YiZhangWoPop yiZhangWoPop = new YiZhangWoPop(this, "本题型已经熟练掌握啦，请选择其他薄弱题型进行探诊吧~");
                            yiZhangWoPop.show();

                        } else {
                            // AnswerActivity receives the item's QuMotifId as id, its MotifContent
                            // as title, and type 4.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mdata.get(mgroupPosition).getList().get(mchildosition).getQuMotifId());
                            bundle.putInt("type", 4);
                            bundle.putString("title", mdata.get(mgroupPosition).getList().get(mchildosition).getMotifContent());
                            ActivityUtils.startActivity(AnswerActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Keeps the button background and isgro in step, so the enabled look matches whether
     * onViewClicked will act.
     */
    private void xiayibuBtnStatus(boolean is) {
        if (is) {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
            isgro = true;
        } else {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
            isgro = false;
        }
    }

    //展开的条目点击事件
    ExpandableListView.OnChildClickListener stvClickEvent = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {
            String Msg = "parent_id = " + groupPosition + " child_id = " + childPosition;
            return false;
        }
    };


    @Override
    public void getAtlasQuestionByIdUrlData(String data) {
        Log.e("QuestionInfo", "QuestionInfo: " + data);
        LoadingUtils.stop();

        // The raw JSON is read once with fastjson for code and message, and only a 1000 code is
        // parsed again into QuestionInfo.
        JSONObject jsonObject = JSON.parseObject(data);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");

        if (code == 1000) {
            QuestionInfo info = GsonUtils.fromJson(data, QuestionInfo.class);
            // Both the flag and the code inside QuestionInfo must pass before the list is rebuilt;
            // otherwise nothing changes and no toast appears.
            if (info.isFlag() && info.getCode() == 1000) {
                mdata.clear();
                mdata = info.getData();

                // mlist keeps each group's child list in the same order as mdata, so the adapter
                // pairs group index i with child list i.
                List<List<QuestionInfo.DataBean.ListBean>> mlist = new ArrayList<>();
                for (int i = 0; i < mdata.size(); i++) {
                    mlist.add(mdata.get(i).getList());
                }

                // The header uses only the first group's statistics; an empty list leaves the
                // header texts unchanged but still installs an empty adapter.
                if (mdata.size() > 0) {
                    QuestionInfo.DataBean dataBean = mdata.get(0);
                    tvNav.setText(dataBean.getMotifContent() + " 题型分析");
                    StatisticsBean statistics = dataBean.getStatistics();
                    tvTotal.setText(dataBean.getMotifContent() + " 共有" + statistics.getTotal() + "个题型");
                    tvJiben.setText("基本掌握" + (int) statistics.getBaseTotal() + "个");
                    tvShulian.setText("熟练掌握" + (int) statistics.getShulianTotal() + "个");
                    tvWei.setText("还未掌握" + (int) statistics.getChaTotal() + "个");
                    tvWeijiesuo.setText("还未解锁" + (int) statistics.getNotStartTotal() + "个");
                    // The int casts truncate, so a score of 87.9 animates to 87 and is shown as
                    // 87分.
                    progress.startAnimProgress((int) statistics.getScoreDou(), 500);
                    tvProgress.setText((int) statistics.getScoreDou() + "分");
                }


                eAdpater = new AtlasQuestionListAdapter(this, mdata, mlist, stvClickEvent);
                mrecyclerSelect.setAdapter(eAdpater);

                // Returning true consumes the click, so the list's own expand and collapse never
                // runs and the branches below alone decide which group is open. For example, with
                // none open, tapping group 2 expands it; tapping 2 again collapses it and sets -1;
                // tapping 3 while 2 is open collapses 2 and expands 3.
                mrecyclerSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v,
                                                int groupPosition, long id) {

                        if (mgroupPosition == -1) {
                            mrecyclerSelect.expandGroup(groupPosition);
                            mgroupPosition = groupPosition;
                            mrecyclerSelect.setSelectedGroup(groupPosition);

                        } else if (mgroupPosition == groupPosition) {
                            mrecyclerSelect.collapseGroup(mgroupPosition);
                            mgroupPosition = -1;
                            //一级条目被选中的时候，没有选中的二级条目
                            xiayibuBtnStatus(false);
                            // Returning here skips the child reset below, so mchildosition keeps
                            // its old value, but the button is already disabled.
                            return true;
                        } else {
                            mrecyclerSelect.collapseGroup(mgroupPosition);
                            mrecyclerSelect.expandGroup(groupPosition);
                            mrecyclerSelect.setSelectedGroup(groupPosition);
                            mgroupPosition = groupPosition;
                        }

                        //一级条目展开的时候，二级条目都置为未选中状态
                        mchildosition = -1;
                        // The adapter is told that no child of the newly opened group is picked,
                        // and the next button is disabled until a child is tapped.
                        eAdpater.setSelectChildPosition(mchildosition, groupPosition);
                        xiayibuBtnStatus(false);
                        return true;
                    }
                });

                mrecyclerSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v,
                                                int groupPosition, int childPosition, long id) {

                        // only unlocked items can be selected
                        if (mdata.get(groupPosition).getList().get(childPosition).getIsUnlock() == 0) {
                            // Records both indexes that onViewClicked reads, enables the next
                            // button and redraws the list with the new pick; tapping a locked item
                            // leaves the previous pick in place.
                            mchildosition = childPosition;
                            mgroupPosition = groupPosition;
                            xiayibuBtnStatus(true);
                            eAdpater.setSelectChildPosition(mchildosition, groupPosition);
                            eAdpater.notifyDataSetChanged();
                        }
                        // Returning false leaves the child click to the list's default handling.
                        return false;
                    }
                });
            }
        } else if (code == 10009) {
            // Code 10009 clears the stored token and restarts at OnekeyLoginActivity. CLEAR_TASK
            // works only together with NEW_TASK, and the pair removes this screen and the rest of
            // the task from the back stack.
            mquickLogin.clearScripCache(this);
            SpUtil.remove(this, "token");
            Intent intent = new Intent(this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // Any other code shows the server's message as a toast.
            ToastUtils.showToast(message);
        }
    }

    /**
     * This screen sends only the getMotifById request, so the other AtlastView callbacks do
     * nothing here.
     */
    @Override
    public void getAtlasExamSiteByIdUrlData(String data) {

    }

    @Override
    public void getAtlasExamSiteUrlData(String data) {

    }

    @Override
    public void getAtlasQuestionUrlData(String data) {
    }

}
