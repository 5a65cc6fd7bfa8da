/*
 * Shows a short exam report. Creation reads the exam id and title from the intent, sets up three
 * tab labels and a five-column answer grid, then posts the exam id with type 1 as JSON through
 * MinePresenter. While waiting it may show a loading popup: retry sends the request again and
 * close ends the screen. getLittleReportData fills the score ring, star rating, counts, time and
 * answer grid from the response. It also builds one fragment per tab in tab order, so tab index
 * and page index match. noNet switches the popup to its failure state.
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
import com.melvivo.studycat.adapet.VpReportAdapet;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.LittleReportInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.ui.Fragment.LittleReport.ReportFragment;
import com.melvivo.studycat.ui.Fragment.LittleReport.ReportQuestionkFragment;
import com.melvivo.studycat.ui.Fragment.LittleReport.ReportSkillFragment;
import com.melvivo.studycat.ui.pop.ReportLoadingPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.TimeUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.MineView;
import com.melvivo.studycat.widght.CircleProgressView;
import com.melvivo.studycat.widght.NoScrollViewPager;
import com.selnotia.library.interfac.OnTabClickListener;
import com.selnotia.library.view.YPKTabLayoutViewJava;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LittleReportActivity extends BaseActivity<MineView,MinePresenter> implements MineView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exercise)
    TextView tvExercise;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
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
    @BindView(R.id.mYPKTabLayoutView4)
    YPKTabLayoutViewJava mYPKTabLayoutView;
    @BindView(R.id.viewpage)
    NoScrollViewPager mviewpage;
    /**
     * Backing list given to the answer-grid adapter in initView; it starts empty until a report
     * arrives.
     */
    private ArrayList<LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean> mList;
    private ReportCardAdapter mreportAdapter;
    /**
     * Tab pages, added in the same order as the labels in mlist.
     */
    private ArrayList<BaseFragment> mfragments;
    private String mtoken;
    /**
     * Tab labels; their count sets how many report fragments getLittleReportData builds.
     */
    private ArrayList<String> mlist;
    /**
     * Exam id from the intent; it stays null when the extra is missing.
     */
    private String mExamId;
    /**
     * Last parsed report; the grid click handler reads question ids from it, so it is set before
     * the grid gets any items.
     */
    private LittleReportInfo littleReportInfo;

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Only the back icon is routed here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(LittleReportActivity.this);
                break;
        }
    }

    @Override
    protected void initView() {
        // LIGHT_STATUS_BAR needs API 23, hence the check. The second setSystemUiVisibility
        // replaces the first, so the flags left in force are LAYOUT_FULLSCREEN and
        // LIGHT_STATUS_BAR: content is drawn under a transparent status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT); //原理同上，设置状态栏颜色，以做到沉浸式
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Both extras are read only when present, so a missing title keeps the layout's default
        // text.
        if (getIntent().getStringExtra("examId") != null) {
            mExamId = getIntent().getStringExtra("examId");
        }
        if (getIntent().getStringExtra("title") != null) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        mfragments = new ArrayList<>();
        mlist = new ArrayList<>();
        mlist.add("考点");
        mlist.add("技巧");
        mlist.add("题型");
        // These three labels fix the tab order that getLittleReportData mirrors when it builds
        // fragments.
        mYPKTabLayoutView.setTabTextList(mlist);

        mList = new ArrayList<LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean>();
        //报告考点获取到的数据
        mreportAdapter = new ReportCardAdapter(mList);
        recyclerReport.setAdapter(mreportAdapter);
        mreportAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);//设置单个列表条目出现动画
        // Five columns: for example, 12 answers lay out as rows of 5, 5 and 2.
        recyclerReport.setLayoutManager(new GridLayoutManager(this, 5));
    }

    @Override
    protected void initListener() {
        // Tab index maps one-to-one onto page index; an index outside 0 to 2 leaves the page
        // unchanged.
        mYPKTabLayoutView.addTabSelectedListener(new OnTabClickListener() {
            @Override
            public void tabSelectedListener(int s) {
                switch (s) {
                    case 0:
                        mviewpage.setCurrentItem(0);
                        break;
                    case 1:
                        mviewpage.setCurrentItem(1);
                        break;
                    case 2:
                        mviewpage.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Token stored in shared preferences; an empty string is used when none is stored.
        mtoken = (String) SpUtil.getParam("token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("examId", mExamId);
        map.put("type", 1);
        String data = GsonUtils.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
      // The popup is skipped only when the caller passed isFrom 1; a missing extra reads as 0, so
      // the popup shows by default.
      if(getIntent().getIntExtra("isFrom",0) !=1){
          ReportLoadingPop.getInstance(this).show();
          // Retry calls initData again, which re-reads the token and re-sends the same request;
          // close ends the activity.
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
      }

        mPresenter.setLittleReport("api/business/examPaper/getExamPaperReport", mtoken, body);

    }

    @Override
    public void noNet() {
        // Keeps the popup open but switches it to its failure state, from which the user can retry
        // or close.
        ReportLoadingPop.getInstance(this).showFailStatus();
    }

    //小报告返回参数
    @Override
    public void getLittleReportData(String data) {
        // The raw text is first read with fastjson only for code and message; the full Gson parse
        // into LittleReportInfo happens only when code is 1000.
        JSONObject jsonObject = JSON.parseObject(data);
        Integer post = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        if (post == 1000) {
            // The popup closes on success; for any other code the else branch shows its failure
            // state and the server message instead.
            ReportLoadingPop.getInstance(this).dismiss();
            littleReportInfo = GsonUtils.fromJson(data, LittleReportInfo.class);
            if (littleReportInfo.isFlag()) {
                if (littleReportInfo.getCode() == 1000) {
                    // Nothing below runs when the answer list is empty, so the ring, rating, grid
                    // and tabs keep their initial state.
                    if (littleReportInfo != null && littleReportInfo.getData().getExamPaperQuStuAnswers().size() > 0) {
                        // An empty score shows 0; otherwise the text must be a whole number, e.g.
                        // "85" animates the ring to 85 and shows 85分.
                        if (littleReportInfo.getData().getScore().isEmpty()) {
                            circleProgress.startAnimProgress(0, 500);
                            tvProgress.setText("0分");
                        } else {
                            int score = Integer.parseInt(littleReportInfo.getData().getScore());
                            //文本的数字变化
                            circleProgress.startAnimProgress(score, 500);
                            tvProgress.setText(littleReportInfo.getData().getScore() + "分");
                        }
                        // Lower difficulty values earn more stars in steps of 0.2: 0.1 gives 5
                        // stars, 0.5 gives 3, and 0.8 or more gives 1.
                        if (littleReportInfo.getData().getDifficulty() < 0.2) {
                            ratingbar.setRating(5);
                        } else if (littleReportInfo.getData().getDifficulty() < 0.4) {
                            ratingbar.setRating(4);
                        } else if (littleReportInfo.getData().getDifficulty() < 0.6) {
                            ratingbar.setRating(3);
                        } else if (littleReportInfo.getData().getDifficulty() < 0.8) {
                            ratingbar.setRating(2);
                        } else {
                            ratingbar.setRating(1);
                        }
                        tvTopic.setText("本次做题： " + littleReportInfo.getData().getNumber() + "道");
                        // The cast drops the fraction, so an accuracy of 87.9 shows as 87%.
                        tvYes.setText("正确率： " + (int) littleReportInfo.getData().getAccuracyRate() + "%");
                        tvExercise.setText("本题练习:【" + littleReportInfo.getData().getExamRange() + "】");
                        tvTime.setText("用时:" + TimeUtils.getmmssFromSecond(littleReportInfo.getData().getTimeUse()));

                        List<LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean> examPaperQuStuAnswers = littleReportInfo.getData().getExamPaperQuStuAnswers();
                        // Appends this report's answers to the grid; the click handler below
                        // indexes the same server list, so grid position and list position must
                        // line up.
                        mreportAdapter.addData(examPaperQuStuAnswers);
                        mreportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The tapped answer supplies the exam id that is passed on to the
                                // analysis screen.
                                String examId = littleReportInfo.getData().getExamPaperQuStuAnswers().get(position).getExamId();
                                littleReportInfo.getData().getExamPaperQuStuAnswers().get(position).getQuestionId();
                                if (littleReportInfo.getData().getExamPaperQuStuAnswers().size() != 0) {
                                    // Every question id is collected in list order, so
                                    // AnalysisActivity gets the full set plus the tapped index;
                                    // tapping the third cell, for example, passes position 2 with
                                    // all ids.
                                    ArrayList<String> listeId = new ArrayList<>();
                                    for (int i = 0; i < littleReportInfo.getData().getExamPaperQuStuAnswers().size(); i++) {
                                        String questionId1 = littleReportInfo.getData().getExamPaperQuStuAnswers().get(i).getQuestionId();
                                        listeId.add(questionId1);
                                    }

                                    Bundle bundle=new Bundle();
                                    bundle.putString("examId", examId);
                                    bundle.putStringArrayList("ids",listeId);
                                    bundle.putInt("type", 1);
                                    bundle.putInt("position", position);
                                    // exploreTitle is forwarded unchanged from this activity's own
                                    // intent and may be null.
                                    bundle.putString("exploreTitle",getIntent().getStringExtra("exploreTitle"));
                                    ActivityUtils.startActivity(AnalysisActivity.class,bundle);
                                }
                            }
                        });

                        // Builds one page per tab label: index 0 a ReportFragment, 1 a
                        // ReportSkillFragment, any later index a ReportQuestionkFragment. Each
                        // gets its index and the whole report as a Serializable argument.
                        for (int i = 0; i < mlist.size(); i++) {
                            if (i == 0) {
                                ReportFragment reportFragment = new ReportFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", i);
                                bundle.putSerializable("report", littleReportInfo);
                                reportFragment.setArguments(bundle);
                                mfragments.add(reportFragment);
                            } else if (i == 1) {
                                ReportSkillFragment reportSkillFragment = new ReportSkillFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", i);
                                bundle.putSerializable("report", littleReportInfo);
                                reportSkillFragment.setArguments(bundle);
                                mfragments.add(reportSkillFragment);
                            } else {
                                ReportQuestionkFragment questionkFragment = new ReportQuestionkFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", i);
                                bundle.putSerializable("report", littleReportInfo);
                                questionkFragment.setArguments(bundle);
                                mfragments.add(questionkFragment);
                            }

                        }
                        // The adapter receives pages in mfragments order, which matches mlist, so
                        // a tab selection lands on the page of the same index.
                        VpReportAdapet vpAdapet = new VpReportAdapet(getSupportFragmentManager(), mfragments);
                        mviewpage.setAdapter(vpAdapet);
                        mviewpage.setCurrentItem(0, false);//初始化当前展示第0张页面
                        // A limit equal to the page count keeps all three pages alive once
                        // created, so switching tabs does not rebuild them.
                        mviewpage.setOffscreenPageLimit(mfragments.size()); //当前页面的预加载页面数
                    }
                }
            }
        } else {
            // Any code other than 1000 leaves the report untouched and shows the server's message
            // in a toast.
            ReportLoadingPop.getInstance(this).showFailStatus();
            ToastUtils.showToast(message);
        }
    }
    /**
     * This screen leaves this and the following MineView callbacks empty.
     */
    @Override
    public void getCopleBeData(String data) {

    }

    @Override
    public void getStudyData(String data) {

    }

    @Override
    public void getAnalysisData(String data) {

    }

    @Override
    public void getMyReportData(String data) {
    }

    @Override
    public void getCopleGraspData(String data) {

    }

    @Override
    public void getMyAtlasData(String data) {

    }

    @Override
    public void getCopleNewData(String data) {

    }

    @Override
    public void getSelectChapterData(String data) {

    }

    @Override
    public void getBaseUrlData(String data) {

    }

    @Override
    public void getVipTimeAndUrl(String data) {

    }

    @Override
    public void logout(String data) {

    }



    @Override
    public void getFeedbackPopData(String data) {

    }

    @Override
    public void getfeedbackData(String data) {

    }


    /**
     * Lets the score ring release what its destroy method frees; the null check guards against the
     * field having been cleared before this runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (circleProgress != null) {
            circleProgress.destroy();
        }
    }
}
