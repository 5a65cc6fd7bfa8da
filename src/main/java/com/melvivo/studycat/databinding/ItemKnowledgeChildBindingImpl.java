/*
 * Binds one knowledge child item to its row views. A KnowledgeItemChildBean passed to
 * setItemChildModel or setVariable is stored, a dirty bit is raised and a rebind is requested.
 * executeBindings later reads the bean and writes text, visibility, text colors and circle
 * backgrounds onto the views. The constructor locates the twelve views once and calls
 * invalidateAll to force the first full pass. mDirtyFlags is the only state the setters and
 * executeBindings share, and every method reads or changes it inside synchronized(this); only bit
 * 0x1 (model changed) and bit 0x2 (everything invalidated) decide whether executeBindings applies
 * anything.
 */
package com.melvivo.studycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.R;

public class ItemKnowledgeChildBindingImpl extends ItemKnowledgeChildBinding  {

    /**
     * There are no included layouts, so mapBindings resolves every view from this single layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 8–11 of the bindings array. These views are found by id and are
        // never written in executeBindings, while slots 0–7 are found through the binding tags in
        // the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pbScore, 8);
        sViewsWithIds.put(R.id.tvLearn, 9);
        sViewsWithIds.put(R.id.tvAnswer, 10);
        sViewsWithIds.put(R.id.tvChildReport, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is visible only when isCollectFeesType is 1.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView3 is hidden whenever knowledgeSort is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView5, mboundView6 and mboundView7 are the three degree markers; their text color and
     * background follow the A, B and C degree flags.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemKnowledgeChildBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed because the highest index used, 11 in sViewsWithIds, must fit;
        // mapBindings fills the array before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemKnowledgeChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the id-located views in slots 8–11 and the tagged text views in slots 2 and 4 to
        // the superclass, with 0 observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once it has been found, so the binding marker no
        // longer occupies the view's tag; mboundView0 is the root LinearLayout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvChildName.setTag(null);
        this.tvChildNum.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Called last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone makes executeBindings refresh every view,
                // and the assignment also drops the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the child model, and any other id returns false so the caller knows nothing
        // was applied. A value of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setItemChildModel((com.melvivo.studycat.bean.KnowledgeListBean.KnowledgeItemChildBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemChildModel(@Nullable com.melvivo.studycat.bean.KnowledgeListBean.KnowledgeItemChildBean ItemChildModel) {
        // The field is written before the dirty bit is raised, so the pass scheduled below reads
        // the new bean.
        this.mItemChildModel = ItemChildModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 2 are told first; the views are not touched here, because
        // requestRebind defers the work to executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while this pass
            // is applying views sets fresh bits in mDirtyFlags, which schedule another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemChildModelIsCollectFeesType = null;
        boolean itemChildModelIsCDegree = false;
        boolean itemChildModelIsADegree = false;
        java.lang.String itemChildModelKnowledgeSort = null;
        boolean itemChildModelBoolIsADegree = false;
        java.lang.String itemChildModelKnowledgeName = null;
        boolean itemChildModelIsBDegree = false;
        boolean itemChildModelBoolIsCDegree = false;
        boolean itemChildModelBoolIsBDegree = false;
        // The model is read once into a local, so every derived value in this pass comes from the
        // same bean even if setItemChildModel runs meanwhile.
        com.melvivo.studycat.bean.KnowledgeListBean.KnowledgeItemChildBean itemChildModel = mItemChildModel;
        boolean itemChildModelKnowledgeSortIsEmpty = false;
        int safeUnboxItemChildModelIsCollectFeesType = 0;
        boolean itemChildModelIsCollectFeesTypeIsOne = false;
        int mboundView1Visibility = 0;
        int mboundView3Visibility = 0;
        int mboundView7TextColor = 0;
        android.graphics.drawable.Drawable mboundView7Background = null;
        boolean itemChildModelBoolIsCDegreeOrIsBDegree = false;
        boolean itemChildModelIsCDegreeOrIsBDegree = false;
        boolean itemChildModelBoolIsBDegreeOrBoolIsADegree = false;
        boolean itemChildModelIsBDegreeOrBoolIsADegree = false;
        int mboundView6TextColor = 0;
        android.graphics.drawable.Drawable mboundView6Background = null;
        boolean itemChildModelIsCDegreeOrIsBDegreeOrBoolIsADegree = false;
        boolean itemChildModelBoolIsCDegreeOrIsBDegreeOrBoolIsADegree = false;
        int mboundView5TextColor = 0;
        android.graphics.drawable.Drawable mboundView5Background = null;

        // mboundView7 is highlighted for A, mboundView6 for A or B, mboundView5 for A, B or C
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every flag stays false and every string stays null. All three
                // markers then get color_999999 with no background, tvChildName and tvChildNum get
                // null text, and both mboundView1 and mboundView3 are GONE.
                if (itemChildModel != null) {
                    // read itemChildModel.isCDegree()
                    itemChildModelIsCDegree = itemChildModel.isCDegree();
                    // read itemChildModel.isADegree()
                    itemChildModelIsADegree = itemChildModel.isADegree();
                    // read itemChildModel.knowledgeSort
                    itemChildModelKnowledgeSort = itemChildModel.getKnowledgeSort();
                    // read itemChildModel.isADegree()
                    itemChildModelBoolIsADegree = itemChildModel.isADegree();
                    // read itemChildModel.knowledgeName
                    itemChildModelKnowledgeName = itemChildModel.getKnowledgeName();
                    // read itemChildModel.isBDegree()
                    itemChildModelIsBDegree = itemChildModel.isBDegree();
                    // read itemChildModel.isCDegree()
                    itemChildModelBoolIsCDegree = itemChildModel.isCDegree();
                    // read itemChildModel.isBDegree()
                    itemChildModelBoolIsBDegree = itemChildModel.isBDegree();
                    // read itemChildModel.isCollectFeesType()
                    itemChildModelIsCollectFeesType = itemChildModel.isCollectFeesType();
                }


                // Each condition records its outcome as an extra bit in the local dirtyFlags copy.
                // These bits never reach mDirtyFlags, and only the 0x3 test gates the work below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemChildModelIsCDegree) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemChildModelIsADegree) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemChildModelBoolIsADegree) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemChildModelIsBDegree) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemChildModelBoolIsCDegree) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemChildModelBoolIsBDegree) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

            // mboundView7 text turns white only for A degree and is otherwise gray color_999999;
            // each marker's background is either the blue circle drawable or null.
            mboundView7TextColor = ((itemChildModelIsADegree) ? (getColorFromResource(mboundView7, R.color.white)) : (getColorFromResource(mboundView7, R.color.color_999999)));
            // read TextUtils.isEmpty(itemChildModelKnowledgeSort)
            itemChildModelKnowledgeSortIsEmpty = android.text.TextUtils.isEmpty(itemChildModelKnowledgeSort);
            // A null drawable leaves the view with no background, so an unselected marker shows as
            // plain gray text.
            mboundView7Background = ((itemChildModelBoolIsADegree) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.shape_circle_solid_3f66f7)) : (null));
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemChildModelIsCollectFeesType)
                safeUnboxItemChildModelIsCollectFeesType = androidx.databinding.ViewDataBinding.safeUnbox(itemChildModelIsCollectFeesType);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelKnowledgeSortIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: a knowledgeSort of "3" keeps mboundView3 VISIBLE and shows "3" in
            // tvChildNum, while null or "" hides mboundView3 and gives tvChildNum null text.
            mboundView3Visibility = ((itemChildModelKnowledgeSortIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // safeUnbox has already turned a null isCollectFeesType into 0, so a missing value
            // hides mboundView1 instead of throwing on unboxing. Example: 1 gives VISIBLE, while
            // 0, 2 or null give GONE.
            itemChildModelIsCollectFeesTypeIsOne = (1 == safeUnboxItemChildModelIsCollectFeesType);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelIsCollectFeesTypeIsOne) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            mboundView1Visibility = ((itemChildModelIsCollectFeesTypeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The OR chains form a cumulative scale: B satisfies both mboundView6 and mboundView5,
            // and C satisfies only mboundView5. Example: a bean with only isBDegree() true leaves
            // mboundView7 gray, while mboundView6 and mboundView5 turn white on the blue circle.
            itemChildModelBoolIsCDegreeOrIsBDegree = ((itemChildModelBoolIsCDegree) || (itemChildModelIsBDegree));
            itemChildModelIsCDegreeOrIsBDegree = ((itemChildModelIsCDegree) || (itemChildModelIsBDegree));
            itemChildModelBoolIsBDegreeOrBoolIsADegree = ((itemChildModelBoolIsBDegree) || (itemChildModelBoolIsADegree));
            itemChildModelIsBDegreeOrBoolIsADegree = ((itemChildModelIsBDegree) || (itemChildModelBoolIsADegree));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelBoolIsCDegreeOrIsBDegree) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelIsCDegreeOrIsBDegree) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelBoolIsBDegreeOrBoolIsADegree) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelIsBDegreeOrBoolIsADegree) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            mboundView6TextColor = ((itemChildModelBoolIsBDegreeOrBoolIsADegree) ? (getColorFromResource(mboundView6, R.color.white)) : (getColorFromResource(mboundView6, R.color.color_999999)));
            mboundView6Background = ((itemChildModelIsBDegreeOrBoolIsADegree) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.shape_circle_solid_3f66f7)) : (null));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Adds A to the C-or-B results already computed, giving the widest condition, which
            // mboundView5 uses.
            itemChildModelIsCDegreeOrIsBDegreeOrBoolIsADegree = ((itemChildModelIsCDegreeOrIsBDegree) || (itemChildModelBoolIsADegree));
            itemChildModelBoolIsCDegreeOrIsBDegreeOrBoolIsADegree = ((itemChildModelBoolIsCDegreeOrIsBDegree) || (itemChildModelBoolIsADegree));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelIsCDegreeOrIsBDegreeOrBoolIsADegree) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChildModelBoolIsCDegreeOrIsBDegreeOrBoolIsADegree) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            mboundView5TextColor = ((itemChildModelIsCDegreeOrIsBDegreeOrBoolIsADegree) ? (getColorFromResource(mboundView5, R.color.white)) : (getColorFromResource(mboundView5, R.color.color_999999)));
            mboundView5Background = ((itemChildModelBoolIsCDegreeOrIsBDegreeOrBoolIsADegree) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.shape_circle_solid_3f66f7)) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All view writes happen together after every value is computed. They run on either
            // dirty bit, so a full invalidate and a model change refresh the same set of views.
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
            this.mboundView5.setTextColor(mboundView5TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            this.mboundView6.setTextColor(mboundView6TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, mboundView7Background);
            this.mboundView7.setTextColor(mboundView7TextColor);
            // tvChildNum shows knowledgeSort, the same string whose emptiness hides mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildName, itemChildModelKnowledgeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildNum, itemChildModelKnowledgeSort);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
