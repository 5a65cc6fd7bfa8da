/*
 * Fixes one start-up order for the MVP screens and undoes part of it in onDestroy. The presenter
 * is detached and the view binding released only after super.onDestroy. addTitleBarOrdinary works
 * on the view tree that setContentView built, so subclasses call it from their hooks and not
 * before onCreate. Loading calls go straight to LoadingUtils and keep no dialog in the activity.
 */
package com.melvivo.studycat.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SizeUtils;
import com.netease.nis.quicklogin.QuickLogin;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens: sets the layout, binds the views, attaches the presenter, then runs
 * initView(), initData() and initListener(). It also owns the one-tap login client that the
 * screens use on 10009.
 */
public abstract class BaseActivity<V extends BaseMvpView, P extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * Business id of the one-tap login service.
     */
    private static final String QUICK_LOGIN_BUSINESS_ID = "studycat";

    /**
     * Null when initPresenter returns null; onCreate and onDestroy check for that before using it.
     */
    protected P mPresenter;
    protected QuickLogin mquickLogin;
    private Unbinder mUnbinder;

    protected abstract P initPresenter();

    protected abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set.
        mUnbinder = ButterKnife.bind(this);
        mquickLogin = QuickLogin.getInstance(getApplicationContext(), QUICK_LOGIN_BUSINESS_ID);
        // The presenter is built after binding, so by the time it is attached the activity's views
        // are ready for it.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The cast is unchecked: it holds only if the subclass itself implements V.
            mPresenter.attachView((V) this);
        }
        // The hooks run after attach, so initData may already call the presenter.
        initView();
        initData();
        initListener();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Puts a title bar above the layout: the title in the given colour and, with back, an arrow
     * that closes the screen.
     */
    protected void addTitleBarOrdinary(String title, boolean back, int colorRes, View rightView) {
        // The first child of the content frame is the layout from onCreate. A second call would
        // wrap the earlier root again and add another bar.
        ViewGroup content = findViewById(android.R.id.content);
        View layout = content.getChildAt(0);
        content.removeView(layout);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        // An opaque white bar, whatever colour the title and arrow use.
        bar.setBackgroundColor(0xFFFFFFFF);
        int color = ContextCompat.getColor(this, colorRes);
        TextView titleTv = new TextView(this);
        titleTv.setText(title);
        // The single-argument setTextSize takes scaled pixels, so 17 follows the user's font size.
        titleTv.setTextSize(17);
        titleTv.setTextColor(color);
        bar.addView(titleTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (back) {
            TextView backTv = new TextView(this);
            backTv.setText("〈");
            backTv.setTextSize(20);
            backTv.setTextColor(color);
            // 16dp on each side widens the arrow's touch area beyond its glyph.
            backTv.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
            backTv.setGravity(Gravity.CENTER);
            backTv.setOnClickListener(v -> finish());
            // Full bar height with centred gravity keeps the arrow vertically centred in the 48dp
            // bar.
            bar.addView(backTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        }
        if (rightView != null) {
            // The caller's view is pinned to the end edge and stretched to the bar's height; it
            // must not already have a parent.
            bar.addView(rightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
        // Height 0 with weight 1 gives the original layout all the space below the 48dp bar.
        root.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(root);
    }

    public void showLoading() {
        LoadingUtils.showDialog(this);
    }

    public void hideLoading() {
        LoadingUtils.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter drops the view and ends its models' requests before the bound views are
        // released.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
