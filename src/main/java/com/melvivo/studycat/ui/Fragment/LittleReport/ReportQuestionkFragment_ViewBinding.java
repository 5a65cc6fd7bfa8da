/*
 * Binding class for ReportQuestionkFragment: the constructor assigns two RecyclerViews and two
 * TextViews looked up by id, and unbind nulls the same four fields. unbind clears target first, so
 * a second call throws IllegalStateException.
 */
package com.melvivo.studycat.ui.Fragment.LittleReport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class ReportQuestionkFragment_ViewBinding implements Unbinder {
  private ReportQuestionkFragment target;

  public ReportQuestionkFragment_ViewBinding(ReportQuestionkFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup throw, so the bound layout needs
    // recycler_red, recycler_green, rv_red and tv_green.
    target.recyclerRed = Utils.findRequiredViewAsType(source, R.id.recycler_red, "field 'recyclerRed'", RecyclerView.class);
    target.recyclerGreen = Utils.findRequiredViewAsType(source, R.id.recycler_green, "field 'recyclerGreen'", RecyclerView.class);
    target.rvRed = Utils.findRequiredViewAsType(source, R.id.rv_red, "field 'rvRed'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportQuestionkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRed = null;
    target.recyclerGreen = null;
    target.rvRed = null;
    target.tvGreen = null;
  }
}
