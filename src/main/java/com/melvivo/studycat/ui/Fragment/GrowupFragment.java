/*
 * Drives a tab screen of shortcut entries: a tap on an entry either opens another activity
 * directly or, for the refining entry, branches on the stored user type. A user type of 1, which
 * is also the default when none is stored, gets a VIPFilterPop whose button opens an external web
 * page; any other type sends a presenter request with the token cached in initView.
 * getRefiningData reads a JSON reply and, on code 1000, shows a Jinglianpop or opens
 * AnswerActivity. GrowupFragment_ViewBinding fills the view fields and routes every bound click
 * into onViewClicked.
 */
package com.melvivo.studycat.ui.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.presenter.EmptyPresenter;
import com.melvivo.studycat.ui.activity.AnswerActivity;
import com.melvivo.studycat.ui.activity.EvaluationActivity;
import com.melvivo.studycat.ui.activity.KnowledgepointActivity;
import com.melvivo.studycat.ui.activity.LibertyActivity;
import com.melvivo.studycat.ui.activity.LogActivity;
import com.melvivo.studycat.ui.activity.NewChapterActivity;
import com.melvivo.studycat.ui.activity.QuestionActivity;
import com.melvivo.studycat.ui.activity.SkillActivity;
import com.melvivo.studycat.ui.pop.Jinglianpop;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.ui.pop.VipPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.EmptyView;

public class GrowupFragment extends BaseFragment<EmptyView, EmptyPresenter> implements EmptyView {
    /**
     * GrowupFragment_ViewBinding assigns these fields and its unbind resets them to null, so they
     * hold views only while the binding is active.
     */
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.tv_lianxi)
    TextView tvLianxi;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.linear_chapter)
    LinearLayout linearChapter;
    @BindView(R.id.linear_skill)
    LinearLayout linearSkill;
    @BindView(R.id.linear_question)
    LinearLayout linearQuestion;
    @BindView(R.id.linear_liberty)
    LinearLayout linearLiberty;
    @BindView(R.id.linear_qpoint)
    LinearLayout linearQpoint;
    @BindView(R.id.linear_newchapter)
    LinearLayout linearNewchapter;
    @BindView(R.id.rala_jinglian)
    RelativeLayout ralaJinglian;
    /**
     * Session token read from SpUtil in initView, or the empty string when none is stored; it is
     * passed unchanged with the refining request.
     */
    private String token;

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_growup;
    }

    /**
     * Single handler for all eight annotated ids; it picks a target by view id, and an id not
     * listed falls through the switch with no effect.
     */
    @OnClick({R.id.img_book, R.id.linear_chapter, R.id.linear_liberty, R.id.linear_newchapter, R.id.linear_qpoint, R.id.linear_question, R.id.linear_skill, R.id.rala_jinglian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_book:
                ActivityUtils.startActivity(LogActivity.class);
                break;
            case R.id.linear_question://题目纠错
                ActivityUtils.startActivity(QuestionActivity.class);
                break;
            case R.id.linear_chapter://本章评析
                ActivityUtils.startActivity(EvaluationActivity.class);
                break;
            case R.id.linear_skill://感受技巧
                Bundle bundle = new Bundle();
                // SkillActivity receives a fixed title string under the key skill, not a value
                // chosen by the user.
                bundle.putString("skill", "初中数学解题技巧");
                ActivityUtils.startActivity(SkillActivity.class, bundle);
                break;
            case R.id.linear_newchapter:
                ActivityUtils.startActivity(NewChapterActivity.class);
                break;
            case R.id.linear_liberty:
                ActivityUtils.startActivity(LibertyActivity.class);
                break;
            case R.id.linear_qpoint:
                ActivityUtils.startActivity(KnowledgepointActivity.class);
                break;
            case R.id.rala_jinglian:
                // A missing usertype entry yields the default 1, so users without a stored type
                // take the popup branch, not the request branch.
                int codetype = (int) SpUtil.getParam("usertype", 1);
                if (codetype == 1) {
                    VIPFilterPop vipFilterPop = new VIPFilterPop(getActivity());
                    vipFilterPop.show();
                    // The popup's button builds a plain ACTION_VIEW intent, so the system picks
                    // whichever installed app handles that https address, such as a browser.
                    vipFilterPop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {
                        @Override
                        public void onBtnClick() {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse("https://shop.example/p/decorate/more/eyJpZCI6MTEzMDI4MjMsImZyb21fdGFnIjoxfQ");
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Only user types other than 1 reach this request, which passes the relative
                    // endpoint path and the token cached by initView.
                    mPresenter.setRefining("api/business/question/getExamPaperIsDayExam", token);
                }
                break;
        }
    }

    private void VipPop(int type, int grade) {
        VipPop pop = new VipPop(getActivity(), type, grade);
        pop.show();
    }

    /**
     * Shows the Jinglianpop popup; getRefiningData calls it when the reply's data is true.
     */
    private void initPaperIs() {
        Jinglianpop pop = new Jinglianpop(getActivity());
        pop.showPopupWindow();
    }

    @Override
    protected void initView() {
        token = (String) SpUtil.getParam("token", "");
    }

    /**
     * This callback and the other empty EmptyView callbacks ignore their data; getRefiningData is
     * the only callback here with a body.
     */
    @Override
    public void getBaseUrlData(String data) {

    }

    @Override
    public void getMaxUserEdition(String data) {

    }

    /**
     * Parses the reply with fastjson and acts only when code equals 1000. data is read as text and
     * passed to Boolean.parseBoolean, so only the text true, in any letter case, shows the
     * Jinglianpop. Any other text, or a missing data field, opens AnswerActivity with type 5.
     * Replies with other codes are ignored.
     */
    @Override
    public void getRefiningData(String data) {
        JSONObject json = JSON.parseObject(data);
        Integer code = json.getInteger("code");
        json.getBoolean("flag");
        boolean object = Boolean.parseBoolean(json.getString("data"));
        if (code == 1000) {
            if (object == true) {
                initPaperIs();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                ActivityUtils.startActivity(AnswerActivity.class, bundle);
            }
        }
    }

    @Override
    public void getCodeUrlData(String data) {

    }

    @Override
    public void getUserInfoByToken(String data) {

    }

    @Override
    public void getOneLoginData(String data) {

    }

    @Override
    public void getUpNameUrlData(String data) {

    }

    @Override
    public void getVerifyCodeUrlData(String data) {

    }

    @Override
    public void getBaseUrlTokenData(String data) {

    }


    @Override
    public void getSelectChapterData(String data) {

    }

    @Override
    public void getHotData(String data) {

    }

    @Override
    public void getSelectGradeData(String data) {

    }

    @Override
    public void getBannerData(String data) {

    }

    @Override
    public void getAtlasData(String data) {

    }

    @Override
    public void getMyAtlasData(String data) {

    }

    @Override
    public void getMyReportData(String data) {

    }
}
