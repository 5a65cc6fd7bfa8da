/*
 * Final page of the total report. It reads the stored user name through SpUtil and builds four
 * guidance texts around it. The back icon and the next-step area both start MainActivity and
 * finish the host activity. The TotalReportView callbacks have empty bodies, so this page shows
 * only locally read data and nothing from the presenter.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;

public class BackFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_ruodian)
    TextView tvRuodian;
    @BindView(R.id.tv_nengli)
    TextView tvNengli;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.relative_xiayibu)
    RelativeLayout relativeXiayibu;
    /**
     * The user name, read in initData and spliced into every text on the page.
     */
    private String mname;


    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    public void getBaseUrlData(String s) {

    }

    @Override
    public void getQuestionData(String s) {

    }

    @Override
    public void getKnowledgepointData(String s) {

    }

    @Override
    public void getCodeUrlData(String s) {

    }

    @Override
    public void getLogData(String s) {

    }

    @Override
    public void getBaseUrlTokenData(String s) {

    }

    @Override
    public void getLogtimeData(String s) {

    }

    @Override
    public void getSelectGradeData(String s) {

    }

    @Override
    public void getLogtypeData(String s) {

    }

    @Override
    public void getToTALOneData(String s) {

    }

    @Override
    public void getToTALTwoData(String s) {

    }

    @Override
    public void getToTALThreeData(String s) {

    }

    @Override
    public void getToTALfourData(String s) {

    }

    @Override
    public void getToTALfiveData(String s) {

    }

    @Override
    public void getToTALSixData(String s) {

    }

    @Override
    public void getToTALSevenData(String s) {

    }

    @Override
    public void getToTALEightData(String s) {

    }

    @Override
    public void getToTALnineData(String s) {

    }

    @Override
    public void getToTALtenData(String s) {

    }

    @Override
    public void getSkillInfoData(String s) {

    }


    /**
     * Both ids lead to the same action: start MainActivity, then finish the host activity so that
     * pressing back does not return to the report.
     */
    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:      //返回主页
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finish(getActivity());
                break;
            case R.id.relative_xiayibu:
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finish(getActivity());
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_back;
    }

    /**
     * Nothing is set up here; all of the text is filled in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The cast assumes the value stored under "username" is a String; a stored value of any
        // other type would throw ClassCastException.
        mname = (String) SpUtil.getParam("username", "");
        //设置弱点分析
        tvRuodian.setText("完成【每日精练】，每天15-20分钟，学探猫将按照知识点、技巧、题型及考点、数理素养的顺序智能出题，全方位对" + mname + "的薄弱点进行快速补强");
        // Each text embeds the name by plain concatenation, so the name appears exactly as stored,
        // with no trimming.
        tvTitle.setText("通过初次诊断，依据五维图谱的智能分析，学探猫已经为" + mname + "规划个性化学习路径：");
        //设置能力提升
        tvNengli.setText("在完成【每日精练】的基础上，学有余力时可以使用【成长探诊】，自主选择章节、技巧、题型及考点进行定向探诊，集中训练，提升" + mname + "的综合数理能力。");
        tvName.setText("学探猫为学" + mname + "制定的个性化学习提升路径已就绪，赶快开启学猫猫的学探猫探索之旅吧！");

    }
}
