/*
 * Holds the five views of the item_question layout and the QuestItemBean shown in them, with
 * static factories that inflate the layout or bind an already inflated view. The short inflate and
 * bind forms pass DataBindingUtil's default component to the longer forms. Those forms give
 * R.layout.item_question to ViewDataBinding so it builds the matching concrete binding, and
 * setItemModel is left to that subclass.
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

public abstract class ItemQuestionBinding extends ViewDataBinding {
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

  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * When attachToRoot is true the new root view is added to root; otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no layout parameters are applied and nothing is attached.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is the root of an item_question layout.
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
