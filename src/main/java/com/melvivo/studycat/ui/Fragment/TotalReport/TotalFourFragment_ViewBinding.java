/*
 * Connects TotalFourFragment's annotated fields to the views in its inflated layout using
 * ButterKnife. The constructor looks up each view by id and stores it in the fragment, and it
 * wires the back arrow to onViewClicked. unbind reverses this by clearing every field and the
 * click listener.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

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

public class TotalFourFragment_ViewBinding implements Unbinder {
  private TotalFourFragment target;

  /**
   * Holds the back-arrow view so unbind can remove its click listener after the fragment's field
   * has been cleared.
   */
  private View view7f09015a;

  public TotalFourFragment_ViewBinding(final TotalFourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back. The description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup also checks the view's type. A layout whose id points to a different widget
    // class fails here and not later.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", LinearLayout.class);
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
    target.tvWeijiesuo = Utils.findRequiredViewAsType(source, R.id.tv_weijiesuo, "field 'tvWeijiesuo'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressAtlasView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.mrecyclerTotalfour = Utils.findRequiredViewAsType(source, R.id.recycler_totalfour, "field 'mrecyclerTotalfour'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds target already null and throws IllegalStateException. Callers
    // must unbind exactly once.
    TotalFourFragment target = this.target;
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
    target.mrecyclerTotalfour = null;

    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
