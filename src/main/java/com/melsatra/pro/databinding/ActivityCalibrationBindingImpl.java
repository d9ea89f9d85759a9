/*
 * Keeps the calibration screen in sync with a CalibrationViewModel by recording which parts
 * changed as bits and reapplying only those parts on the next pass. setViewModel and the per-field
 * change handlers set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears the bits, re-reads the affected observables, moves its
 * listeners onto the current observable objects, and writes visibility, text and text color into
 * the views. The view model is also handed to the included toolbar binding, whose pending work
 * runs at the end of each pass and counts toward hasPendingBindings.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCalibrationBindingImpl extends ActivityCalibrationBinding  {

    /**
     * Root slot 0 includes toolbar_calibration at slot 6, so bindings[6] holds that layout's
     * binding object rather than a view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7–15 of the 16-entry bindings array. Slots 0–5 are the views with no
     * entry here. The constructor casts by these exact indices, so any change to either map must
     * be matched there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_calibration"},
            new int[] {6},
            new int[] {com.melsatra.pro.R.layout.toolbar_calibration});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.pro.R.id.preview, 7);
        sViewsWithIds.put(com.melsatra.pro.R.id.panorama_view, 8);
        sViewsWithIds.put(com.melsatra.pro.R.id.pb_preview_loading, 9);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_tool, 10);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_yes_no, 11);
        sViewsWithIds.put(com.melsatra.pro.R.id.btn_restore, 12);
        sViewsWithIds.put(com.melsatra.pro.R.id.btn_again, 13);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_tips, 14);
        sViewsWithIds.put(com.melsatra.pro.R.id.pb_loading, 15);
    }
    /**
     * The LinearLayout at slot 5. Its visibility follows the view model's showLoading value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ActivityCalibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 16-slot array of views and
        // included bindings, indexed as the static maps describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observable slots. It matches cases 0–6 in
        // onFieldChange and the indexes used with updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melsatra.insta360.sdk.render.view.PanoramaView) bindings[8]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (ToolbarCalibrationBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // Slots 0–5 are the views located without an id entry. Their tags are set back to null
        // once they are held in fields.
        this.btnStart.setTag(null);
        this.ivStereo.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCalibrationTips.setTag(null);
        this.tvRestoreOriginOffset.setTag(null);
        // Links the root view to this binding; a later bind call on that view looks this up.
        setRootTag(root);
        // Starts the first full pass. invalidateAll replaces the all-ones starting value of
        // mDirtyFlags with the single bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask tested in executeBindings includes 0x80 (0xfb, 0xc1, 0xc2, 0xc8, 0xd0, 0xe0,
        // 0xc0), so this one bit forces every view update on the next pass. Assigning instead of
        // OR-ing drops the finer bits, which this bit already covers.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbarCalibration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use. The method returns true while
            // this binding or the included toolbar binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCalibration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the same id this class passes to notifyPropertyChanged for the view model. Any
        // other id is reported as not handled by returning false.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.CalibrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.CalibrationViewModel ViewModel) {
        // Moves the whole-object listener in slot 6 onto the new view model, releasing the one on
        // the previous object. A null argument only removes it.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask includes bit 0x40, so a new view model causes each field to be
            // re-read from it on the next pass.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the view model property changed, then schedules
        // the rebind.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same owner.
        toolbarCalibration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change callback by the slot its observable was registered in. These slot
        // numbers must match the updateRegistration calls in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalibrateState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarCalibration((ToolbarCalibrationBinding) object, fieldId);
            case 3 :
                return onChangeViewModelRestoreOriginOffsetColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowRestoreOriginOffset((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.CalibrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalibrateState(androidx.databinding.ObservableInt ViewModelCalibrateState, int fieldId) {
        // Only fieldId 0, the id an ObservableInt reports when its value is set, marks the bit.
        // Any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableInt ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarCalibration(ToolbarCalibrationBinding ToolbarCalibration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestoreOriginOffsetColor(androidx.databinding.ObservableInt ViewModelRestoreOriginOffsetColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(androidx.databinding.ObservableField<java.lang.String> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRestoreOriginOffset(androidx.databinding.ObservableInt ViewModelShowRestoreOriginOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.CalibrationViewModel ViewModel, int fieldId) {
        // For the view model itself, only fieldId 0 (a change to the whole object) is acted on. A
        // notification for a single property with another id sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the bits and clears them in one locked step. A change that lands while this
        // pass runs then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCalibrateStateGetVALUE1 = 0;
        int viewModelCalibrateStateVisibility = 0;
        int viewModelShowLoadingGet = 0;
        int viewModelRestoreOriginOffsetColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTips = null;
        com.melsatra.pro.viewmodel.CalibrationViewModel viewModel = mViewModel;
        java.lang.String viewModelTipsGet1 = null;
        androidx.databinding.ObservableInt viewModelShowRestoreOriginOffset = null;
        androidx.databinding.ObservableInt viewModelCalibrateState1 = null;
        androidx.databinding.ObservableInt viewModelRestoreOriginOffsetColor = null;
        int viewModelShowRestoreOriginOffsetGet = 0;
        androidx.databinding.ObservableInt viewModelShowLoading = null;

        // 0xfb is every mapped bit except 0x4 (the toolbar slot). The read phase therefore runs
        // whenever any view-model-related bit or 0x80 is set.
        if ((dirtyFlags & 0xfbL) != 0) {
            // Each block fires on its own field bit, on 0x40 (new view model) or on 0x80 (full
            // refresh). For example, a tips change sets 0x10. Since 0x10 & 0xc1 is 0,
            // calibrateState is not read, but 0x10 & 0xd0 is nonzero, so the tips block runs.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.calibrateState
                        viewModelCalibrateState1 = viewModel.getCalibrateState();
                    }
                    // Called even when the observable is null, so the slot-0 listener follows
                    // whatever object is current and a stale one is released.
                    updateRegistration(0, viewModelCalibrateState1);


                    if (viewModelCalibrateState1 != null) {
                        // read viewModel.calibrateState.get()
                        viewModelCalibrateStateGetVALUE1 = viewModelCalibrateState1.get();
                    }
                    // read ViewModelCalibrateState.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelCalibrateStateVisibility = ((viewModelCalibrateStateGetVALUE1)==(0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateRegistration(1, viewModelShowLoading);


                    // With no view model or observable the value stays 0, which as a visibility is
                    // View.VISIBLE.
                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.restoreOriginOffsetColor
                        viewModelRestoreOriginOffsetColor = viewModel.getRestoreOriginOffsetColor();
                    }
                    updateRegistration(3, viewModelRestoreOriginOffsetColor);


                    if (viewModelRestoreOriginOffsetColor != null) {
                        // read viewModel.restoreOriginOffsetColor.get()
                        viewModelRestoreOriginOffsetColorGet = viewModelRestoreOriginOffsetColor.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTips = viewModel.getTips();
                    }
                    updateRegistration(4, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.tips.get()
                        viewModelTipsGet1 = viewModelTips.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showRestoreOriginOffset
                        viewModelShowRestoreOriginOffset = viewModel.getShowRestoreOriginOffset();
                    }
                    updateRegistration(5, viewModelShowRestoreOriginOffset);


                    if (viewModelShowRestoreOriginOffset != null) {
                        // read viewModel.showRestoreOriginOffset.get()
                        viewModelShowRestoreOriginOffsetGet = viewModelShowRestoreOriginOffset.get();
                    }
            }
        }
        // The write phase uses the same masks as the reads, so each view is touched only when the
        // value it shows was re-read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.btnStart.setVisibility(viewModelCalibrateStateVisibility);
            this.ivStereo.setVisibility(viewModelCalibrateStateVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The showLoading integer is passed straight through, so it is read as a View
            // visibility constant.
            this.mboundView5.setVisibility(viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // Only a new view model or a full refresh (bits 0x40 and 0x80) pushes the view
                // model into the toolbar binding. Field changes alone do not.
                this.toolbarCalibration.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null view model or null tips field leaves viewModelTipsGet1 null, and that null is
            // what the adapter receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalibrationTips, viewModelTipsGet1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvRestoreOriginOffset.setVisibility(viewModelShowRestoreOriginOffsetGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The color is taken from the integer the observable holds. Without a view model it is
            // 0.
            this.tvRestoreOriginOffset.setTextColor(viewModelRestoreOriginOffsetColorGet);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so it renders
        // against the current model in this same pass.
        executeBindingsOn(toolbarCalibration);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calibrateState
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): toolbarCalibration
        flag 3 (0x8L): viewModel.restoreOriginOffsetColor
        flag 4 (0x10L): viewModel.tips
        flag 5 (0x20L): viewModel.showRestoreOriginOffset
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
