/*
 * Connects AnswerActivity's fields to views in its layout and sends clicks on the back icon, the
 * timer and the card icon to the activity's one onViewClicked handler, which tells them apart by
 * the view it receives. The constructor must run after the layout is set, because each required
 * lookup throws if its view is missing. unbind undoes the work once, nulling the fields and
 * detaching the three listeners.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.HomeWorkViewPager;

/**
 * Provides unbinding from {@link AnswerActivity}.
 */
public class AnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used up.
     */
    private AnswerActivity target;

    /**
     * Back icon, kept so unbind can remove its click listener.
     */
    private View view7f09015a;

    /**
     * Timer view, kept so unbind can remove its click listener.
     */
    private View view7f0903ae;

    /**
     * Card icon, kept so unbind can remove its click listener.
     */
    private View view7f09012f;

    public AnswerActivity_ViewBinding(AnswerActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HomeWorkViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09015a = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
        // The timer is found as a plain view first and then cast, because the same view also gets
        // a click listener.
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", Chronometer.class);
        view7f0903ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_card, "field 'imCard' and method 'onViewClicked'");
        target.imCard = Utils.castView(view, R.id.im_card, "field 'imCard'", ImageView.class);
        view7f09012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        // A second call fails here instead of clearing fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ivBack = null;
        target.imgTime = null;
        target.tv_time = null;
        target.imCard = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f0903ae.setOnClickListener(null);
        view7f0903ae = null;
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
    }
}
