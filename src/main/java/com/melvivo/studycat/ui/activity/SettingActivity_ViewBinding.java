/*
 * Looks up SettingActivity's list and logout views in the given root, assigns them to the
 * activity's fields, and forwards logout taps to onViewClicked. The logout view is also kept here
 * so unbind can detach its listener. unbind may run once, and it throws if called again.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

/**
 * Binds the settings list and the logout button of SettingActivity; the logout tap goes to
 * onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View settingLogoutView;

  /**
   * Uses the window's decor view as the root, so the layout must be set before this binding is
   * built.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView is bound only as a field; no listener is attached to it here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.setting_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.setting_logout, "field 'logoutTv'", TextView.class);
    settingLogoutView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends one logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.recyclerView = null;
    target.logoutTv = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
  }
}
