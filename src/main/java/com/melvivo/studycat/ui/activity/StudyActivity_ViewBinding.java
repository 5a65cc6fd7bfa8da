/*
 * Connects StudyActivity to its layout: the two-argument constructor finds iv_back, recycler_study
 * and barchart under source and stores them in the activity's fields. It also sends clicks on the
 * back view to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.DoubleBarChart;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  private View ivBackView;

  @UiThread
  public StudyActivity_ViewBinding(StudyActivity target) {
    // Uses the window decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivity_ViewBinding(
      final StudyActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mrecyclerStudy = Utils.findRequiredViewAsType(source, R.id.recycler_study, "field 'mrecyclerStudy'", RecyclerView.class);
    target.mbarchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mbarchart'", DoubleBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mrecyclerStudy = null;
    target.mbarchart = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
