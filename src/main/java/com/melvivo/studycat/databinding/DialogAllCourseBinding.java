/*
 * Typed holder for the dialog_all_course layout that exposes four RecyclerViews and cancel and
 * confirm TextViews as final fields. The static inflate overloads inflate that layout and return
 * it as this type. The bind overloads wrap an existing view already inflated from it. The shorter
 * overloads pass DataBindingUtil's default component to the longer ones. The class declares no
 * binding variables, so callers only reach the views.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvivo.studycat.R;

@SuppressWarnings("unchecked")
public abstract class DialogAllCourseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvEdul;

  @NonNull
  public final RecyclerView rvStage;

  @NonNull
  public final RecyclerView rvVersion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The view references come in already cast from the layout's view array; _localFieldCount is
   * handed on to ViewDataBinding unchanged.
   */
  protected DialogAllCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCourse, RecyclerView rvEdul, RecyclerView rvStage, RecyclerView rvVersion,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourse = rvCourse;
    this.rvEdul = rvEdul;
    this.rvStage = rvStage;
    this.rvVersion = rvVersion;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_all_course and returns the binding object that the data-binding library
    // creates for that layout.
    return ViewDataBinding.<DialogAllCourseBinding>inflateInternal(inflater, R.layout.dialog_all_course, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view keeps no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<DialogAllCourseBinding>inflateInternal(inflater, R.layout.dialog_all_course, null, false, component);
  }

  @NonNull
  public static DialogAllCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAllCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view's binding was made for dialog_all_course.
    return (DialogAllCourseBinding)bind(component, view, R.layout.dialog_all_course);
  }
}
