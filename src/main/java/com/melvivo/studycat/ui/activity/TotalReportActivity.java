/*
 * Shows the total report as ViewPager pages built from the server's skill list reply. initData
 * shows ReportLoadingPop unless the intent carries isFrom=1, wires the pop's close and retry
 * buttons, reads the token, and asks TotalReportPresenter for the report. getToTALfourData
 * branches on the reply code. On 1000 it dismisses the pop and, when flag also holds, builds the
 * fragments, adding two extra pages when the statistics score is above zero. On 10009 it clears
 * the token and restarts at the one-key login screen; any other code switches the pop to its
 * failure state with its own retry. The back key always returns to MainActivity.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.TotalVpAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.TotalFourInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.ui.Fragment.TotalReport.BackFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.HomeFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalEightFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalFiveFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalFourFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalNineFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalOneFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalSevenFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalSixFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalTenFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotalThreeFragment;
import com.melvivo.studycat.ui.Fragment.TotalReport.TotaltwoFragment;
import com.melvivo.studycat.ui.pop.ReportLoadingPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;

import java.util.ArrayList;

public class TotalReportActivity extends BaseActivity<TotalReportView, TotalReportPresenter> implements TotalReportView {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public TotalVpAdapter adapter;
    private String mtoken;
    /**
     * Starts at 1 and is set to 0 when scoreDou is above zero, which adds TotalFourFragment and
     * TotalFiveFragment; it is never set back to 1 in this class.
     */
    private int page =1;
    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initData() {
        // isFrom is 1 only when StudyActivity opens this screen from a row tap; then no loading
        // pop is shown at start, though a successful reply still calls dismiss.
        if (getIntent().getIntExtra("isFrom",0)!=1){
            ReportLoadingPop.getInstance(this).show();
        }
        // This listener is replaced at the failure branch of getToTALfourData, after which close
        // no longer leaves the screen.
        ReportLoadingPop.getInstance(this).setBtnOnClickInterface(new ReportLoadingPop.BtnOnClickInterface() {
            @Override
            public void closeClick() {
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finish(TotalReportActivity.this);
            }

            @Override
            public void retryClick() {
                // Retry reruns all of initData: it shows the pop again (unless isFrom is 1),
                // reinstalls this listener, and resends the request.
                initData();
            }
        });

        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        // The reply arrives in getToTALfourData.
        mPresenter.setToTALfour("api/business/userReportAtlas/getReportProblemsSkillList", mtoken);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so instead of the default finish the user lands on
        // MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(TotalReportActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_report;
    }

    @Override
    protected void initView() {
        // As in the other screens, the second setSystemUiVisibility call replaces the first,
        // leaving LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Of the TotalReportView callbacks, only getToTALfourData has a body here.
     */
    @Override
    public void getToTALOneData(String json) {

    }

    @Override
    public void getToTALTwoData(String json) {

    }

    @Override
    public void getToTALThreeData(String json) {

    }

    @Override
    public void getToTALfourData(String json) {
        //报告渲染
        Integer code = JSON.parseObject(json).getInteger("code");
        Log.e("getToTALfourData", "getToTALfourData: "+code);
        // The pop is dismissed as soon as the code is 1000, before flag is checked; if flag is
        // false, the pager gets no adapter.
        if (code == 1000) {
            ReportLoadingPop.getInstance(this).dismiss();
            TotalFourInfo totalFourInfo = GsonUtils.fromJson(json, TotalFourInfo.class);
            boolean flag = totalFourInfo.isFlag();
            int code1 = totalFourInfo.getCode();
            if (flag && code1 == 1000) {
                totalFourInfo.getData().getList();
                TotalFourInfo.DataBean.StatisticsBean statistics = totalFourInfo.getData().getStatistics();
                // Worked count: with scoreDou 0 the list holds Home, One, two, Three, Six, Seven,
                // Eight, Nine, Ten and Back, which is 10 pages; with scoreDou above 0 it holds 12.
                if (statistics.getScoreDou()>0){
                   page = 0;
                }
                final ArrayList<Fragment> fragments = new ArrayList<>();
                fragments.add(new HomeFragment());
                    fragments.add(new TotalOneFragment());
                fragments.add(new TotaltwoFragment());
                fragments.add(new TotalThreeFragment());
                if(page==0){
                    fragments.add(new TotalFourFragment());
                    fragments.add(new TotalFiveFragment());
                }
                fragments.add(new TotalSixFragment());
                fragments.add(new TotalSevenFragment());
                fragments.add(new TotalEightFragment());
                fragments.add(new TotalNineFragment());
                // Kept in a final local so the page listener can call it; it is always second to
                // last, at index 8 or 10.
                final TotalTenFragment totalTenFragment = new TotalTenFragment();
                fragments.add(totalTenFragment);
                fragments.add(new BackFragment());
                adapter = new TotalVpAdapter(fragments, getSupportFragmentManager());
                viewPager.setAdapter(adapter);
                // With 12 pages the limit is 10, so almost every page stays alive once created
                // instead of being destroyed and rebuilt on swipes.
                viewPager.setOffscreenPageLimit(fragments.size()-2);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("123", "getSelectGradeData: "+position );
                        // Selecting the TotalTenFragment page calls refreshView; selecting any
                        // other page hides its radar.
                        if (fragments.size()-2==position ) {

                            totalTenFragment.refreshView( );
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }else{
                            totalTenFragment.hideRadar();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }
        } else if (code == 10009) {
            //跳转一键登录
            //清除token
            mquickLogin.clearScripCache(this);
            // Removes the saved token so the next request does not reuse it.
            SpUtil.remove(this, "token");
            Intent intent = new Intent(this, OnekeyLoginActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only with FLAG_ACTIVITY_NEW_TASK; together
            // they leave the login screen as the only activity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // The failure pop gets new handlers: close only dismisses the pop, keeping this
            // screen. Retry shows the pop and resends the same request with the stored token,
            // without rerunning initData.
            ReportLoadingPop.getInstance(this).showFailStatus();
            ReportLoadingPop.getInstance(this).setBtnOnClickInterface(new ReportLoadingPop.BtnOnClickInterface() {
                @Override
                public void closeClick() {
                    ReportLoadingPop.getInstance(TotalReportActivity.this).dismiss();
                }

                @Override
                public void retryClick() {
                    ReportLoadingPop.getInstance(TotalReportActivity.this).show();
                    mPresenter.setToTALfour("api/business/userReportAtlas/getReportProblemsSkillList", mtoken);
                }
            });


        }
    }

    @Override
    public void getToTALfiveData(String json) {

    }

    @Override
    public void getToTALSixData(String json) {

    }

    @Override
    public void getToTALSevenData(String json) {

    }

    @Override
    public void getToTALEightData(String json) {

    }

    @Override
    public void getToTALnineData(String json) {

    }

    @Override
    public void getToTALtenData(String json) {

    }

    @Override
    public void getLogData(String json) {

    }

    @Override
    public void getCodeUrlData(String json) {

    }

    @Override
    public void getBaseUrlTokenData(String json) {

    }

    @Override
    public void getQuestionData(String json) {

    }

    @Override
    public void getSelectGradeData(String json) {

    }

    @Override
    public void getLogtimeData(String json) {

    }

    @Override
    public void getLogtypeData(String json) {

    }

    @Override
    public void getKnowledgepointData(String json) {

    }

    @Override
    public void getBaseUrlData(String json) {

    }

    @Override
    public void getSkillInfoData(String json) {

    }

}
