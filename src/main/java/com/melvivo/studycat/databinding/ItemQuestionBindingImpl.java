/*
 * Applies a QuestItemBean to a question item row. setItemModel stores the bean, raises dirty bit
 * 0x1 and requests a rebind. executeBindings then picks between the image view and the MathView
 * for the answer description and sets whether the row LinearLayout is clickable, using
 * getClickEnable(). The constructor maps five views and calls invalidateAll, so one pass runs
 * before any model arrives; with no model, the row is not clickable and the MathView is shown.
 * Every method that uses mDirtyFlags guards it with synchronized(this).
 */
package com.melvivo.studycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class ItemQuestionBindingImpl extends ItemQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivState and tvAnswerOpt are located by id in slots 4 and 3; the tagged views in slots
        // 0–2 get bound values.
        sViewsWithIds.put(R.id.tvAnswerOpt, 3);
        sViewsWithIds.put(R.id.ivState, 4);
    }

    public ItemQuestionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows ItemQuestionBinding's constructor: ivAnswerDesc 2, ivState 4,
        // llItemQue 0, mvAnswerDesc 1 and tvAnswerOpt 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (io.github.kexanie.library.MathView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivAnswerDesc.setTag(null);
        this.llItemQue.setTag(null);
        this.mvAnswerDesc.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled pass sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes executeBindings do a full refresh, and the assignment also
                // replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the flags, and again
            // after each setItemModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the item model, and other ids return false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (3 == variableId) {
            setItemModel((com.melvivo.studycat.bean.AnswerBean.QuestItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.melvivo.studycat.bean.AnswerBean.QuestItemBean ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 3 are told first, and the view update is then deferred to
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a concurrent setItemModel
            // schedules a fresh pass instead of being absorbed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemModelImageIsEmpty = false;
        com.melvivo.studycat.bean.AnswerBean.QuestItemBean itemModel = mItemModel;
        java.lang.String itemModelImage = null;
        int mvAnswerDescAndroidVisibilityVISIBLEViewGONE = 0;
        int ivAnswerDescAndroidVisibilityVISIBLEViewGONE = 0;
        // Defaults to false, so a null model leaves the row not clickable.
        boolean itemModelClickEnable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both values come from the same bean reference taken above, so the image choice
                // and the clickability stay consistent within one pass.
                if (itemModel != null) {
                    // read itemModel.image
                    itemModelImage = itemModel.getImage();
                    // read itemModel.getClickEnable()
                    itemModelClickEnable = itemModel.getClickEnable();
                }
                // read TextUtils.isEmpty(itemModelImage)
                itemModelImageIsEmpty = android.text.TextUtils.isEmpty(itemModelImage);
                // Branch bits are recorded only in the local copy; they do not change which views
                // are updated.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemModelImageIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemModelImageIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // Example: an empty image with getClickEnable() true shows the MathView, hides
            // ivAnswerDesc and makes llItemQue clickable.
            mvAnswerDescAndroidVisibilityVISIBLEViewGONE = (itemModelImageIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
            ivAnswerDescAndroidVisibilityVISIBLEViewGONE = (itemModelImageIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAnswerDesc.setVisibility(ivAnswerDescAndroidVisibilityVISIBLEViewGONE);
            // Clickability is rewritten on every pass, so it always reflects the bean read in the
            // latest pass; false stops the row from receiving clicks.
            this.llItemQue.setClickable(itemModelClickEnable);
            this.mvAnswerDesc.setVisibility(mvAnswerDescAndroidVisibilityVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
