/*
 * Styles three positions, left, middle and right, from three ObservableBoolean flags on a
 * DetailedListViewModel. When a flag is true, its image is shown and its text uses color_5172f4 at
 * font_16; when it is false or null, the image is hidden and the text uses color_333333 at
 * font_14. setViewModel and the flag callbacks mark bits in mDirtyFlags and request a rebind.
 * executeBindings then re-reads only the flags whose own bit, or the view-model or full-refresh
 * bit, is set. Bits 0x1, 0x2 and 0x4 are the three flags, 0x8 is the view model and 0x10 is a full
 * refresh, all accessed under synchronized(this).
 */
package com.melvivo.studycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class FragmentDetailedListBindingImpl extends FragmentDetailedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tvNum and flContainer get fixed slots 7 and 8 of the 9-slot array. executeBindings never
        // writes to them, so they are reached only through the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNum, 7);
        sViewsWithIds.put(R.id.flContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the image shown for the left position, matching ivMiddle and ivRight for the
     * others, but it has no public field.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentDetailedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into 9 slots, and these slot numbers must match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDetailedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, one per flag, matched by onFieldChange cases
        // 0 to 2. The argument order follows the superclass parameters, not slot numbers, which is
        // why tvNum (slot 7) sits between tvMiddle and tvRight.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the views in slots 0 to 6, and setRootTag then links root to
        // this binding.
        this.ivMiddle.setTag(null);
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLeft.setTag(null);
        this.tvMiddle.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10, present in every mask of executeBindings, so the first pass styles
        // all three positions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing discards the all-ones start value.
                mDirtyFlags = 0x10L;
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
        // 6 is the variable id for the view model, as in notifyPropertyChanged below; other ids
        // return false and change nothing.
        if (6 == variableId) {
            setViewModel((com.melvivo.studycat.viewmodel.DetailedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melvivo.studycat.viewmodel.DetailedListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in each of the masks 0x19, 0x1a and 0x1c, so a new view model re-reads
            // and re-registers all three flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration: 0 is left (bit 0x1), 1 is middle (0x2)
        // and 2 is right (0x4). Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsLeftSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMIsMiddleSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMIsRightSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsLeftSelected(androidx.databinding.ObservableBoolean ViewModelMIsLeftSelected, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableBoolean reports on set, marks the
        // bit. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsMiddleSelected(androidx.databinding.ObservableBoolean ViewModelMIsMiddleSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsRightSelected(androidx.databinding.ObservableBoolean ViewModelMIsRightSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag change during this pass sets new bits
        // for a later pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionViewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionR_dimenFont16ViewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionR_dimenFont14 = 0;
        int viewModelMIsLeftViewVISIBLEViewGONE = 0;
        int tvLeftAndroidColorColor5172f4TvLeftAndroidColorColor333333 = 0;
        androidx.databinding.ObservableBoolean viewModelMIsRightSelected = null;
        androidx.databinding.ObservableBoolean viewModelMIsLeftSelected = null;
        com.melvivo.studycat.viewmodel.DetailedListViewModel viewModel = mViewModel;
        float tvRightGetResourcesGetDimensionViewModelMIsRightSelectedGetResourcesGetDimensionR_dimenFont16TvRightGetResourcesGetDimensionR_dimenFont14 = 0;
        int tvMiddleTvMiddleAndroidColorColor5172f4TvMiddleAndroidColorColor333333 = 0;
        int tvRightTvRightAndroidColorColor5172f4TvRightAndroidColorColor333333 = 0;
        int viewModelMIsMiddleViewVISIBLEViewGONE = 0;
        float viewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionViewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionR_dimenFont16ViewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionR_dimenFont14 = 0;
        androidx.databinding.ObservableBoolean viewModelMIsMiddleSelected = null;
        int viewModelMIsRightViewVISIBLEViewGONE = 0;

        // Example: selecting middle sets bit 0x2, so dirtyFlags is 0x2. Only 0x1a overlaps it
        // (0x19 & 0x2 and 0x1c & 0x2 are 0), so only ivMiddle and tvMiddle are restyled.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsLeftSelected
                        viewModelMIsLeftSelected = viewModel.getMIsLeftSelected();
                    }
                    // Moves the slot-0 listener to the current flag, or removes it when the view
                    // model or flag is null, so later set calls reach onFieldChange.
                    updateRegistration(0, viewModelMIsLeftSelected);

                    // A null view model or flag counts as false, which gives image GONE and text
                    // color_333333 at font_14.
                    viewModelMIsLeftViewVISIBLEViewGONE = ((viewModelMIsLeftSelected != null) ? viewModelMIsLeftSelected.get() : false) ? View.VISIBLE : View.GONE;
                    // read viewModel.mIsLeftSelected.get() ? @dimen/font_16 : @dimen/font_14
                    viewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionViewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionR_dimenFont16ViewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionR_dimenFont14 = ((viewModelMIsLeftSelected != null) ? viewModelMIsLeftSelected.get() : false) ? tvLeft.getResources().getDimension(R.dimen.font_16) : tvLeft.getResources().getDimension(R.dimen.font_14);
                    // read viewModel.mIsLeftSelected.get() ? @color/color_5172f4 : @color/color_333333
                    tvLeftAndroidColorColor5172f4TvLeftAndroidColorColor333333 = ((viewModelMIsLeftSelected != null) ? viewModelMIsLeftSelected.get() : false) ? getColorFromResource(tvLeft, R.color.color_5172f4) : getColorFromResource(tvLeft, R.color.color_333333);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsMiddleSelected
                        viewModelMIsMiddleSelected = viewModel.getMIsMiddleSelected();
                    }
                    updateRegistration(1, viewModelMIsMiddleSelected);

                    viewModelMIsMiddleViewVISIBLEViewGONE = ((viewModelMIsMiddleSelected != null) ? viewModelMIsMiddleSelected.get() : false) ? View.VISIBLE : View.GONE;
                    // read viewModel.mIsMiddleSelected.get() ? @dimen/font_16 : @dimen/font_14
                    viewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionViewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionR_dimenFont16ViewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionR_dimenFont14 = ((viewModelMIsMiddleSelected != null) ? viewModelMIsMiddleSelected.get() : false) ? tvMiddle.getResources().getDimension(R.dimen.font_16) : tvMiddle.getResources().getDimension(R.dimen.font_14);
                    // read viewModel.mIsMiddleSelected.get() ? @color/color_5172f4 : @color/color_333333
                    tvMiddleTvMiddleAndroidColorColor5172f4TvMiddleAndroidColorColor333333 = ((viewModelMIsMiddleSelected != null) ? viewModelMIsMiddleSelected.get() : false) ? getColorFromResource(tvMiddle, R.color.color_5172f4) : getColorFromResource(tvMiddle, R.color.color_333333);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsRightSelected
                        viewModelMIsRightSelected = viewModel.getMIsRightSelected();
                    }
                    // Slot 2 must stay paired with bit 0x4 in onChangeViewModelMIsRightSelected,
                    // or right changes would restyle the wrong views.
                    updateRegistration(2, viewModelMIsRightSelected);

                    viewModelMIsRightViewVISIBLEViewGONE = ((viewModelMIsRightSelected != null) ? viewModelMIsRightSelected.get() : false) ? View.VISIBLE : View.GONE;
                    // read viewModel.mIsRightSelected.get() ? @dimen/font_16 : @dimen/font_14
                    tvRightGetResourcesGetDimensionViewModelMIsRightSelectedGetResourcesGetDimensionR_dimenFont16TvRightGetResourcesGetDimensionR_dimenFont14 = ((viewModelMIsRightSelected != null) ? viewModelMIsRightSelected.get() : false) ? tvRight.getResources().getDimension(R.dimen.font_16) : tvRight.getResources().getDimension(R.dimen.font_14);
                    // read viewModel.mIsRightSelected.get() ? @color/color_5172f4 : @color/color_333333
                    tvRightTvRightAndroidColorColor5172f4TvRightAndroidColorColor333333 = ((viewModelMIsRightSelected != null) ? viewModelMIsRightSelected.get() : false) ? getColorFromResource(tvRight, R.color.color_5172f4) : getColorFromResource(tvRight, R.color.color_333333);
            }
        }
        // Each write block uses the same mask as its compute block, so only freshly computed
        // values are applied. The blocks touch disjoint views, so their order has no effect.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.ivMiddle.setVisibility(viewModelMIsMiddleViewVISIBLEViewGONE);
            this.tvMiddle.setTextColor(tvMiddleTvMiddleAndroidColorColor5172f4TvMiddleAndroidColorColor333333);
            // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the
            // value in pixel units, so font_16 and font_14 are not scaled a second time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvMiddle, viewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionViewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionR_dimenFont16ViewModelMIsMiddleSelectedTvMiddleGetResourcesGetDimensionR_dimenFont14);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.ivRight.setVisibility(viewModelMIsRightViewVISIBLEViewGONE);
            this.tvRight.setTextColor(tvRightTvRightAndroidColorColor5172f4TvRightAndroidColorColor333333);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvRight, tvRightGetResourcesGetDimensionViewModelMIsRightSelectedGetResourcesGetDimensionR_dimenFont16TvRightGetResourcesGetDimensionR_dimenFont14);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // mboundView1 follows the left flag just as ivMiddle and ivRight follow theirs.
            this.mboundView1.setVisibility(viewModelMIsLeftViewVISIBLEViewGONE);
            this.tvLeft.setTextColor(tvLeftAndroidColorColor5172f4TvLeftAndroidColorColor333333);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvLeft, viewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionViewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionR_dimenFont16ViewModelMIsLeftSelectedTvLeftGetResourcesGetDimensionR_dimenFont14);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
