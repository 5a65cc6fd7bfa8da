/*
 * Shows the user's atlas scores: a ring with the total score and a radar chart comparing per-item
 * values, with taps leading to detail screens. initals reads the stored token and asks the
 * presenter for the homepage data. It runs from initData, on every resume, and when an
 * AtlasFragmentEvemt with position 1 arrives. The response comes back in getAtlasData, which
 * parses it into the atlasInfo field and calls refreshView to draw it. The other EmptyView
 * callbacks are left empty here.
 */
package com.melvivo.studycat.ui.Fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.AtlasInfo;
import com.melvivo.studycat.event.AtlasFragmentEvemt;
import com.melvivo.studycat.presenter.EmptyPresenter;
import com.melvivo.studycat.ui.activity.AtlasActivity;
import com.melvivo.studycat.ui.activity.AtlasQuestionActivity;
import com.melvivo.studycat.ui.activity.AtlastExamSitectivity;
import com.melvivo.studycat.ui.activity.NewChapterActivity;
import com.melvivo.studycat.ui.activity.ShitsukeActivity;
import com.melvivo.studycat.ui.activity.SkillActivity;
import com.melvivo.studycat.ui.pop.AtlastTipPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.EmptyView;
import com.melvivo.studycat.view.MyRadar;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import java.util.ArrayList;
import java.util.List;

