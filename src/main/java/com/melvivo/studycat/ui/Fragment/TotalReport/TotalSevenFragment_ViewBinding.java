/*
 * Connects the widgets of the seventh report layout to the fragment's fields and sends back-button
 * clicks to onViewClicked. The constructor looks up every view in the source view and casts it.
 * unbind nulls the same fields and detaches the click listener, and it can run only once per
 * binding.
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

public class TotalSevenFragment_ViewBinding implements Unbinder {
  private TotalSevenFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View ivBackView;

  public TotalSevenFragment_ViewBinding(final TotalSevenFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the description string in its message if the layout lacks this id, so
    // a renamed view shows up at bind time rather than when it is used.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks that come right after an accepted one, so a
    // rapid double tap cannot start the main activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.tvZhangwo = Utils.findRequiredViewAsType(source, R.id.tv_zhangwo, "field 'tvZhangwo'", TextView.class);
    target.tvJiesuo = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo, "field 'tvJiesuo'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChartView.class);
    target.mtvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mtvname'", TextView.class);
    target.mtvcontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mtvcontent'", TextView.class);
    target.mtvcontent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mtvcontent2'", TextView.class);
    target.mrecyclerTatalSeven = Utils.findRequiredViewAsType(source, R.id.recycler_tatal_seven, "field 'mrecyclerTatalSeven'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TotalSevenFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShulian = null;
    target.tvJiben = null;
    target.tvZhangwo = null;
    target.tvJiesuo = null;
    target.sum1 = null;
    target.mPieChart = null;
    target.mtvname = null;
    target.mtvcontent = null;
    target.mtvcontent2 = null;
    target.mrecyclerTatalSeven = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
