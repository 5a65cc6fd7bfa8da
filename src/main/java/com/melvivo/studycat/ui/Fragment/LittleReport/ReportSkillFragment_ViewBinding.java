/*
 * Binds the two RecyclerViews and two TextViews of ReportSkillFragment to views in the inflated
 * layout by id, and clears those fields again on unbind.
 */
package com.melvivo.studycat.ui.Fragment.LittleReport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class ReportSkillFragment_ViewBinding implements Unbinder {
  private ReportSkillFragment target;

  public ReportSkillFragment_ViewBinding(ReportSkillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout that lacks any of these ids fails here.
    target.recyclerRed = Utils.findRequiredViewAsType(source, R.id.recycler_red, "field 'recyclerRed'", RecyclerView.class);
    target.recyclerGreen = Utils.findRequiredViewAsType(source, R.id.recycler_green, "field 'recyclerGreen'", RecyclerView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportSkillFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRed = null;
    target.recyclerGreen = null;
    target.tvRed = null;
    target.tvGreen = null;
  }
}
