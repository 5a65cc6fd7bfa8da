/*
 * Hosts three DetailedListFragment tabs, keyed 1 (left), 2 (middle) and 3 (right), in one
 * container, and switches among them by hiding all three and showing one. onCreateView first
 * builds the children and their count callbacks in initData, then binds the view model, adds the
 * children and shows tab 1 in initView. The selected tab is held in three boolean flags on the
 * view model: showFragment writes them, and reLoadData and shownType read them back. Each child
 * reports a count that is stored in leftNum, middleNum or rightNum, and setNumData shows the
 * selected tab's count and background in the shared header. An EventBus message can hide the
 * middle and right tabs.
 */
package com.melvivo.studycat.ui.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseApp;
import com.melvivo.studycat.base.FinalBaseFragment;
import com.melvivo.studycat.databinding.FragmentDetailedListBinding;
import com.melvivo.studycat.event.WeakTabbarNumChangedEvent;
import com.melvivo.studycat.util.NoDoubleClickListener;
import com.melvivo.studycat.viewmodel.DetailedListViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 浏览-图鉴2
 */
public class AtlasFragment2 extends FinalBaseFragment {

    private FragmentDetailedListBinding mBinding;
    private DetailedListViewModel mViewModel;
    private DetailedListFragment leftFragment;
    private DetailedListFragment middleFragment;
    private DetailedListFragment rightFragment;
    /**
     * Maps tab type 1, 2 or 3 to its child so showFragment can look it up by number; any type
     * outside 1..3 returns null.
     */
    private Map<Integer, DetailedListFragment> map;

    /**
     * -1 means the child has not reported a count yet. setNumData only updates the header once
     * leftNum is at least 0.
     */
    private int leftNum = -1;
    private int middleNum = -1;
    private int rightNum = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detailed_list, container, false);

        initData();

        initView();

        return mBinding.getRoot();
    }

    private void initData() {
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mViewModel = new DetailedListViewModel(BaseApp.get());

        leftFragment = DetailedListFragment.Companion.newInstance(1);
        middleFragment = DetailedListFragment.Companion.newInstance(2);
        rightFragment = DetailedListFragment.Companion.newInstance(3);

        map = new HashMap<>();
        map.put(1, leftFragment);
        map.put(2, middleFragment);
        map.put(3, rightFragment);

        // Each callback stores its own count but refreshes the header for the tab on screen. A
        // count from a hidden tab is therefore kept for later without changing what is shown.
        leftFragment.setMCallBack(new DetailedListFragment.NumCallBack() {
            @Override
            public void numDesc(int num) {
                leftNum = num;
                // 当掌握数量动态变化了，上面的数字也应变动
                setNumData(shownType());
            }
        });
        middleFragment.setMCallBack(new DetailedListFragment.NumCallBack() {
            @Override
            public void numDesc(int num) {
                middleNum = num;
                setNumData(shownType());
            }
        });
        rightFragment.setMCallBack(new DetailedListFragment.NumCallBack() {
            @Override
            public void numDesc(int num) {
                rightNum = num;
                setNumData(shownType());
            }
        });
    }

    private void initView() {
        mBinding.setViewModel(mViewModel);
        mBinding.executePendingBindings();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.flContainer, leftFragment);
        ft.add(R.id.flContainer, middleFragment);
        ft.add(R.id.flContainer, rightFragment);
        ft.commit();
        // commit() is asynchronous, so the children are not yet visible when this runs and the
        // early return in showFragment is not taken. It sets the left flag and queues a second
        // transaction that hides all three children and shows the left one.
        showFragment(1);

        clickListen();
    }

    private void clickListen() {
        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换显示第一个
                showFragment(1);
                // Reloading after the switch means the flags read by reLoadData already point at
                // the tab just shown.
                reLoadData();
            }
        });

        mBinding.tvMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换显示第二个
                showFragment(2);
                reLoadData();
            }
        });
        // Unlike the other two tabs, the right one goes through NoDoubleClickListener's
        // onNoDoubleClick instead of a plain click listener.
        mBinding.tvRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //切换显示第三个
                showFragment(3);
                reLoadData();
            }
        });
    }


    /**
     * 隐藏其他显示当前
     */
    private void showFragment(int type) {
        DetailedListFragment detailedListFragment = map.get(type);

        // Tapping the tab that is already shown stops here and leaves the flags and header
        // unchanged, though the click handler still calls reLoadData afterward.
        if (detailedListFragment.isVisible()) {
            return;
        }
        mViewModel.getMIsLeftSelected().set(1 == type);
        mViewModel.getMIsMiddleSelected().set(2 == type);
        mViewModel.getMIsRightSelected().set(3 == type);
        setNumData(type);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Hiding all three before showing one leaves exactly one child visible, whichever was
        // shown before.
        hideFragment(ft);
        ft.show(detailedListFragment);
        ft.commit();
    }

    /**
     * 请求数据
     */
    public void reLoadData() {
        // Only the selected child reloads; if no flag is set, nothing happens.
        if (mViewModel.getMIsLeftSelected().get()) {
            leftFragment.reLoadData();
        } else if (mViewModel.getMIsMiddleSelected().get()) {
            middleFragment.reLoadData();
        } else if (mViewModel.getMIsRightSelected().get()) {
            rightFragment.reLoadData();
        }
    }

    private void hideFragment(FragmentTransaction ft) {
        ft.hide(leftFragment);
        ft.hide(middleFragment);
        ft.hide(rightFragment);
    }

    /** The tab on screen, as the selection flags say. */
    private int shownType() {
        // Returns 3 whenever neither the left nor the middle flag is set.
        return mViewModel.getMIsLeftSelected().get() ? 1 : mViewModel.getMIsMiddleSelected().get() ? 2 : 3;
    }

    public void setNumData(int type) {
        // The guard tests leftNum for every type, so the header stays unchanged even on the middle
        // or right tab until the left child reports a count. Example: if middle reports 5 first,
        // the header does not change; once left reports 0 while the middle tab is selected, the
        // header shows 5.
        if (leftNum >= 0) {
            if (1 == type) {
                numDesc(mBinding.tvNum, leftNum);
                mBinding.flContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.icon_content_left));
            } else if (2 == type) {
                numDesc(mBinding.tvNum, middleNum);
                mBinding.flContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.icon_content_middle));
            } else if (3 == type) {
                numDesc(mBinding.tvNum, rightNum);
                mBinding.flContainer.setBackground(getActivity().getResources().getDrawable(R.drawable.icon_content_right));
            }
        }

    }

    private void numDesc(TextView tvNum, int num) {
        tvNum.setText(String.valueOf(num));
        // A positive count uses the color_e93333 resource; zero or a negative count uses
        // color_5072ee.
        if (num > 0){
            tvNum.setTextColor(getActivity().getResources().getColor(R.color.color_e93333));
        }else {
            tvNum.setTextColor(getActivity().getResources().getColor(R.color.color_5072ee));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //注销eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 只显示tvLeft
     *
     * @param event WeakTabbarNumChangedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeakTabbarNumChangedEvent event) {
        // Any other value leaves the tabs as they are, and nothing here makes them visible again.
        // INVISIBLE keeps their layout space, so tvLeft stays where it is.
        if (event.getIsOne() == 1) {
            mBinding.tvMiddle.setVisibility(View.INVISIBLE);
            mBinding.tvRight.setVisibility(View.INVISIBLE);

        }
    }
}
