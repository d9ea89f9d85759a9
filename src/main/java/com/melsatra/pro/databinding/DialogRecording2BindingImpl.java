/*
 * Keeps a recording dialog in step with a PreviewViewModel2: the root layout's visibility follows
 * showRecordingDialog, one text view follows exitingAlsoStop, and the two buttons show
 * exitButContinue and exitAndStop. Change callbacks from the model and its observable fields
 * arrive through onFieldChange, which only sets bits in mDirtyFlags. setViewModel and
 * invalidateAll also set bits and then ask for a rebind. executeBindings later takes and clears
 * the bits under the lock, re-reads only the values whose bits are set, re-registers listeners on
 * the fields it read, and writes those values to the views.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class DialogRecording2BindingImpl extends DialogRecording2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the logo is found by view id, and it lands in slot 4 of the bindings array; slots 0 to
     * 3 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text view from slot 1; it displays exitingAlsoStop.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Builds the five-slot bindings array from the root view and hands it to the private
     * constructor.
     */
    public DialogRecording2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRecording2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches registration ids 0 to 4 used by updateRegistration and
        // onFieldChange; slot 3 becomes the continue button and slot 2 the stop button.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.btnRecordExitAndContinue.setTag(null);
        this.btnRecordExitAndStop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every bound view gets a value before any change arrives.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 5 (0x20), which is part of every mask in
     * executeBindings, so the next pass refreshes all four views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is due, including the all-ones starting value.
     */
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
        // 73 is the id of the viewModel variable
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel) {
        // Moves the listener for local id 3 to the new model, so callbacks from the old one stop
        // marking this binding dirty.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in every read mask, so a new model, even null, causes all four
            // values to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRecordingDialog((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelExitingAlsoStop((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExitButContinue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) object, fieldId);
            case 4 :
                return onChangeViewModelExitAndStop((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a callback with field id 0 counts and sets flag 0 (0x1); any other field id returns
     * false and schedules nothing.
     */
    private boolean onChangeViewModelShowRecordingDialog(androidx.databinding.ObservableInt ViewModelShowRecordingDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting flag 1 (0x2) for the stop-confirmation text.
     */
    private boolean onChangeViewModelExitingAlsoStop(androidx.databinding.ObservableField<java.lang.String> ViewModelExitingAlsoStop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExitButContinue(androidx.databinding.ObservableField<java.lang.String> ViewModelExitButContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExitAndStop(androidx.databinding.ObservableField<java.lang.String> ViewModelExitAndStop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock keeps bits set by callbacks during this
        // pass for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowRecordingDialog = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecordingDialogGet = 0;
        com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 viewModel = mViewModel;
        java.lang.String viewModelExitAndStopGet = null;
        java.lang.String viewModelExitingAlsoStopGet = null;
        java.lang.String viewModelExitButContinueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExitingAlsoStop = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExitButContinue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExitAndStop = null;

        // Mask 0x3f covers all six flags; each inner block reads one value when its own flag, flag
        // 3 (new model) or flag 5 (full refresh) is set. Example: a showRecordingDialog change
        // alone gives 0x1, which hits 0x29 but not 0x2a, 0x2c or 0x38, so only visibility is
        // recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With a null model or field, safeUnbox yields 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.showRecordingDialog
                    viewModelShowRecordingDialog = viewModel != null ? viewModel.getShowRecordingDialog() : null;
                    // Points local id 0's listener at whatever field the current model returns, so
                    // later changes to it come back through onFieldChange.
                    updateRegistration(0, viewModelShowRecordingDialog);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRecordingDialog.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecordingDialogGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRecordingDialog != null ? viewModelShowRecordingDialog.get() : null);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    // With no model the field stays null, the registration for id 1 is given null
                    // and the text ends up null.
                    if (viewModel != null) {
                        // read viewModel.exitingAlsoStop
                        viewModelExitingAlsoStop = viewModel.getExitingAlsoStop();
                    }
                    updateRegistration(1, viewModelExitingAlsoStop);


                    if (viewModelExitingAlsoStop != null) {
                        // read viewModel.exitingAlsoStop.get()
                        viewModelExitingAlsoStopGet = viewModelExitingAlsoStop.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exitButContinue
                        viewModelExitButContinue = viewModel.getExitButContinue();
                    }
                    updateRegistration(2, viewModelExitButContinue);


                    if (viewModelExitButContinue != null) {
                        // read viewModel.exitButContinue.get()
                        viewModelExitButContinueGet = viewModelExitButContinue.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exitAndStop
                        viewModelExitAndStop = viewModel.getExitAndStop();
                    }
                    updateRegistration(4, viewModelExitAndStop);


                    if (viewModelExitAndStop != null) {
                        // read viewModel.exitAndStop.get()
                        viewModelExitAndStopGet = viewModelExitAndStop.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2cL) != 0) {

            // Views are written only after all reads, each under the same mask as its read, so a
            // value that was not re-read never overwrites a view with its null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRecordExitAndContinue, viewModelExitButContinueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRecordExitAndStop, viewModelExitAndStopGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The int goes straight to setVisibility, so the model must hold VISIBLE, INVISIBLE or
            // GONE.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecordingDialogGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExitingAlsoStopGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRecordingDialog
        flag 1 (0x2L): viewModel.exitingAlsoStop
        flag 2 (0x4L): viewModel.exitButContinue
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.exitAndStop
        flag 5 (0x20L): null
    flag mapping end*/
}
