/*
 * Holds one knowledge row: final references to the title bar, score bar, nested RecyclerView and
 * two TextViews, plus the bindable item bean. Every static inflate and bind entry point resolves
 * to layout item_knowledge. The concrete subclass supplies setItemBean and the rebinding logic.
 * The views are assigned once in the constructor.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.KnowledgeListBean;

public abstract class ItemKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbScore;

  @NonNull
  public final RecyclerView rvItemChild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @Bindable
  protected KnowledgeListBean.KnowledgeItemBean mItemBean;

  protected ItemKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle, ProgressBar pbScore, RecyclerView rvItemChild, TextView tvName,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.pbScore = pbScore;
    this.rvItemChild = rvItemChild;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  /**
   * The shown implementation stores the bean, marks it dirty and requests a rebind.
   */
  public abstract void setItemBean(@Nullable KnowledgeListBean.KnowledgeItemBean itemBean);

  @Nullable
  public KnowledgeListBean.KnowledgeItemBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemKnowledgeBinding>inflateInternal(inflater, R.layout.item_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root are not applied.
    return ViewDataBinding.<ItemKnowledgeBinding>inflateInternal(inflater, R.layout.item_knowledge, null, false, component);
  }

  public static ItemKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast holds only for a view inflated from
    // item_knowledge.
    return (ItemKnowledgeBinding)bind(component, view, R.layout.item_knowledge);
  }
}
