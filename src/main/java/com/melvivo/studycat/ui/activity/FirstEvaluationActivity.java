/*
 * Lets the user pick a grade and then a chapter, a section and, if the section has them, a
 * sub-section, before it opens AnswerActivity for a first evaluation. iniData asks the presenter
 * for the grades. getSelectGradeData fills a three-column tag grid and selects grade 0 on first
 * load. Each grade pick calls initChapter, which clears the selection and requests that grade's
 * chapter tree. getSelectChapterData binds the tree to an expandable list whose listeners track
 * group, section and sub-section indexes and switch the next button through xiayibuBtnStatus. The
 * next button opens AnswerActivity only while that flag is on, and a 10009 reply to the grade
 * request sends the user back to one-key login.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.jaeger.library.StatusBarUtil;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ExpandAdapter;
import com.melvivo.studycat.adapet.TagAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.SelectChaperInfo;
import com.melvivo.studycat.bean.SelectgradeInfo;
import com.melvivo.studycat.presenter.EmptyPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Only the grade and chapter callbacks of EmptyView do any work here; every other callback below
 * has an empty body.
 */
public class FirstEvaluationActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {

    @BindView(R.id.recy_tag)
    RecyclerView mrecy_tag;
    @BindView(R.id.relative_xiayibu)
    RelativeLayout relative_xiayibu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_select)
    ExpandableListView mexlistiew;
    private TagAdapter mTagAdapter;
    private ExpandAdapter eAdpater;
    /**
     * Chapter tree for the current grade, indexed by the three selection fields below; each
     * successful chapter reply replaces the reference rather than filling the list in place.
     */
    private List<SelectChaperInfo.DataBean> mdata = new ArrayList<>();
    private String mtoken;
    /**
     * The tag adapter is built on this list, and initChapter reads grade ids from it by position,
     * so it relies on the adapter's addData writing into this same list.
     */
    private ArrayList<SelectgradeInfo.DataBean> mLableList = new ArrayList<>();
    /**
     * Set only in xiayibuBtnStatus, so it always matches the next button's enabled background and
     * guards the index lookups in onViewClicked.
     */
    private boolean isgro=false;
    /**
     * Index of the expanded chapter group in mdata, or -1 when no group is open.
     */
    private int mSelectGroupIndex = -1;
    /**
     * Index of the chosen section inside that group's section list, or -1 when none is chosen.
     */
    private int mSelectChildrenIndex = -1;
    /**
     * Index of the chosen sub-section in that section's small list, or -1 when none is chosen.
     */
    private int mSelectSmallIndex = -1;
    /**
     * Last grade position the user tapped; it stays -1 until the first tap, and getSelectGradeData
     * uses that to decide whether to select grade 0 itself.
     */
    private int mPosition=-1;
    /**
     * Assigned in initView, so other classes can reach the running screen statically.
     */
    public static FirstEvaluationActivity instance;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_evaluation;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"));
        // On API 23 and up the content draws under a transparent status bar; the second
        // setSystemUiVisibility call replaces the flags of the first, leaving fullscreen layout
        // with dark status-bar icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Grades are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FirstEvaluationActivity.this, 3);
        mrecy_tag.setLayoutManager(gridLayoutManager);
        mTagAdapter = new TagAdapter(mLableList);
        mrecy_tag.setAdapter(mTagAdapter);
        instance=this;
    }

    @Override
    protected void initData() {
        iniData();
    }

    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.relative_xiayibu:
                // isgro turns true only after a section click has set mSelectChildrenIndex, so the
                // section lookups below get a real index.
                if (isgro){
                    Bundle bundle = new Bundle();
                    bundle.putString("groupid", mdata.get(mSelectGroupIndex).getId());
                    bundle.putString("chiid", mdata.get(mSelectGroupIndex).getStuCoursesChapterSectionVoList().get(mSelectChildrenIndex).getId());
                    // title starts as the section name and is overwritten with the sub-section
                    // name when one is chosen, so AnswerActivity receives the most specific name.
                    bundle.putString("title", mdata.get(mSelectGroupIndex).getStuCoursesChapterSectionVoList().get(mSelectChildrenIndex).getPointsName());
                    if (mSelectSmallIndex!=-1){
                        bundle.putString("smallid", mdata.get(mSelectGroupIndex).getStuCoursesChapterSectionVoList().get(mSelectChildrenIndex).getStuCoursesChapterSectionSmallVo().get(mSelectSmallIndex).getId());
                        bundle.putString("title", mdata.get(mSelectGroupIndex).getStuCoursesChapterSectionVoList().get(mSelectChildrenIndex).getStuCoursesChapterSectionSmallVo().get(mSelectSmallIndex).getPointsName());
                    }
                    bundle.putInt("type", 1);
                    ActivityUtils.startActivity(AnswerActivity.class, bundle);
                }
                break;
        }
    }

    private void iniData() {
        // The token defaults to an empty string and is kept in mtoken because initChapter sends it
        // with every chapter request.
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        mPresenter.setSelectGrade("api/business/stuSchoolGrade/getGrade", mtoken);
        // The dialog stays up until a response callback calls LoadingUtils.stop.
        LoadingUtils.showDialog(FirstEvaluationActivity.this);
    }


    @Override
    public void getSelectGradeData(String data) {
        Log.e("123", "getSelectGradeData: " + data);
        LoadingUtils.stop();
        // The code is read before the Gson parse to choose a branch: 1000 loads the grades, 10009
        // forces a new login, and any other code shows the message.
        JSONObject jsonObject = JSON.parseObject(data);
        int code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        if (code == 1000) {
            SelectgradeInfo selectgradeInfo = GsonUtils.fromJson(data, SelectgradeInfo.class);
            // Grades are used only when both the flag and the parsed code report success.
            if (selectgradeInfo.isFlag() && selectgradeInfo.getCode() == 1000) {
                List<SelectgradeInfo.DataBean> data1 = selectgradeInfo.getData();
                mTagAdapter.addData(data1);
                // The listener captures data1 so that it can clear every check mark before marking
                // the tapped grade and requesting its chapters.
                mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mPosition=position;
                        for (int i = 0; i < data1.size(); i++) {
                            data1.get(i).setCheck(false);
                        }
                        mTagAdapter.setcheck(mPosition);
                        initChapter(mPosition);
                    }
                });
                // On first load no grade has been tapped, so grade 0 is checked and its chapters
                // are fetched; once mPosition is set, this callback makes no chapter request.
                if (mPosition==-1){
                    mTagAdapter.setcheck(0);
                    initChapter(0);
                }
            }
        } else if (code == 10009) {
            // The quick-login cache and the stored token are cleared, and login opens with
            // CLEAR_TASK plus NEW_TASK, which empties the task so Back cannot return here.
            mquickLogin.clearScripCache(FirstEvaluationActivity.this);
            SpUtil.remove(FirstEvaluationActivity.this, "token");
            Intent intent = new Intent(FirstEvaluationActivity.this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(message);
        }

    }

    /**
     * The parameter hides the field of the same name. Course id is fixed at "1", and the grade id
     * is sent as a string, e.g. a grade id of 7 gives {"coursesId":"1","gradeId":"7"}. The old
     * selection is cleared first, so no stale index is read on the new tree.
     */
    private void initChapter(int mPosition) {
        mSelectGroupIndex = -1;
        mSelectChildrenIndex = -1;
        mSelectSmallIndex = -1;
        xiayibuBtnStatus(false);
        Map<String, Object> menuId = new HashMap<>();
        menuId.put("coursesId", "1");
        menuId.put("gradeId", mLableList.get(mPosition).getId() + "");
        String menujson = GsonUtils.mapToJson(menuId);
        // The grade map is posted as a JSON body with the token; the reply arrives in
        // getSelectChapterData.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), menujson);
        mPresenter.setSelectChapter("api/business/stuCoursesChapterSection/getAllChapterAndSectionByCoursesId", mtoken, requestBody);
        LoadingUtils.showDialog(FirstEvaluationActivity.this);
    }

    /**
     * 下一步是否可用
     */
    private void xiayibuBtnStatus(boolean b) {
        // This is the only place isgro changes, so the button's look and its click behaviour stay
        // in step.
        if (b) {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
            isgro=true;
        } else {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
            isgro=false;
        }
    }


    @Override
    public void getSelectChapterData(String data) {
        Log.e("getSelectChapterData", "getSelectChapterData: "+data );
        LoadingUtils.stop();
        // On success the list is replaced and a new ExpandAdapter is built around it, so groups
        // from the previous grade disappear; on failure the old tree stays on screen and only the
        // message is shown.
        SelectChaperInfo selectChaperInfo = GsonUtils.fromJson(data, SelectChaperInfo.class);
        if (selectChaperInfo.isFlag() && selectChaperInfo.getCode() == 1000) {
            mdata.clear();
            mdata = selectChaperInfo.getData();
            eAdpater = new ExpandAdapter(FirstEvaluationActivity.this, mdata, groClickEvent);
            mexlistiew.setAdapter(eAdpater);
            eAdpater.setOnGroupClickListener(new ExpandAdapter.OnGroupClickListener() {
                @Override
                public boolean OnClickListener(int position, int chilposition) {
                    mSelectSmallIndex = position;
                    mSelectChildrenIndex = chilposition;
                    if (mSelectChildrenIndex == -1) {
                        xiayibuBtnStatus(false);
                    } else {
                        if (mdata.get(mSelectGroupIndex).getStuCoursesChapterSectionVoList().get(mSelectChildrenIndex).getStuCoursesChapterSectionSmallVo().size() > 0) {
                            if (mSelectSmallIndex == -1) {
                                xiayibuBtnStatus(false);
                            }else {
                                xiayibuBtnStatus(true);
                            }
                        } else {
                            xiayibuBtnStatus(true);
                        }
                    }
                    return false;
                }
            });
            mexlistiew.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Keeps at most one group open. With no group open, the tapped group expands.
                    // Tapping the open group collapses it and clears the selection. Tapping
                    // another group closes the old one and opens the new one.
                    if (mSelectGroupIndex == -1) {
                        mexlistiew.expandGroup(groupPosition);
                        mSelectGroupIndex = groupPosition;
                        mexlistiew.setSelectedGroup(mSelectGroupIndex);
                    } else {
                        if (mSelectGroupIndex == groupPosition) {
                            mexlistiew.collapseGroup(mSelectGroupIndex);
                            mSelectGroupIndex = -1;
                            xiayibuBtnStatus(false);
                            // Returning true tells the list that the click is handled, so its own
                            // expand toggle does not undo the manual collapse.
                            return true;
                        }
                        mexlistiew.collapseGroup(mSelectGroupIndex);
                        mexlistiew.expandGroup(groupPosition);
                        mexlistiew.setSelectedGroup(groupPosition);
                        mSelectGroupIndex = groupPosition;
                    }
                    // Any group change drops the section and sub-section picks, tells the adapter
                    // which group is active and disables next.
                    mSelectChildrenIndex = -1;
                    mSelectSmallIndex = -1;
                    eAdpater.setChapterGroup(mSelectGroupIndex);
                    xiayibuBtnStatus(false);
                    return true;
                }
            });

        } else {
            ToastUtils.showToast(selectChaperInfo.getMessage());
        }
    }

    /**
     * This listener does nothing and returns false; the ExpandAdapter constructor receives it, and
     * setOnGroupClickListener later installs the listener that does the work.
     */
    ExpandAdapter.OnGroupClickListener groClickEvent = new ExpandAdapter.OnGroupClickListener() {
        @Override
        public boolean OnClickListener(int position, int chilposition) {
            return false;
        }
    };

    /**
     * EmptyView callbacks that this screen does not use; each has an empty body.
     */
    @Override
    public void getCodeUrlData(String data) {

    }

    @Override
    public void getVerifyCodeUrlData(String s) {

    }

    @Override
    public void getUpNameUrlData(String s) {

    }

    @Override
    public void getOneLoginData(String data) {

    }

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
