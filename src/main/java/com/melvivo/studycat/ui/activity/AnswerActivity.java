/*
 * Runs a one-question-at-a-time answering session. The launching Intent supplies a numeric type
 * and optional ids. Each request to the presenter posts the last answer and gets the next question
 * back. initData sends the first, empty request, and getAnswaerBodylData turns each reply into a
 * page for the ViewPager. An EventBus event of type 33 records the chosen option and requests the
 * next question. The chronometer started in initView supplies the duration sent with each request
 * and can be paused through a rest popup. When a successful reply has empty data, the session
 * opens a report screen chosen by type, or just closes if no question was ever served.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.QuestionPagerAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.AnswerInfo;
import com.melvivo.studycat.bean.WrongInfo;
import com.melvivo.studycat.event.MessageEvent;
import com.melvivo.studycat.presenter.AnswaerPresenter;
import com.melvivo.studycat.ui.dialog.HomeworkCardFragment;
import com.melvivo.studycat.ui.pop.AnswerPop;
import com.melvivo.studycat.ui.pop.QuestionLoadingPop;
import com.melvivo.studycat.ui.pop.SmartLoadingPop;
import com.melvivo.studycat.ui.pop.TakRestPop;
import com.melvivo.studycat.ui.pop.TenAnswerLoading;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.FastClickUtil;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.TimeUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.AnswaerView;
import com.melvivo.studycat.widght.HomeWorkViewPager;
import com.melvivo.studycat.widght.module.HomeworkAnswerBean;
import com.melvivo.studycat.widght.module.HomeworkQuestionBean;
import com.melvivo.studycat.widght.module.HomeworkQuestionTypeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the AnswaerView for its own presenter. The presenter calls back into
 * getAnswaerBodylData, and the other view callbacks at the end are empty.
 */
public class AnswerActivity extends BaseActivity<AnswaerView, AnswaerPresenter> implements AnswaerView {

