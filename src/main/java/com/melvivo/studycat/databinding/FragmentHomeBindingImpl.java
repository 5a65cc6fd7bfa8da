/*
 * Keeps the home screen in step with its HomeViewModel. Two text views show the course name and
 * the recommendation description. Three booleans set the visibility of two text views, a container
 * and the rvRecommend list. setViewModel and the per-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers listeners on the current model's observables, reads their values and writes only
 * the views tied to the set bits. Every access to mDirtyFlags is made inside synchronized(this).
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. llCourseName and rvExplore have ids but no bound expression, so
        // they take the last slots, indices 7 and 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCourseName, 7);
        sViewsWithIds.put(R.id.rvExplore, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array. Indices 0 to 6 hold views found by their binding
        // tags, and 7 and 8 hold views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches registration ids 0 to 4. Bindings 7, 8 and 3 go to the superclass constructor.
        // rvRecommend, at index 3, is set up through the superclass and also has a bound
        // visibility, which is why its tag is cleared below.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the mapping step used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rvRecommend.setTag(null);
        // Tags the root view so that it can be resolved back to this binding.
        setRootTag(root);
        // This runs after every view field is assigned, because the first pass writes to all bound
        // views. It also replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so the next pass
                // rereads all five observables and rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit set before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // An object of another type throws ClassCastException. Other variable ids return
            // false, so callers can tell that the variable is not part of this layout.
            setViewModel((com.melvivo.studycat.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melvivo.studycat.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask, so swapping the model makes the next pass re-register
            // all five observables on the new one. With null, the texts become null and all three
            // booleans read as false.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of the viewModel property. requestRebind only schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so each case identifies the
        // observable that fired. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMRecommendDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMIsRecommendComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMIsRecommendEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMIsRecommendSuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMCourseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMRecommendDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelMRecommendDesc, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports on set. Other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsRecommendComplete(androidx.databinding.ObservableBoolean ViewModelMIsRecommendComplete, int fieldId) {
        // Sets bit 0x2, which only the 0x62 mask reads. A completion change therefore rewrites
        // just the two views that depend on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsRecommendEmpty(androidx.databinding.ObservableBoolean ViewModelMIsRecommendEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsRecommendSuc(androidx.databinding.ObservableBoolean ViewModelMIsRecommendSuc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCourseName(androidx.databinding.ObservableField<java.lang.String> ViewModelMCourseName, int fieldId) {
        // Sets bit 0x10, which only the 0x70 mask reads, so a course name change rewrites only
        // mboundView1.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMRecommendDescGet = null;
        java.lang.String viewModelMCourseNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMRecommendDesc = null;
        com.melvivo.studycat.viewmodel.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMIsRecommendComplete = null;
        int viewModelMIsRecommendEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelMIsRecommendSucGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCourseName = null;
        boolean viewModelMIsRecommendCompleteGet = false;
        boolean viewModelMIsRecommendEmptyGet = false;
        androidx.databinding.ObservableBoolean viewModelMIsRecommendEmpty = null;
        int viewModelMIsRecommendSucViewVISIBLEViewGONE = 0;
        int viewModelMIsRecommendCompleteViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelMIsRecommendSuc = null;

        // 0x7f spans bits 0x1 to 0x40. When none of them is set, nothing is read, and the write
        // blocks, which test the same bits, also skip.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the invalidate-all bit 0x40, the model bit 0x20 and the description
            // bit 0x1. Any one of them triggers a reread.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRecommendDesc
                        viewModelMRecommendDesc = viewModel.getMRecommendDesc();
                    }
                    // The listener moves to the current observable, or is dropped when the model
                    // or the field is null. Changes on a replaced model's fields then stop
                    // triggering rebinds.
                    updateRegistration(0, viewModelMRecommendDesc);


                    if (viewModelMRecommendDesc != null) {
                        // read viewModel.mRecommendDesc.get()
                        viewModelMRecommendDescGet = viewModelMRecommendDesc.get();
                    }
            }
            // Example: mIsRecommendComplete true makes both mboundView4 and mboundView5 VISIBLE.
            // False, or a null model or field, makes both GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsRecommendComplete
                        viewModelMIsRecommendComplete = viewModel.getMIsRecommendComplete();
                    }
                    updateRegistration(1, viewModelMIsRecommendComplete);


                    if (viewModelMIsRecommendComplete != null) {
                        // read viewModel.mIsRecommendComplete.get()
                        viewModelMIsRecommendCompleteGet = viewModelMIsRecommendComplete.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelMIsRecommendCompleteGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.mIsRecommendComplete.get() ? View.VISIBLE : View.GONE
                viewModelMIsRecommendCompleteViewVISIBLEViewGONE = ((viewModelMIsRecommendCompleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This is inverted: mIsRecommendEmpty true hides rvRecommend, and false or null shows
            // it.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsRecommendEmpty
                        viewModelMIsRecommendEmpty = viewModel.getMIsRecommendEmpty();
                    }
                    updateRegistration(2, viewModelMIsRecommendEmpty);


                    if (viewModelMIsRecommendEmpty != null) {
                        // read viewModel.mIsRecommendEmpty.get()
                        viewModelMIsRecommendEmptyGet = viewModelMIsRecommendEmpty.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelMIsRecommendEmptyGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.mIsRecommendEmpty.get() ? View.GONE : View.VISIBLE
                viewModelMIsRecommendEmptyViewGONEViewVISIBLE = ((viewModelMIsRecommendEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // mIsRecommendSuc true shows mboundView6. False or null hides it.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsRecommendSuc
                        viewModelMIsRecommendSuc = viewModel.getMIsRecommendSuc();
                    }
                    updateRegistration(3, viewModelMIsRecommendSuc);


                    if (viewModelMIsRecommendSuc != null) {
                        // read viewModel.mIsRecommendSuc.get()
                        viewModelMIsRecommendSucGet = viewModelMIsRecommendSuc.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelMIsRecommendSucGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.mIsRecommendSuc.get() ? View.VISIBLE : View.GONE
                viewModelMIsRecommendSucViewVISIBLEViewGONE = ((viewModelMIsRecommendSucGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 combines the invalidate-all bit 0x40, the model bit 0x20 and the course-name
            // bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCourseName
                        viewModelMCourseName = viewModel.getMCourseName();
                    }
                    updateRegistration(4, viewModelMCourseName);


                    if (viewModelMCourseName != null) {
                        // read viewModel.mCourseName.get()
                        viewModelMCourseNameGet = viewModelMCourseName.get();
                    }
            }
        }
        // Each write block uses the same mask as its read block, so every view receives a value
        // read in this same pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMCourseNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMRecommendDescGet);
        }
        // One boolean drives both views, so they are always shown or hidden together.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView4.setVisibility(viewModelMIsRecommendCompleteViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelMIsRecommendCompleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView6.setVisibility(viewModelMIsRecommendSucViewVISIBLEViewGONE);
        }
        // When this block runs, rvRecommend is the only view whose visibility depends on
        // mIsRecommendEmpty.
        if ((dirtyFlags & 0x64L) != 0) {

            this.rvRecommend.setVisibility(viewModelMIsRecommendEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mRecommendDesc
        flag 1 (0x2L): viewModel.mIsRecommendComplete
        flag 2 (0x4L): viewModel.mIsRecommendEmpty
        flag 3 (0x8L): viewModel.mIsRecommendSuc
        flag 4 (0x10L): viewModel.mCourseName
        flag 5 (0x20L): viewModel
    flag mapping end*/
}
