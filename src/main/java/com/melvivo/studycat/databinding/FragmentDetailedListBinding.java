/*
 * Declares the public view fields and the view-model slot for the detailed-list layout, plus the
 * static ways to get a binding for it. inflate builds the view tree from fragment_detailed_list,
 * and bind attaches to a view already inflated from that layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and keeps
 * the views updated.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.DetailedListViewModel;

public abstract class FragmentDetailedListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRight;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel, which gives null until
   * one is set.
   */
  @Bindable
  protected DetailedListViewModel mViewModel;

  protected FragmentDetailedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivMiddle, ImageView ivRight, TextView tvLeft,
      TextView tvMiddle, TextView tvNum, TextView tvRight) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvNum = tvNum;
    this.tvRight = tvRight;
  }

  public abstract void setViewModel(@Nullable DetailedListViewModel viewModel);

  @Nullable
  public DetailedListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailedListBinding>inflateInternal(inflater, R.layout.fragment_detailed_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<FragmentDetailedListBinding>inflateInternal(inflater, R.layout.fragment_detailed_list, null, false, component);
  }

  public static FragmentDetailedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_detailed_list, since the lookup is
    // made for that layout id.
    return (FragmentDetailedListBinding)bind(component, view, R.layout.fragment_detailed_list);
  }
}
