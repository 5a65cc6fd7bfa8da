/*
 * Declares the views and the OuterItem variable for the item_home_explore layout, leaving to a
 * subclass the setter that renders the model. The constructor fills five view fields once: an
 * image, two linear layouts, a progress bar and a stage label. All static inflate overloads end in
 * inflateInternal with this layout id, using the default binding component unless one is given.
 * bind instead wraps a view that is already inflated.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.HomeExploreBean;

public abstract class ItemHomeExploreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final LinearLayout llExploreInfo;

  @NonNull
  public final LinearLayout llItemExplore;

  @NonNull
  public final ProgressBar pbScore;

  @NonNull
  public final TextView tvStage;

  /**
   * Exposed through getItemModel; only subclasses write it, through setItemModel.
   */
  @Bindable
  protected HomeExploreBean.OuterItem mItemModel;

  /**
   * The subclass passes views already cast from its slot array, in this parameter order.
   */
  protected ItemHomeExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHolder, LinearLayout llExploreInfo, LinearLayout llItemExplore,
      ProgressBar pbScore, TextView tvStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHolder = ivHolder;
    this.llExploreInfo = llExploreInfo;
    this.llItemExplore = llItemExplore;
    this.pbScore = pbScore;
    this.tvStage = tvStage;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setItemModel(@Nullable HomeExploreBean.OuterItem ItemModel);

  @Nullable
  public HomeExploreBean.OuterItem getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemHomeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<ItemHomeExploreBinding>inflateInternal(inflater, R.layout.item_home_explore, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the root view.
    return ViewDataBinding.<ItemHomeExploreBinding>inflateInternal(inflater, R.layout.item_home_explore, null, false, component);
  }

  public static ItemHomeExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails on the cast if the view was not inflated from item_home_explore.
    return (ItemHomeExploreBinding)bind(component, view, R.layout.item_home_explore);
  }
}
