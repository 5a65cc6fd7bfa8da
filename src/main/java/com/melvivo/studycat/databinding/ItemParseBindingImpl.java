/*
 * Keeps the answer-description views of a parse item in step with its QuestItemBean. setItemModel
 * stores the bean, raises dirty bit 0x1 and requests a rebind. executeBindings later shows either
 * the image view ivAnswerDesc or the MathView mvAnswerDesc, depending on whether the bean's image
 * string is empty. The constructor maps five views, clears their binding tags and calls
 * invalidateAll, which sets bit 0x2 so the first pass runs even before any model is set.
 * mDirtyFlags is the only shared state, and every method touches it inside synchronized(this).
 */
package com.melvivo.studycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class ItemParseBindingImpl extends ItemParseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id; slots 0–2 carry binding tags, and slots 1 and 2 receive
        // the visibility updates.
        sViewsWithIds.put(R.id.tvAnswerOpt, 3);
        sViewsWithIds.put(R.id.ivState, 4);
    }

    public ItemParseBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemParseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the superclass's parameter order: ivAnswerDesc from slot 2, ivState
        // from 4, llItemQue from 0, mvAnswerDesc from 1 and tvAnswerOpt from 3.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, and assigning instead of OR-ing also replaces the
                // all-ones initial value.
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
        // Id 3 selects the item model, and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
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
        // Views are not touched here; requestRebind defers the update to executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setItemModel call during this pass
            // raises a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemModelImageIsEmpty = false;
        com.melvivo.studycat.bean.AnswerBean.QuestItemBean itemModel = mItemModel;
        java.lang.String itemModelImage = null;
        int mvAnswerDescAndroidVisibilityVISIBLEViewGONE = 0;
        int ivAnswerDescAndroidVisibilityVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the image null, which TextUtils.isEmpty treats as empty, so
                // the MathView is shown.
                if (itemModel != null) {
                    // read itemModel.image
                    itemModelImage = itemModel.getImage();
                }
                // read TextUtils.isEmpty(itemModelImage)
                itemModelImageIsEmpty = android.text.TextUtils.isEmpty(itemModelImage);
                // The branch bits go only into the local copy; the 0x3 test alone decides whether
                // views are updated.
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
            // The two views are mutually exclusive. Example: an image of "a.png" gives
            // ivAnswerDesc VISIBLE and mvAnswerDesc GONE, while null or "" gives the reverse.
            mvAnswerDescAndroidVisibilityVISIBLEViewGONE = (itemModelImageIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
            ivAnswerDescAndroidVisibilityVISIBLEViewGONE = (itemModelImageIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Only visibility is set here; this binding does not set the image or the MathView
            // content.
            this.ivAnswerDesc.setVisibility(ivAnswerDescAndroidVisibilityVISIBLEViewGONE);
            this.mvAnswerDesc.setVisibility(mvAnswerDescAndroidVisibilityVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
