/*
 * Concrete binding for activity_analysis that keeps the enabled state of the Next and Previous
 * views in step with two ObservableBoolean values of AnalysisViewModel, and passes
 * ToolbarViewModel on to the included common_toolbar binding. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits and updates just the views whose bits are set. The bits are 0x1 next flag changed, 0x2
 * previous flag changed, 0x4 toolbar model set, 0x8 view model set, and 0x10 full invalidation.
 * The included binding is invalidated, checked, given the lifecycle owner and executed along with
 * this one.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melvivo.studycat.R;

public class ActivityAnalysisBindingImpl extends ActivityAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: index 0 is the root LinearLayout, the common_toolbar include sits in
        // slot 3 under it, and slots 4 and 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{3}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 4);
        sViewsWithIds.put(R.id.llDraft, 5);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Nullable
    private final CommonToolbarBinding mboundView01;

    public ActivityAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (android.widget.LinearLayout) bindings[5],
                (android.widget.FrameLayout) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CommonToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        // tvNext (slot 2) and tvPrevious (slot 1) are not in sViewsWithIds, so mapBindings finds
        // them by binding tag; clearing the tags afterwards leaves them as ordinary views.
        this.tvNext.setTag(null);
        this.tvPrevious.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit so the first executeBindings pass fills every view, since every mask
        // tested there includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // left unset and reported with false.
        if (5 == variableId) {
            setToolbarVM((com.melvivo.studycat.viewmodel.ToolbarViewModel) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.melvivo.studycat.viewmodel.AnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarVM(@Nullable com.melvivo.studycat.viewmodel.ToolbarViewModel ToolbarVM) {
        this.mToolbarVM = ToolbarVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.melvivo.studycat.viewmodel.AnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsNextEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMIsPreviousEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsNextEnable(androidx.databinding.ObservableBoolean ViewModelMIsNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsPreviousEnable(androidx.databinding.ObservableBoolean ViewModelMIsPreviousEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvivo.studycat.viewmodel.ToolbarViewModel toolbarVM = mToolbarVM;
        androidx.databinding.ObservableBoolean viewModelMIsNextEnable = null;
        boolean viewModelMIsPreviousEnableGet = false;
        boolean viewModelMIsNextEnableGet = false;
        com.melvivo.studycat.viewmodel.AnalysisViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMIsPreviousEnable = null;

        // 0x1b is the union of both button masks, so both observables are skipped when only the
        // toolbar bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIsNextEnable
                    viewModelMIsNextEnable = viewModel.getMIsNextEnable();
                }
                // Moves listener slot 0 onto the current observable, dropping the old one when the
                // view model was replaced; with a null view model the value stays false and tvNext
                // is disabled.
                updateRegistration(0, viewModelMIsNextEnable);


                if (viewModelMIsNextEnable != null) {
                    // read viewModel.mIsNextEnable.get()
                    viewModelMIsNextEnableGet = viewModelMIsNextEnable.get();
                }
            }

            // Example: a change of mIsNextEnable alone sets 0x1, and 0x1 & 0x1a is 0, so this
            // block and the tvPrevious update are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIsPreviousEnable
                    viewModelMIsPreviousEnable = viewModel.getMIsPreviousEnable();
                }
                updateRegistration(1, viewModelMIsPreviousEnable);


                if (viewModelMIsPreviousEnable != null) {
                    // read viewModel.mIsPreviousEnable.get()
                    viewModelMIsPreviousEnableGet = viewModelMIsPreviousEnable.get();
                }
            }
        }
        // 0x14 is the toolbar-model bit plus full invalidation; 0x8 & 0x14 is 0, so replacing only
        // the view model does not touch the toolbar.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView01.setToolbarVM(toolbarVM);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvNext.setEnabled(viewModelMIsNextEnableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvPrevious.setEnabled(viewModelMIsPreviousEnableGet);
        }
        // Runs the included toolbar binding's own pending work after its model may have been
        // pushed above.
        executeBindingsOn(mboundView01);
    }
}
