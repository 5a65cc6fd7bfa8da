/*
 * Declares the binding for the shared toolbar layout: ImageView barBack, TextView barTitle and one
 * bindable ToolbarViewModel. The learn and knowledge-point screens embed it as an included layout.
 * During their own executeBindings they call setToolbarVM on it and then run executeBindingsOn, so
 * the work this setter schedules is flushed in the parent's pass.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.ToolbarViewModel;

public abstract class CommonToolbarBinding extends ViewDataBinding {
  /**
   * Both views are fixed for the binding's lifetime; only the model can change.
   */
  protected CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barBack, TextView barTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barBack = barBack;
    this.barTitle = barTitle;
  }

  public final ImageView barBack;

  public final TextView barTitle;

  @Bindable
  protected ToolbarViewModel mToolbarVM;

  /**
   * Parent bindings call this with whatever toolbar model they hold, which may be null.
   */
  public abstract void setToolbarVM(@Nullable ToolbarViewModel ToolbarVM);

  @Nullable
  public ToolbarViewModel getToolbarVM() {
    return mToolbarVM;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.common_toolbar on its own; when the layout is included, parent bindings
    // reach this binding through their toolbar field instead.
    return (CommonToolbarBinding)inflateInternal(inflater, R.layout.common_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CommonToolbarBinding)inflateInternal(inflater, R.layout.common_toolbar, null, false, bindingComponent);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to an existing common_toolbar view tree and casts the binding found for it.
    return (CommonToolbarBinding)bind(bindingComponent, view, R.layout.common_toolbar);
  }
}
