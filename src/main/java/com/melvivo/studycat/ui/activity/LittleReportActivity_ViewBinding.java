/*
 * Connects a LittleReportActivity to its layout. The constructor finds each required view by id
 * under a root view, assigns it to the matching activity field and sends back-icon clicks to
 * onViewClicked. unbind undoes this once by nulling every field and removing the click listener; a
 * second call throws.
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
import com.melvivo.studycat.widght.NoScrollViewPager;
import com.selnotia.library.view.YPKTabLayoutViewJava;

public class LittleReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value means the bindings are already gone.
   */
  private LittleReportActivity target;

  private View ivBackView;

  public LittleReportActivity_ViewBinding(LittleReportActivity target) {
    // Searches from the window's decor view, so all bound ids must be present in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LittleReportActivity_ViewBinding(final LittleReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws when iv_back is missing, and the message names both the field and the click method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat clicks arriving before the previous one is handled are dropped, so a fast double tap
    // finishes the screen once.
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
    // The layout id ends in 4 while the field name does not; renaming either side must keep this
    // pairing.
    target.mYPKTabLayoutView = Utils.findRequiredViewAsType(source, R.id.mYPKTabLayoutView4, "field 'mYPKTabLayoutView'", YPKTabLayoutViewJava.class);
    target.mviewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mviewpage'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    LittleReportActivity target = this.target;
    // A second unbind has nothing left to clear and fails at once.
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
    target.mYPKTabLayoutView = null;
    target.mviewpage = null;

    // Detaching the listener ends the view's hold on the anonymous handler that references the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
