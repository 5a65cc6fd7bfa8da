/*
 * Typed holder for the fragment_analysis layout that exposes two ImageViews, two MathViews and a
 * RecyclerView for a question and its parse section. The static inflate overloads inflate
 * fragment_analysis and return this type. The bind overloads wrap a view that was already inflated
 * from it. Calls without a component use DataBindingUtil's default one. No binding variables are
 * declared, so a caller fills these views by hand.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvivo.studycat.R;

import io.github.kexanie.library.MathView;

@SuppressWarnings("unchecked")
public abstract class FragmentAnalysisBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivParse;

  @NonNull
  public final ImageView ivQuest;

  @NonNull
  public final MathView mvParse;

  @NonNull
  public final MathView mvQuest;

  @NonNull
  public final RecyclerView rvQuest;

  /**
   * Each view reference arrives already cast from the layout's view array and is stored once;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivParse, ImageView ivQuest, MathView mvParse, MathView mvQuest,
      RecyclerView rvQuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivParse = ivParse;
    this.ivQuest = ivQuest;
    this.mvParse = mvParse;
    this.mvQuest = mvQuest;
    this.rvQuest = rvQuest;
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that adds the default component, the usual entry point when the layout is inflated
    // for a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_analysis and returns the binding the data-binding library makes for it.
    return ViewDataBinding.<FragmentAnalysisBinding>inflateInternal(inflater, R.layout.fragment_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentAnalysisBinding>inflateInternal(inflater, R.layout.fragment_analysis, null, false, component);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's binding belongs to fragment_analysis.
    return (FragmentAnalysisBinding)bind(component, view, R.layout.fragment_analysis);
  }
}
