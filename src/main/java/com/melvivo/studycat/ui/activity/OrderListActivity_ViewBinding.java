/*
 * Binds OrderListActivity's three view fields by id and routes clicks on the start text through a
 * debouncing listener to onViewClicked. unbind clears the fields and that listener, and a second
 * call throws because the target is already null.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept so unbind can detach the click listener from the start view.
   */
  private View orderListStartTvView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Binding from an activity searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.order_list_empty_constraintlayout = Utils.findRequiredViewAsType(source, R.id.order_list_empty_constraintlayout, "field 'order_list_empty_constraintlayout'", ConstraintLayout.class);
    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.order_list_start_tv, "field 'order_list_start_tv' and method 'onViewClicked'");
    target.order_list_start_tv = Utils.castView(view, R.id.order_list_start_tv, "field 'order_list_start_tv'", TextView.class);
    orderListStartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_list_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_list_recyclerview, "field 'order_list_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Guards against double unbind: the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_list_empty_constraintlayout = null;
    target.order_list_start_tv = null;
    target.order_list_recyclerview = null;

    orderListStartTvView.setOnClickListener(null);
    orderListStartTvView = null;
  }
}
