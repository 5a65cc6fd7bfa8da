/*
 * Lets the student pick a grade tag, then a weak chapter, section or sub-point, and starts an
 * answer session for it. Loading runs in two steps through GrowupPresenter. initData requests the
 * grade list, and getSelectGradeData fills the three-column tag grid and loads chapters for the
 * first or tapped grade. getEvaluationData then builds the expandable chapter list. Taps on
 * chapters, sections and sub-points write the three selection indexes, xiayibuBtnStatus keeps the
 * next button's look and the isgro flag in step with whether the selection is usable, and the next
 * button reads those indexes into a Bundle for AnswerActivity.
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.EvaluationExpandAdapter;
import com.melvivo.studycat.adapet.TagAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.EvaluationInfo;
import com.melvivo.studycat.bean.SelectgradeInfo;
import com.melvivo.studycat.presenter.GrowupPresenter;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.ui.pop.YiZhangWoPop;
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
 * @Description: 薄弱问题选择
 */
public class EvaluationActivity extends BaseActivity<GrowupView, GrowupPresenter> implements GrowupView {

    /**
     * Filled by EvaluationActivity_ViewBinding from the layout, and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recy_tag)
    RecyclerView mrecy_tag;
    @BindView(R.id.recycler_select)
    ExpandableListView recyclerSelect;
    @BindView(R.id.relative_xiayibu)
    RelativeLayout relativeXiayibu;
    //标签集合
    private ArrayList<SelectgradeInfo.DataBean> mLableList = new ArrayList<>();
    private TagAdapter mTagAdapter;
    //章节
    private List<EvaluationInfo.DataBean.ListBean> mdata = new ArrayList<>();

    /**
     * Rebuilt from scratch on every successful chapter response in getEvaluationData.
     */
    private EvaluationExpandAdapter eAdpater;
    private String mtoken;
    /**
     * Mirrors the next button's enabled look; onViewClicked ignores taps on the button while this
     * is false.
     */
    private boolean isgro = false;
    /**
     * Selection path into mdata: the chapter, then the section within its getListTwo(), then the
     * sub-point within the section's getSmallList(). -1 means nothing is picked at that level, and
     * initChapter and chapter taps reset the lower levels.
     */
    private int mSelectGroupIndex = -1;
    private int mSelectChildrenIndex = -1;
    private int mSelectSmallIndex = -1;

    @Override
    protected GrowupPresenter initPresenter() {
        return new GrowupPresenter();
    }

