/*
 * Connects EvaluationActivity's four view fields to views found by id under a root view, and
 * routes clicks on the back icon and the next button to onViewClicked. Each lookup is required, so
 * the layout must already be set. unbind reverses this once.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private EvaluationActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivBackView;

  private View relativeXiayibuView;

  /**
   * Searches from the window's decor view.
   */
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description text if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mrecy_tag = Utils.findRequiredViewAsType(source, R.id.recy_tag, "field 'mrecy_tag'", RecyclerView.class);
    target.recyclerSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'recyclerSelect'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relativeXiayibu' and method 'onViewClicked'");
    target.relativeXiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relativeXiayibu'", RelativeLayout.class);
    relativeXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mrecy_tag = null;
    target.recyclerSelect = null;
    target.relativeXiayibu = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relativeXiayibuView.setOnClickListener(null);
    relativeXiayibuView = null;
  }
}
