/*
 * Declares the typed view handles and the two bindable models for the activity_learn layout, plus
 * static factories that inflate the layout or attach to an existing view tree. Each view field is
 * final and filled once by the constructor, which ActivityLearnBindingImpl calls with views cast
 * from its slot array. The setters are abstract: the subclass stores the model, records a dirty
 * bit and requests a rebind. The getters here just return the last stored model.
 */
package com.melvivo.studycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.LearnViewModel;
import com.melvivo.studycat.viewmodel.ToolbarViewModel;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.github.kexanie.library.MathView;

public abstract class ActivityLearnBinding extends ViewDataBinding {
  /**
   * The parameters after _localFieldCount arrive in alphabetical field order. A subclass must keep
   * this order exactly, because several share a type (two ImageViews, three LinearLayouts, two
   * MathViews) and a swap would still compile.
   */
  protected ActivityLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivOne, ImageView ivTwo, LinearLayout llContent,
      LinearLayout llExample, LinearLayout llList, MathView mvExample, MathView mvList,
      JCVideoPlayer player, CommonToolbarBinding toolbar, TextView tvExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.llContent = llContent;
    this.llExample = llExample;
    this.llList = llList;
    this.mvExample = mvExample;
    this.mvList = mvList;
    this.player = player;
    this.toolbar = toolbar;
    this.tvExplore = tvExplore;
  }

  public final FrameLayout flContent;

  public final ImageView ivOne;

  public final ImageView ivTwo;

  public final LinearLayout llContent;

  public final LinearLayout llExample;

  public final LinearLayout llList;

  public final MathView mvExample;

  public final MathView mvList;

  public final JCVideoPlayer player;

  public final CommonToolbarBinding toolbar;

  public final TextView tvExplore;

  @Bindable
  protected ToolbarViewModel mToolbarVM;

  @Bindable
  protected LearnViewModel mViewModel;

  /**
   * The subclass implements this by storing the model, setting dirty bit 0x20 and requesting a
   * rebind.
   */
  public abstract void setToolbarVM(@Nullable ToolbarViewModel ToolbarVM);

  @Nullable
  public ToolbarViewModel getToolbarVM() {
    return mToolbarVM;
  }

  public abstract void setViewModel(@Nullable LearnViewModel ViewModel);

  @Nullable
  public LearnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_learn and returns the binding created for it,
    // which is cast to this type.
    return (ActivityLearnBinding)inflateInternal(inflater, R.layout.activity_learn, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new tree is not attached and gets no parent layout
    // params.
    return (ActivityLearnBinding)inflateInternal(inflater, R.layout.activity_learn, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to an already inflated activity_learn view tree instead of inflating a new one.
    return (ActivityLearnBinding)bind(bindingComponent, view, R.layout.activity_learn);
  }
}
