/*
 * Gives code typed access to the views of the fragment_detailed_type_list layout and to the
 * DetailedTypeListViewModel bound to it. The static inflate and bind methods either inflate that
 * layout or attach to a view already inflated from it, and they return an instance of the concrete
 * subclass. The constructor stores the four views that have ids as final public fields. Subclasses
 * implement setViewModel to push the model's values into the views, and getViewModel reads back
 * the @Bindable field they fill.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.DetailedTypeListViewModel;

public abstract class FragmentDetailedTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExplore;

  @Bindable
  protected DetailedTypeListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable registrations the subclass tracks. The four views
   * are stored as passed and never reassigned.
   */
  protected FragmentDetailedTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl, TextView tvDesc, TextView tvExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.tvDesc = tvDesc;
    this.tvExplore = tvExplore;
  }

  /**
   * The subclass in this package stores the model, marks it dirty and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable DetailedTypeListViewModel viewModel);

  @Nullable
  public DetailedTypeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailedTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailedTypeListBinding>inflateInternal(inflater, R.layout.fragment_detailed_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailedTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentDetailedTypeListBinding>inflateInternal(inflater, R.layout.fragment_detailed_type_list, null, false, component);
  }

  public static FragmentDetailedTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailedTypeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class finds or creates the binding for a view inflated from this layout, and the
    // result is cast to this type.
    return (FragmentDetailedTypeListBinding)bind(component, view, R.layout.fragment_detailed_type_list);
  }
}
