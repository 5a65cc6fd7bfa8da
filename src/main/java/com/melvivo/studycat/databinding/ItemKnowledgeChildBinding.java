/*
 * Holds one child row of a knowledge item: final references to a score bar and five TextViews,
 * plus the bindable child model. Every static inflate and bind method targets layout
 * item_knowledge_child. The concrete subclass supplies setItemChildModel and decides how the model
 * reaches the views; this class only stores what its constructor receives.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.KnowledgeListBean;

public abstract class ItemKnowledgeChildBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbScore;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvChildNum;

  @NonNull
  public final TextView tvChildReport;

  @NonNull
  public final TextView tvLearn;

  @Bindable
  protected KnowledgeListBean.KnowledgeItemChildBean mItemChildModel;

  protected ItemKnowledgeChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbScore, TextView tvAnswer, TextView tvChildName,
      TextView tvChildNum, TextView tvChildReport, TextView tvLearn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbScore = pbScore;
    this.tvAnswer = tvAnswer;
    this.tvChildName = tvChildName;
    this.tvChildNum = tvChildNum;
    this.tvChildReport = tvChildReport;
    this.tvLearn = tvLearn;
  }

  /**
   * Implementations decide how storing the model marks the binding dirty and schedules a rebind.
   */
  public abstract void setItemChildModel(
      @Nullable KnowledgeListBean.KnowledgeItemChildBean itemChildModel);

  @Nullable
  public KnowledgeListBean.KnowledgeItemChildBean getItemChildModel() {
    return mItemChildModel;
  }

  @NonNull
  public static ItemKnowledgeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnowledgeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemKnowledgeChildBinding>inflateInternal(inflater, R.layout.item_knowledge_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKnowledgeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnowledgeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root are not applied.
    return ViewDataBinding.<ItemKnowledgeChildBinding>inflateInternal(inflater, R.layout.item_knowledge_child, null, false, component);
  }

  public static ItemKnowledgeChildBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKnowledgeChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_knowledge_child.
    return (ItemKnowledgeChildBinding)bind(component, view, R.layout.item_knowledge_child);
  }
}
