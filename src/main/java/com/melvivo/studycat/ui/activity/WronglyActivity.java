/*
 * Hosts the wrong-question book as three pages behind a segmented tab bar. initView builds one
 * ComplexNewFragment per title, gives each its index as the "position" argument, puts them in a
 * NoScrollViewPager and keeps all three loaded; initListener moves the pager to the selected tab.
 * The next button opens AnswerActivity with type 6 only when the first page's fragment reports
 * data, and otherwise shows WrongbookPop; the query button shows ErrorsPop. Every MineView
 * callback here, noNet included, is left empty.
 */
package com.melvivo.studycat.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.VpWronglyAdapet;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.ui.Fragment.Complex.ComplexNewFragment;
import com.melvivo.studycat.ui.pop.ErrorsPop;
import com.melvivo.studycat.ui.pop.WrongbookPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.view.MineView;
import com.melvivo.studycat.widght.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class WronglyActivity extends BaseActivity<MineView, MinePresenter> implements MineView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rm_type)
    SegmentTabLayout tab_layout;
    @BindView(R.id.iv_query)
    ImageView iv_query;
    @BindView(R.id.relative_xiayibu)
    RelativeLayout relativeXiayibu;

    @BindView(R.id.viewpage)
    NoScrollViewPager mviewpage;
    /**
     * Pages in tab order; index 0 is read back in onViewClicked, so it must stay a
     * ComplexNewFragment.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrongly;
    }

    @Override
    protected void initView() {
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


        // list and mTitles hold the same three titles: mTitles labels the tabs and list.size()
        // sets how many fragments are built, so both must keep the same order and length for tab i
        // to show page i.
        List<String> list = new ArrayList<>();
        String[] mTitles = {"最新错题", "已练会", "已掌握"};
        list.add("最新错题");
        list.add("已练会");
        list.add("已掌握");
        tab_layout.setTabData(mTitles);
        for (int i=0;i<list.size();i++ ){
            ComplexNewFragment complexNewFragment = new ComplexNewFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its page index, from 0 to 2, as "position".
            bundle.putInt("position",i);
            complexNewFragment.setArguments(bundle);
            fragments.add(complexNewFragment);
        }

        VpWronglyAdapet adpter = new VpWronglyAdapet(getSupportFragmentManager(), fragments);
        mviewpage.setAdapter(adpter);
        // Starts on the first page without a scroll animation.
        mviewpage.setCurrentItem(0, false);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // recreate them.
        mviewpage.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initListener() {
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index equals page index; any position outside 0 to 2 is ignored.
                switch (position) {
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

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_query, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(this);
                break;
            case R.id.iv_query:
                ErrorsPop errorsPop = new ErrorsPop(this);
                errorsPop.showPopupWindow();
                break;
            case R.id.relative_xiayibu:
                // The cast holds because initView adds only ComplexNewFragment instances.
                ComplexNewFragment mFragment=(ComplexNewFragment)fragments.get(0);
                // The decision rests on the first page's data only: a non-empty list opens
                // AnswerActivity with type 6 and the 错题练习 title, and an empty one shows
                // WrongbookPop.
                if (mFragment.getData().size() > 0 ){

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 6);
                    bundle.putString("title", "错题练习");
                    ActivityUtils.startActivity(AnswerActivity.class, bundle);
                }else {
                    WrongbookPop.getInstance(this).show();
                }
                break;
        }
    }
    @Override
    public void getLittleReportData(String data) {

    }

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
    public void noNet() {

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
