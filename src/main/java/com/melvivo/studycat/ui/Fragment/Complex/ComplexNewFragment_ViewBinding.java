/*
 * Binding class that fills ComplexNewFragment's list and refresh-layout fields from an inflated
 * view and clears them again; unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.melvivo.studycat.ui.Fragment.Complex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvivo.studycat.R;

public class ComplexNewFragment_ViewBinding implements Unbinder {
  private ComplexNewFragment target;

  public ComplexNewFragment_ViewBinding(ComplexNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the bound layout
    // must contain both views.
    target.mnewRecycler = Utils.findRequiredViewAsType(source, R.id.new_recycler, "field 'mnewRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComplexNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnewRecycler = null;
    target.refresh = null;
  }
}
