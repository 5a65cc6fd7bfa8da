/*
 * Connects the views of LogActivity's layout to its fields and routes clicks on the back button to
 * onViewClicked; unbind later clears those fields and the listener. The constructor must run after
 * the layout is set, since each required lookup throws if its view id is absent.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvivo.studycat.R;

import org.angmarch.views.NiceSpinner;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View ivBackView;

  public LogActivity_ViewBinding(LogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogActivity_ViewBinding(final LogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mrecyclerlog = Utils.findRequiredViewAsType(source, R.id.recycler_log, "field 'mrecyclerlog'", RecyclerView.class);
    target.niceSpinnertype = Utils.findRequiredViewAsType(source, R.id.nice_spinner_type, "field 'niceSpinnertype'", NiceSpinner.class);
    target.niceSpinnertime = Utils.findRequiredViewAsType(source, R.id.nice_spinner_time, "field 'niceSpinnertime'", NiceSpinner.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogActivity target = this.target;
    // A second unbind call throws, since target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mrecyclerlog = null;
    target.niceSpinnertype = null;
    target.niceSpinnertime = null;
    target.refresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
