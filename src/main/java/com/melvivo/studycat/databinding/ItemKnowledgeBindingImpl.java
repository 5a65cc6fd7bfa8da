/*
 * Binds one expandable knowledge row. setItemBean stores a KnowledgeItemBean, sets bit 0x1 and
 * requests a rebind. executeBindings then shows the name and fills the progress bar from the
 * score. It also uses the bean's opened flag to show or hide the child list and to pick the up or
 * down arrow. mDirtyFlags is shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock. Nothing observes the bean itself, so opening or closing
 * a row takes a new setItemBean or invalidateAll call.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class ItemKnowledgeBindingImpl extends ItemKnowledgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llTitle and tvNum have ids but no bound values, so they are placed by id into slots 5
        // and 6; the other slots are filled from binding tags.
        sViewsWithIds.put(R.id.llTitle, 5);
        sViewsWithIds.put(R.id.tvNum, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: 0 to 4 come from tags, and 5 and 6 come from ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root and the arrow ImageView have no public field in the base class, so they are
        // kept here; executeBindings sets the arrow's drawable.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.pbScore.setTag(null);
        this.rvItemChild.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 alone. The 0x3 mask in executeBindings makes this
                // refresh every view even with no bean set.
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
        boolean variableSet = true;
        // The id matches notifyPropertyChanged(1) in setItemBean; any other id returns false.
        if (1 == variableId) {
            setItemBean((com.melvivo.studycat.bean.KnowledgeListBean.KnowledgeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.melvivo.studycat.bean.KnowledgeListBean.KnowledgeItemBean ItemBean) {
        // Written without the lock and before the dirty bit, so the scheduled pass reads the new
        // bean.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // A snapshot and clear under the lock, so a setter call racing this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvivo.studycat.bean.KnowledgeListBean.KnowledgeItemBean itemBean = mItemBean;
        java.lang.String itemBeanKnowledgeName = null;
        java.lang.Integer itemBeanKnowledgeScore = null;
        boolean itemBeanIsOpened = false;
        int rvItemChildAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableIconArrowUp3519AndroidDrawableIconArrowDown3519 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, the name and score stay null and opened stays false. The row
                // then shows a hidden list, a down arrow and progress 0.
                if (itemBean != null) {
                    // read itemBean.knowledgeName
                    itemBeanKnowledgeName = itemBean.getKnowledgeName();
                    // read itemBean.knowledgeScore
                    itemBeanKnowledgeScore = itemBean.getKnowledgeScore();
                    // read itemBean.isOpened
                    itemBeanIsOpened = itemBean.isOpened();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: opened true gives VISIBLE and icon_arrow_up_35_19; false gives GONE and
                // icon_arrow_down_35_19.
                if(itemBeanIsOpened) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read itemBean.isOpened() ? View.VISIBLE : View.GONE
                rvItemChildAndroidViewViewGONEAndroidViewViewVISIBLE = ((itemBeanIsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemBean.isOpened() ? @android:drawable/icon_arrow_up_35_19 : @android:drawable/icon_arrow_down_35_19
                mboundView3AndroidDrawableIconArrowUp3519AndroidDrawableIconArrowDown3519 = ((itemBeanIsOpened) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_arrow_up_35_19)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_arrow_down_35_19)));
        }
        // The views are written only when a bit in 0x3 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3AndroidDrawableIconArrowUp3519AndroidDrawableIconArrowDown3519);
            // safeUnbox maps a null score to 0. The value goes to setProgress unchanged, so it is
            // read against the bar's configured max.
            this.pbScore.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(itemBeanKnowledgeScore));
            // GONE removes the nested list from layout, so a collapsed row shrinks instead of
            // keeping blank space.
            this.rvItemChild.setVisibility(rvItemChildAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemBeanKnowledgeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
