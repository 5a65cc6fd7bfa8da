/*
 * Connects BackFragment's fields to views in the inflated layout and routes clicks on the back
 * icon and the next-step area to onViewClicked, and unbind reverses all of it. The two clickable
 * views are kept in fields of their own so their listeners can be removed later.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class BackFragment_ViewBinding implements Unbinder {
  private BackFragment target;

  private View ivBackView;

  private View relativeXiayibuView;

  public BackFragment_ViewBinding(final BackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing. castView then checks that the view is
    // an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener runs the first click and posts a re-enable step to the main thread.
    // It drops any further click until that step has run, so a fast double tap does not start
    // MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tvRuodian = Utils.findRequiredViewAsType(source, R.id.tv_ruodian, "field 'tvRuodian'", TextView.class);
    target.tvNengli = Utils.findRequiredViewAsType(source, R.id.tv_nengli, "field 'tvNengli'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relativeXiayibu' and method 'onViewClicked'");
    target.relativeXiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relativeXiayibu'", RelativeLayout.class);
    relativeXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackFragment target = this.target;
    // Setting target to null before the fields are cleared makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvRuodian = null;
    target.tvNengli = null;
    target.tvName = null;
    target.tvTitle = null;
    target.relativeXiayibu = null;

    // Removing the click listeners drops their references to the fragment, so the views no longer
    // keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relativeXiayibuView.setOnClickListener(null);
    relativeXiayibuView = null;
  }
}
