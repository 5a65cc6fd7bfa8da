/*
 * Looks up the login screen's views by id in the given root and stores them in LoginActivity's
 * fields. It also attaches tap listeners that forward to the activity's onViewClicked. The binding
 * keeps both tapped views so unbind can detach their listeners later. unbind may run once, and it
 * leaves the activity's view fields null again.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

/**
 * Binds the phone and code fields of LoginActivity and routes the send-code and login taps to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginSendCodeTvView;

  private View loginBtnView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   * Otherwise the required lookups below find nothing and throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'codeEt'", EditText.class);
    // The description string only appears in the error thrown when the id is missing or has the
    // wrong type. This one view serves both as the sendCodeTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.login_send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.login_send_code_tv, "field 'sendCodeTv'", TextView.class);
    loginSendCodeTvView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button has no field of its own, so only this binding holds it, for unbind. Both
    // taps reach the same onViewClicked with the tapped view as the argument.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity once unbinding is
    // done.
    loginSendCodeTvView.setOnClickListener(null);
    loginSendCodeTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
