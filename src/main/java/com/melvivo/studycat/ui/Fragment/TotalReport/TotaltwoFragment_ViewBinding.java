/*
 * Connects TotaltwoFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field, and hangs a debounced listener on the back arrow that calls
 * onViewClicked. unbind reverses this: it clears the fields and removes the listener, and may run
 * only once.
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

/**
 * Binds TotaltwoFragment's views to fragment_total_two and wires the back-button click. Every lookup uses
 * findRequiredView, so construction throws if any listed id is missing from the layout or has the
 * wrong view type.
 */
public class TotaltwoFragment_ViewBinding implements Unbinder {
  private TotaltwoFragment target;

  /**
   * Keeps the back arrow so unbind can detach its listener after the fragment's field has been
   * nulled.
   */
  private View view7f09015a;

  public TotaltwoFragment_ViewBinding(final TotaltwoFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    // The anonymous listener holds the fragment through target. That reference lasts until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    TotaltwoFragment target = this.target;
    // A second unbind finds target already null and throws. That is why target is cleared before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected while the fragment object lives on.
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

    // Removing the listener drops the captured fragment reference held by the back-arrow view.
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
