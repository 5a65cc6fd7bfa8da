/*
 * Connects TotalEightFragment's annotated fields to views in its inflated layout, wires the back
 * button to onViewClicked, and undoes all of it in unbind. Each id is looked up under source, and
 * the lookup throws if it is missing or of the wrong type, naming the quoted field in the message.
 * The binding keeps the target and the clicked view so that unbind can null every field and detach
 * the listener. unbind may run only once per binding.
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

public class TotalEightFragment_ViewBinding implements Unbinder {
  private TotalEightFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBackClickView;

  public TotalEightFragment_ViewBinding(final TotalEightFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so the back navigation runs once per
    // burst.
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
    target.mrecyclerTotaleight = Utils.findRequiredViewAsType(source, R.id.recycler_total_eight, "field 'mrecyclerTotaleight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TotalEightFragment target = this.target;
    // A second call throws because the first one set target to null.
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
    target.mrecyclerTotaleight = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
