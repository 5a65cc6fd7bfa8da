/*
 * Builds a result report for one round of wrong-question practice. initData reads the WrongInfo
 * extra "userRecord", posts the error ids of its answer beans through
 * MinePresenter.setLittleReport, and shows a ReportLoadingPop whose close finishes the screen and
 * whose retry reruns initData. getLittleReportData parses the reply. On code 1000 it fills the
 * score ring and difficulty stars from the server data, computes question count, accuracy and time
 * locally from the WrongInfo, and adds a five-column grid of per-question cards that open
 * AnalysisActivity. Other codes, and noNet, turn the pop to its failure state.
 */
package com.melvivo.studycat.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ReportCardAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.AnswerInfo;
import com.melvivo.studycat.bean.LittleReportInfo;
import com.melvivo.studycat.bean.WrongInfo;
import com.melvivo.studycat.bean.WrongReportInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.ui.pop.ReportLoadingPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.TimeUtils;
import com.melvivo.studycat.view.MineView;
import com.melvivo.studycat.widght.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WrongReportActivity extends BaseActivity<MineView, MinePresenter> implements MineView {
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_exercise)
    TextView tvExercise;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.recycler_report)
    RecyclerView recyclerReport;

    /**
     * Parsed server reply; only score and difficulty are read from it, and everything else on the
     * screen comes from wrongInfo.
     */
    private WrongReportInfo wrongReportInfo;
    /**
     * Backing list handed to mreportAdapter's constructor in initView.
     */
    private ArrayList<LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean> mList;
    private ReportCardAdapter mreportAdapter;
    /**
     * Login token read from SpUtil in initData, with an empty string when none is stored, and sent
     * with the request.
     */
    private String mtoken;
    /**
     * Practice record from the intent: initData takes its error ids for the request, and the reply
     * handler and card clicks reuse it for counts, accuracy, time and the analysis screen.
     */
    private WrongInfo wrongInfo;

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_report;
    }

    @Override
    protected void initView() {
        // From API 23 the content is laid out under a transparent status bar; the second
        // setSystemUiVisibility call replaces the flags of the first, so the final set is
        // fullscreen layout plus light status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置页面全屏
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The title keeps the layout's own text when the launching intent passes none.
        if (getIntent().getStringExtra("title")!=null){
            tvTitle.setText( getIntent().getStringExtra("title"));
        }
        mList = new ArrayList<>();
        mreportAdapter = new ReportCardAdapter(mList);
        recyclerReport.setAdapter(mreportAdapter);
        mreportAdapter.openLoadAnimation(5);
        // Five cards per row in the answer-card grid.
        recyclerReport.setLayoutManager(new GridLayoutManager(this, 5));


    }

    @Override
    protected void initData() {
        // The extra must be present, since the loop below dereferences it without a check.
        wrongInfo = (WrongInfo) getIntent().getSerializableExtra("userRecord");
        List<String> ids = new ArrayList<>();
        for (AnswerInfo.DataBean answerInfoDataBean : wrongInfo.getAnswerInfoDataBeans()) {
            ids.add(answerInfoDataBean.getErrorId());
        }
        mtoken = (String) SpUtil.getParam("token", "");
        Map<String, Object> map = new HashMap<>();
        // The map has one key, "id", holding every error id in answer-bean order; an empty bean
        // list still sends the key with an empty list.
        map.put("id", ids);
        String str = GsonUtils.mapToJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), str);
        // The pop is shown before the request is sent, and retryClick calls initData again, which
        // rebuilds the body from the same extra and posts it once more.
        ReportLoadingPop.getInstance(this).show();
        ReportLoadingPop.getInstance(this).setBtnOnClickInterface(new ReportLoadingPop.BtnOnClickInterface() {
            @Override
            public void closeClick() {
                finish();
            }

            @Override
            public void retryClick() {
                initData();
            }
        });
        mPresenter.setLittleReport("api/business/examPaper/getExamPaperErrorByErrorIds", mtoken, requestBody);
    }

    @Override
    public void noNet() {
        // A network failure leaves the pop open in its failure state, where the close and retry
        // set in initData still apply.
        ReportLoadingPop.getInstance(this).showFailStatus();

    }

    @Override
    public void getLittleReportData(String data) {

        // The envelope is read with fastjson first; only a code of 1000 leads to the full Gson
        // parse into WrongReportInfo.
        JSONObject jsonObject = JSON.parseObject(data);
        Integer code = jsonObject.getInteger("code");
        jsonObject.getString("message");
        if (code == 1000) {
            ReportLoadingPop.getInstance(this).dismiss();
            wrongReportInfo = GsonUtils.fromJson(data, WrongReportInfo.class);
            if (wrongReportInfo.getCode() == 1000) {
                // An empty score string shows 0; otherwise the text must be a plain integer such
                // as "85", which animates the ring to 85 and is shown with the 分 suffix.
                if (wrongReportInfo.getData().getScore().isEmpty()) {
                    circleProgress.startAnimProgress(0, 500);
                    tvProgress.setText("0分");
                } else {
                    int score = Integer.parseInt(wrongReportInfo.getData().getScore());
                    circleProgress.startAnimProgress(score, 500);
                    tvProgress.setText(wrongReportInfo.getData().getScore()+"分");
                }
                // Difficulty maps inversely to stars in steps of 0.2: below 0.2 gives 5, a value
                // of 0.45 falls in [0.4, 0.6) and gives 3, and 0.8 or more gives 1.
                if (wrongReportInfo.getData().getDifficulty()<0.2d){
                    ratingbar.setRating(5);
                }else if (wrongReportInfo.getData().getDifficulty()<0.4d){
                    ratingbar.setRating(4);
                }else if (wrongReportInfo.getData().getDifficulty()<0.6d){
                    ratingbar.setRating(3);
                }else if (wrongReportInfo.getData().getDifficulty()<0.8d){
                    ratingbar.setRating(2);
                }else {
                    ratingbar.setRating(1);
                }

                tvTopic.setText("本次做题： "+wrongInfo.getUserAnswerInfoList().size()+"道");
                int count=0;
                // The nested scan matches each user answer to its answer bean by question id and
                // counts it when the chosen answer equals trueOption; a question id found in
                // several beans is counted once per match.
                for (WrongInfo.UserAnswerInfo userAnswerInfo : wrongInfo.getUserAnswerInfoList()) {
                    for (AnswerInfo.DataBean answerInfoDataBean : wrongInfo.getAnswerInfoDataBeans()) {
                        if (userAnswerInfo.getQuestionId().equals(answerInfoDataBean.getId())) {
                            if (userAnswerInfo.getAnswer().equals(answerInfoDataBean.getTrueOption())) {
                                count++;
                            }
                        }
                    }
                }
                // Accuracy truncates: 2 correct of 3 gives 66.66 and shows 66%, while with no
                // answers 0/0 is NaN and the int cast turns it into 0%.
                tvYes.setText("正确率： " + (int) ((double) count /(double) wrongInfo.getUserAnswerInfoList().size() * 100) + "%");
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");

                tvExercise.setText("本题练习：错题本");
                // wrongInfo.getTime() is passed to TimeUtils.getmmssFromSecond, so it is read as
                // seconds.
                String time = TimeUtils.getmmssFromSecond(wrongInfo.getTime());
                tvTime.setText("用时:" + time);
                List<LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean> examPaperQuStuAnswers = new ArrayList<>();
                // There is one card per user answer, in answer order; isCorrect starts at 1 and is
                // set to 0 when the answer matches its bean's trueOption, and ReportCardAdapter
                // receives that value.
                for (WrongInfo.UserAnswerInfo userAnswerInfo : wrongInfo.getUserAnswerInfoList()) {
                    LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean examPaperQuStuAnswersBean = new LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean();
                    examPaperQuStuAnswersBean.setIsCorrect(1);
                    examPaperQuStuAnswersBean.setQuestionId(userAnswerInfo.getQuestionId());
                    for (AnswerInfo.DataBean temp : wrongInfo.getAnswerInfoDataBeans()) {
                        if (temp.getId().equals(userAnswerInfo.getQuestionId())) {
                            if (temp.getTrueOption().equals(userAnswerInfo.getAnswer())) {
                                examPaperQuStuAnswersBean.setIsCorrect(0);
                            }
                        }
                    }
                    examPaperQuStuAnswers.add(examPaperQuStuAnswersBean);
                }
                // addData appends, so the cards from each successful reply are added after any
                // already shown.
                mreportAdapter.addData(examPaperQuStuAnswers);
                mreportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // The ids list follows card order, so the clicked position indexes both
                        // the card and its id in "ids"; type 1 and the record go along with
                        // exploreTitle from this screen's intent.
                        if (examPaperQuStuAnswers.size() != 0) {
                            ArrayList<String> mlist = new ArrayList<>();
                            for (int i = 0; i < examPaperQuStuAnswers.size(); i++) {
                                mlist.add(examPaperQuStuAnswers.get(i).getQuestionId());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userRecord", wrongInfo);
                            bundle.putStringArrayList("ids", mlist);
                            bundle.putInt("type", 1);
                            bundle.putInt("position", position);
                            bundle.putString("exploreTitle",getIntent().getStringExtra("exploreTitle"));
                            ActivityUtils.startActivity(AnalysisActivity.class, bundle);
                        }
                    }
                });

            }
        } else {
            // Any code other than 1000 keeps the pop up in its failure state.
            ReportLoadingPop.getInstance(this).showFailStatus();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler.
        if (view.getId()==R.id.iv_back){
            ActivityUtils.finish(this);
        }

    }
    /**
     * This MineView callback and the other empty ones below are not used by this screen.
     */
    @Override
    public void getVipTimeAndUrl(String data) {


    }
    @Override
    public void getBaseUrlData(String data) {

    }
    @Override
    public void getSelectChapterData(String data) {

    }
    @Override
    public void getFeedbackPopData(String data) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a call after the bindings have been cleared.
        if (circleProgress != null) {
            circleProgress.destroy();
        }
    }
    @Override
    public void getCopleGraspData(String data) {

    }
    @Override
    public void getMyAtlasData(String data) {

    }

    @Override
    public void getfeedbackData(String data) {

    }

    @Override
    public void logout(String data) {

    }
    @Override
    public void getMyReportData(String data) {

    }

    @Override
    public void getStudyData(String data) {

    }
    @Override
    public void getAnalysisData(String data) {

    }

    @Override
    public void getCopleBeData(String data) {

    }

    @Override
    public void getCopleNewData(String data) {

    }

}
