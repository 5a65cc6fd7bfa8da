/*
 * Connects TotalOneFragment's fields to views found by id in source. It throws if a required view
 * is missing or has the wrong type. It also sends back-button clicks to onViewClicked. unbind
 * clears every bound field and the click listener, and a second call throws IllegalStateException.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.view.MyRadar;
import com.melvivo.studycat.widght.CircleProgressView;

public class TotalOneFragment_ViewBinding implements Unbinder {
  private TotalOneFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's ivBack field has been
   * cleared.
   */
  private View ivBackView;

  public TotalOneFragment_ViewBinding(final TotalOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.mrecyclerReport = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'mrecyclerReport'", RecyclerView.class);
    target.mtotal_radar = Utils.findRequiredViewAsType(source, R.id.total_radar, "field 'mtotal_radar'", MyRadar.class);
  }

  @Override
  public void unbind() {
    TotalOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.ivBack = null;
    target.tvExercise = null;
    target.tvTopic = null;
    target.tvContent = null;
    target.ratingbar = null;
    target.tvYes = null;
    target.tvTime = null;
    target.circleProgress = null;
    target.tvProgress = null;
    target.mrecyclerReport = null;
    target.mtotal_radar = null;

    // Detaches the listener, whose anonymous class holds the fragment through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
