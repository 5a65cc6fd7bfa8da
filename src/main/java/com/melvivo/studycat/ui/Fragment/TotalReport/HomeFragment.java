/*
 * Cover page of the total report. It shows the page count, the stored user name, today's date and
 * a fixed subject scope, and its back icon returns to MainActivity. The page count comes from the
 * adapter of the host TotalReportActivity, so this fragment must be hosted by that activity. The
 * TotalReportView callbacks have empty bodies.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.ui.activity.TotalReportActivity;
import com.melvivo.studycat.ui.listener.OnItemClickListener;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;

import java.util.Calendar;

public class HomeFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {


    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tv_calss)
    TextView tvCalss;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String mtoken;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private OnItemClickListener OnItemClickListener;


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
     * Only ic_back is bound to this handler. It starts MainActivity and then finishes the host
     * activity.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                //返回主页
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finish(getActivity());
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Casts the host to TotalReportActivity and reads its adapter's page count. A count of 11
        // or more shows twelve pages and any lower count shows ten. For example, a count of 11
        // prints 12, and a count of 10 prints 10.
        if (((TotalReportActivity) getActivity()).adapter.getCount() >= 11) {

            tvPage.setText("本报告共12页");

        } else {
            tvPage.setText("本报告共10页");
        }

        // The cast requires a String under "username". A non-empty name is shown after the label;
        // otherwise the label reads as unknown.
        String username = (String) SpUtil.getParam("username", "");
        if (!username.isEmpty()) {
            tvName.setText("姓名:" + username);
        } else {
            tvName.setText("姓名：未知");
        }

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added: month index 2 shows as 3. Month and day are
        // not zero-padded, so month 3 prints as "3", not "03".
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        tvTime.setText("时间：" + year + "-" + month + "-" + day);
        // The scope label is fixed text naming junior-high mathematics and does not depend on
        // report data.
        tvCalss.setText("范围:初中数学");


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.OnItemClickListener = onItemClickListener;
    }
}
