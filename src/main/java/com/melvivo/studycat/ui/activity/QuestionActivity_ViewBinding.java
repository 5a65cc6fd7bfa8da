/*
 * Binds QuestionActivity's annotated fields to views in its layout and routes clicks on the
 * next-step and back views to onViewClicked. The constructor does all lookups at once, and unbind
 * reverses them, clearing the fields and removing the listeners.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.CustomerExpandableListView;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View xiayibuClickView;
  private View ivBackClickView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's hierarchy are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using this description in the message.
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relative_xiayibu' and method 'onViewClicked'");
    target.relative_xiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relative_xiayibu'", RelativeLayout.class);
    xiayibuClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mrecyclerSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'mrecyclerSelect'", CustomerExpandableListView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.relative_xiayibu = null;
    target.ivBack = null;
    target.mrecyclerSelect = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    xiayibuClickView.setOnClickListener(null);
    xiayibuClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
