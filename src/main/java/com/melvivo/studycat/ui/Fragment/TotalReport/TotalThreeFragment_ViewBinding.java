/*
 * Connects TotalThreeFragment's annotated view fields to the views with matching ids under the
 * given root. Clicks on iv_back go through a debouncing listener to the fragment's onViewClicked.
 * unbind nulls every bound field and removes that listener; it may be called only once per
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

public class TotalThreeFragment_ViewBinding implements Unbinder {
  private TotalThreeFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own ivBack field is cleared.
   */
  private View ivBackView;

  public TotalThreeFragment_ViewBinding(final TotalThreeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails fast if its view is missing or has another type, so a layout change that
    // breaks a field shows up at bind time.
    target.mrecyclerTatalThree = Utils.findRequiredViewAsType(source, R.id.recycler_tatal_three, "field 'mrecyclerTatalThree'", RecyclerView.class);
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.tvZhangwo = Utils.findRequiredViewAsType(source, R.id.tv_zhangwo, "field 'tvZhangwo'", TextView.class);
    target.tvJiesuo = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo, "field 'tvJiesuo'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", LinearLayout.class);
    target.mpieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mpieChart'", PieChartView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalThreeFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mrecyclerTatalThree = null;
    target.tvShulian = null;
    target.tvJiben = null;
    target.tvZhangwo = null;
    target.tvJiesuo = null;
    target.sum1 = null;
    target.mpieChart = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvContent2 = null;

    // Removing the listener means the back view no longer holds the fragment through the anonymous
    // click listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
