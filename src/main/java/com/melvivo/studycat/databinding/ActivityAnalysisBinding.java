/*
 * Abstract data-binding class for the activity_analysis layout: it exposes four views of that
 * layout as final fields and holds two bindable view models, a ToolbarViewModel and an
 * AnalysisViewModel. Their getters read the protected fields, while the setters are abstract so
 * the generated subclass can store the value, mark it dirty and schedule a rebind. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.AnalysisViewModel;
import com.melvivo.studycat.viewmodel.ToolbarViewModel;

public abstract class ActivityAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final FrameLayout rlContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  /**
   * Written only by the subclass setter, so it stays null until setToolbarVM is called; the same
   * holds for mViewModel.
   */
  @Bindable
  protected ToolbarViewModel mToolbarVM;

  @Bindable
  protected AnalysisViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register; the view arguments
   * arrive already looked up from the inflated layout.
   */
  protected ActivityAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDraft, FrameLayout rlContainer, TextView tvNext, TextView tvPrevious) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDraft = llDraft;
    this.rlContainer = rlContainer;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  public abstract void setToolbarVM(@Nullable ToolbarViewModel toolbarVM);

  @Nullable
  public ToolbarViewModel getToolbarVM() {
    return mToolbarVM;
  }

  public abstract void setViewModel(@Nullable AnalysisViewModel viewModel);

  @Nullable
  public AnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view that is not added to any parent, so the
    // caller must attach it, for example with setContentView.
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, null, false, component);
  }

  public static ActivityAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnalysisBinding)bind(component, view, R.layout.activity_analysis);
  }
}
