/*
 * Keeps the detailed type list screen in step with its DetailedTypeListViewModel. Three text views
 * show the total, removed and waiting-to-remove counts, and mIsEmpty switches between an
 * empty-state container and the refresh layout srl. setViewModel and the per-field change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-registers listeners on the observables of the current model, reads their
 * values and writes only the views whose bits were set. mDirtyFlags is the shared state, and it is
 * read or changed only inside synchronized(this).
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class FragmentDetailedTypeListBindingImpl extends FragmentDetailedTypeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The views with an id but no bound expression take the
        // last slots, indices 6 to 8, of the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.tvExplore, 8);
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
    private final android.widget.LinearLayout mboundView5;

    public FragmentDetailedTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array. Indices 0 to 5 hold views found by their binding
        // tags, and 6 to 8 hold views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDetailedTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the registration ids 0 to 3 used by updateRegistration and onFieldChange.
        // Bindings 6, 4, 7 and 8 become rv, srl, tvDesc and tvExplore.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the mapping step used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.srl.setTag(null);
        // Tags the root view so that the root can later be resolved back to this binding.
        setRootTag(root);
        // This runs only after every view field is assigned, because the first executeBindings
        // writes to all bound views. It also replaces the all-ones initial value of mDirtyFlags
        // with a single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests (0x31, 0x32, 0x34 and
                // 0x38), so the next pass rereads the model and rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit left by invalidateAll or setViewModel
            // before a pass has run.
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
            // An object of another type throws ClassCastException here. Any other variableId
            // returns false, so callers can tell that this layout has no such variable.
            setViewModel((com.melvivo.studycat.viewmodel.DetailedTypeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melvivo.studycat.viewmodel.DetailedTypeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every field mask. A new model therefore makes the next pass
            // re-register and reread all four observables. With a null model the texts become
            // null, and mIsEmpty reads as false.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the viewModel property. requestRebind only schedules
        // executeBindings; it does not run it immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration, which tells each case
        // which observable changed. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMRemovedNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMTotalNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMWaitedRemoveNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMRemovedNum(androidx.databinding.ObservableField<java.lang.String> ViewModelMRemovedNum, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports on set. Any other
        // fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsEmpty(androidx.databinding.ObservableBoolean ViewModelMIsEmpty, int fieldId) {
        // Same pattern as the other callbacks, but for mIsEmpty. It sets bit 0x2, which only the
        // 0x32 mask reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTotalNum(androidx.databinding.ObservableField<java.lang.String> ViewModelMTotalNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMWaitedRemoveNum(androidx.databinding.ObservableField<java.lang.String> ViewModelMWaitedRemoveNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being written therefore sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMRemovedNumGet = null;
        int viewModelMIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMTotalNumGet = null;
        int viewModelMIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMRemovedNum = null;
        com.melvivo.studycat.viewmodel.DetailedTypeListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMIsEmpty = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTotalNum = null;
        java.lang.String viewModelMWaitedRemoveNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMWaitedRemoveNum = null;
        boolean viewModelMIsEmptyGet = false;

        // 0x3f covers bits 0x1 to 0x20. If none of them is set, no reads happen, and the write
        // blocks below skip as well because they test the same bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the invalidate-all bit 0x20, the model bit 0x10 and this field's bit
            // 0x1. The removed count is reread when any of these is set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRemovedNum
                        viewModelMRemovedNum = viewModel.getMRemovedNum();
                    }
                    // Registering before reading moves the listener from the previous observable
                    // to the current one, or drops it when the model or the field is null. After a
                    // model swap, sets on the old model stop causing rebinds.
                    updateRegistration(0, viewModelMRemovedNum);


                    if (viewModelMRemovedNum != null) {
                        // read viewModel.mRemovedNum.get()
                        viewModelMRemovedNumGet = viewModelMRemovedNum.get();
                    }
            }
            // Example: mIsEmpty true gives VISIBLE for the empty container and GONE for srl.
            // False, or a null model or field, gives the reverse, so exactly one of the two is
            // shown.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsEmpty
                        viewModelMIsEmpty = viewModel.getMIsEmpty();
                    }
                    updateRegistration(1, viewModelMIsEmpty);


                    if (viewModelMIsEmpty != null) {
                        // read viewModel.mIsEmpty.get()
                        viewModelMIsEmptyGet = viewModelMIsEmpty.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelMIsEmptyGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.mIsEmpty.get() ? View.VISIBLE : View.GONE
                viewModelMIsEmptyViewVISIBLEViewGONE = ((viewModelMIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.mIsEmpty.get() ? View.GONE : View.VISIBLE
                viewModelMIsEmptyViewGONEViewVISIBLE = ((viewModelMIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTotalNum
                        viewModelMTotalNum = viewModel.getMTotalNum();
                    }
                    updateRegistration(2, viewModelMTotalNum);


                    if (viewModelMTotalNum != null) {
                        // read viewModel.mTotalNum.get()
                        viewModelMTotalNumGet = viewModelMTotalNum.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mWaitedRemoveNum
                        viewModelMWaitedRemoveNum = viewModel.getMWaitedRemoveNum();
                    }
                    updateRegistration(3, viewModelMWaitedRemoveNum);


                    if (viewModelMWaitedRemoveNum != null) {
                        // read viewModel.mWaitedRemoveNum.get()
                        viewModelMWaitedRemoveNumGet = viewModelMWaitedRemoveNum.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is only written with a value read
        // in this pass. A bit for one field leaves the other views untouched.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMTotalNumGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMRemovedNumGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMWaitedRemoveNumGet);
        }
        // Both visibilities come from the same mIsEmpty value and are applied together.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView5.setVisibility(viewModelMIsEmptyViewVISIBLEViewGONE);
            this.srl.setVisibility(viewModelMIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mRemovedNum
        flag 1 (0x2L): viewModel.mIsEmpty
        flag 2 (0x4L): viewModel.mTotalNum
        flag 3 (0x8L): viewModel.mWaitedRemoveNum
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.mIsEmpty.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.mIsEmpty.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.mIsEmpty.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.mIsEmpty.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
