/*
 * Connects TotalNineFragment's annotated fields to the views in its layout using ButterKnife. The
 * constructor looks up and type-checks each view by id and routes back-arrow taps to
 * onViewClicked. unbind clears every field and removes that listener.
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

public class TotalNineFragment_ViewBinding implements Unbinder {
  private TotalNineFragment target;

  /**
   * Keeps the back-arrow view after the fragment's ivBack field is cleared, so unbind can still
   * detach its listener.
   */
  private View view7f09015a;

  public TotalNineFragment_ViewBinding(final TotalNineFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    // Taps arriving in quick succession are collapsed by DebouncingOnClickListener into one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining view is required. A missing id or a widget of the wrong class throws during
    // binding rather than later in the callbacks.
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.tvZhangwo = Utils.findRequiredViewAsType(source, R.id.tv_zhangwo, "field 'tvZhangwo'", TextView.class);
    target.tvJiesuo = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo, "field 'tvJiesuo'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChartView.class);
    target.mtvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mtvname'", TextView.class);
    target.mtvcontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mtvcontent'", TextView.class);
    target.mrecyclerTatalnine = Utils.findRequiredViewAsType(source, R.id.recycler_tatal_nine, "field 'mrecyclerTatalnine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TotalNineFragment target = this.target;
    // Throws on a second unbind, because target is set to null the first time.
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
    target.mrecyclerTatalnine = null;

    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
