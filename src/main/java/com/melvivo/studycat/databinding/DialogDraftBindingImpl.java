/*
 * Concrete binding for dialog_draft that finds its views and holds no bound data. The id table
 * gives each view its slot in the array built by mapBindings, and the private constructor reads
 * those slots into the parent's fields. Because there are no variables or observed fields, the
 * dirty state only records whether the first, empty binding pass has run.
 */
package com.melvivo.studycat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class DialogDraftBindingImpl extends DialogDraftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers: 0 is the root FrameLayout, 1 the DrawView, 2 ivRefresh and 3 ivClose; the
        // casts in the constructor must use the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dv, 1);
        sViewsWithIds.put(R.id.ivRefresh, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the view array: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed; ivClose comes from slot 3 and ivRefresh
        // from slot 2, following the id table.
        super(bindingComponent, root, 0
            , (com.melvivo.studycat.view.DrawView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings has nothing to update; it only
                // shows that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are checked, so this returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
