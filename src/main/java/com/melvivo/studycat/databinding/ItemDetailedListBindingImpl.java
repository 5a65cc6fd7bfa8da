/*
 * Renders a SurplusItemModel into item_detailed_list by showing its knowledgeName in the TextView
 * at slot 1. iv and tvState are only looked up by id and get no values here. setItemModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and, when either low bit is set, writes the name.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.DetailedListBean;

public class ItemDetailedListBindingImpl extends ItemDetailedListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids but no bound expressions go into slots after the bound ones, here 2 and 3.
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.tvState, 3);
  }

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ItemDetailedListBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root RelativeLayout at 0, the name TextView at 1, iv at 2 and tvState at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDetailedListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // Only views that take bound values have their tags cleared; iv and tvState keep theirs.
    this.llDetailed.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind fills the name even without a model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones flags with just the invalidate bit 0x2.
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
      setItemModel((DetailedListBean.SurplusItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable DetailedListBean.SurplusItemModel ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
      // Bit 0x1 marks a new model; executeBindings tests it with the invalidate bit through the
      // mask 0x3.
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
      // Copying and clearing under the lock means a model set mid-pass triggers a later pass
      // instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ItemModelKnowledgeName = null;
    com.melvivo.studycat.bean.DetailedListBean.SurplusItemModel ItemModel = mItemModel;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null model leaves the name null, and that null is still passed to the text view below.
      if (ItemModel != null) {
        // read ItemModel.knowledgeName
        ItemModelKnowledgeName = ItemModel.getKnowledgeName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemModelKnowledgeName);
    }
  }
}
