/*
 * Typed holder for the dialog_draft layout, exposing its DrawView and its close and refresh
 * ImageViews. The inflate overloads create the layout and return this type, and the bind overloads
 * wrap a view already inflated from dialog_draft. The shorter overloads fill in DataBindingUtil's
 * default component. It declares no variables, so callers handle the drawing and button clicks
 * through the fields directly.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.view.DrawView;

@SuppressWarnings("unchecked")
public abstract class DialogDraftBinding extends ViewDataBinding {

  @NonNull
  public final DrawView dv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Subclasses pass the views in slot order; the parameter order here (dv, ivClose, ivRefresh) is
   * not the slot order.
   */
  protected DialogDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawView dv, ImageView ivClose, ImageView ivRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dv = dv;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
  }

  @NonNull
  public static DialogDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for inflating into an optional parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_draft, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<DialogDraftBinding>inflateInternal(inflater, R.layout.dialog_draft, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<DialogDraftBinding>inflateInternal(inflater, R.layout.dialog_draft, null, false, component);
  }

  @NonNull
  public static DialogDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from dialog_draft.
    return (DialogDraftBinding)bind(component, view, R.layout.dialog_draft);
  }
}
