/*
 * Finds the back button, title and radar by id in the given root and assigns them to
 * ShitsukeActivity's fields. Only the back button gets a listener, which forwards to
 * onViewClicked. unbind detaches that listener and nulls the fields; it may be called once.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.view.MyRadar;

/**
 * Binds ShitsukeActivity's views to activity_shitsuke and wires the back-button click.
 */
public class ShitsukeActivity_ViewBinding implements Unbinder {
  private ShitsukeActivity target;

  private View viewBack;

  /**
   * Uses the decor view as the root, so the activity's layout must already be set.
   */
  public ShitsukeActivity_ViewBinding(ShitsukeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShitsukeActivity_ViewBinding(final ShitsukeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The listener is debounced, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view must be a MyRadar; any other type under this id makes the lookup throw.
    target.mtotal_radar = Utils.findRequiredViewAsType(source, R.id.total_radar, "field 'mtotal_radar'", MyRadar.class);
  }

  @Override
  public void unbind() {
    ShitsukeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mtotal_radar = null;

    // Removing the listener drops its hold on the activity after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
