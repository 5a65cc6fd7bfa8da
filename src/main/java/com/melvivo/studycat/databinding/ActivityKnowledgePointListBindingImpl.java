/*
 * Binds the knowledge-point list screen: a root LinearLayout that holds an included common
 * toolbar, a line chart and a RecyclerView. The constructor maps the inflated views into a
 * four-slot array, passes the chart and list to the base class, links the toolbar's binding as a
 * child and marks everything dirty. setToolbarVM records a dirty bit and requests a rebind.
 * executeBindings then consumes that bit, forwards the toolbar view model into the included
 * toolbar binding and flushes the toolbar's pending bindings in the same pass.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melvivo.studycat.R;

public class ActivityKnowledgePointListBindingImpl extends ActivityKnowledgePointListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 the included toolbar, and 2 and 3 the views found
        // by id; setIncludes(0, ...) places the include inside slot 0's view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineChart, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.melvivo.studycat.databinding.CommonToolbarBinding mboundView01;

    public ActivityKnowledgePointListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slot array, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityKnowledgePointListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melvivo.studycat.databinding.CommonToolbarBinding) bindings[1];
        // setContainedBinding makes the toolbar binding route its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for "rebind everything" and replaces the all-ones initial value,
                // because the constructor calls this method. The child is invalidated as well, so
                // both bindings redraw fully.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (5 == variableId) {
            setToolbarVM((com.melvivo.studycat.viewmodel.ToolbarViewModel) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.melvivo.studycat.viewmodel.KnowledgePointListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarVM(@Nullable com.melvivo.studycat.viewmodel.ToolbarViewModel ToolbarVM) {
        this.mToolbarVM = ToolbarVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from this model.
     */
    public void setViewModel(@Nullable com.melvivo.studycat.viewmodel.KnowledgePointListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base constructor is 0, so no observable is
        // registered and no change needs handling.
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
        // Mask 0x5 is 0x1 (toolbar model set) or 0x4 (full invalidate). For example, after only
        // setToolbarVM the flags are 0x1, 0x1 & 0x5 is not zero, and the toolbar receives the
        // model.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView01.setToolbarVM(toolbarVM);
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
