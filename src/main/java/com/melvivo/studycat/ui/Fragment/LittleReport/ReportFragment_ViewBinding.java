/*
 * Binding class that assigns ReportFragment's two RecyclerViews and two TextViews from the
 * inflated view and nulls them on unbind; a second unbind throws because target is already null.
 */
package com.melvivo.studycat.ui.Fragment.LittleReport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the bound layout or names a view of another
    // type, so that layout must contain all four views.
    target.mrecyclerRed = Utils.findRequiredViewAsType(source, R.id.recycler_red, "field 'mrecyclerRed'", RecyclerView.class);
    target.mrecyclerGreen = Utils.findRequiredViewAsType(source, R.id.recycler_green, "field 'mrecyclerGreen'", RecyclerView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerRed = null;
    target.mrecyclerGreen = null;
    target.tvRed = null;
    target.tvGreen = null;
  }
}
