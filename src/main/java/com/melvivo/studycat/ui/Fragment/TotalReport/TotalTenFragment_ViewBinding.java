/*
 * Binds TotalTenFragment's iv_back, mtotal_radar and tv_name fields to views in its layout and
 * forwards iv_back taps to onViewClicked through a debouncing listener. Lookups happen in the
 * constructor and fail there on a missing id or a wrong type. unbind must run only once, after
 * which the fields are null.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.view.MyRadar;

public class TotalTenFragment_ViewBinding implements Unbinder {
  private TotalTenFragment target;

  /**
   * Holds iv_back so its listener can be removed in unbind.
   */
  private View view7f09015a;

  public TotalTenFragment_ViewBinding(final TotalTenFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtotal_radar = Utils.findRequiredViewAsType(source, R.id.total_radar, "field 'mtotal_radar'", MyRadar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalTenFragment target = this.target;
    // Repeat unbind calls throw because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mtotal_radar = null;
    target.tv_name = null;

    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
