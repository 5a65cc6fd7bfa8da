/*
 * Runs the MVP start-up in onCreateView instead of onCreate: inflate into view, bind, create and
 * attach the presenter, then the init hooks. Teardown is in onDestroyView. A fragment whose view
 * is rebuilt, as in a pager, therefore gets a new presenter and a new binding each time.
 */
package com.melvivo.studycat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates the layout into {@link #view}, binds the views, attaches the
 * presenter, then runs initView(), initData() and initListener().
 */
public abstract class BaseFragment<V extends BaseMvpView, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;
    protected View view;
    private Unbinder mUnbinder;

    protected abstract P initPresenter();

    protected abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
        initListener();
        return view;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here matches attaching in onCreateView, so the presenter never outlives the
        // view it talks to.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
