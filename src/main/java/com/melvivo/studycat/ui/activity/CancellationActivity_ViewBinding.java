/*
 * ButterKnife binder for CancellationActivity. It finds cancellation_tv and routes its clicks
 * through a debouncing listener to onViewClicked. unbind() detaches that listener and drops both
 * references, and calling unbind() a second time throws.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View cancellationTvView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // The one-argument form searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no cancellation_tv, rather than later on a null view.
    view = Utils.findRequiredView(source, R.id.cancellation_tv, "method 'onViewClicked'");
    cancellationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target marks the binding as already released, so a second call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancellationTvView.setOnClickListener(null);
    cancellationTvView = null;
  }
}