    @BindView(R.id.view_pager)
    HomeWorkViewPager viewPager;
    @BindView(R.id.im_card)
    ImageView imCard;
    @BindView(R.id.tv_time)
    Chronometer tv_time;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_time)
    ImageView imgTime;
    /**
     * Kept current by the page-change listener in initListener.
     */
    protected int mCurrentIndex;
    /**
     * Gets one HomeworkAnswerBean per question passed to setStartExamData. changeAnswer indexes it
     * with the page index carried by the event.
     */
    public ArrayList<HomeworkAnswerBean> answerList = new ArrayList<>();
    /**
     * Cleared each time a question loads, so it holds only the newest question. It is what the
     * adapter shows and what event 35 bounds-checks against.
     */
    public ArrayList<HomeworkQuestionBean> mQuestionList = new ArrayList<>();
    private int index;
    private QuestionPagerAdapter mAdapter;
    /**
     * Every DataBean received, in order, and never cleared here. Its size picks the loading popup,
     * and a size of 0 means nothing has been served yet. At the end its ids go into the report for
     * type 6.
     */
    public ArrayList<AnswerInfo.DataBean> mTotalQuestionList = new ArrayList<>();
    private String mtoken;
    /**
     * Milliseconds shown on the chronometer when it was paused. It is static, so it is shared by
     * all instances of this activity.
     */
    private static long elaspedTime;
    private boolean mAns = false;
    private String mgroupid;
    private String mchiid;
    /**
     * The most recently received question. Event 33 reads its options, examId, id and errorId to
     * build the next request.
     */
    private AnswerInfo.DataBean mdata;
    /**
     * Stays -1 until initData reads the "type" extra, which defaults to 0. It chooses the
     * endpoint, the extra body keys, the page label and the report screen.
     */
    private int mtype = -1;
    private String mTitle;
    private String mid;
    private String msmallid;
    private int time;
    private Handler toastHandler;
    private String mcoursesChapterId;
    private String mcoursesChapterSectionId;
    private String mcoursesChapterSectionSmallId;
    private String quMathematicalLiteracyChapter;
    private String quMathematicalLiteracyChapterSection;
    /**
     * One entry per answer given. It only leaves this screen in the type 6 report bundle.
     */
    private List<WrongInfo.UserAnswerInfo> userRecord = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }


    @Override
    protected void initView() {
        //开始计时
        tv_time.setBase(SystemClock.elapsedRealtime()); //计时器清零
        tv_time.start();

        // Lets the layout draw under a transparent status bar. The second setSystemUiVisibility
        // call replaces the first call's flags, so LAYOUT_STABLE does not stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so leaving always goes through initPop rather than the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initPop(mtype);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.im_card, R.id.iv_back, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                initPop(mtype);
                break;
            case R.id.im_card:
                showQuestionCard();
                break;
            case R.id.tv_time:
                // Pausing saves how far the clock has run. Resuming sets the base to now minus
                // that amount, so the display continues from the same reading. For example, with
                // base 1000 and a pause at 61000, 60000 is saved. A resume at 90000 sets the base
                // to 30000, and the display shows 01:00 again.
                elaspedTime = SystemClock.elapsedRealtime() - tv_time.getBase();
                tv_time.stop();
                TakRestPop iosDialog1 = new TakRestPop(this);
                iosDialog1.showPopupWindow();
                iosDialog1.setOnSelectListener(new TakRestPop.OnbtnClickLitener() {
                    @Override
                    public void onBtnClick() {
                        tv_time.setBase(SystemClock.elapsedRealtime() - elaspedTime);
                        tv_time.start();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Type 6 closes at once. Every other type shows an AnswerPop first and closes only from its
     * closeClick callback.
     */
    private void initPop(int mtype) {
        if (mtype == 6) {
            finish();
        } else {
            AnswerPop pop = new AnswerPop(this, mtype);
            pop.show();
            pop.setBtnOnClickInterface(new AnswerPop.BtnOnClickInterface() {
                @Override
                public void closeClick() {

                    ActivityUtils.finish(AnswerActivity.this);
                }
            });
        }

    }

    /**
     * Opens the question card dialog with isShowSubmit set to true. Its page picks come back as
     * event 35.
     */
    private void showQuestionCard() {
        HomeworkCardFragment fragment = new HomeworkCardFragment();
        Bundle data = new Bundle();
        data.putBoolean("isShowSubmit", true);
        fragment.setArguments(data);
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void initData() {
        // The token is read from preferences and sent with every presenter request. An empty
        // default means no saved token.
        mtoken = (String) SpUtil.getParam("token", "");
        mgroupid = this.getIntent().getStringExtra("groupid");
        mchiid = this.getIntent().getStringExtra("chiid");
        mTitle = this.getIntent().getStringExtra("title");
        msmallid = this.getIntent().getStringExtra("smallid");
        mcoursesChapterId = this.getIntent().getStringExtra("coursesChapterId");
        mcoursesChapterSectionId = this.getIntent().getStringExtra("coursesChapterSectionId");
        mcoursesChapterSectionSmallId = this.getIntent().getStringExtra("coursesChapterSectionSmallId");
        // A missing "type" extra gives 0. No endpoint branch in iniAnswaerData matches 0, so no
        // request would be sent.
        mtype = this.getIntent().getIntExtra("type", 0);
        quMathematicalLiteracyChapter = this.getIntent().getStringExtra("quMathematicalLiteracyChapter");
        quMathematicalLiteracyChapterSection = this.getIntent().getStringExtra("quMathematicalLiteracyChapterSection");
        // mid keeps its old value unless the Intent carries an "id" string.
        if (this.getIntent().getStringExtra("id") != null) {
            mid = this.getIntent().getStringExtra("id");
        }
        if (this.getIntent().getStringExtra("smallid") != null) {
            msmallid = this.getIntent().getStringExtra("smallid");
        }
        mAns = false;
        String tim = tv_time.getText().toString().trim();
        Log.e("QQQQQQQQQQ", "QQQQQQQQQQ: long" + Integer.parseInt(String.valueOf(time)));
        // Converts the chronometer's text at startup, normally near zero, into the duration for
        // the first request.
        time = TimeUtils.getSecondsFrommmss(tim);
        // The first request carries empty answer, exam and question ids and an empty id list, so
        // the server returns the opening question.
        iniAnswaerData("", time, "", "", "", new ArrayList<>());
        initListener();
    }

    /**
     * Shows a loading popup, builds a JSON body, and posts it to the endpoint chosen by mtype. The
     * reply comes back through getAnswaerBodylData. The popup depends on how many questions were
     * served: none gives SmartLoadingPop, exactly 10 with type 1 gives TenAnswerLoading, and
     * anything else gives QuestionLoadingPop.
     */
    private void iniAnswaerData(String answer, int duration, String examId, String questionId, String errorId,
                                List<String> ids) {
        if (mTotalQuestionList.size() == 0) {
            SmartLoadingPop.getInstance(this).show();
        } else if (mTotalQuestionList.size() == 10) {
            if (mtype == 1) {
                TenAnswerLoading.getInstance(this).show();
            } else {
                QuestionLoadingPop.getInstance(this).show();
            }
        } else {
            QuestionLoadingPop.getInstance(this).show();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("answer", answer);
        map.put("duration", duration);
        map.put("examId", examId);
        map.put("questionId", questionId);
        // Adds keys that depend on the type. Only type 6 sends errorId and the list of served ids
        // under "id".
        if (mtype == 2) {
            map.put("problemsSkillId", mid);
        } else if (mtype == 3) {
            map.put("quMathematicalLiteracyChapter", quMathematicalLiteracyChapter);
            map.put("quMathematicalLiteracyChapterSection", quMathematicalLiteracyChapterSection);
        } else if (mtype == 4) {
            map.put("motifId", mid);
        } else if (mtype == 7 || mtype == 8) {
            map.put("coursesChapterId", mcoursesChapterId);
            map.put("coursesChapterSectionId", mcoursesChapterSectionId);
            map.put("coursesChapterSectionSmallId", mcoursesChapterSectionSmallId);
        } else if (mtype == 6) {
            map.put("errorId", errorId);
            map.put("id", ids);
        }
        // These run after the type-specific keys. When the Intent supplied groupid, chiid or
        // smallid, they overwrite the coursesChapter values that types 7 and 8 put in above.
        if (mgroupid != null) {
            map.put("coursesChapterId", mgroupid);
        }
        if (mchiid != null) {
            map.put("coursesChapterSectionId", mchiid);
        }
        if (msmallid != null) {
            map.put("coursesChapterSectionSmallId", msmallid);
        }


        String data = GsonUtils.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        // Types 1 to 9 each map to one endpoint path. Any other value builds the body but sends
        // nothing.
        if (mtype == 1) {
            mPresenter.setAnswaerBody("api/business/question/getExamPaperQuestionNext", body, mtoken);
        } else if (mtype == 2) {
            mPresenter.setAnswaerBody("api/business/question/getExamPaperProblemsSkillNext", body, mtoken);
        } else if (mtype == 3) {
            mPresenter.setAnswaerBody("api/business/question/getExamPaperExaminationPointsNext", body, mtoken);
        } else if (mtype == 4) {
            mPresenter.setAnswaerBody("api/business/question/getExamPaperQuestionMotifNext", body, mtoken);
        } else if (mtype == 5) {
            mPresenter.setAnswaerBody("api/business/question/getExamPaperDayNext", body, mtoken);
        } else if (mtype == 6) {
            mPresenter.setAnswaerBody("api/business/examPaper/getExamPaperWrongQuestionNext", body, mtoken);
        } else if (mtype == 7) {
            mPresenter.setAnswaerBody("api/business/question/getExamPaperChapterSectionNext", body, mtoken);
        } else if (mtype == 8) {
            mPresenter.setAnswaerBody("api/business/question/getLockExamPaperChapterSectionNext", body, mtoken);
        } else if (mtype == 9) {
            mPresenter.setAnswaerBody("api/business/question/getStarryskyChapterNext", body, mtoken);
        }
    }

    /**
     * Replaces the pager adapter with one built on the given list. It then appends an answer entry
     * per question, pre-filled with the question's own answer value.
     */
    private void setStartExamData(ArrayList<HomeworkQuestionBean> finalList) {
        mAdapter = new QuestionPagerAdapter(this, finalList);
        viewPager.setAdapter(mAdapter);
        for (HomeworkQuestionBean homeworkQuestionBean : finalList) {
            HomeworkAnswerBean answerBean = new HomeworkAnswerBean();
            answerBean.data = homeworkQuestionBean.getAnswer();
            answerList.add(answerBean);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop mean events 33 and 35 are only handled
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AnswaerPresenter initPresenter() {
        return new AnswaerPresenter();
    }

    @Override
    protected void initListener() {
        //监听滑动事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Tracks the scroll state: false while dragging or settling, true when idle. Nothing
            // else in this class reads it.
            private boolean flag;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        flag = true;
                        break;
                }

            }
        });
        // Keeps up to ten pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(10);
        // 设置viewpager预加载页数
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            // Records the pick and asks for the next question in one step. The answer sent is the
            // option letter or index that mdata stores at optionIndex, not the displayed text. For
            // example, with three questions served, idList holds three ids, the current one
            // included, and it is sent only for type 6.
            case 33:
                Bundle data = (Bundle) event.getMessageBody();
                index = data.getInt("index", 0);
                int optionIndex = data.getInt("optionIndex", 0);
                ArrayList<String> list = data.getStringArrayList("data");
                HomeworkQuestionTypeBean questionType = (HomeworkQuestionTypeBean) data.getSerializable(
                        "QuestionType");
                changeAnswer(index, list, questionType);
                Log.i("QQQQQQQQQQ", "index = " + index + "= data =" + list + "= questionType = " + questionType);
                String Answer = mdata.getQuestionOptionVoList().get(optionIndex).getOptionIndex();
                String examId = mdata.getExamId();
                String questionId = mdata.getId();
                // mAns is set here and reset in initData, but nothing in this class reads it.
                mAns = true;
                WrongInfo.UserAnswerInfo wrongInfo = new WrongInfo.UserAnswerInfo();
                wrongInfo.setAnswer(mdata.getQuestionOptionVoList().get(optionIndex).getOptionIndex());
                wrongInfo.setQuestionId(mdata.getId());
                userRecord.add(wrongInfo);
                List<String> idList = new ArrayList<String>();
                for (AnswerInfo.DataBean bean : mTotalQuestionList) {
                    idList.add(bean.getId());
                }
                // The duration is the chronometer's current reading, so a paused rest does not
                // count toward it.
                time = TimeUtils.getSecondsFrommmss(tv_time.getText().toString().trim());
                iniAnswaerData(Answer, time, examId, questionId, mdata.getErrorId(), idList);
                break;
            case 35:
                //做题卡跳转
                Integer position = (Integer) event.getMessageBody();
                // Rejects positions outside 0..size-1. Since mQuestionList holds one question,
                // only 0 passes.
                if (position < 0 || position > mQuestionList.size() - 1) {
                    return;
                }
                viewPager.setCurrentItem(position, false);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the selected options in the answer entry for the page, and marks it answered only
     * when the list is non-null and non-empty. For single-choice and true/false questions, and for
     * material questions whose own type is one of those, it posts event 34 after 500 ms. It only
     * does this when FastClickUtil.isFastClick returns true.
     */
    private void changeAnswer(int currentIndex, ArrayList<String> option, HomeworkQuestionTypeBean questionType) {
        if (answerList == null) {
            return;
        }
        HomeworkAnswerBean answerBean = answerList.get(currentIndex);
        answerBean.data = option;
        answerBean.isAnswer = !(option == null || option.isEmpty());
        if (questionType == HomeworkQuestionTypeBean.single_choice || questionType == HomeworkQuestionTypeBean.determine) {
            if (FastClickUtil.isFastClick()) {
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault()
                                .post(new MessageEvent<>(34));
                    }
                }, 500);
            }
        } else if (questionType == HomeworkQuestionTypeBean.material) {
            HomeworkQuestionBean myQuestionBean = mQuestionList.get(currentIndex);
            if (myQuestionBean.getType() == HomeworkQuestionTypeBean.single_choice
                    || myQuestionBean.getType() == HomeworkQuestionTypeBean.determine) {
                if (FastClickUtil.isFastClick()) {
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault()
                                    .post(new MessageEvent<>(34));
                        }
                    }, 500);
                }
            }
        }
    }

    @Override
    public void getAnswaerBodylData(String json) {
        Log.e("getAnswaerBodylData", "getAnswaerBodylData: " + json);
        Log.e("getAnswaerBodylData", "mCurrentIndex: " + mCurrentIndex);
        JSONObject jsonObject = JSON.parseObject(json);
        Integer code = jsonObject.getInteger("code");
        // Both of these popups are dismissed on every reply. TenAnswerLoading is only dismissed in
        // the type 1 finish branch below.
        QuestionLoadingPop.getInstance(this).dismiss();
        SmartLoadingPop.getInstance(this).dismiss();
        // Code 1000 with non-empty data loads a question. With empty data the session ends.
        if (code == 1000) {
            String data1 = jsonObject.getString("data");
            if (!data1.isEmpty()) {
                //加载题目
                mQuestionList.clear();
                AnswerInfo data = GsonUtils.fromJson(json, AnswerInfo.class);
                mdata = data.getData();
                List<String> listAnswer = new ArrayList<>();
                // Each option shows its image when it has one, otherwise its text, keeping the
                // server's option order.
                for (int i = 0; i < mdata.getQuestionOptionVoList().size(); i++) {
                    if (!TextUtils.isEmpty(mdata.getQuestionOptionVoList().get(i).getImage())) {
                        listAnswer.add(mdata.getQuestionOptionVoList().get(i).getImage());
                    } else {
                        listAnswer.add(mdata.getQuestionOptionVoList().get(i).getOptionContent());
                    }

                }
                HomeworkQuestionBean base = new HomeworkQuestionBean();
                base.setId(mdata.getId());
                // Every loaded question is shown as single choice, whatever its content.
                base.type = HomeworkQuestionTypeBean.single_choice;
                base.setMetas(listAnswer);
                base.setSite(mdata.getTheOrigin());
                base.setStem(data.getData().getQuContent());
                base.setImg(mdata.getImage());
                base.setOnenswer(mdata.getTrueOption());
                Calendar instance = Calendar.getInstance();
                // Calendar.MONTH counts from 0, hence the +1. For example, March 7 gives MONTH 2
                // and the label "3-7". Only types 5 and 6 put the date in their label.
                int month = (instance.get(Calendar.MONTH) + 1);
                int day = instance.get(Calendar.DATE);

                if (mtype == 1) {
                    base.setExplore("首次探诊试题");
                } else if (mtype == 2) {
                    base.setExplore("技巧探诊--" + mTitle);
                } else if (mtype == 3) {
                    base.setExplore("考点探诊--" + mTitle);
                } else if (mtype == 4) {
                    base.setExplore("题型探诊--" + mTitle);
                } else if (mtype == 5) {
                    base.setExplore(month + "-" + day + "   每日精练");
                } else if (mtype == 7) {
                    base.setExplore("章节探诊--" + mTitle);
                } else if (mtype == 6) {
                    base.setExplore(month + "-" + day + "   错题本");
                } else if (mtype == 9) {
                    base.setExplore("章节探诊--" + mTitle);
                } else if (mtype == 8) {
                    base.setExplore("新章节探诊--" + mTitle);
                } else {
                    base.setExplore("");
                }
                mQuestionList.add(base);
                mTotalQuestionList.add(mdata);
                // The correct option of the current question replaces the earlier one in
                // preferences under "TrueOption".
                SpUtil.clear(AnswerActivity.this, "TrueOption");
                SpUtil.setParam("TrueOption", mdata.getTrueOption());
                // When the pager has already moved past the first page, the adapter is updated in
                // place and the pager scrolls to index equal to the list size. Otherwise a new
                // adapter is built from the one-question list.
                if (viewPager.getCurrentItem() >= 1) {
                    mAdapter.DataItem(mQuestionList);
                    viewPager.setCurrentItem(mQuestionList.size(), true);
                } else {
                    setStartExamData(mQuestionList);
                }
            } else {
                // Empty data before any question was served just closes the screen.
                if (mTotalQuestionList.size() == 0) {
                    this.finish();
                } else {
                    // Type 1 sets "isFirst" to 0 and opens the total report. Every other type
                    // passes the last question's examId and a title pair to a report screen.
                    if (mtype == 1) {
                        SpUtil.setParam("isFirst", 0);
                        ActivityUtils.startActivity(TotalReportActivity.class);
                        TenAnswerLoading.getInstance(this).dismiss();
                        ActivityUtils.finish(this);
                    } else {
                        Bundle mbd = new Bundle();
                        mbd.putString("examId", mdata.getExamId());
                        if (mtype == 2) {
                            mbd.putString("title", "技巧探诊学探报告");
                            mbd.putString("exploreTitle", "技巧探");
                        } else if (mtype == 3) {
                            mbd.putString("title", "考点探诊学探报告");
                            mbd.putString("exploreTitle", "考点探");
                        } else if (mtype == 4) {
                            mbd.putString("title", "题型探诊学探报告");
                            mbd.putString("exploreTitle", "题型探");
                        } else if (mtype == 5) {
                            mbd.putString("title", "每日精练学探报告");
                            mbd.putString("exploreTitle", "每日精练");
                        } else if (mtype == 7) {
                            mbd.putString("title", "章节探诊学探报告");
                            mbd.putString("exploreTitle", "章节探");
                        } else if (mtype == 6) {
                            mbd.putString("title", "错题本学探报告");
                            mbd.putString("exploreTitle", "错题本");
                        } else if (mtype == 9) {
                            mbd.putString("title", "章节探诊学探报告");
                            mbd.putString("exploreTitle", "章节探");
                        } else if (mtype == 8) {
                            mbd.putString("title", "新章节探诊学探报告");
                            mbd.putString("exploreTitle", "新章节探");
                        } else {
                            mbd.putString("title", "");
                            mbd.putString("exploreTitle", "");
                        }
                        // Type 6 sends a WrongInfo to its own report. The WrongInfo holds every
                        // recorded answer, the final clock reading and all served questions. Other
                        // types go to LittleReportActivity with just the bundle.
                        if (mtype == 6) {
                            WrongInfo bean = new WrongInfo();
                            bean.setUserAnswerInfoList(userRecord);
                            time = TimeUtils.getSecondsFrommmss(tv_time.getText().toString().trim());
                            bean.setTime(time);
                            bean.setAnswerInfoDataBeans(mTotalQuestionList);
                            mbd.putSerializable("userRecord", bean);
                            ActivityUtils.startActivity(WrongReportActivity.class, mbd);
                            ActivityUtils.finish(this);
                        } else {
                            ActivityUtils.startActivity(LittleReportActivity.class, mbd);
                            ActivityUtils.finish(this);
                        }
                    }
                }
            }
        } else if (code == 10009) {
            mquickLogin.clearScripCache(this);
            SpUtil.remove(this, "token");
            Intent intent = new Intent(this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // Any other code closes the screen if nothing was served yet. Otherwise it toasts the
            // server's message and keeps the current question.
            if (mTotalQuestionList.size() == 0) {
                finish();
            } else {
                String message = jsonObject.getString("message");
                ToastUtils.showToast(message);
            }
        }
    }

    /**
     * Required by AnswaerView. This screen only uses getAnswaerBodylData, so this callback and the
     * ones after it do nothing.
     */
    @Override
    public void getSelectGradeData(String json) {

    }

    @Override
    public void getSelectChapterData(String json) {

    }

    @Override
    public void getBaseUrlData(String s) {

    }

    @Override
    public void getCodeUrlData(String s) {

    }

    @Override
    public void getBaseUrlTokenData(String s) {

    }
}
