/*
 * Concrete binding for item_stage_select. setStageModel records the model and marks it dirty. The
 * framework later calls executeBindings, which reads the stage name and current-stage flag and
 * pushes text, text color and background into tvStage. The two share dirty bits under the object's
 * lock: 0x1 means the model changed, 0x2 means everything must be rebound, and executeBindings
 * acts when either is set.
 */
package com.melvivo.studycat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.AllCourseInfo;

public class ItemStageSelectBindingImpl extends ItemStageSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemStageSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two views of the layout by index: 0 is the root LinearLayout and 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStageSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The views were located through tags written into the layout; once mapped, those tags are
        // cleared.
        this.llStage.setTag(null);
        this.tvStage.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, so this leaves the flags at 0x2
        // and the first pass covers all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4: stageModel
        if (4 == variableId) {
            setStageModel((AllCourseInfo.Stage) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false; a wrong object type for
            // id 4 fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStageModel(@Nullable AllCourseInfo.Stage StageModel) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees 0x1
        // also sees the new model.
        this.mStageModel = StageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, separately from the view update requested next.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (field count 0), so no field change can dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setStageModel call during this
            // pass marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stageModelGradeStageName = null;
        AllCourseInfo.Stage stageModel = mStageModel;
        boolean stageModelIsCurrentStage = false;
        int tvStageTextColor = 0;
        Drawable tvStageBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null and the flag false, so the item renders as not
                // current.
                if (stageModel != null) {
                    // read stageModel.gradeStageName
                    stageModelGradeStageName = stageModel.getGradeStageName();
                    // read stageModel.isCurrentStage
                    stageModelIsCurrentStage = stageModel.isCurrentStage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: isCurrentStage true gives shape_solid_676ffe_radius_18 with white text;
                // false, including a null model, gives shape_solid_f1f3ff_radius_18 with
                // color_333333.
                if(stageModelIsCurrentStage) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read stageModel.isCurrentStage ? @drawable/shape_solid_676ffe_radius_18 : @drawable/shape_solid_f1f3ff_radius_18
                tvStageBackground = AppCompatResources.getDrawable(tvStage.getContext(), stageModelIsCurrentStage ? R.drawable.shape_solid_676ffe_radius_18 : R.drawable.shape_solid_f1f3ff_radius_18);
                // read stageModel.isCurrentStage ? @color/white : @color/color_333333
                tvStageTextColor = getColorFromResource(tvStage, stageModelIsCurrentStage ? R.color.white : R.color.color_333333);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied only when bit 0x1 or 0x2 was set; a pass with neither leaves the views as
            // they are.
            ViewBindingAdapter.setBackground(this.tvStage, tvStageBackground);
            TextViewBindingAdapter.setText(this.tvStage, stageModelGradeStageName);
            this.tvStage.setTextColor(tvStageTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
