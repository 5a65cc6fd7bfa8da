/*
 * Gives code typed access to the item_answer_card layout: its flOpt frame and a
 * ReportAnswerCardBean.AnswerInfo item model. The static inflate and bind methods either inflate
 * the layout or attach to a view already inflated from it, and they return the concrete subclass.
 * A subclass implements setItemModel, and getItemModel reads back the @Bindable field it fills.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.ReportAnswerCardBean;

public abstract class ItemAnswerCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOpt;

  @Bindable
  protected ReportAnswerCardBean.AnswerInfo mItemModel;

  /**
   * _localFieldCount is the number of observable registrations the subclass tracks. flOpt is
   * stored as given and never reassigned.
   */
  protected ItemAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOpt = flOpt;
  }

  public abstract void setItemModel(@Nullable ReportAnswerCardBean.AnswerInfo itemModel);

  @Nullable
  public ReportAnswerCardBean.AnswerInfo getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerCardBinding>inflateInternal(inflater, R.layout.item_answer_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ItemAnswerCardBinding>inflateInternal(inflater, R.layout.item_answer_card, null, false, component);
  }

  public static ItemAnswerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for a view inflated from item_answer_card, and the
    // result is cast to this type.
    return (ItemAnswerCardBinding)bind(component, view, R.layout.item_answer_card);
  }
}
