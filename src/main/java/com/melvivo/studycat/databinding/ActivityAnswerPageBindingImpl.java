/*
 * Concrete binding for activity_answer_page whose only variable, ToolbarViewModel, is forwarded to
 * the included common_toolbar binding; the other views have no expressions and are only mapped by
 * id. Its dirty bits are 0x1 for a change reported on listener slot 0, 0x2 for a new toolbar model
 * and 0x4 for full invalidation. Setters and callbacks set bits and request a rebind, and
 * executeBindings consumes them. Invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to the included toolbar binding.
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

public class ActivityAnswerPageBindingImpl extends ActivityAnswerPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root LinearLayout at 0, the common_toolbar include at 1 under it, and
        // seven views at 2 to 8 found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbScore, 2);
        sViewsWithIds.put(R.id.tvC, 3);
        sViewsWithIds.put(R.id.tvB, 4);
        sViewsWithIds.put(R.id.tvA, 5);
        sViewsWithIds.put(R.id.ivTime, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.rlContainer, 8);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAnswerPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAnswerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.ImageView) bindings[6],
                (android.widget.ProgressBar) bindings[2],
                (android.widget.FrameLayout) bindings[8],
                (CommonToolbarBinding) bindings[1],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the included binding as contained lets it take part in this binding's rebind
        // cycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 bit is set; since 0x4 is inside the 0x6 mask, the first pass pushes the
            // current model to the toolbar, even when it is null.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Only id 5, the id this setter passes to notifyPropertyChanged, is accepted; other ids
        // return false.
        if (5 == variableId) {
            setToolbarVM((com.melvivo.studycat.viewmodel.ToolbarViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvivo.studycat.viewmodel.ToolbarViewModel toolbarVM = mToolbarVM;
        // 0x6 is the new-model bit plus full invalidation. A slot-0 change alone sets 0x1, which
        // is outside it, so the model is not pushed again, but executeBindingsOn below still runs
        // the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarVM(toolbarVM);
        }
        executeBindingsOn(toolbar);
    }
}
