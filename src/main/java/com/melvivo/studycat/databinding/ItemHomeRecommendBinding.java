/*
 * Declares the views and the OuterItem variable for the item_home_recommend layout, leaving to a
 * subclass the setter that renders the model. The constructor fills four view fields once: an
 * image, the item layout, a title and a state label. All static inflate overloads end in
 * inflateInternal with this layout id, using the default binding component unless one is given.
 * bind instead attaches to a view that is already inflated.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.HomeRecommendBean;

public abstract class ItemHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendState;

  /**
   * Readable through getItemModel; only a subclass's setItemModel assigns it.
   */
  @Bindable
  protected HomeRecommendBean.OuterItem mItemModel;

  /**
   * The subclass passes the four views already cast, and the local field count it tracks.
   */
  protected ItemHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecommend, LinearLayout llItemRecommend, TextView tvRecommend,
      TextView tvRecommendState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecommend = ivRecommend;
    this.llItemRecommend = llItemRecommend;
    this.tvRecommend = tvRecommend;
    this.tvRecommendState = tvRecommendState;
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setItemModel(@Nullable HomeRecommendBean.OuterItem ItemModel);

  @Nullable
  public HomeRecommendBean.OuterItem getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root as well.
    return ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, null, false, component);
  }

  public static ItemHomeRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view was inflated from item_home_recommend.
    return (ItemHomeRecommendBinding)bind(component, view, R.layout.item_home_recommend);
  }
}
