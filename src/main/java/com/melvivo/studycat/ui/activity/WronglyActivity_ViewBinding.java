/*
 * Wires WronglyActivity's fields to views found in a source view, which is the decor view by
 * default. iv_back, iv_query and relative_xiayibu each get a debouncing click listener that calls
 * onViewClicked, and each is kept in a field so unbind can detach it; the tab layout and the pager
 * are only looked up and cast. unbind nulls the fields, removes all three listeners, and throws if
 * the binding was already cleared.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.NoScrollViewPager;

public class WronglyActivity_ViewBinding implements Unbinder {
  private WronglyActivity target;

  /**
   * These three fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view7f09015a;

  private View view7f090167;

  private View view7f090273;

  public WronglyActivity_ViewBinding(WronglyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WronglyActivity_ViewBinding(final WronglyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at bind time, with the field and the method named in the exception
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onViewClicked'");
    target.iv_query = Utils.castView(view, R.id.iv_query, "field 'iv_query'", ImageView.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup by type fails if the view under rm_type is not a SegmentTabLayout.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.rm_type, "field 'tab_layout'", SegmentTabLayout.class);
    target.mviewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mviewpage'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relativeXiayibu' and method 'onViewClicked'");
    target.relativeXiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relativeXiayibu'", RelativeLayout.class);
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WronglyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv_query = null;
    target.tab_layout = null;
    target.mviewpage = null;
    target.relativeXiayibu = null;

    // Removing the listeners drops each view's reference back to the activity.
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
  }
}
