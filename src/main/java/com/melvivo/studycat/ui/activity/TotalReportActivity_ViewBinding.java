/*
 * Connects TotalReportActivity's viewPager field to the layout's viewPager id. When only the
 * activity is given, the window decor view is used as the root. unbind nulls the field, and a
 * second unbind throws IllegalStateException.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class TotalReportActivity_ViewBinding implements Unbinder {
  private TotalReportActivity target;

  @UiThread
  public TotalReportActivity_ViewBinding(TotalReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalReportActivity_ViewBinding(TotalReportActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or its view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