    @Override
    protected void initData() {
        // The token is read once here and reused for both requests; it is an empty string when
        // none is saved.
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        // The response arrives in getSelectGradeData, which also stops this dialog.
        mPresenter.setSelectGrade("api/business/stuSchoolGrade/getGrade", mtoken);
        LoadingUtils.showDialog(EvaluationActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initView() {
        // On API 23 and above the content is laid out under a transparent status bar with the
        // light-status-bar flag set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Three grade tags per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mrecy_tag.setLayoutManager(gridLayoutManager);
        mTagAdapter = new TagAdapter(mLableList);
        mrecy_tag.setAdapter(mTagAdapter);
    }

    /**
     * Index of the last tapped grade tag. It stays -1 until the first tap, so getSelectGradeData
     * auto-selects tag 0 only while no tag has been tapped.
     */
    private int mPosition = -1;

    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(this);
                break;
            case R.id.relative_xiayibu:
                // Taps are ignored until xiayibuBtnStatus(true) has marked the current section or
                // sub-point selection as usable; the index lookups below depend on that selection.
                if(isgro){
                    // usertype 1, which is also the default when none is stored, gets a VIP popup
                    // instead of a session; the popup's button opens a fixed web page through
                    // ACTION_VIEW.
                    Integer type = (Integer) SpUtil.getParam("usertype",1);
                    if(type==1){
                        VIPFilterPop vipFilterPop=new VIPFilterPop(this);
                        vipFilterPop.show();
                        vipFilterPop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {
                            @Override
                            public void onBtnClick() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("https://vipshop.example/p/decorate/more/eyJpZCI6MTEzMDI4MjMsImZyb21fdGFnIjoxfQ");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        });
                    }else{
                    // groupid and chiid come from the selected chapter and section. title starts
                    // as the section text and is overwritten with the sub-point text when a
                    // sub-point is chosen.
                    Bundle pBundle = new Bundle();
                        pBundle.putString("groupid", mdata.get(mSelectGroupIndex).getChapterId());
                        pBundle.putString("chiid", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSectionId());
                        pBundle.putString("title", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getKnowledgePointsContent());
                        if (mSelectSmallIndex != -1) {
                            pBundle.putString("smallid", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().get(mSelectSmallIndex).getSmallId());
                            pBundle.putString("title", mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().get(mSelectSmallIndex).getKnowledgePointsContent());
                            // A score of exactly 100 blocks the start and shows a popup saying the
                            // chapter is already mastered; the Bundle is then dropped.
                            if(mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().get(mSelectSmallIndex).getStatistics().getScoreDou()==100){
                                YiZhangWoPop pop=new YiZhangWoPop(EvaluationActivity.this,"本章节已经熟练掌握啦，请选择其他薄弱章节进行探诊吧~");
                                pop.show();
                                return;
                            }
                        } else {
                            // Same mastery check, applied to the section itself when no sub-point
                            // is selected.
                            if(mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getStatistics().getScoreDou()==100){
                                YiZhangWoPop pop=new YiZhangWoPop(EvaluationActivity.this,"本章节已经熟练掌握啦，请选择其他薄弱章节进行探诊吧~");
                                pop.show();
                                return;
                            }
                        }
                        // AnswerActivity is started with type 7, and this screen finishes so that
                        // back does not return to it.
                        pBundle.putInt("type", 7);
                        ActivityUtils.startActivity(AnswerActivity.class,pBundle);
                        ActivityUtils.finish(this);
                    }

                }
                break;
                default:
                    break;
        }
    }

    @Override
    public void getSelectGradeData(String res) {
        Log.e("123", "getSelectGradeData: " + res);
        // Only code and message are read with fastjson here; the typed Gson parse runs only for
        // code 1000.
        JSONObject jsonObject = JSON.parseObject(res);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        // The loading dialog is stopped whatever the code, so a failure leaves only the toast.
        LoadingUtils.stop();
        if (code == 1000) {
            SelectgradeInfo gradeInfo = GsonUtils.fromJson(res, SelectgradeInfo.class);
            // Both the flag and the code inside the parsed object must pass before the grade list
            // is used.
            if (gradeInfo.isFlag() && gradeInfo.getCode() == 1000) {
                //表单数据
                List<SelectgradeInfo.DataBean> data = gradeInfo.getData();
                mTagAdapter.addData(data);
                mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mPosition = position;
                        // Unchecks every tag, then setcheck marks the tapped position and
                        // initChapter reloads the chapters for that grade.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setCheck(false);
                        }
                        mTagAdapter.setcheck(mPosition);
                        initChapter(mPosition);
                    }
                });
                //把第一个设为选中状态
                if (mPosition == -1) {
                    mTagAdapter.setcheck(0);
                    initChapter(0);
                }
            }
        } else {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Resets all three selection indexes and disables the next button before requesting chapters
     * for the grade at position in mLableList; the answer goes to getEvaluationData. For example,
     * a grade with id 12 is sent as a JSON body with coursesId "0" and gradeId "12".
     */
    private void initChapter(int position) {
        mSelectGroupIndex = -1;
        mSelectChildrenIndex = -1;
        mSelectSmallIndex = -1;
        xiayibuBtnStatus(false);
        Map<String, String> params = new HashMap<>();
        params.put("coursesId", "0");
        params.put("gradeId", mLableList.get(position).getId() + "");
        String mapToJson = GsonUtils.mapToJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mapToJson);
        mPresenter.setEvaluation("api/business/question/getExamPaperQuestionChapterSectionList", mtoken, body);
        LoadingUtils.showDialog(EvaluationActivity.this);
    }

    /**
     * The only place that changes the next button's background and isgro, so the two are always
     * set together.
     */
    private void xiayibuBtnStatus(boolean b) {
        if (b) {
            relativeXiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
            isgro=true;
        } else {
            relativeXiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
            isgro=false;
        }
    }

    /**
     * This and the remaining empty GrowupView callbacks are not used by this screen and ignore
     * their response.
     */
    @Override
    public void getBaseUrlData(String res) { }

    @Override
    public void getBaseUrlTokenData(String res) {

    }

    @Override
    public void getLogData(String res) { }

    @Override
    public void getCodeUrlData(String res) { }

    @Override
    public void getLogtimeData(String res) {

    }

    @Override
    public void getLogtypeData(String res) {

    }

    @Override
    public void getQuestionData(String res) {

    }

    @Override
    public void getKnowledgepointData(String res) {

    }

    /**
     * Handles the chapter list requested by initChapter. The dialog is stopped first. On success
     * it replaces mdata and builds a fresh adapter and listeners; code 10009 sends the user to
     * login, and any other code shows the message.
     */
    @Override
    public void getEvaluationData(String res) {
        Log.e("getSelectChapterData", "getSelectChapterData: " + res);
        LoadingUtils.stop();
        JSONObject jsonObject = JSON.parseObject(res);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        if (code == 1000) {
            EvaluationInfo evaluationInfo = GsonUtils.fromJson(res, EvaluationInfo.class);
            if (evaluationInfo.isFlag() && evaluationInfo.getCode() == 1000) {
                mdata.clear();
                // mdata now points at the new list, and the new adapter and both listeners read
                // the data through this field.
                mdata = evaluationInfo.getData().getList();
                // groClickEvent goes to the constructor; the listener set on the next line holds
                // the selection logic.
                eAdpater = new EvaluationExpandAdapter(EvaluationActivity.this, mdata,groClickEvent);
                eAdpater.setOnGroupClickListener(new EvaluationExpandAdapter.OnGroupClickListener() {
                    @Override
                    public boolean OnClickListener(int smallIndex, int childrenIndex) {
                        mSelectSmallIndex = smallIndex;
                        mSelectChildrenIndex = childrenIndex;
                        if (mSelectChildrenIndex == -1) {
                            xiayibuBtnStatus(false);
                        } else {
                            //存在子集章节
                            if (mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getSmallList().size() > 0) {
                                if (mSelectSmallIndex == -1) {
                                    xiayibuBtnStatus(false);
                                } else {
                                    xiayibuBtnStatus(true);
                                }
                            } else {
                                //无子集章节且未解锁
                                if (mdata.get(mSelectGroupIndex).getListTwo().get(mSelectChildrenIndex).getIsUnlock() == 0) {
                                    xiayibuBtnStatus(true);
                                } else {
                                    xiayibuBtnStatus(false);
                                }
                            }
                        }
                        return false;
                    }
                });
                recyclerSelect.setAdapter(eAdpater);
                // Keeps at most one chapter expanded: tapping the open chapter collapses it, and
                // tapping another collapses the old one and expands the new one.
                recyclerSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        if (mSelectGroupIndex == -1) {
                            recyclerSelect.expandGroup(groupPosition);
                            mSelectGroupIndex = groupPosition;
                            recyclerSelect.setSelectedGroup(groupPosition);
                        } else {
                            if (mSelectGroupIndex == groupPosition) {
                                recyclerSelect.collapseGroup(mSelectGroupIndex);
                                mSelectGroupIndex = -1;
                                xiayibuBtnStatus(false);
                                // Returning true marks the click as handled, so ExpandableListView
                                // does not also toggle the group on top of the manual expand and
                                // collapse.
                                return true;
                            }else{
                                recyclerSelect.collapseGroup(mSelectGroupIndex);
                            }
                            recyclerSelect.expandGroup(groupPosition);
                            recyclerSelect.setSelectedGroup(groupPosition);
                            mSelectGroupIndex = groupPosition;
                        }
                        // Any chapter change drops the section and sub-point picks and tells the
                        // adapter which group is open.
                        mSelectChildrenIndex = -1;
                        mSelectSmallIndex = -1;
                        eAdpater.setChapterGroup(mSelectGroupIndex);
                        xiayibuBtnStatus(false);
                        return true;
                    }
                });
            }
        } else if (code == 10009) {
            // The session was rejected. This clears the one-key login cache and the stored token,
            // then opens OnekeyLoginActivity in a new task that replaces the current one.
            mquickLogin.clearScripCache(EvaluationActivity.this);
            SpUtil.remove(EvaluationActivity.this, "token");
            Intent i = new Intent(EvaluationActivity.this, OnekeyLoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();

        } else {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Listener handed to the adapter constructor; it ignores its arguments and returns false.
     */
    EvaluationExpandAdapter.OnGroupClickListener groClickEvent=new EvaluationExpandAdapter.OnGroupClickListener() {
        @Override
        public boolean OnClickListener(int smallIndex, int childrenIndex) {
            return false;
        }
    };

    @Override
    public void getNewChapterData(String res) {

    }

    @Override
    public void getSelectChapterData(String res) {

    }

    @Override
    public void getBeginNewChapterSection(String res) {

    }

    @Override
    public void getSkillInfoData(String res) {

    }
}
