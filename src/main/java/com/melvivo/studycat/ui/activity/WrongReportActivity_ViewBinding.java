/*
 * Connects WrongReportActivity's annotated fields to views found in a source view, which is the
 * window's decor view by default, and routes clicks on iv_back through a debouncing listener to
 * onViewClicked. unbind nulls every field and removes that listener, and it may be called only
 * once per binding.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.CircleProgressView;

public class WrongReportActivity_ViewBinding implements Unbinder {
  private WrongReportActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view7f09015a;

  public WrongReportActivity_ViewBinding(WrongReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongReportActivity_ViewBinding(final WrongReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source, naming the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so onViewClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recyclerReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongReportActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvExercise = null;
    target.tvTopic = null;
    target.ratingbar = null;
    target.tvYes = null;
    target.tvTime = null;
    target.circleProgress = null;
    target.tvProgress = null;
    target.recyclerReport = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
