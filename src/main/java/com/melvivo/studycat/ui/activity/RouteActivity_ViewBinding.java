/*
 * Butter Knife binding for RouteActivity. The constructor looks up each annotated view by id in
 * the source view and assigns it to the activity's package-visible field, and unbind clears those
 * fields again. The one-argument constructor uses the window's decor view as the source, so it
 * must run after the content view is set.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class RouteActivity_ViewBinding implements Unbinder {
    private RouteActivity target;

    @UiThread
    public RouteActivity_ViewBinding(RouteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RouteActivity_ViewBinding(RouteActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type, so the layout and the field declarations must match.
        target.route_content_1 = Utils.findRequiredViewAsType(source, R.id.route_content_1, "field 'route_content_1'", ConstraintLayout.class);
        target.route_content_2 = Utils.findRequiredViewAsType(source, R.id.route_content_2, "field 'route_content_2'", ConstraintLayout.class);
        target.route_content_3 = Utils.findRequiredViewAsType(source, R.id.route_content_3, "field 'route_content_3'", ConstraintLayout.class);
        target.route_content_4 = Utils.findRequiredViewAsType(source, R.id.route_content_4, "field 'route_content_4'", ConstraintLayout.class);
        target.route_content_5 = Utils.findRequiredViewAsType(source, R.id.route_content_5, "field 'route_content_5'", ConstraintLayout.class);
        target.route_tv_1 = Utils.findRequiredViewAsType(source, R.id.route_tv_1, "field 'route_tv_1'", TextView.class);
        target.route_tv_2 = Utils.findRequiredViewAsType(source, R.id.route_tv_2, "field 'route_tv_2'", TextView.class);
        target.route_tv_3 = Utils.findRequiredViewAsType(source, R.id.route_tv_3, "field 'route_tv_3'", TextView.class);
        target.route_tv_4 = Utils.findRequiredViewAsType(source, R.id.route_tv_4, "field 'route_tv_4'", TextView.class);
        target.route_tv_5 = Utils.findRequiredViewAsType(source, R.id.route_tv_5, "field 'route_tv_5'", TextView.class);
        target.headIV = Utils.findRequiredViewAsType(source, R.id.route_head_iv_5, "field 'headIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteActivity target = this.target;
        // A second unbind call throws; target is cleared before the fields, so any later call hits
        // this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the references to the views, so this binding no longer keeps
        // the activity's views alive.
        target.route_content_1 = null;
        target.route_content_2 = null;
        target.route_content_3 = null;
        target.route_content_4 = null;
        target.route_content_5 = null;
        target.route_tv_1 = null;
        target.route_tv_2 = null;
        target.route_tv_3 = null;
        target.route_tv_4 = null;
        target.route_tv_5 = null;
        target.headIV = null;
    }
}
