/*
 * ButterKnife binder that injects the WebView with id webView into CompassActivity's webView field
 * and clears that field again on unbind(). A second unbind() throws.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class CompassActivity_ViewBinding implements Unbinder {
  private CompassActivity target;

  public CompassActivity_ViewBinding(CompassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompassActivity_ViewBinding(CompassActivity target, View source) {
    this.target = target;

    // The view must exist and be a WebView; the lookup fails during binding otherwise.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CompassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the field on the activity itself, so the activity must not touch webView after
    // unbinding.
    target.webView = null;
  }
}
