/*
 * Declares typed handles for the activity_report_page layout: two TextViews, an ImageView, two
 * LinearLayouts, a ProgressBar, a RecyclerView, a SmartRefreshLayout and an included toolbar
 * binding. It also declares ReportPageViewModel and ToolbarViewModel as bindable models. The views
 * are final and set once by the constructor, and the models are stored by abstract setters in a
 * subclass and read back through the getters. Every static inflate and bind overload ends in
 * inflateInternal or bind with R.layout.activity_report_page; the shorter overloads supply the
 * default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.ReportPageViewModel;
import com.melvivo.studycat.viewmodel.ToolbarViewModel;

public abstract class ActivityReportPageBinding extends ViewDataBinding {
  /**
   * toolbar is the binding of an included layout, not a View. The two LinearLayouts and the two
   * TextViews must arrive in this order, because swapping same-typed arguments would still
   * compile.
   */
  protected ActivityReportPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentZhongkaodefeen, ImageView ivReport, LinearLayout llCardTitle,
      ProgressBar pbScore, RecyclerView rvCard, SmartRefreshLayout srl,
      LinearLayout titleZhongkaodefene, CommonToolbarBinding toolbar, TextView tvExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentZhongkaodefeen = contentZhongkaodefeen;
    this.ivReport = ivReport;
    this.llCardTitle = llCardTitle;
    this.pbScore = pbScore;
    this.rvCard = rvCard;
    this.srl = srl;
    this.titleZhongkaodefene = titleZhongkaodefene;
    this.toolbar = toolbar;
    this.tvExplore = tvExplore;
  }

  public final TextView contentZhongkaodefeen;

  public final ImageView ivReport;

  public final LinearLayout llCardTitle;

  public final ProgressBar pbScore;

  public final RecyclerView rvCard;

  public final SmartRefreshLayout srl;

  public final LinearLayout titleZhongkaodefene;

  public final CommonToolbarBinding toolbar;

  public final TextView tvExplore;

  /**
   * This stays null until the subclass setter runs; getViewModel returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected ReportPageViewModel mViewModel;

  @Bindable
  protected ToolbarViewModel mToolbarVM;

  /**
   * Abstract: the subclass decides whether storing a model marks dirty bits and requests a rebind,
   * as the learn screen's binding does for both of its models.
   */
  public abstract void setViewModel(@Nullable ReportPageViewModel ViewModel);

  @Nullable
  public ReportPageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setToolbarVM(@Nullable ToolbarViewModel ToolbarVM);

  @Nullable
  public ToolbarViewModel getToolbarVM() {
    return mToolbarVM;
  }

  @NonNull
  public static ActivityReportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_report_page under root, attaching only when attachToRoot is true,
    // and casts the resulting binding to this type.
    return (ActivityReportPageBinding)inflateInternal(inflater, R.layout.activity_report_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReportPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new tree stays detached and gets no parent layout
    // params.
    return (ActivityReportPageBinding)inflateInternal(inflater, R.layout.activity_report_page, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityReportPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportPageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to an existing activity_report_page view tree instead of inflating a new one.
    return (ActivityReportPageBinding)bind(bindingComponent, view, R.layout.activity_report_page);
  }
}
