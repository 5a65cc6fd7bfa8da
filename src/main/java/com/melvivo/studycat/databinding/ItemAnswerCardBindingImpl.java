/*
 * Binds one answer-card list item to an AnswerInfo: the TextView in binding slot 1 shows the
 * item's position, and its circle background and text colour are chosen by whether isCorrect
 * equals 1. setItemModel and invalidateAll only set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those flags under the lock, reads the model if either low
 * bit was set, and pushes the values to the view. The constructor maps the root's two views,
 * clears their tags and calls invalidateAll, so the first rebind always runs.
 */
package com.melvivo.studycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class ItemAnswerCardBindingImpl extends ItemAnswerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The position TextView, bound at slot 1; the FrameLayout at slot 0 is exposed by the parent
     * as flOpt.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemAnswerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the position TextView at 1; no views need id
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAnswerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.flOpt.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the view is filled on the first rebind even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced by the single
                // invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 3 is the id of the ItemModel variable
        if (3 == variableId) {
            setItemModel((com.melvivo.studycat.bean.ReportAnswerCardBean.AnswerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.melvivo.studycat.bean.ReportAnswerCardBean.AnswerInfo ItemModel) {
        mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 marks a new model; executeBindings tests it together with the invalidate bit
            // through the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 3 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setItemModel that arrives
            // during the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemModelPosition = null;
        com.melvivo.studycat.bean.ReportAnswerCardBean.AnswerInfo ItemModel = mItemModel;
        android.graphics.drawable.Drawable javaLangObjectTrueCase = null;
        java.lang.Integer ItemModelIsCorrect = null;
        int javaLangObjectFalseCase3ViewColorFE3D3dViewColor03c0b5 = 0;
        boolean beanReportAnswerCardBeanAnswerInfoIsCorrect1Boolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, position and isCorrect stay null. safeUnbox turns that null
                // into 0, so the item is drawn in the not-correct style.
                if (ItemModel != null) {
                    // read ItemModel.position
                    ItemModelPosition = ItemModel.getPosition();
                    // read ItemModel.isCorrect
                    ItemModelIsCorrect = ItemModel.isCorrect();
                }


                // read beanReportAnswerCardBeanAnswerInfoIsCorrect1
                beanReportAnswerCardBeanAnswerInfoIsCorrect1Boolean = (androidx.databinding.ViewDataBinding.safeUnbox(ItemModelIsCorrect))==(1);
            if((dirtyFlags & 0x3L) != 0) {
                // For example, isCorrect 1 selects shape_solid_daffef_circle with color_03c0b5,
                // while 0, 2 or null select shape_solid_ffebeb_circle with color_fe3d3d.
                if(beanReportAnswerCardBeanAnswerInfoIsCorrect1Boolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read javaLangObjectTrueCase
                javaLangObjectTrueCase = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), beanReportAnswerCardBeanAnswerInfoIsCorrect1Boolean ? R.drawable.shape_solid_daffef_circle : R.drawable.shape_solid_ffebeb_circle);
                // read javaLangObjectFalseCase3
                javaLangObjectFalseCase3ViewColorFE3D3dViewColor03c0b5 = beanReportAnswerCardBeanAnswerInfoIsCorrect1Boolean ? getColorFromResource(mboundView1, R.color.color_03c0b5) : getColorFromResource(mboundView1, R.color.color_fe3d3d);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background, colour and text are written together whenever either dirty bit was set,
            // including when the model is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, javaLangObjectTrueCase);
            this.mboundView1.setTextColor(javaLangObjectFalseCase3ViewColorFE3D3dViewColor03c0b5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemModelPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
