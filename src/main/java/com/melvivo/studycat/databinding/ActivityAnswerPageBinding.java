/*
 * Abstract data-binding class for the activity_answer_page layout, exposing seven views and the
 * included toolbar's binding as final fields, plus one bindable ToolbarViewModel. setToolbarVM is
 * abstract so the generated subclass stores the model, marks it dirty and forwards it to the
 * toolbar binding; getToolbarVM just returns the protected field. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.ToolbarViewModel;

public abstract class ActivityAnswerPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ProgressBar pbScore;

  @NonNull
  public final FrameLayout rlContainer;

  /**
   * Holds a binding for the included common_toolbar layout rather than a view, so the toolbar's
   * own views and variables are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ToolbarViewModel mToolbarVM;

  /**
   * Views arrive already looked up from the inflated layout; _localFieldCount is how many
   * observable slots the subclass may register.
   */
  protected ActivityAnswerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTime, ProgressBar pbScore, FrameLayout rlContainer, CommonToolbarBinding toolbar,
      TextView tvA, TextView tvB, TextView tvC, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTime = ivTime;
    this.pbScore = pbScore;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvTime = tvTime;
  }

  public abstract void setToolbarVM(@Nullable ToolbarViewModel toolbarVM);

  @Nullable
  public ToolbarViewModel getToolbarVM() {
    return mToolbarVM;
  }

  @NonNull
  public static ActivityAnswerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters, following LayoutInflater rules.
    return ViewDataBinding.<ActivityAnswerPageBinding>inflateInternal(inflater, R.layout.activity_answer_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerPageBinding>inflateInternal(inflater, R.layout.activity_answer_page, null, false, component);
  }

  public static ActivityAnswerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_answer_page, the layout id passed
    // here.
    return (ActivityAnswerPageBinding)bind(component, view, R.layout.activity_answer_page);
  }
}
