/*
 * Binds the learning screen. It reads four observables from the LearnViewModel (point score, point
 * name, card-empty flag, explore flag) and also watches the included toolbar binding, giving five
 * listener slots. Their values drive the text and visibility of fixed views. Changes arrive
 * through setToolbarVM, setViewModel or onFieldChange when a registered observable fires, and each
 * only ORs a bit into mDirtyFlags. executeBindings snapshots and clears those bits, re-reads only
 * the observables whose bits are set, re-registers their listeners, applies the results and
 * finally flushes the included toolbar's bindings.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melvivo.studycat.R;

public class ActivityLearnBindingImpl extends ActivityLearnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 is the root, 1, 2, 3 and 5 are bound TextViews, 4 is
        // flContent, 6 is tvExplore, 7 is the included toolbar, and 8 to 15 are views located only
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {7},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 8);
        sViewsWithIds.put(R.id.ivOne, 9);
        sViewsWithIds.put(R.id.ivTwo, 10);
        sViewsWithIds.put(R.id.llContent, 11);
        sViewsWithIds.put(R.id.llList, 12);
        sViewsWithIds.put(R.id.mvList, 13);
        sViewsWithIds.put(R.id.llExample, 14);
        sViewsWithIds.put(R.id.mvExample, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves listener slots 0 to 4, which onFieldChange uses. The
        // view arguments follow the base constructor's order, not slot order; for example
        // llExample is slot 14 and llList is slot 12.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (io.github.kexanie.library.MathView) bindings[15]
            , (io.github.kexanie.library.MathView) bindings[13]
            , (fm.jiecao.jcvideoplayer_lib.JCVideoPlayer) bindings[8]
            , (com.melvivo.studycat.databinding.CommonToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.flContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the included toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvExplore.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty bits are 0x1 pointScore, 0x2 toolbar, 0x4 mIsCardEmpty, 0x8 pointName,
                // 0x10 mIsShowExplore, 0x20 toolbarVM, 0x40 viewModel and 0x80 full invalidate.
                // Setting only 0x80 is enough, because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work when only the included toolbar still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 5 and 6 route to the two setters, and any other id returns false. A variable of the
        // wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setToolbarVM((com.melvivo.studycat.viewmodel.ToolbarViewModel) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.melvivo.studycat.viewmodel.LearnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarVM(@Nullable com.melvivo.studycat.viewmodel.ToolbarViewModel ToolbarVM) {
        this.mToolbarVM = ToolbarVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melvivo.studycat.viewmodel.LearnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x40 is in every view-model mask (0xc1, 0xc4, 0xc8, 0xd0). A new view model
        // therefore re-reads all four observables and moves the listeners onto the new instances.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, and each case casts the
        // object to the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.melvivo.studycat.databinding.CommonToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMIsCardEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPointName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMIsShowExplore((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report a value change with fieldId 0. Any other id
     * returns false; returning true lets the base class schedule a rebind.
     */
    private boolean onChangeViewModelPointScore(androidx.databinding.ObservableField<java.lang.String> ViewModelPointScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.melvivo.studycat.databinding.CommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsCardEmpty(androidx.databinding.ObservableBoolean ViewModelMIsCardEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointName(androidx.databinding.ObservableField<java.lang.String> ViewModelPointName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsShowExplore(androidx.databinding.ObservableBoolean ViewModelMIsShowExplore, int fieldId) {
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
        // Locals start as null, false or 0. With a null view model, the texts become null and
        // every visibility comes from the false branch.
        int viewModelMIsCardEmptyViewGoneViewVisible = 0;
        int viewModelMIsCardEmptyViewVisibleViewGone = 0;
        java.lang.String viewModelPointNameGet = null;
        java.lang.String viewModelPointScoreGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPointScore = null;
        int viewModelMIsShowExploreViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelMIsCardEmpty = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPointName = null;
        androidx.databinding.ObservableBoolean viewModelMIsShowExplore = null;
        boolean viewModelMIsCardEmptyGet = false;
        boolean viewModelMIsShowExploreGet = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvivo.studycat.viewmodel.ToolbarViewModel toolbarVM = mToolbarVM;
        com.melvivo.studycat.viewmodel.LearnViewModel viewModel = mViewModel;

        // 0xdd collects every bit that needs the view model read: 0x80, 0x40, 0x10, 0x8, 0x4 and
        // 0x1. A pass triggered only by 0x20 (new toolbar model) skips this whole block.
        if ((dirtyFlags & 0xddL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointScore
                        viewModelPointScore = viewModel.getPointScore();
                    }
                    // Replaces whatever observable sat in slot 0 with the current one, or drops
                    // the listener when it is null. A later set() on the new field then reaches
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelPointScore);


                    if (viewModelPointScore != null) {
                        // read viewModel.pointScore.get()
                        viewModelPointScoreGet = viewModelPointScore.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsCardEmpty
                        viewModelMIsCardEmpty = viewModel.getMIsCardEmpty();
                    }
                    updateRegistration(2, viewModelMIsCardEmpty);


                    if (viewModelMIsCardEmpty != null) {
                        // read viewModel.mIsCardEmpty.get()
                        viewModelMIsCardEmptyGet = viewModelMIsCardEmpty.get();
                    }
                // These extra bits are written only to the local copy; mDirtyFlags was already
                // cleared above.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelMIsCardEmptyGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.mIsCardEmpty.get() ? View.GONE : View.VISIBLE
                    viewModelMIsCardEmptyViewGoneViewVisible = ((viewModelMIsCardEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.mIsCardEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelMIsCardEmptyViewVisibleViewGone = ((viewModelMIsCardEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointName
                        viewModelPointName = viewModel.getPointName();
                    }
                    updateRegistration(3, viewModelPointName);


                    if (viewModelPointName != null) {
                        // read viewModel.pointName.get()
                        viewModelPointNameGet = viewModelPointName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsShowExplore
                        viewModelMIsShowExplore = viewModel.getMIsShowExplore();
                    }
                    updateRegistration(4, viewModelMIsShowExplore);


                    if (viewModelMIsShowExplore != null) {
                        // read viewModel.mIsShowExplore.get()
                        viewModelMIsShowExploreGet = viewModelMIsShowExplore.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelMIsShowExploreGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.mIsShowExplore.get() ? View.VISIBLE : View.GONE
                    viewModelMIsShowExploreViewVISIBLEViewGONE = ((viewModelMIsShowExploreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // If mIsCardEmpty is true, flContent becomes GONE and mboundView3 VISIBLE. If it is false,
        // or the view model or field is null, the reverse applies, so exactly one of the two is
        // shown.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.flContent.setVisibility(viewModelMIsCardEmptyViewGoneViewVisible);
            this.mboundView3.setVisibility(viewModelMIsCardEmptyViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The same point name goes to two TextViews. The adapter skips setText when the text
            // is unchanged, while mboundView2 below uses plain setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPointNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPointNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView2.setText(viewModelPointScoreGet);
        }
        // 0xa0 is 0x80 or 0x20, so only a full invalidate or a new toolbar model is pushed into
        // the child binding.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.toolbar.setToolbarVM(toolbarVM);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvExplore is visible only when mIsShowExplore is true; a null view model or field
            // leaves it GONE.
            this.tvExplore.setVisibility(viewModelMIsShowExploreViewVISIBLEViewGONE);
        }
        // Runs after setToolbarVM, so the child binds its new model in this same pass rather than
        // waiting for its own scheduled rebind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
