/*
 * Connects AtlasActivity's summary texts, score ring, layout row and list to views in its layout,
 * and sends back-icon clicks to onViewClicked. The constructor must run after the layout is set,
 * because each required lookup throws if its view is missing. unbind reverses the work once.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

/**
 * Provides unbinding from {@link AtlasActivity}.
 */
public class AtlasActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used up.
     */
    private AtlasActivity target;

    /**
     * Back icon, kept so unbind can remove its click listener. It is the only view here that gets
     * one.
     */
    private View view7f09015a;

    public AtlasActivity_ViewBinding(AtlasActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AtlasActivity_ViewBinding(final AtlasActivity target, View source) {
        this.target = target;

        View view;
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
        // The remaining views are only assigned to fields, with no listeners, so unbind just nulls
        // them.
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
        target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
        target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", LinearLayout.class);
        target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
        target.tvWeijiesuo = Utils.findRequiredViewAsType(source, R.id.tv_weijiesuo, "field 'tvWeijiesuo'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressAtlasView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.mrecyclerTotaltwo = Utils.findRequiredViewAsType(source, R.id.recycler_totaltwo, "field 'mrecyclerTotaltwo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AtlasActivity target = this.target;
        // A second call fails here instead of clearing fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTotal = null;
        target.tvShulian = null;
        target.tvJiben = null;
        target.sum1 = null;
        target.tvWei = null;
        target.tvWeijiesuo = null;
        target.progress = null;
        target.tvProgress = null;
        target.mrecyclerTotaltwo = null;

        // Removing the listener drops its captured reference to the activity.
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
    }
}
