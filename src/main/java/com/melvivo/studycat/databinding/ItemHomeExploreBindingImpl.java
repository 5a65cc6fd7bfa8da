/*
 * Renders a HomeExploreBean.OuterItem into item_home_explore. Four text views show the name
 * description, total points, points already earned and rating, and pbScore shows the progress.
 * setItemModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the flags under the lock and, when either low bit is set, reads all five values
 * and writes them to the views together.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.HomeExploreBean;

public class ItemHomeExploreBindingImpl extends ItemHomeExploreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found only by id take slots 6 to 9, after the bound ones at 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llItemExplore, 6);
    sViewsWithIds.put(R.id.tvStage, 7);
    sViewsWithIds.put(R.id.iv_holder, 8);
    sViewsWithIds.put(R.id.llExploreInfo, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  private long mDirtyFlags = -1L;

  public ItemHomeExploreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root FrameLayout at 0, pbScore at 1, the four bound text views at 2 to 5, and
    // the id-only views at 6 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemHomeExploreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // pbScore comes from slot 1 because it takes a bound value; the other parent views come from
    // the id slots.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[6]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // Tags are cleared only on the views that take bound values.
    this.pbScore.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind writes all five values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones flags with the invalidate bit 0x2 alone.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 3 is handled, and false is returned for any other id.
    boolean variableSet = true;
    // 3 is the id of the ItemModel variable
    if (3 == variableId) {
      setItemModel((HomeExploreBean.OuterItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable HomeExploreBean.OuterItem ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
      // Bit 0x1 marks a new model; the mask 0x3 in executeBindings covers it and the invalidate
      // bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing together under the lock keeps a model set during the pass from being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ItemModelConfNameListDesc = null;
    java.lang.String ItemModelConfAlreadylPoints = null;
    java.lang.String ItemModelConfRatingA = null;
    int ItemModelConfProgress = 0;
    java.lang.String ItemModelConfTotalPoints = null;
    java.lang.Integer ItemModelConfProgress1 = null;
    com.melvivo.studycat.bean.HomeExploreBean.OuterItem ItemModel = mItemModel;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null model, all four strings stay null and the progress stays a null Integer.
      if (ItemModel != null) {
        // read ItemModel.confNameListDesc
        ItemModelConfNameListDesc = ItemModel.getConfNameListDesc();
        // read ItemModel.confAlreadylPoints
        ItemModelConfAlreadylPoints = ItemModel.getConfAlreadylPoints();
        // read ItemModel.confRatingA
        ItemModelConfRatingA = ItemModel.getConfRatingA();
        // read ItemModel.confProgress
        ItemModelConfProgress1 = ItemModel.getConfProgress();
        // read ItemModel.confTotalPoints
        ItemModelConfTotalPoints = ItemModel.getConfTotalPoints();
      }


        // read androidx.databinding.ViewDataBinding.safeUnbox(ItemModel.confProgress)
        ItemModelConfProgress = androidx.databinding.ViewDataBinding.safeUnbox(ItemModelConfProgress1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Slots 2 to 5 get the name description, total points, already-earned points and rating, in
      // that order.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemModelConfNameListDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemModelConfTotalPoints);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ItemModelConfAlreadylPoints);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ItemModelConfRatingA);
      this.pbScore.setProgress(ItemModelConfProgress);
    }
  }
}
