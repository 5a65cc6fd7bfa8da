/*
 * Binds GuideActivity's evaluation button field to the view with that id, using the window decor
 * view as root when only the activity is given. unbind clears the field and throws if it is called
 * a second time.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.relativeCeping = Utils.findRequiredViewAsType(source, R.id.relative_ceping, "field 'relativeCeping'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeCeping = null;
  }
}
