/*
 * Connects FirstEvaluationActivity's bound fields and its click handler to views in the layout,
 * and disconnects them again. The constructor looks up each view by id and fails if one is missing
 * or has the wrong type. It routes the next and back buttons through a debounced listener to
 * onViewClicked. It keeps both button views so unbind can remove their listeners before it nulls
 * the activity's fields.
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

public class FirstEvaluationActivity_ViewBinding implements Unbinder {
  private FirstEvaluationActivity target;

  private View relativeXiayibuView;
  private View ivBackView;

  /**
   * The window's decor view is the search root, so the content view must be set before binding.
   */
  public FirstEvaluationActivity_ViewBinding(FirstEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstEvaluationActivity_ViewBinding(final FirstEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mrecy_tag = Utils.findRequiredViewAsType(source, R.id.recy_tag, "field 'mrecy_tag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relative_xiayibu' and method 'onViewClicked'");
    target.relative_xiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relative_xiayibu'", RelativeLayout.class);
    relativeXiayibuView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mexlistiew = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'mexlistiew'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FirstEvaluationActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecy_tag = null;
    target.relative_xiayibu = null;
    target.ivBack = null;
    target.mexlistiew = null;

    relativeXiayibuView.setOnClickListener(null);
    relativeXiayibuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
