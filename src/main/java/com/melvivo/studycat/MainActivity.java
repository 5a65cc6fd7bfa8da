/*
 * Hosts three fragment pages in a NoScrollViewPager and drives them from a custom tab bar of three
 * clickable layouts. initView builds the page list, attaches it through MainTabAdapter and
 * highlights the starting tab. Each tab click first clears every tab with resetTabbar, then
 * switches the page and highlights one tab with setTabbarItem. initData sends the installed
 * version code to the presenter, and getMaxUserEdition shows an UpdateVersionPop when the reply
 * carries a non-empty force description.
 */
package com.melvivo.studycat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.melvivo.studycat.adapter.MainTabAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.UpdateVersionInfo;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.ui.Fragment.AtlasFragment2;
import com.melvivo.studycat.ui.Fragment.HomeFragment;
import com.melvivo.studycat.ui.Fragment.MyFragment;
import com.melvivo.studycat.ui.pop.UpdateVersionPop;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.util.Tools;
import com.melvivo.studycat.view.MyView;
import com.melvivo.studycat.widght.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity<MyView, MyPresenter> implements MyView {

    /**
     * ButterKnife binds these views by id; each tab is a clickable layout with an icon and a
     * label.
     */
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.tabbar_1)
    ConstraintLayout tabbar1;
    @BindView(R.id.tabbar_1_iv)
    ImageView tabbar1Iv;
    @BindView(R.id.tabbar_1_tv)
    TextView tabbar1Tv;
    @BindView(R.id.tabbar_2)
    ConstraintLayout tabbar2;
    @BindView(R.id.tabbar_2_iv)
    ImageView tabbar2Iv;
    @BindView(R.id.tabbar_2_tv)
    TextView tabbar2Tv;
    @BindView(R.id.tabbar_5)
    ConstraintLayout tabbar5;
    @BindView(R.id.tabbar_5_iv)
    ImageView tabbar5Iv;
    @BindView(R.id.tabbar_5_tv)
    TextView tabbar5Tv;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initData() {
        // The request carries editionType 2 and the installed version code; the view method
        // getMaxUserEdition(String) below parses a reply of that kind.
        Map<String, Object> map = new HashMap<>();
        map.put("editionType", 2);
        map.put("editionNum", Tools.getVersionCode());
        mPresenter.getMaxUserEdition(map);
    }

    private HomeFragment homeFragment;
    private MyFragment mineFragment;
    private List<Fragment> mFragments;
    private MainTabAdapter mTabAdapter;

    private AtlasFragment2 atlasFragment;

    @Override
    protected void initView() {
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        mFragments.add(homeFragment);//首页
        atlasFragment = new AtlasFragment2();
        mFragments.add(atlasFragment);//发现页
        mineFragment = new MyFragment();
        mFragments.add(mineFragment);//我的
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);//viewpager加载Adapter
        // A limit equal to the page count of 3 keeps all pages alive instead of recreating them
        // when the user switches away.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        // mPosition is declared further down, but its initializer runs at construction, so it is 0
        // here and the first page and first tab are shown.
        mVpContent.setCurrentItem(mPosition);
        resetTabbar();
        setTabbarItem(mPosition);
        tabbar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabbar();
                setTabbarItem(0);
                // Each tap on the first tab refreshes the home page's data, even when that tab is
                // already selected.
                homeFragment.refreshData();
            }
        });
        tabbar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabbar();
                setTabbarItem(1);
                atlasFragment.reLoadData();
            }
        });

        tabbar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabbar();
                setTabbarItem(3);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only sets the selected state, which is why callers run resetTabbar first to clear the
     * previous tab. Passing false switches pages without animation. Values 3 and 4 both highlight
     * the third tab, and any other unlisted value changes only the page.
     */
    private void setTabbarItem(int postion) {
        mVpContent.setCurrentItem(postion, false);
        if (postion == 0) {
            tabbar1Iv.setSelected(true);
            tabbar1Tv.setTextColor(getResources().getColor(R.color.color_244df0));
        } else if (postion == 1) {
            tabbar2Iv.setSelected(true);
            tabbar2Tv.setTextColor(getResources().getColor(R.color.color_244df0));
        } else if (postion == 3) {
            tabbar5Iv.setSelected(true);
            tabbar5Tv.setTextColor(getResources().getColor(R.color.color_244df0));
        } else if (postion == 4) {
            tabbar5Iv.setSelected(true);
            tabbar5Tv.setTextColor(getResources().getColor(R.color.color_244df0));
        }
    }

    private void resetTabbar() {
        tabbar1Iv.setSelected(false);
        tabbar1Tv.setTextColor(getResources().getColor(R.color.color_999999));
        tabbar2Iv.setSelected(false);
        tabbar2Tv.setTextColor(getResources().getColor(R.color.color_999999));
        tabbar5Iv.setSelected(false);
        tabbar5Tv.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Time of the last back press that showed the exit hint, in milliseconds. A starting value of
     * 0 makes the first press show the hint.
     */
    private long mPreTime = 0;
    private int mPosition = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at t = 10,000 ms records that time. A second press at 11,500 ms gives
        // 1,500, which is not above 2,000, so the app exits. A second press at 12,500 ms would
        // instead show the hint again and restart the window.
        if (System.currentTimeMillis() - mPreTime > 2000) {
            ToastUtils.showToast("再按一次返回键退出程序");
            mPreTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The MyView callbacks from here through saveUserFeedbackData have empty bodies; only
     * getMaxUserEdition acts on its reply.
     */
    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void logout(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }


    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void getMaxUserEdition(String bean) {
        // The reply is parsed twice with fastjson: first loosely to read the status code, then,
        // only when that code is 1000, into UpdateVersionInfo. The popup appears only when the
        // data's force description is non-empty.
        if (JSON.parseObject(bean).getInteger("code").intValue() == 1000) {
            UpdateVersionInfo updateVersionInfo = JSON.parseObject(bean, UpdateVersionInfo.class);
            if (!updateVersionInfo.getData().getForceDesc().isEmpty()) {
                UpdateVersionPop updateVersionPop = new UpdateVersionPop(this, updateVersionInfo.getData());
                updateVersionPop.show();
            }
        }
    }
}
