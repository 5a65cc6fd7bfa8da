/*
 * Keeps the answer-page views in step with five ObservableBoolean flags read from an
 * AnswerPageViewModel. setViewModel and the per-flag change callbacks mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads only the affected flags,
 * re-subscribes to them, and applies visibility, text color or background to the matching views.
 * Bits 0x1 to 0x10 belong to the five flags in registration order, 0x20 to the view model itself
 * and 0x40 to a full refresh, so a new view model or invalidateAll re-evaluates everything. Every
 * read and write of the bits happens under synchronized(this).
 */
package com.melvivo.studycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

/**
 * Its view fields are filled by the superclass constructor from a slot array, and it adds three
 * LinearLayouts that the superclass does not expose.
 */
public class FragmentAnswerPageBindingImpl extends FragmentAnswerPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 7 to 18 of the 19-slot array that mapBindings fills. Slots 0 to
     * 6 are filled from views that carry binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pbScore, 7);
        sViewsWithIds.put(R.id.tvC, 8);
        sViewsWithIds.put(R.id.tvB, 9);
        sViewsWithIds.put(R.id.tvA, 10);
        sViewsWithIds.put(R.id.ivTime, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.mvQuest, 13);
        sViewsWithIds.put(R.id.rvQuest, 14);
        sViewsWithIds.put(R.id.ivParse, 15);
        sViewsWithIds.put(R.id.mvParse, 16);
        sViewsWithIds.put(R.id.llDraft, 17);
        sViewsWithIds.put(R.id.llSmallBell, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 and mboundView3 both take their visibility from mIsShowParse in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentAnswerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into 19 slots, so the slot numbers here and in sViewsWithIds must
        // agree with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, one per ObservableBoolean registered in
        // executeBindings and dispatched by onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (io.github.kexanie.library.MathView) bindings[16]
            , (io.github.kexanie.library.MathView) bindings[13]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the binding tags marks these views as handled, and setRootTag then links root
        // to this binding.
        this.ivQuest.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNext.setTag(null);
        this.tvReport.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40, which every mask in executeBindings includes, so the first pass
        // computes and applies every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which discards the all-ones start value; 0x40
                // alone is enough because each per-flag mask contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id this binding accepts for its view model, matching
        // notifyPropertyChanged in setViewModel; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.melvivo.studycat.viewmodel.AnswerPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melvivo.studycat.viewmodel.AnswerPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every per-flag mask, so a new view model makes executeBindings
            // re-read and re-register all five flags.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slots 0 to 4 map to bits 0x1,
        // 0x2, 0x4, 0x8 and 0x10. Any other slot returns false, which means nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsShowParse((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMIsShowQueImg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMIsSubmitEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMIsReportEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMIsShowSubmit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsShowParse(androidx.databinding.ObservableBoolean ViewModelMIsShowParse, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableBoolean reports from set, marks the
        // bit. A true return lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsShowQueImg(androidx.databinding.ObservableBoolean ViewModelMIsShowQueImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsSubmitEnable(androidx.databinding.ObservableBoolean ViewModelMIsSubmitEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsReportEnable(androidx.databinding.ObservableBoolean ViewModelMIsReportEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsShowSubmit(androidx.databinding.ObservableBoolean ViewModelMIsShowSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag change that arrives during this pass
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvivo.studycat.viewmodel.AnswerPageViewModel viewModel = mViewModel;
        int viewModelMIsShowParseViewVISIBLEViewGONE = 0;
        int viewModelMIsShowQueImgViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelMIsShowParse = null;
        int viewModelTvReportColorColor676ffeColor999999 = 0;
        android.graphics.drawable.Drawable viewModelTvSubmitColorColor676ffeTvSubmitColorColorD9d9d9RadiusJavaLangObjectNullTvSubmitColorColor676ffeRadiusTvSubmitColorColorD9d9d9 = null;
        androidx.databinding.ObservableBoolean viewModelMIsShowQueImg = null;
        int viewModelMIsShowSubmitViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelMIsSubmitEnable = null;
        int viewModelMIsShowSubmitViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelMIsReportEnable = null;
        androidx.databinding.ObservableBoolean viewModelMIsShowSubmit = null;

        // Example: after mIsReportEnable changes, dirtyFlags is 0x8. Only 0x68 overlaps it (0x61,
        // 0x62, 0x64 and 0x70 each AND to 0), so only tvReport's color is recomputed and set.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsShowParse
                        viewModelMIsShowParse = viewModel.getMIsShowParse();
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when the
                    // view model or flag is null, so later set calls reach onFieldChange.
                    updateRegistration(0, viewModelMIsShowParse);

                    // A null view model or flag counts as false, so the parse rows become GONE.
                    viewModelMIsShowParseViewVISIBLEViewGONE = ((viewModelMIsShowParse != null) ? viewModelMIsShowParse.get() : false) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsShowQueImg
                        viewModelMIsShowQueImg = viewModel.getMIsShowQueImg();
                    }
                    updateRegistration(1, viewModelMIsShowQueImg);

                    // ivQuest is VISIBLE only when mIsShowQueImg is true; a missing view model
                    // hides it.
                    viewModelMIsShowQueImgViewVISIBLEViewGONE = ((viewModelMIsShowQueImg != null) ? viewModelMIsShowQueImg.get() : false) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsSubmitEnable
                        viewModelMIsSubmitEnable = viewModel.getMIsSubmitEnable();
                    }
                    updateRegistration(2, viewModelMIsSubmitEnable);

                    // read viewModel.mIsSubmitEnable.get() ? @drawable/shape_solid_676ffe_radius_26 : @drawable/shape_solid_d9d9d9_radius_26
                    viewModelTvSubmitColorColor676ffeTvSubmitColorColorD9d9d9RadiusJavaLangObjectNullTvSubmitColorColor676ffeRadiusTvSubmitColorColorD9d9d9 = ((viewModelMIsSubmitEnable != null) ? viewModelMIsSubmitEnable.get() : false) ? AppCompatResources.getDrawable(tvSubmit.getContext(), R.drawable.shape_solid_676ffe_radius_26) : AppCompatResources.getDrawable(tvSubmit.getContext(), R.drawable.shape_solid_d9d9d9_radius_26);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsReportEnable
                        viewModelMIsReportEnable = viewModel.getMIsReportEnable();
                    }
                    updateRegistration(3, viewModelMIsReportEnable);

                    // read viewModel.mIsReportEnable.get() ? @color/color_676FFE : @color/color_999999
                    viewModelTvReportColorColor676ffeColor999999 = ((viewModelMIsReportEnable != null) ? viewModelMIsReportEnable.get() : false) ? getColorFromResource(tvReport, R.color.color_676FFE) : getColorFromResource(tvReport, R.color.color_999999);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIsShowSubmit
                        viewModelMIsShowSubmit = viewModel.getMIsShowSubmit();
                    }
                    updateRegistration(4, viewModelMIsShowSubmit);

                    // The two results are opposite. With mIsShowSubmit true, tvSubmit is VISIBLE
                    // and tvNext is GONE; with false or null it is the reverse, so exactly one of
                    // the two is shown.
                    viewModelMIsShowSubmitViewGONEViewVISIBLE = ((viewModelMIsShowSubmit != null) ? viewModelMIsShowSubmit.get() : false) ? View.GONE : View.VISIBLE;
                    viewModelMIsShowSubmitViewVISIBLEViewGONE = ((viewModelMIsShowSubmit != null) ? viewModelMIsShowSubmit.get() : false) ? View.VISIBLE : View.GONE;
            }
        }
        // Each view is written only when its compute block ran under the same mask, so values left
        // at their zero or null defaults are never applied.
        if ((dirtyFlags & 0x62L) != 0) {
            this.ivQuest.setVisibility(viewModelMIsShowQueImgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(viewModelMIsShowParseViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelMIsShowParseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.tvNext.setVisibility(viewModelMIsShowSubmitViewGONEViewVISIBLE);
            this.tvSubmit.setVisibility(viewModelMIsShowSubmitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.tvReport.setTextColor(viewModelTvReportColorColor676ffeColor999999);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSubmit, viewModelTvSubmitColorColor676ffeTvSubmitColorColorD9d9d9RadiusJavaLangObjectNullTvSubmitColorColor676ffeRadiusTvSubmitColorColorD9d9d9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
