/*
 * Binds a toolbar layout (root RelativeLayout, back ImageView, title TextView) to a
 * ToolbarViewModel. Its day-light flag picks the background colour, the title colour and the back
 * icon, its title field supplies the text, and a back click calls toolbarVM.back(). All changes
 * meet in mDirtyFlags: 0x1 means the day-light observable changed, 0x2 the title observable
 * changed, 0x4 the view model was replaced, and 0x8 a full invalidation. Setters and observers
 * only set bits and request a rebind; executeBindings later takes the bits and updates only the
 * views those bits touch.
 */
package com.melvivo.studycat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.BR;
import com.melvivo.studycat.R;

public class CommonToolbarBindingImpl extends CommonToolbarBinding implements com.melvivo.studycat.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views kept only by id, so
     * mapBindings finds the three bound views without them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public CommonToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array: slot 0 is the root, slot 1 the back icon and slot 2 the
        // title, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the two ids handled in onFieldChange
        // and registered in executeBindings.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.barBack.setTag(null);
        this.barTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Clicks wired through this listener arrive at _internalCallbackOnClick with source id 1.
        mCallback1 = new com.melvivo.studycat.generated.callback.OnClickListener(this, 1);
        // Invalidating here makes the first executeBindings run every section, including attaching
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because it is inside every mask tested in
                // executeBindings (0xf, 0xd and 0xe).
                mDirtyFlags = 0x8L;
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
        // 5 is the id this binding uses for toolbarVM, the same id passed to notifyPropertyChanged
        // below; any other id is refused by returning false.
        if (5 == variableId) {
            setToolbarVM((com.melvivo.studycat.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarVM(@Nullable com.melvivo.studycat.viewmodel.ToolbarViewModel ToolbarVM) {
        this.mToolbarVM = ToolbarVM;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model makes both the day-light flag
            // and the title be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered with updateRegistration(0, ...) for the
                // day-light flag, and id 1 is the slot for the title.
                return onChangeToolbarVMMIsDayLightType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarVMMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarVMMIsDayLightType(androidx.databinding.ObservableBoolean MIsDayLightType, int fieldId) {
        // Only the whole-object change id marks the binding dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarVMMTitle(androidx.databinding.ObservableField<java.lang.String> MTitle, int fieldId) {
        if (fieldId == BR._all) {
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
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable drawableBar = null;
        androidx.databinding.ObservableBoolean toolbarVMMIsDayLightType = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarVMMTitleField = null;
        java.lang.String toolbarVMMTitle = null;
        boolean isDayLight = false;
        int colorBG = 0;
        int colorTxt = 0;
        com.melvivo.studycat.viewmodel.ToolbarViewModel toolbarVM = mToolbarVM;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the day-light flag changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (toolbarVM != null) {
                        // read toolbarVM.mIsDayLightType
                        toolbarVMMIsDayLightType = toolbarVM.getMIsDayLightType();
                    }
                    // Slot 0 is re-pointed to the current observable each pass, so an old view
                    // model's flag stops driving this binding; with no view model the slot is
                    // given null.
                    updateRegistration(0, toolbarVMMIsDayLightType);


                    // With no view model or no flag, isDayLight stays false and the blue,
                    // white-text style is used.
                    if (toolbarVMMIsDayLightType != null) {
                        // read toolbarVM.mIsDayLightType.get()
                        isDayLight = toolbarVMMIsDayLightType.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    // Example: isDayLight true gives a white background, a color_333333 title and
                    // icon_back; false gives color_5072ee, a white title and icon_back_white.
                    if(isDayLight) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read isDayLight ? @color/white : @color/color_5072ee
                    colorBG = ((isDayLight) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_5072ee)));
                    // read isDayLight ? @color/color_333333 : @color/white
                    colorTxt = ((isDayLight) ? (getColorFromResource(barTitle, R.color.color_333333)) : (getColorFromResource(barTitle, R.color.white)));
                    // read isDayLight ? @drawable/icon_back : @drawable/icon_back_white
                    drawableBar = ((isDayLight) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(barBack.getContext(), R.drawable.icon_back)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(barBack.getContext(), R.drawable.icon_back_white)));
            }
            // 0xe is 0x2 | 0x4 | 0x8: the title changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (toolbarVM != null) {
                        // read toolbarVM.mTitle
                        toolbarVMMTitleField = toolbarVM.getMTitle();
                    }
                    updateRegistration(1, toolbarVMMTitleField);


                    // If the view model or its title field is null, toolbarVMMTitle stays null and
                    // that null is passed to setText.
                    if (toolbarVMMTitleField != null) {
                        // read toolbarVM.mTitle.get()
                        toolbarVMMTitle = toolbarVMMTitleField.get();
                    }
            }
        }
        // The listener reads mToolbarVM at click time, so it is set only on full invalidation and
        // does not need re-attaching when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.barBack.setOnClickListener(mCallback1);
        }
        // The icon, the text colour and the background all derive from the same flag, so they are
        // applied together under the same mask.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.barBack, drawableBar);
            this.barTitle.setTextColor(colorTxt);
            // The colour int is wrapped as a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBG));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barTitle, toolbarVMMTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the click happens; if none is set, the click does nothing.
        com.melvivo.studycat.viewmodel.ToolbarViewModel toolbarVM = mToolbarVM;
        // toolbarVM != null
        boolean toolbarVMJavaLangObjectNull = false;



        toolbarVMJavaLangObjectNull = (toolbarVM) != (null);
        if (toolbarVMJavaLangObjectNull) {


            toolbarVM.back();
        }
    }
    /**
     * This all-ones start value is replaced by 0x8 in the constructor's invalidateAll before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
