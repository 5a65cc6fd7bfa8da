/*
 * Declares the bound views and the QuestItemBean model for the item_parse layout, with static
 * entry points that inflate that layout or attach to an existing view. The inflate and bind
 * overloads without a component call the overloads that take DataBindingUtil's default component,
 * and those pass R.layout.item_parse to ViewDataBinding. The concrete subclass supplies
 * setItemModel and the view updates.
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
import com.melvivo.studycat.bean.AnswerBean;

import io.github.kexanie.library.MathView;

public abstract class ItemParseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnswerDesc;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llItemQue;

  @NonNull
  public final MathView mvAnswerDesc;

  @NonNull
  public final TextView tvAnswerOpt;

  @Bindable
  protected AnswerBean.QuestItemBean mItemModel;

  protected ItemParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnswerDesc, ImageView ivState, LinearLayout llItemQue, MathView mvAnswerDesc,
      TextView tvAnswerOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnswerDesc = ivAnswerDesc;
    this.ivState = ivState;
    this.llItemQue = llItemQue;
    this.mvAnswerDesc = mvAnswerDesc;
    this.tvAnswerOpt = tvAnswerOpt;
  }

  public abstract void setItemModel(@Nullable AnswerBean.QuestItemBean ItemModel);

  @Nullable
  public AnswerBean.QuestItemBean getItemModel() {
    return mItemModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ItemParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParseBinding>inflateInternal(inflater, R.layout.item_parse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container and
    // is not attached anywhere.
    return ViewDataBinding.<ItemParseBinding>inflateInternal(inflater, R.layout.item_parse, null, false, component);
  }

  @NonNull
  public static ItemParseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParseBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is the root of an inflated item_parse layout.
    return (ItemParseBinding)bind(component, view, R.layout.item_parse);
  }
}
