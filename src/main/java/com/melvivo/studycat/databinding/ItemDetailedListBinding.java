/*
 * Declares the views and the SurplusItemModel variable for the item_detailed_list layout, leaving
 * to a subclass the setter that renders the model. The iv, llDetailed and tvState fields are
 * filled once by the constructor and never change. Every static inflate overload ends in
 * inflateInternal with this layout id, using the default binding component unless one is passed.
 * bind instead attaches the binding to a view that already exists.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.DetailedListBean;

public abstract class ItemDetailedListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout llDetailed;

  @NonNull
  public final TextView tvState;

  /**
   * Read through getItemModel; only a subclass's setItemModel writes it, so subclasses keep it in
   * step with the views.
   */
  @Bindable
  protected DetailedListBean.SurplusItemModel mItemModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes the three views already cast from its slot array.
   */
  protected ItemDetailedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, RelativeLayout llDetailed, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llDetailed = llDetailed;
    this.tvState = tvState;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed.
   */
  public abstract void setItemModel(@Nullable DetailedListBean.SurplusItemModel ItemModel);

  @Nullable
  public DetailedListBean.SurplusItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root before the binding is returned.
    return ViewDataBinding.<ItemDetailedListBinding>inflateInternal(inflater, R.layout.item_detailed_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller must add binding.getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ItemDetailedListBinding>inflateInternal(inflater, R.layout.item_detailed_list, null, false, component);
  }

  public static ItemDetailedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_detailed_list, or this cast fails.
    return (ItemDetailedListBinding)bind(component, view, R.layout.item_detailed_list);
  }
}
