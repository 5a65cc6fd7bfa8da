/*
 * Keeps a report screen's views in step with a ReportPageViewModel and a ToolbarViewModel through
 * Android data binding. Each observable field the view model exposes is watched in one of fifteen
 * listener slots, and a change sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears those bits under the object's lock, re-reads only the fields whose masks match,
 * and writes text, text colour, progress and backgrounds to the matching views. Three indicator
 * views light up cumulatively from three boolean degree flags, and the included toolbar binding
 * gets its model and runs in the same pass.
 */
package com.melvivo.studycat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvivo.studycat.R;
import com.melvivo.studycat.viewmodel.ReportPageViewModel;
import com.melvivo.studycat.viewmodel.ToolbarViewModel;

/**
 * Views in slots 1 to 13 get their values from expressions here, slot 14 is the toolbar include,
 * and slots 15 to 20 are views found only by id and handed to the parent type for direct access.
 */
public class ActivityReportPageBindingImpl extends ActivityReportPageBinding {

    /**
     * Holds one include: the common_toolbar layout placed under root slot 0 and stored in slot 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to slots 15 to 20 so mapBindings can place them
     * in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the layout, slot 0; it takes no values here.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows mTopScore, with its text colour taken from mScoreColor.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shows mTotal.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Shows mRate.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Shows mTime.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Shows mSubTopScore, coloured by mScoreColor like mboundView1.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * First indicator, highlighted when any of mIsCDegree, mIsBDegree or mIsADegree is true.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Second indicator, highlighted when mIsBDegree or mIsADegree is true.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Third indicator, highlighted only when mIsADegree is true.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Shows mScoreDesc.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Shows mPercent.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Shows mMiddleScore.
     */
    @NonNull
    private final TextView mboundView9;

