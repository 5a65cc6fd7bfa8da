/*
 * Typed holder for the dialog_translate layout, exposing a LinearLayout named llPlay and a
 * MathView named mvDesc. The inflate overloads create that layout and return this type, and the
 * bind overloads wrap an existing view inflated from it. The shorter overloads fill in
 * DataBindingUtil's default component. There are no binding variables.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

import io.github.kexanie.library.MathView;

@SuppressWarnings("unchecked")
public abstract class DialogTranslateBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final MathView mvDesc;

  /**
   * View references are given already cast; _localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPlay, MathView mvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlay = llPlay;
    this.mvDesc = mvDesc;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_translate and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<DialogTranslateBinding>inflateInternal(inflater, R.layout.dialog_translate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogTranslateBinding>inflateInternal(inflater, R.layout.dialog_translate, null, false, component);
  }

  @NonNull
  public static DialogTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_translate.
    return (DialogTranslateBinding)bind(component, view, R.layout.dialog_translate);
  }
}
