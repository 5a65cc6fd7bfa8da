/*
 * Views are looked up by hand in initView, and initData requests the skill list with the stored
 * token. getSkillInfoData flattens the grouped reply into mList, which SkillAdapter shows. Tapping
 * a row with isUnlock 0 stores it as the adapter's selected position and enables the next button,
 * which starts disabled. next reads that position back, checks the user type and the score, then
 * opens AnswerActivity for the skill and finishes. Code 10009 in the reply clears the login and
 * returns to one-key login.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.SkillAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.SkillInfo;
import com.melvivo.studycat.presenter.GrowupPresenter;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.ui.pop.YiZhangWoPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.GrowupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill diagnosis (技巧探诊): lists the problem-solving skills with the user's score; "next" on a
 * chosen unlocked skill starts a question session of type 2 for it. Usertype 1 gets the VIP
 * prompt, and a skill scored 90 or more counts as mastered.
 */
public class SkillActivity extends BaseActivity<GrowupView, GrowupPresenter> implements GrowupView {

    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView recyclerSkill;
    private RelativeLayout relativeXiayibu;
    private SkillAdapter mAdapter;
    /**
     * Final and only cleared and refilled in place. Positions that the adapter reports index
     * straight into it.
     */
    private final List<SkillInfo.DataBean.ListBean> mList = new ArrayList<>();
    private String mtoken;

    @Override
    protected GrowupPresenter initPresenter() {
        return new GrowupPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        recyclerSkill = findViewById(R.id.recycler_skill);
        relativeXiayibu = findViewById(R.id.relative_xiayibu);
        // A "skill" extra, when present, replaces the title text from the layout.
        if (getIntent().getStringExtra("skill") != null) {
            tvTitle.setText(getIntent().getStringExtra("skill"));
        }
        mAdapter = new SkillAdapter(mList);
        recyclerSkill.setLayoutManager(new LinearLayoutManager(this));
        recyclerSkill.setAdapter(mAdapter);
        // The button starts disabled with the unused background until a row is chosen.
        xiayibuBtnStatus(false);
    }

    @Override
    protected void initData() {
        mtoken = (String) SpUtil.getParam("token", "");
        mPresenter.setSkillInfo("api/business/question/getExamPaperProblemsSkillList", mtoken);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> ActivityUtils.finish(SkillActivity.this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with isUnlock 0 can be chosen. Any other value leaves the selection
                // and the button as they were.
                if (mList.get(position).getIsUnlock() != 0) {
                    return;
                }
                mAdapter.setmSelectPosition(position);
                // Refreshes every row so all of them can reflect the new selected position.
                mAdapter.notifyDataSetChanged();
                xiayibuBtnStatus(true);
            }
        });
        relativeXiayibu.setOnClickListener(v -> next());
    }

    private void next() {
        int position = mAdapter.getmSelectPosition();
        // After a reload the selection is -1 while the button may still be enabled, so this check
        // stops the tap. It also stops a position that is past the end of the list.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // With the default of 1, a user with no stored type also gets the VIP prompt.
        if ((int) SpUtil.getParam("usertype", 1) == 1) {
            VIPFilterPop vipPop = new VIPFilterPop(this);
            vipPop.show();
            // The listener is set after show(). Its button opens a fixed web address through
            // ACTION_VIEW.
            vipPop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {
                @Override
                public void onBtnClick() {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vip-shop.example/p/decorate/more"));
                    startActivity(intent);
                }
            });
            return;
        }
        SkillInfo.DataBean.ListBean skill = mList.get(position);
        // The mastered check runs after the VIP check, so a usertype 1 user sees the VIP prompt
        // even for a mastered skill. A score of 90 shows the mastered popup; 89 goes on to
        // AnswerActivity.
        if (skill.getScore() >= 90) {
            new YiZhangWoPop(this, "本技巧已经熟练掌握啦，请选择其他薄弱技巧进行探诊吧~").show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", skill.getProblemsSkillId());
        bundle.putInt("type", 2);
        bundle.putString("title", skill.getProblemsSkillContent());
        ActivityUtils.startActivity(AnswerActivity.class, bundle);
        // This screen finishes after starting the session, so Back from AnswerActivity does not
        // return to the skill list.
        ActivityUtils.finish(this);
    }

    private void xiayibuBtnStatus(boolean enable) {
        // setEnabled(false) stops the button's click listener from firing while no row is
        // selected.
        relativeXiayibu.setBackgroundResource(enable ? R.drawable.bg_btn_used : R.drawable.bg_btn_unused);
        relativeXiayibu.setEnabled(enable);
    }

    @Override
    public void getSkillInfoData(String res) {
        JSONObject json = JSON.parseObject(res);
        Integer code = json.getInteger("code");
        if (code != null && code == 1000) {
            SkillInfo info = GsonUtils.fromJson(res, SkillInfo.class);
            // The list is cleared even when data is null, so such a reply shows an empty list.
            // Rows of each group are appended in group order, which makes mList one flat list
            // whose indices match adapter positions.
            mList.clear();
            if (info.getData() != null) {
                for (SkillInfo.DataBean group : info.getData()) {
                    if (group.getList() != null) {
                        mList.addAll(group.getList());
                    }
                }
            }
            // Reset to -1, because an old position would point at a different row of the new list.
            mAdapter.setmSelectPosition(-1);
            mAdapter.notifyDataSetChanged();
        } else if (code != null && code == 10009) {
            // Code 10009 ends the session: the quick-login cache and token are cleared, and the
            // login screen starts in a new task with the old task cleared.
            mquickLogin.clearScripCache(this);
            SpUtil.remove(this, "token");
            Intent intent = new Intent(this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(json.getString("message"));
        }
    }

    /**
     * The other GrowupView callbacks are left empty; this screen only requests the skill list.
     */
    @Override
    public void getEvaluationData(String evaluationData) {
    }

    @Override
    public void getQuestionData(String questionData) {
    }

    @Override
    public void getLogData(String logData) {
    }

    @Override
    public void getNewChapterData(String newChapterData) {
    }

    @Override
    public void getKnowledgepointData(String knowledgepointData) {
    }

    @Override
    public void getLogtypeData(String logtypeData) {
    }

    @Override
    public void getLogtimeData(String logtimeData) {
    }

    @Override
    public void getBeginNewChapterSection(String beginNewChapterSection) {
    }

    @Override
    public void getCodeUrlData(String codeUrlData) {
    }

    @Override
    public void getBaseUrlData(String baseUrlData) {
    }

    @Override
    public void getBaseUrlTokenData(String baseUrlTokenData) {
    }

    @Override
    public void getSelectGradeData(String selectGradeData) {
    }

    @Override
    public void getSelectChapterData(String createCourseData) {
    }
}
