/*
 * Binds one home recommendation row. setItemModel stores an OuterItem, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the item's name and diagnosis flag and writes
 * text, colors, background and text size into the two TextViews. The mDirtyFlags word is shared by
 * the setter, invalidateAll, hasPendingBindings and executeBindings, and each of them touches it
 * under the instance lock. The constructor clears the view tags before calling invalidateAll, so
 * the first pass binds every view.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class ItemHomeRecommendBindingImpl extends ItemHomeRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ImageView has an id but no bound value, so it is placed by id into slot 3 of the
        // bindings array; the other slots are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRecommend, 3);
    }

    public ItemHomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 slots, which must cover the highest
        // index read below (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to the ImageView, the root LinearLayout and two TextViews. The 0 is
        // the local field count: no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llItemRecommend.setTag(null);
        this.tvRecommend.setTag(null);
        this.tvRecommendState.setTag(null);
        // setRootTag links the root view back to this binding, so a later bind on that view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2. executeBindings tests the
                // mask 0x3, so this one bit refreshes every view even when no item was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id matches the one passed to notifyPropertyChanged in setItemModel. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setItemModel((com.melvivo.studycat.bean.HomeRecommendBean.OuterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.melvivo.studycat.bean.HomeRecommendBean.OuterItem ItemModel) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new item. The field itself is not written under the lock.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter call made during this pass
        // marks new work instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvivo.studycat.bean.HomeRecommendBean.OuterItem itemModel = mItemModel;
        java.lang.String tvRecommendItemModelGetRecomName = null;
        java.lang.Integer itemModelIsDiagnosis = null;
        boolean itemModelIsDiagnosisInt1 = false;
        int tvRecommendStateItemModelIsDiagnosisColor676FFEColorWhite = 0;
        int tvRecommendColorTvRecommendColorColor = 0;
        android.graphics.drawable.Drawable tvRecommendStateColorColor =null;
        float tvRecommendStateTextViewTvRecommendStateResourcesGetDimensionTvRecommendStateResourcesDimenFont13Tv = 0f;


        // 0x3 covers both the item-changed bit and the invalidate-all bit, so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the name and the flag stay null. safeUnbox turns the null
                // Integer into 0, so a null item takes the non-diagnosis branch. Example:
                // isDiagnosis() of 1 gives true; null, 0 or 2 give false.
                if (itemModel != null) {
                    // read itemModel.isDiagnosis()
                    itemModelIsDiagnosis = itemModel.isDiagnosis();
                    // read itemModel.recomName
                    tvRecommendItemModelGetRecomName = itemModel.getRecomName();
                }


                // read SafeUnbox.unbox(itemModel.isDiagnosis())
                itemModelIsDiagnosisInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(itemModelIsDiagnosis)) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // True gives the state label color_676FFE text, no background and font_13 size,
                // and gives the name color_999999. False gives white text on
                // shape_solid_676ffe_radius_5 at font_11, with the name in color_333333.
                if(itemModelIsDiagnosisInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read SafeUnbox.unbox(itemModel.isDiagnosis()) ? @android:color/color_676FFE : @android:color/white
                tvRecommendStateItemModelIsDiagnosisColor676FFEColorWhite = ((itemModelIsDiagnosisInt1) ? (getColorFromResource(tvRecommendState, R.color.color_676FFE)) : (getColorFromResource(tvRecommendState, R.color.white)));
                // read SafeUnbox.unbox(itemModel.isDiagnosis()) ? @android:color/color_999999 : @android:color/color_333333
                tvRecommendColorTvRecommendColorColor = ((itemModelIsDiagnosisInt1) ? (getColorFromResource(tvRecommend, R.color.color_999999)) : (getColorFromResource(tvRecommend, R.color.color_333333)));
                // read SafeUnbox.unbox(itemModel.isDiagnosis()) ? null : AppCompatResources.getDrawable(tvRecommendState.getContext(), R.drawable.shape_solid_676ffe_radius_5)
                tvRecommendStateColorColor = ((itemModelIsDiagnosisInt1) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvRecommendState.getContext(), R.drawable.shape_solid_676ffe_radius_5)));
                // read SafeUnbox.unbox(itemModel.isDiagnosis()) ? @android:dimen/font_13 : @android:dimen/font_11
                tvRecommendStateTextViewTvRecommendStateResourcesGetDimensionTvRecommendStateResourcesDimenFont13Tv = ((itemModelIsDiagnosisInt1) ? (tvRecommendState.getResources().getDimension(R.dimen.font_13)) : (tvRecommendState.getResources().getDimension(R.dimen.font_11)));
        }
        // The views are written only when a recompute happened, so a pass with neither bit set
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommend, tvRecommendItemModelGetRecomName);
            this.tvRecommend.setTextColor(tvRecommendColorTvRecommendColorColor);
            // A null background removes any drawable set earlier, which matters when a reused row
            // changes state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRecommendState, tvRecommendStateColorColor);
            this.tvRecommendState.setTextColor(tvRecommendStateItemModelIsDiagnosisColor676FFEColorWhite);
            // getDimension returns pixels, and this adapter applies the size in pixel units, so no
            // second scaling happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvRecommendState, tvRecommendStateTextViewTvRecommendStateResourcesGetDimensionTvRecommendStateResourcesDimenFont13Tv);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
