/*
 * Lets the user pick a grade, then a chapter, a section and optionally a small point, and starts
 * an answer session for that pick. initData reads the stored token and requests the grade list;
 * getNewChapterData fills the three-column tag grid and, before any tap, checks and loads the
 * first grade through initChapter. getSelectChapterData builds the expandable chapter list whose
 * listeners keep mSelectGroupIndex, mSelectChildrenIndex and mSelectSmallIndex, and these decide
 * through xiayibuBtnStatus whether the next button works. Tapping it shows the VIP popup for
 * usertype 1, or otherwise posts the pick and opens AnswerActivity from getBeginNewChapterSection.
 * A code of 10009 clears the token and sends the user to one-key login.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.NewChapterExpandAdapter;
import com.melvivo.studycat.adapet.TagAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.EvaluationInfo;
import com.melvivo.studycat.bean.SelectgradeInfo;
import com.melvivo.studycat.presenter.GrowupPresenter;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.GrowupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The presenter hands back raw JSON strings through the GrowupView callbacks; only
 * getNewChapterData, getSelectChapterData and getBeginNewChapterSection act on them here.
 */
public class NewChapterActivity extends BaseActivity<GrowupView, GrowupPresenter> implements GrowupView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recy_tag)
    RecyclerView mrecy_tag;
    @BindView(R.id.recycler_select)
    ExpandableListView mrecyclerSelect;

    @BindView(R.id.relative_xiayibu)
    RelativeLayout relativeXiayibu;

    private NewChapterExpandAdapter eAdpater;
    private TagAdapter mTagAdapter;

    /**
     * Mirrors the next button's look; onViewClicked ignores the button while this is false, and
     * only xiayibuBtnStatus changes it.
     */
    private boolean isgro = false;

    /**
     * Read once in initData and passed with every presenter request made by this screen.
     */
    private String mtoken;

    @Override
    protected GrowupPresenter initPresenter() {
        return new GrowupPresenter();
    }


    /**
     * Given to TagAdapter when it is built; initChapter indexes it by grid position to get the
     * grade id it sends.
     */
    private ArrayList<SelectgradeInfo.DataBean> mLableList = new ArrayList<>();
    /**
     * Chapter tree of the current grade: mSelectGroupIndex indexes this list, mSelectChildrenIndex
     * indexes getListTwo() of that chapter, and mSelectSmallIndex indexes getSmallList() of that
     * section.
     */
    private List<EvaluationInfo.DataBean.ListBean> mdata = new ArrayList<>();

    @Override
    protected void initView() {
        // LIGHT_STATUS_BAR needs API 23, hence the check; the second setSystemUiVisibility call
        // replaces the first, so the final flags are LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR over a
        // transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Shows three grade tags per row.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mrecy_tag.setLayoutManager(manager);
        mTagAdapter = new TagAdapter(mLableList);
        mrecy_tag.setAdapter(mTagAdapter);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_chapter;
    }

    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(NewChapterActivity.this);
                break;
            case R.id.relative_xiayibu:
                // The button only acts after xiayibuBtnStatus(true), that is after a valid section
                // or small point was picked.
                if(isgro){
                    // A missing usertype counts as 1, so such users see the VIP popup instead of a
                    // request.
                    int usertype = (int) SpUtil.getParam("usertype",1);
                    if(usertype == 1){
                        VIPFilterPop pop = new VIPFilterPop(this);
                        pop.show();
                        // The popup's button opens a web page through ACTION_VIEW, leaving the
                        // choice of app to the system.
                        pop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {
                            @Override
                            public void onBtnClick() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse("https://studyshop.example/p/decorate/more");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        });

                    }else {
                        // JSON body carries the chapter and section ids, and the small-point id
                        // only when one is selected (index not -1).
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("coursesChapterId",mdata.get(mSelectGroupIndex).getChapterId());
                        map.put("coursesChapterSectionId",mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSectionId());

                        if(mSelectSmallIndex != -1){
                            map.put("coursesChapterSectionSmallId", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().get(mSelectSmallIndex).getSmallId());
                        }

                        String requestJson = GsonUtils.mapToJson(map);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestJson);
                        // Copies the list and indices at send time; the ArrayList copy matters
                        // because getSelectChapterData calls mdata.clear() on the old list when
                        // another grade loads before the reply arrives.
                        mSentData = new ArrayList<>(mdata);
                        mSentGroupIndex = mSelectGroupIndex;
                        mSentChildrenIndex = mSelectChildrenIndex;
                        mSentSmallIndex = mSelectSmallIndex;
                        mPresenter.setBeginNewChapterSection("api/business/examPaper/setBeginNewChapterSection",body,mtoken);
                    }

                }


                break;
        }
    }


    @Override
    protected void initData() {
        mtoken = (String) SpUtil.getParam("token","");
        // The reply comes back in getNewChapterData, which also closes the loading dialog shown
        // next.
        mPresenter.setNewChapter("api/business/stuSchoolGrade/getGrade",mtoken);
        LoadingUtils.showDialog(this);
    }



    /**
     * Keeps the drawable and isgro in step, so the button looks active exactly when onViewClicked
     * will act on it.
     */
    private void xiayibuBtnStatus(boolean b) {
        if (b) {
            relativeXiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
            isgro = true;
        } else {
            relativeXiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
            isgro = false;
        }
    }


    @Override
    public void getSelectGradeData(String response) {

    }

    /**
     * A value of -1 means nothing is selected; initChapter and every group click reset the lower
     * levels to -1.
     */
    private int mSelectGroupIndex = -1; //当前打开二级列表的父级
    private int mSelectChildrenIndex = -1; //当前选中的第二级
    private int mSelectSmallIndex = -1; //当前选中的第三级

    @Override
    public void getSelectChapterData(String response) {
        // Reads code and message with fastjson first, so error replies are handled without the
        // full Gson parse.
        com.alibaba.fastjson.JSONObject mJson= JSON.parseObject(response);
        Integer code =  mJson.getInteger("code");
        String message = mJson.getString("message");
        Log.e("getSelectChapterData", "getSelectChapterData: "+response);
        LoadingUtils.stop();
        // 10009 is also let through so the else branch below can send the user back to login; any
        // other code only shows the message.
        if (code==1000 || code==10009) {
            EvaluationInfo info = GsonUtils.fromJson(response, EvaluationInfo.class);
            // A 1000 reply whose flag is false is dropped without any message.
            if(info.isFlag() && info.getCode()==1000){
                mdata.clear();
                final String knowledgePointsNext = info.getData().getKnowledgePointsNext();
                mdata = info.getData().getList();

                eAdpater = new NewChapterExpandAdapter(this,mdata,groClickEvent,knowledgePointsNext);

                eAdpater.setOnGroupClickListener(new NewChapterExpandAdapter.OnGroupClickListener() {
                    @Override
                    public boolean OnClickListener(int smallindex, int chiindex) {
                        mSelectSmallIndex = smallindex;
                        mSelectChildrenIndex = chiindex;
                        if (mSelectChildrenIndex == -1) {
                            xiayibuBtnStatus(false);
                        } else {
                            // Uses mSelectGroupIndex, which the group-click listener sets when it
                            // expands a group.
                            if(mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().size()>0){
                                if(mSelectSmallIndex==-1){
                                    xiayibuBtnStatus(false);
                                }else {
                                    xiayibuBtnStatus(true);
                                }
                            }else {
                                if(mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getIsUnlock()==1){
                                    xiayibuBtnStatus(true);
                                }else {
                                    xiayibuBtnStatus(false);
                                }
                            }

                        }

                        return false;
                    }
                });

                mrecyclerSelect.setAdapter(eAdpater);

                // Keeps at most one group open. Returning true skips the list's own expand or
                // collapse, because this handler does it. Example: group 1 open, tap group 3, then
                // 1 collapses, 3 expands and the index becomes 3; tapping 3 again collapses it and
                // sets -1.
                mrecyclerSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        if (mSelectGroupIndex == -1) {
                            //第一次点击，直接展开
                            mrecyclerSelect.expandGroup(groupPosition);
                            mSelectGroupIndex = groupPosition;
                            mrecyclerSelect.setSelectedGroup(groupPosition);
                        } else {
                            if (mSelectGroupIndex == groupPosition) {
                                //如果二次点击的是同一个，则收起列表
                                mrecyclerSelect.collapseGroup(mSelectGroupIndex);
                                mSelectGroupIndex = -1;
                                xiayibuBtnStatus(false);
                                return true;
                            }
                            //关闭上一次打开的列表
                            mrecyclerSelect.collapseGroup(mSelectGroupIndex);
                            mrecyclerSelect.expandGroup(groupPosition);
                            mrecyclerSelect.setSelectedGroup(groupPosition);
                            mSelectGroupIndex = groupPosition;
                        }
                        //刷新
                        mSelectChildrenIndex = -1;
                        mSelectSmallIndex = -1;
                        eAdpater.setChapterGroup(mSelectGroupIndex);

                        xiayibuBtnStatus(false);
                        return true;
                    }
                });
            }else {
                if (info.getCode() == 10009) {
                    // Clears the login cache and stored token, then starts login in a new task;
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK, so both are set.
                    mquickLogin.clearScripCache(this);
                    SpUtil.remove(this, "token");
                    Intent intent2 = new Intent(this, OnekeyLoginActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                    finish();
                }
            }
        } else  {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void getQuestionData(String response) {

    }

    @Override
    public void getCodeUrlData(String response) {

    }

    @Override
    public void getBaseUrlData(String baseurl) {

    }

    @Override
    public void getBaseUrlTokenData(String response) {

    }

    @Override
    public void getSkillInfoData(String response) {

    }

    @Override
    public void getKnowledgepointData(String response) {

    }

    @Override
    public void getEvaluationData(String response) {

    }

    @Override
    public void getLogData(String response) {

    }

    @Override
    public void getLogtimeData(String response) {

    }

    @Override
    public void getLogtypeData(String response) {

    }

    /**
     * Passed to the adapter's constructor; its callback changes nothing and returns false.
     */
    NewChapterExpandAdapter.OnGroupClickListener groClickEvent = new NewChapterExpandAdapter.OnGroupClickListener() {


        /**
         * 子项里面按钮的点击事件
         */
        @Override
        public boolean OnClickListener(int childIndex, int btIndex) {
            return false;
        }
    };

    @Override
    public void getNewChapterData(String response) {
        Log.e("123", "getSelectGradeData: "+response);
        LoadingUtils.stop();
        com.alibaba.fastjson.JSONObject mJson= JSON.parseObject(response);
        Integer code =  mJson.getInteger("code");
        String message = mJson.getString("message");
        // Only code 1000 fills the grid; any other code, 10009 included, shows the message as a
        // toast.
        if (code==1000) {
            SelectgradeInfo info = GsonUtils.fromJson(response,SelectgradeInfo.class);
            if(info.isFlag() && info.getCode()==1000){
                final List<SelectgradeInfo.DataBean> data = info.getData();
                // A tag tap clears the check flag of every grade, checks the tapped one and
                // reloads chapters for it.
                mTagAdapter.addData(data);
                mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mPosition = position;
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setCheck(false);
                        }
                        mTagAdapter.setcheck(mPosition);
                        initChapter(mPosition);
                    }
                });
                // While no tag has been tapped, the first grade is checked and loaded
                // automatically.
                if(mPosition==-1){
                    mTagAdapter.setcheck(0);
                    initChapter(0);
                }
            }
        } else  {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Index of the last tapped grade, -1 until the first tap.
     */
    private int mPosition =-1;

    /**
     * The list and indices as they were when the begin request was sent.
     */
    private List<EvaluationInfo.DataBean.ListBean> mSentData = new ArrayList<>();
    /**
     * Indices copied together with mSentData when the begin request is sent.
     */
    private int mSentGroupIndex = -1;
    private int mSentChildrenIndex = -1;
    private int mSentSmallIndex = -1;
    @Override
    public void getBeginNewChapterSection(String response) {
        com.alibaba.fastjson.JSONObject mJson= JSON.parseObject(response);
        Integer code =  mJson.getInteger("code");
        String message = mJson.getString("message");
        if (code==1000) {
            Bundle bundle = new Bundle();
            // The list and indices saved when the request was sent are read here, so later taps
            // cannot change them.
            List<EvaluationInfo.DataBean.ListBean> mdata = mSentData;
            int mSelectGroupIndex = mSentGroupIndex;
            int mSelectChildrenIndex = mSentChildrenIndex;
            int mSelectSmallIndex = mSentSmallIndex;
            // The title first comes from the section; when a small point was picked, smallid is
            // added and title is overwritten with the small point's content.
            bundle.putString("groupid", mdata.get(mSelectGroupIndex).getChapterId());
            bundle.putString("chiid", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSectionId());
            bundle.putString("title", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getKnowledgePointsContent());
            if(mSelectSmallIndex != -1){
                bundle.putString("smallid",mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().get(mSelectSmallIndex).getSmallId());
                bundle.putString("title", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().get(mSelectSmallIndex).getKnowledgePointsContent());
            }
            // AnswerActivity is started with type 8, and this screen then closes.
            bundle.putInt("type",8);
            ActivityUtils.startActivity(AnswerActivity.class,bundle);
            ActivityUtils.finish(NewChapterActivity.this);
        } else if(code==10009){
            // Same logout path as in getSelectChapterData: clear cache and token, then open login
            // in a fresh task.
            mquickLogin.clearScripCache(this);
            SpUtil.remove(this,"token");
            Intent intent2=new Intent(this,OnekeyLoginActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            finish();
        } else  {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Resets all three indices and disables the button before requesting, so a pick from the old
     * grade's tree cannot be sent while the new tree loads.
     */
    private void initChapter(int position) {
        mSelectGroupIndex = -1;
        mSelectChildrenIndex = -1;
        mSelectSmallIndex = -1;
        xiayibuBtnStatus(false);
        Map<String, Object> map = new HashMap<>();

        Log.e("initChapter", "initChapter: "+mLableList.get(position).getId());

        // coursesId is always "0"; gradeId is the grade's id as text, for example the id of
        // mLableList.get(2) when the third tag is tapped.
        map.put("coursesId","0");

        map.put("gradeId",mLableList.get(position).getId()+"");

        String requestJson = GsonUtils.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestJson);
        mPresenter.setSelectChapter("api/business/question/getExamPaperQuestionChapterSectionList",mtoken,body);
        LoadingUtils.showDialog(this);
    }

}
