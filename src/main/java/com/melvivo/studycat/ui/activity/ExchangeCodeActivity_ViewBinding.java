/*
 * Connects ExchangeCodeActivity to its layout. The code field is stored in codeTv, the redeem
 * button gets a debounced listener that calls onViewClicked, and unbind clears both. unbind may
 * run only once.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

/**
 * Binds the code field of ExchangeCodeActivity and routes the redeem tap to onViewClicked.
 */
public class ExchangeCodeActivity_ViewBinding implements Unbinder {
  private ExchangeCodeActivity target;

  private View exchangeTvView;

  /**
   * Used when the activity itself is the root, so views are looked up from its window's decor
   * view.
   */
  public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCodeActivity_ViewBinding(final ExchangeCodeActivity target, View source) {
    this.target = target;

    View view;
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codetv, "field 'codeTv'", EditText.class);
    // The redeem button has no field on the activity. It is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.exchange_tv, "method 'onViewClicked'");
    exchangeTvView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one redeem request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    exchangeTvView.setOnClickListener(null);
    exchangeTvView = null;
  }
}
