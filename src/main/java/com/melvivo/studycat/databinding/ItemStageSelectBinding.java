/*
 * Typed binding for the item_stage_select layout. It holds the layout's root LinearLayout and its
 * TextView, plus the stage model they display, and offers static factories that either inflate the
 * layout or attach to a view already inflated from it. ItemStageSelectBindingImpl supplies the
 * abstract setter and turns a model change into a rebind. getStageModel reads back whatever that
 * setter last stored.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.AllCourseInfo;

public abstract class ItemStageSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final TextView tvStage;

  /**
   * Stored by the subclass setter, which accepts null.
   */
  @Bindable
  protected AllCourseInfo.Stage mStageModel;

  protected ItemStageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStage, TextView tvStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStage = llStage;
    this.tvStage = tvStage;
  }

  public abstract void setStageModel(@Nullable AllCourseInfo.Stage stageModel);

  @Nullable
  public AllCourseInfo.Stage getStageModel() {
    return mStageModel;
  }

  @NonNull
  public static ItemStageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemStageSelectBinding>inflateInternal(inflater, R.layout.item_stage_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the layout's root element are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<ItemStageSelectBinding>inflateInternal(inflater, R.layout.item_stage_select, null, false, component);
  }

  public static ItemStageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_stage_select layout, and the result is cast to
    // this type.
    return (ItemStageSelectBinding)bind(component, view, R.layout.item_stage_select);
  }
}