public class AtlasFragment extends BaseFragment<EmptyView, EmptyPresenter> implements EmptyView{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.total_radar)
    MyRadar mtotal_radar;
    @BindView(R.id.progress)
    CircleProgressAtlasView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.constr_grade)
    RelativeLayout constrGrade;
    @BindView(R.id.constr_Mapping)
    RelativeLayout constrMapping;
    /**
     * Starts false and is set true after the first refreshView, which separates the first draw
     * from every later one.
     */
    private boolean isFrist = false;
    private String mtoken;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_atlas;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
    }

    public void refreshView() {
        AtlasInfo.DataBean data = atlasInfo.getData();
        // The score is truncated, not rounded: 87.9 becomes 87 for both the ring and the label,
        // which shows "87分".
        int currentScore = (int) data.getSumVo().getCurrentScore();
        // The first draw passes 500 to the ring animation, and every later draw passes 0.
        if (isFrist) {
            progress.startAnimProgress(currentScore, 0);
        } else {
            progress.startAnimProgress(currentScore, 500);
        }
        tvProgress.setText(currentScore + "分");


        List<AtlasInfo.DataBean.AtlesProVoBean> atlesProVo = data.getAtlesProVo();
        List<Integer> highSchoolFullScoreList = new ArrayList<>();
        List<Integer> fullScoreList = new ArrayList<>();
        List<Integer> currentScoreList = new ArrayList<>();
        List<String> titleLists = new ArrayList<>();
        // The title list and the three value lists stay index-aligned with atlesProVo, one entry
        // per item.
        for (int i = 0; i < atlesProVo.size(); i++) {
            titleLists.add(atlesProVo.get(i).getKey());
            // Each value is cast to int and raised by 20, so a current value of 55.6 is plotted as
            // 75. All three lists get the same offset.
            fullScoreList.add((int)atlesProVo.get(i).getCurrentFullScore()+20);
            highSchoolFullScoreList.add((int)atlesProVo.get(i).getCurrentHighSchoolFullScore()+20);
            currentScoreList.add((int)atlesProVo.get(i).getCurrentVaule()+20);
        }

        // The series order (high-school full score, full score, current value) matches the order
        // of the three colours below, so reordering one list means reordering the other.
        List<List<Integer>> listLists = new ArrayList<>();
        listLists.add(highSchoolFullScoreList);
        listLists.add(fullScoreList);
        listLists.add(currentScoreList);


        List<Integer> mLineColors = new ArrayList<>();
       // These are colour resource ids, not resolved colour values.
       mLineColors.add(R.color.color_478cf6);
       mLineColors.add(R.color.color_10da71);
        mLineColors.add(R.color.color_fcc500);

        // The radar gets its data, colours and titles only on the first draw. Later refreshes
        // update only the ring and the score text, so the radar keeps the values of the first
        // response.
        if(!isFrist) {
            mtotal_radar.setLineColors(mLineColors);
            mtotal_radar.setData(listLists);
            mtotal_radar.setTitles(titleLists);
        }
        isFrist = true;


    }

    @Override
    protected void initData() {
        initals();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the score after the user returns from the detail
        // screens this fragment opens.
        initals();
    }

    private void initals() {
        // If no token is stored, an empty string is used and still sent with the request.
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        mPresenter.setAtlas("api/business/atlas/getHomepageAtles", mtoken);
    }

    //雷达图之间的切换事件
    @Override
    protected void initListener() {
        mtotal_radar.setOnTextClick(new MyRadar.OnTextClickLinstener() {
            @Override
            public void click(int position) {
                // Positions 0 to 4 each open one detail activity; any other position does nothing.
                switch (position) {
                    case 0:
                        ActivityUtils.startActivity(AtlasActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startActivity(ShitsukeActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(AtlasQuestionActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity(AtlastExamSitectivity.class);
                        break;
                    case 4:
                        ActivityUtils.startActivity(SkillActivity.class);
                        break;
                }
            }
        });

    }

    @OnClick({R.id.constr_Mapping, R.id.iv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constr_Mapping:
                ActivityUtils.startActivity(NewChapterActivity.class);
                break;
            case R.id.iv_query:
                // A new popup is built on every tap.
                AtlastTipPop atlastTipPop = new AtlastTipPop(getContext());
                atlastTipPop.showPopupWindow();

                break;
        }
    }

    @Override
    public void getSelectGradeData(String json) {

    }

    @Override
    public void getSelectChapterData(String json) {

    }

    @Override
    public void getRefiningData(String json) {

    }

    @Override
    public void getAtlasData(String json) {
        Log.e("getAtlasData", "getAtlasData: " + json);
        JSONObject object = JSON.parseObject(json);
        Integer code = object.getInteger("code");
        String msg = object.getString("message");
        // Only code 1000 leads to parsing into AtlasInfo; any other code leaves atlasInfo and the
        // screen unchanged.
        if(code==1000){
            atlasInfo = GsonUtils.fromJson(json, AtlasInfo.class);
            // Drawing needs both the flag and the code 1000 on the parsed object.
            if(atlasInfo.isFlag()&&atlasInfo.getCode()==1000&&atlasInfo!=null){
                refreshView();
            }

        }

    }

    @Override
    public void getMyAtlasData(String json) {

    }

    /**
     * Holds the most recent response that was parsed, and refreshView reads from it, so it must be
     * set before that call.
     */
    AtlasInfo atlasInfo;
    @Override
    public void getHotData(String json) {

    }

    @Override
    public void getMyReportData(String json) {

    }

    @Override
    public void getBannerData(String json) {

    }
    /**
     * Delivered on the main thread, so initals and the views can be used directly; only position 1
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AtlasFragmentEvemt(AtlasFragmentEvemt evemt) {
        Log.e("AtlasFragmentEvemt", "AtlasFragmentEvemt: "+evemt);

        if (evemt.getPosition()==1){
            initals();
        }
    }

    @Override
    public void getUpNameUrlData(String json) {

    }

    @Override
    public void getMaxUserEdition(String json) {

    }

    @Override
    public void getCodeUrlData(String json) {

    }

    @Override
    public void getBaseUrlTokenData(String json) {

    }

    @Override
    public void getOneLoginData(String json) {

    }

    @Override
    public void getBaseUrlData(String json) {

    }

    @Override
    public void getUserInfoByToken(String json) {

    }

    @Override
    public void getVerifyCodeUrlData(String json) {

    }
}
