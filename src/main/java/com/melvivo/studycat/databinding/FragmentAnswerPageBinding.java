/*
 * Typed holder for the fragment_answer_page layout. It exposes the question and parse views, a
 * score ProgressBar, a timer, draft and small-bell areas, and the A/B/C, next, report and submit
 * TextViews. Unlike the other bindings here, it carries one bindable variable, an
 * AnswerPageViewModel. A subclass must implement setViewModel to store it and schedule a rebind.
 * The static inflate and bind overloads create or wrap the layout, and the shorter overloads pass
 * DataBindingUtil's default component.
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

import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.AnswerPageViewModel;

import io.github.kexanie.library.MathView;

@SuppressWarnings("unchecked")
public abstract class FragmentAnswerPageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivParse;

  @NonNull
  public final ImageView ivQuest;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llSmallBell;

  @NonNull
  public final MathView mvParse;

  @NonNull
  public final MathView mvQuest;

  @NonNull
  public final ProgressBar pbScore;

  @NonNull
  public final RecyclerView rvQuest;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * Only setViewModel writes this field, and getViewModel reads it; it is null until a view model
   * is set.
   */
  @Bindable
  protected AnswerPageViewModel mViewModel;

  /**
   * All sixteen views are passed in and assigned exactly once, so these fields never change after
   * construction.
   */
  protected FragmentAnswerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivParse, ImageView ivQuest, ImageView ivTime, LinearLayout llDraft,
      LinearLayout llSmallBell, MathView mvParse, MathView mvQuest, ProgressBar pbScore,
      RecyclerView rvQuest, TextView tvA, TextView tvB, TextView tvC, TextView tvNext,
      TextView tvReport, TextView tvSubmit, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivParse = ivParse;
    this.ivQuest = ivQuest;
    this.ivTime = ivTime;
    this.llDraft = llDraft;
    this.llSmallBell = llSmallBell;
    this.mvParse = mvParse;
    this.mvQuest = mvQuest;
    this.pbScore = pbScore;
    this.rvQuest = rvQuest;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvNext = tvNext;
    this.tvReport = tvReport;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  /**
   * The implementing class stores the model in mViewModel and refreshes the views that read it;
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable AnswerPageViewModel viewModel);

  @Nullable
  public AnswerPageViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentAnswerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; with attachToRoot true the inflated page is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_answer_page; the returned binding still needs setViewModel before any
    // view-model-driven values appear.
    return ViewDataBinding.<FragmentAnswerPageBinding>inflateInternal(inflater, R.layout.fragment_answer_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentAnswerPageBinding>inflateInternal(inflater, R.layout.fragment_answer_page, null, false, component);
  }

  @NonNull
  public static FragmentAnswerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_answer_page.
    return (FragmentAnswerPageBinding)bind(component, view, R.layout.fragment_answer_page);
  }
}
