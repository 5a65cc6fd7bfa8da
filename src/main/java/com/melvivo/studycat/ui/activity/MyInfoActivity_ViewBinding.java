/*
 * Finds the avatar image and nickname field by id in the given root and assigns them to
 * MyInfoActivity's fields. It wires the avatar and save views to the activity's onViewClicked.
 * Both clickable views are kept here so unbind can remove their listeners. unbind may run once; a
 * second call throws.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

/**
 * Binds the avatar and nickname views of MyInfoActivity and routes the avatar and save taps to
 * onViewClicked.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View myInfoHeaderIvView;

  private View myInfoSaveTvView;

  /**
   * The decor view is the root, so setContentView must have run before this constructor. A missing
   * id makes the required lookup throw.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_info_header_iv, "field 'headerIv' and method 'onViewClicked'");
    // The same view object is both the headerIv field and a click source. castView throws if it is
    // not an ImageView.
    target.headerIv = Utils.castView(view, R.id.my_info_header_iv, "field 'headerIv'", ImageView.class);
    myInfoHeaderIvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one picker popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.my_info_nickname_et, "field 'nicknameEt'", EditText.class);
    // The save view has no field of its own; only this binding holds it, so that unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.my_info_save_tv, "method 'onViewClicked'");
    myInfoSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, so the activity holds no bound views after this call.
    target.headerIv = null;
    target.nicknameEt = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity after unbinding.
    myInfoHeaderIvView.setOnClickListener(null);
    myInfoHeaderIvView = null;
    myInfoSaveTvView.setOnClickListener(null);
    myInfoSaveTvView = null;
  }
}
