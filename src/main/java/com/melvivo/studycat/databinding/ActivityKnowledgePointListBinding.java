/*
 * Abstract data-binding class for the activity_knowledge_point_list layout, exposing a LineChart
 * view and a RecyclerView as final fields and holding two bindable view models, a ToolbarViewModel
 * and a KnowledgePointListViewModel. Both setters are abstract for the generated subclass to
 * implement; the getters return the protected fields, which stay null until those setters run. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.KnowledgePointListViewModel;
import com.melvivo.studycat.viewmodel.ToolbarViewModel;

public abstract class ActivityKnowledgePointListBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected ToolbarViewModel mToolbarVM;

  @Bindable
  protected KnowledgePointListViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register; the two views arrive
   * already looked up from the inflated layout.
   */
  protected ActivityKnowledgePointListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart lineChart, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.rv = rv;
  }

  public abstract void setToolbarVM(@Nullable ToolbarViewModel toolbarVM);

  @Nullable
  public ToolbarViewModel getToolbarVM() {
    return mToolbarVM;
  }

  public abstract void setViewModel(@Nullable KnowledgePointListViewModel viewModel);

  @Nullable
  public KnowledgePointListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // caller attaches the view itself.
    return ViewDataBinding.<ActivityKnowledgePointListBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowledgePointListBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_list, null, false, component);
  }

  public static ActivityKnowledgePointListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgePointListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_knowledge_point_list, the
    // layout id passed here.
    return (ActivityKnowledgePointListBinding)bind(component, view, R.layout.activity_knowledge_point_list);
  }
}
