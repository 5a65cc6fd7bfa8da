/*
 * Connects TotalFiveFragment's annotated fields, including the pie chart and the RecyclerView, to
 * views in its inflated layout. It also routes back-button taps to onViewClicked. Each id lookup
 * throws if the view is missing or of the wrong type, naming the quoted field. unbind nulls every
 * field and detaches the listener, and it may run only once.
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
import com.melvivo.studycat.widght.PieChartView;

public class TotalFiveFragment_ViewBinding implements Unbinder {
  private TotalFiveFragment target;

  /**
   * Kept only so unbind can clear the listener set on it.
   */
  private View ivBackClickView;

  public TotalFiveFragment_ViewBinding(final TotalFiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_skill_title = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tv_skill_title'", TextView.class);
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.tvZhangwo = Utils.findRequiredViewAsType(source, R.id.tv_zhangwo, "field 'tvZhangwo'", TextView.class);
    target.tvJiesuo = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo, "field 'tvJiesuo'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChartView.class);
    target.mrecyclerTatalFive = Utils.findRequiredViewAsType(source, R.id.recycler_tatal_five, "field 'mrecyclerTatalFive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TotalFiveFragment target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_skill_title = null;
    target.tvShulian = null;
    target.tvJiben = null;
    target.tvZhangwo = null;
    target.tvJiesuo = null;
    target.sum1 = null;
    target.mPieChart = null;
    target.mrecyclerTatalFive = null;

    // Clearing the listener drops the view's reference to the fragment held by the anonymous
    // class.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