    static {
        // 21 is the total slot count (0 to 13 bound views, 14 the include, 15 to 20 id-only views)
        // and must match the count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] { "common_toolbar" }, new int[] { 14 }, new int[] { R.layout.common_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_zhongkaodefene, 15);
        sViewsWithIds.put(R.id.ivReport, 16);
        sViewsWithIds.put(R.id.llCardTitle, 17);
        sViewsWithIds.put(R.id.srl, 18);
        sViewsWithIds.put(R.id.rvCard, 19);
        sViewsWithIds.put(R.id.tvExplore, 20);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 21-slot array that the private
     * constructor unpacks.
     */
    public ActivityReportPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityReportPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable listener slots, one per case in onFieldChange; each cast
        // fixes which array index holds a view declared in the parent type, so a layout change
        // that moves slots must change these indices too.
        super(bindingComponent, root, 15
            , (TextView) bindings[10]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[17]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[19]
            , (SmartRefreshLayout) bindings[18]
            , (LinearLayout) bindings[15]
            , (CommonToolbarBinding) bindings[14]
            , (TextView) bindings[20]
            );
        // Clears the tag mapBindings used to locate each bound view, leaving the views' tags empty
        // for other use.
        this.contentZhongkaodefeen.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pbScore.setTag(null);
        // Links the included toolbar binding to this one so it follows this binding's lifecycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first full bind; this overwrites the all-ones starting value of mDirtyFlags
        // with just bit 0x20000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads or writes mDirtyFlags only inside this lock, since observable
        // callbacks and setters may run on other threads than the one that binds.
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20000 is part of every mask in executeBindings,
                // so it alone makes every view update on the next pass.
                mDirtyFlags = 0x20000L;
        }
        // The toolbar binding keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the derived ones never stored here, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 5 is toolbarVM and 6 is viewModel; any other id is left alone and reported
        // as not set by returning false.
        boolean variableSet = true;
        // 5: toolbarVM, 6: viewModel
        if (5 == variableId) {
            setToolbarVM((ToolbarViewModel) variable);
        }
        else if (6 == variableId) {
            setViewModel((ReportPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarVM(@Nullable ToolbarViewModel ToolbarVM) {
        // Sets bit 0x8000, which only the 0x28000 mask tests, so a toolbar model change alone just
        // forwards the model to the toolbar binding.
        this.mToolbarVM = ToolbarVM;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ReportPageViewModel ViewModel) {
        // Sets bit 0x10000, present in every view-model mask, so every observable field is fetched
        // again from the new model and re-registered, which moves the listeners off the old
        // model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the toolbar binding so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, with slot 8
        // used for the toolbar; the result reports whether a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsCDegree((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMRate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMIsADegree((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMPercent((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMPgScore((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelMTopScore((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelMMiddleScoreDesc((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelMTotal((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeToolbar((CommonToolbarBinding) object, fieldId);
            case 9 :
                return onChangeViewModelMIsBDegree((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelMSubTopScore((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelMTime((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelMScoreDesc((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelMMiddleScore((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelMScoreColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 is acted on; it sets bit 0x1, which the 0x30205 mask
     * picks up to recompute the first indicator.
     */
    private boolean onChangeViewModelMIsCDegree(ObservableBoolean ViewModelMIsCDegree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only the 0x30002 mask, so only mboundView12's text is rewritten.
     */
    private boolean onChangeViewModelMRate(ObservableField<String> ViewModelMRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in the masks for all three indicators, so all of them are recomputed.
     */
    private boolean onChangeViewModelMIsADegree(ObservableBoolean ViewModelMIsADegree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to mboundView8's text being rewritten.
     */
    private boolean onChangeViewModelMPercent(ObservableField<String> ViewModelMPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads only to pbScore's progress being set again.
     */
    private boolean onChangeViewModelMPgScore(ObservableInt ViewModelMPgScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads only to mboundView1's text being rewritten.
     */
    private boolean onChangeViewModelMTopScore(ObservableField<String> ViewModelMTopScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads only to contentZhongkaodefeen's text being rewritten.
     */
    private boolean onChangeViewModelMMiddleScoreDesc(ObservableField<String> ViewModelMMiddleScoreDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads only to mboundView11's text being rewritten.
     */
    private boolean onChangeViewModelMTotal(ObservableField<String> ViewModelMTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100 for the included toolbar binding.
     */
    private boolean onChangeToolbar(CommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in the masks for the first and second indicators.
     */
    private boolean onChangeViewModelMIsBDegree(ObservableBoolean ViewModelMIsBDegree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 leads only to mboundView2's text being rewritten.
     */
    private boolean onChangeViewModelMSubTopScore(ObservableField<String> ViewModelMSubTopScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 leads only to mboundView13's text being rewritten.
     */
    private boolean onChangeViewModelMTime(ObservableField<String> ViewModelMTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 leads only to mboundView7's text being rewritten.
     */
    private boolean onChangeViewModelMScoreDesc(ObservableField<String> ViewModelMScoreDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 leads only to mboundView9's text being rewritten.
     */
    private boolean onChangeViewModelMMiddleScore(ObservableField<String> ViewModelMMiddleScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 recolours the text of both mboundView1 and mboundView2.
     */
    private boolean onChangeViewModelMScoreColor(ObservableInt ViewModelMScoreColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass on one pair of models even if a setter runs meanwhile.
        ToolbarViewModel toolbarVM = mToolbarVM;
        ReportPageViewModel viewModel = mViewModel;
        // These defaults stand whenever viewModel or one of its fields is null: null text, false
        // flags, 0 for progress and colour.
        String viewModelMRateGet = null;
        String viewModelMPercentGet = null;
        String viewModelMTopScoreGet = null;
        String viewModelMMiddleScoreDescGet = null;
        String viewModelMTotalGet = null;
        int viewModelMPgScoreGet = 0;
        String viewModelMSubTopScoreGet = null;
        boolean viewModelMIsADegreeGet = false;
        String viewModelMTimeGet = null;
        boolean viewModelMIsCDegreeGet = false;
        String viewModelMScoreDescGet = null;
        boolean viewModelMIsBDegreeGet = false;
        String viewModelMMiddleScoreGet = null;
        int viewModelMScoreColorGet = 0;
        Drawable mboundView6Background = null;
        int mboundView6TextColor = 0;
        ObservableBoolean ViewModelMIsADegree = null;
        ObservableBoolean ViewModelMIsBDegree = null;

        // 0x37eff covers bits 0 to 7, 9 to 14, 16 and 17, leaving out only the toolbar and
        // toolbarVM bits, so a toolbarVM-only change skips all view-model reads.
        if ((dirtyFlags & 0x37effL) != 0) {

            if ((dirtyFlags & 0x30205L) != 0) {
                ObservableBoolean ViewModelMIsCDegree = null;
                if (viewModel != null) {
                    // read ViewModel.mIsCDegree
                    ViewModelMIsCDegree = viewModel.getMIsCDegree();
                }
                // Putting the field in slot 0 replaces any earlier listener there; a null field
                // leaves the slot without one.
                updateRegistration(0, ViewModelMIsCDegree);

                if (ViewModelMIsCDegree != null) {
                    // read ViewModel.mIsCDegree.get()
                    viewModelMIsCDegreeGet = ViewModelMIsCDegree.get();
                }
            // Bits 0x80000000 and 0x40000000 exist only in the local copy and record whether
            // mIsCDegree came out true or false for the checks further down.
            if((dirtyFlags & 0x30205L) != 0) {
                if(viewModelMIsCDegreeGet) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            }
            // Each block below repeats one pattern: fetch the field, register it in its slot, then
            // read its value if present.
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<String> ViewModelMRate = null;
                if (viewModel != null) {
                    // read ViewModel.mRate
                    ViewModelMRate = viewModel.getMRate();
                }
                updateRegistration(1, ViewModelMRate);

                if (ViewModelMRate != null) {
                    // read ViewModel.mRate.get()
                    viewModelMRateGet = ViewModelMRate.get();
                }
            }
            // ViewModelMIsADegree is declared outside this block so the later block that needs
            // mIsADegree can reuse it.
            if ((dirtyFlags & 0x30004L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mIsADegree
                    ViewModelMIsADegree = viewModel.getMIsADegree();
                }
                updateRegistration(2, ViewModelMIsADegree);

                if (ViewModelMIsADegree != null) {
                    // read ViewModel.mIsADegree.get()
                    viewModelMIsADegreeGet = ViewModelMIsADegree.get();
                }
            // These four local-only bits record the mIsADegree outcome; the third indicator's
            // values are set directly below from the same flag.
            if((dirtyFlags & 0x30004L) != 0) {
                if(viewModelMIsADegreeGet) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // For example mIsADegree true gives the shape_circle_solid_3f66f7 drawable and
                // white text, while false gives no background and color_999999 text.
                mboundView6Background = (viewModelMIsADegreeGet) ? AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.shape_circle_solid_3f66f7) : null;
                mboundView6TextColor = (viewModelMIsADegreeGet) ? getColorFromResource(mboundView6, R.color.white) : getColorFromResource(mboundView6, R.color.color_999999);
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableField<String> ViewModelMPercent = null;
                if (viewModel != null) {
                    // read ViewModel.mPercent
                    ViewModelMPercent = viewModel.getMPercent();
                }
                updateRegistration(3, ViewModelMPercent);

                if (ViewModelMPercent != null) {
                    // read ViewModel.mPercent.get()
                    viewModelMPercentGet = ViewModelMPercent.get();
                }
            }
            // ObservableInt supplies a primitive, so a null field leaves the progress at the
            // default 0.
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableInt ViewModelMPgScore = null;
                if (viewModel != null) {
                    // read ViewModel.mPgScore
                    ViewModelMPgScore = viewModel.getMPgScore();
                }
                updateRegistration(4, ViewModelMPgScore);

                if (ViewModelMPgScore != null) {
                    // read ViewModel.mPgScore.get()
                    viewModelMPgScoreGet = ViewModelMPgScore.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<String> ViewModelMTopScore = null;
                if (viewModel != null) {
                    // read ViewModel.mTopScore
                    ViewModelMTopScore = viewModel.getMTopScore();
                }
                updateRegistration(5, ViewModelMTopScore);

                if (ViewModelMTopScore != null) {
                    // read ViewModel.mTopScore.get()
                    viewModelMTopScoreGet = ViewModelMTopScore.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<String> ViewModelMMiddleScoreDesc = null;
                if (viewModel != null) {
                    // read ViewModel.mMiddleScoreDesc
                    ViewModelMMiddleScoreDesc = viewModel.getMMiddleScoreDesc();
                }
                updateRegistration(6, ViewModelMMiddleScoreDesc);

                if (ViewModelMMiddleScoreDesc != null) {
                    // read ViewModel.mMiddleScoreDesc.get()
                    viewModelMMiddleScoreDescGet = ViewModelMMiddleScoreDesc.get();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<String> ViewModelMTotal = null;
                if (viewModel != null) {
                    // read ViewModel.mTotal
                    ViewModelMTotal = viewModel.getMTotal();
                }
                updateRegistration(7, ViewModelMTotal);

                if (ViewModelMTotal != null) {
                    // read ViewModel.mTotal.get()
                    viewModelMTotalGet = ViewModelMTotal.get();
                }
            }
            // 0x30204 leaves out bit 0x1, so a change to mIsCDegree alone does not re-read
            // mIsBDegree here; the block keyed on 0x40000000 covers that case.
            if ((dirtyFlags & 0x30204L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mIsBDegree
                    ViewModelMIsBDegree = viewModel.getMIsBDegree();
                }
                updateRegistration(9, ViewModelMIsBDegree);

                if (ViewModelMIsBDegree != null) {
                    // read ViewModel.mIsBDegree.get()
                    viewModelMIsBDegreeGet = ViewModelMIsBDegree.get();
                }
            // Bits 0x800000000 and 0x400000000 record the mIsBDegree outcome for the mIsADegree
            // check below.
            if((dirtyFlags & 0x30204L) != 0) {
                if(viewModelMIsBDegreeGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<String> ViewModelMSubTopScore = null;
                if (viewModel != null) {
                    // read ViewModel.mSubTopScore
                    ViewModelMSubTopScore = viewModel.getMSubTopScore();
                }
                updateRegistration(10, ViewModelMSubTopScore);

                if (ViewModelMSubTopScore != null) {
                    // read ViewModel.mSubTopScore.get()
                    viewModelMSubTopScoreGet = ViewModelMSubTopScore.get();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<String> ViewModelMTime = null;
                if (viewModel != null) {
                    // read ViewModel.mTime
                    ViewModelMTime = viewModel.getMTime();
                }
                updateRegistration(11, ViewModelMTime);

                if (ViewModelMTime != null) {
                    // read ViewModel.mTime.get()
                    viewModelMTimeGet = ViewModelMTime.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<String> ViewModelMScoreDesc = null;
                if (viewModel != null) {
                    // read ViewModel.mScoreDesc
                    ViewModelMScoreDesc = viewModel.getMScoreDesc();
                }
                updateRegistration(12, ViewModelMScoreDesc);

                if (ViewModelMScoreDesc != null) {
                    // read ViewModel.mScoreDesc.get()
                    viewModelMScoreDescGet = ViewModelMScoreDesc.get();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<String> ViewModelMMiddleScore = null;
                if (viewModel != null) {
                    // read ViewModel.mMiddleScore
                    ViewModelMMiddleScore = viewModel.getMMiddleScore();
                }
                updateRegistration(13, ViewModelMMiddleScore);

                if (ViewModelMMiddleScore != null) {
                    // read ViewModel.mMiddleScore.get()
                    viewModelMMiddleScoreGet = ViewModelMMiddleScore.get();
                }
            }
            // The colour is used as a raw colour int by setTextColor, so 0 means no visible colour
            // when the field is missing.
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableInt ViewModelMScoreColor = null;
                if (viewModel != null) {
                    // read ViewModel.mScoreColor
                    ViewModelMScoreColor = viewModel.getMScoreColor();
                }
                updateRegistration(14, ViewModelMScoreColor);

                if (ViewModelMScoreColor != null) {
                    // read ViewModel.mScoreColor.get()
                    viewModelMScoreColorGet = ViewModelMScoreColor.get();
                }
            }
        }
        // mIsBDegree is only needed when mIsCDegree is false
        if((dirtyFlags & 0x40000000L) != 0) {
                // read ViewModel != null ? ViewModel.mIsBDegree : previous value
                ViewModelMIsBDegree = (viewModel != null) ? viewModel.getMIsBDegree() : ViewModelMIsBDegree;
            // Registering slot 9 again keeps the listener on the field just read; with a null
            // viewModel the value from the earlier block is kept.
            updateRegistration(9, ViewModelMIsBDegree);

                if (ViewModelMIsBDegree != null) {
                    // read ViewModel.mIsBDegree.get()
                    viewModelMIsBDegreeGet = ViewModelMIsBDegree.get();
                }
            // When only bit 0x1 started this pass, 0x30204 does not match and these outcome bits
            // stay clear.
            if((dirtyFlags & 0x30204L) != 0) {
                if(viewModelMIsBDegreeGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }

        // Left false when no degree bit is dirty, though then nothing below reads it.
        boolean viewModelMIsCDegreeGetViewModelMIsBDegreeGet = false;
        if((dirtyFlags & 0x30205L) != 0) {

            // read ViewModel.mIsCDegree.get() || ViewModel.mIsBDegree.get()
            viewModelMIsCDegreeGetViewModelMIsBDegreeGet = ((viewModelMIsCDegreeGet) ? (true) : (viewModelMIsBDegreeGet));
            // Bit 0x100000 marks that neither mIsCDegree nor mIsBDegree is true, so mIsADegree
            // decides the first indicator.
            if((dirtyFlags & 0x30205L) != 0) {
                if(viewModelMIsCDegreeGetViewModelMIsBDegreeGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // mIsADegree is needed when the C/B checks came out false
        if ((dirtyFlags & 0x400100000L) != 0) {
                // Example: only mIsCDegree changes to false, with mIsBDegree false; bit 0x40000000
                // reads mIsBDegree, the OR gives false and sets 0x100000, so this block reads
                // mIsADegree for the first indicator.
                if (viewModel != null) {
                    // read ViewModel.mIsADegree
                    ViewModelMIsADegree = viewModel.getMIsADegree();
                }
            updateRegistration(2, ViewModelMIsADegree);

                if (ViewModelMIsADegree != null) {
                    // read ViewModel.mIsADegree.get()
                    viewModelMIsADegreeGet = ViewModelMIsADegree.get();
                }
            // Same outcome bits as the first mIsADegree read, set only when that field or the
            // model itself is dirty.
            if((dirtyFlags & 0x30004L) != 0) {
                if(viewModelMIsADegreeGet) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        // Null and 0 stay unused unless the 0x30205 mask matches, because the writes below use the
        // same mask.
        Drawable mboundView4Background = null;
        int mboundView4TextColor = 0;
        // The OR is evaluated in order C, B, A, matching the order the values were read above.
        if ((dirtyFlags & 0x30205L) != 0) {
            // read ViewModel.mIsCDegree.get() || ViewModel.mIsBDegree.get() || ViewModel.mIsADegree.get()
            boolean viewModelAnyDegreeGet = ((viewModelMIsCDegreeGetViewModelMIsBDegreeGet) ? (true) : (viewModelMIsADegreeGet));
            if((dirtyFlags & 0x30205L) != 0) {
                if(viewModelAnyDegreeGet) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // Example: mIsCDegree false, mIsBDegree true, mIsADegree false gives the blue circle
            // and white text here, the same on mboundView5, and grey text with no background on
            // mboundView6.
            mboundView4Background = (viewModelAnyDegreeGet) ? AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.shape_circle_solid_3f66f7) : null;
            mboundView4TextColor = getColorFromResource(this.mboundView4, viewModelAnyDegreeGet ? R.color.white : R.color.color_999999);
        }

        Drawable mboundView5Background = null;
        int mboundView5TextColor = 0;
        // The second indicator ignores mIsCDegree, so its mask 0x30204 leaves out bit 0x1.
        if ((dirtyFlags & 0x30204L) != 0) {
            // read ViewModel.mIsBDegree.get() || ViewModel.mIsADegree.get()
            boolean viewModelMIsBDegreeGetViewModelMIsADegreeGet = ((viewModelMIsBDegreeGet) ? (true) : (viewModelMIsADegreeGet));
            if((dirtyFlags & 0x30204L) != 0) {
                if(viewModelMIsBDegreeGetViewModelMIsADegreeGet) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // Text colour and background come from the same combined flag, so the two always
            // change together.
            mboundView5TextColor = getColorFromResource(this.mboundView5, viewModelMIsBDegreeGetViewModelMIsADegreeGet ? R.color.white : R.color.color_999999);
            mboundView5Background = (viewModelMIsBDegreeGetViewModelMIsADegreeGet) ? AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.shape_circle_solid_3f66f7) : null;
        }

        // Each write below uses the same mask that guarded the read of its value, so a view is
        // touched only when its source changed, the model changed, or everything was invalidated.
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.contentZhongkaodefeen, viewModelMMiddleScoreDescGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMTopScoreGet);
        }
        // One colour value feeds both score texts, so they always share a colour.
        if ((dirtyFlags & 0x34000L) != 0) {
            this.mboundView1.setTextColor(viewModelMScoreColorGet);
            this.mboundView2.setTextColor(viewModelMScoreColorGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelMTotalGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelMRateGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelMTimeGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMSubTopScoreGet);
        }
        // The background and text colour of each indicator are written as a pair so the highlight
        // stays consistent.
        if ((dirtyFlags & 0x30205L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
            this.mboundView4.setTextColor(mboundView4TextColor);
        }
        if ((dirtyFlags & 0x30204L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
            this.mboundView5.setTextColor(mboundView5TextColor);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            this.mboundView6.setTextColor(mboundView6TextColor);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelMScoreDescGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelMPercentGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelMMiddleScoreGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // ProgressBar keeps the value within its own range, so out-of-range scores show as
            // empty or full.
            this.pbScore.setProgress(viewModelMPgScoreGet);
        }
        // 0x28000 is bit 0x8000 or 0x20000: the toolbar model is forwarded only when it was set
        // again or everything was invalidated.
        if ((dirtyFlags & 0x28000L) != 0) {
            this.toolbar.setToolbarVM(toolbarVM);
        }
        // Runs the toolbar binding's own pending bindings now, so the model set just above reaches
        // its views in this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.mIsCDegree
        flag 1 (0x2L): ViewModel.mRate
        flag 2 (0x4L): ViewModel.mIsADegree
        flag 3 (0x8L): ViewModel.mPercent
        flag 4 (0x10L): ViewModel.mPgScore
        flag 5 (0x20L): ViewModel.mTopScore
        flag 6 (0x40L): ViewModel.mMiddleScoreDesc
        flag 7 (0x80L): ViewModel.mTotal
        flag 8 (0x100L): toolbar
        flag 9 (0x200L): ViewModel.mIsBDegree
        flag 10 (0x400L): ViewModel.mSubTopScore
        flag 11 (0x800L): ViewModel.mTime
        flag 12 (0x1000L): ViewModel.mScoreDesc
        flag 13 (0x2000L): ViewModel.mMiddleScore
        flag 14 (0x4000L): ViewModel.mScoreColor
        flag 15 (0x8000L): toolbarVM
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
