/*
 * Keeps the dialog_recording root layout's visibility in step with
 * PreviewViewModel.showRecordingDialog. The buttons and logo are only exposed as fields and get no
 * bound values. Callbacks for the model (local id 0) and its showRecordingDialog field (local id
 * 1) set dirty bits. executeBindings takes and clears those bits, re-reads the field, moves the
 * field listener and applies the value to the root.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class DialogRecordingBindingImpl extends DialogRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three non-root views are all located by id, into slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.btn_record_exit_and_stop, 2);
        sViewsWithIds.put(R.id.btn_record_exit_and_continue, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the model and its showRecordingDialog observable.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so the root's visibility is set from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) falls inside mask 0x7, so the next pass always re-reads visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start, means a pass is due.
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
            setViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel) {
        // Listener id 0 is moved to the new model, and flag 0 (0x1) then forces a re-read from it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShowRecordingDialog((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty; other field ids return false.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A field id 0 callback sets flag 1 (0x2); other ids are ignored.
     */
    private boolean onChangeViewModelShowRecordingDialog(androidx.databinding.ObservableInt ViewModelShowRecordingDialog, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits from callbacks that arrive mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecordingDialogGet = 0;
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowRecordingDialog = null;

        // All three flags lead here. Example: a new model (0x1) fetches its field, moves listener
        // id 1 onto it and unboxes the value; a null model or field gives 0, View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.showRecordingDialog
                    viewModelShowRecordingDialog = viewModel != null ? viewModel.getShowRecordingDialog() : null;
                    updateRegistration(1, viewModelShowRecordingDialog);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRecordingDialog.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecordingDialogGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRecordingDialog != null ? viewModelShowRecordingDialog.get() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is used as-is, so it must be a View visibility constant.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecordingDialogGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showRecordingDialog
        flag 2 (0x4L): null
    flag mapping end*/
}
