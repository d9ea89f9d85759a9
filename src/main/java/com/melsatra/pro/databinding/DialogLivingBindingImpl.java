/*
 * Drives the visibility of the dialog's root RelativeLayout from the showLivingDialog
 * ObservableInt of a pro1 PreviewViewModel. setViewModel and change callbacks from slot 0, which
 * holds the ObservableInt, or slot 1, which holds the model, set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears the bits, re-registers slot 0 on the model's
 * current ObservableInt and applies its integer directly as the visibility value.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.pro.R;

public class DialogLivingBindingImpl extends DialogLivingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root is slot 0; these ids map the logo, the stop button and the continue button to slots
        // 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.btn_live_exit_and_stop, 2);
        sViewsWithIds.put(R.id.btn_live_exit_and_continue, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings fills a 4-slot array, one slot for the root and one for each view in
     * sViewsWithIds.
     */
    public DialogLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of listener slots (0 and 1); each cast takes the slot that
        // sViewsWithIds gives that view.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for 0x4, so the first pass reads the view model chain
        // even with no model set.
        invalidateAll();
    }

    /**
     * Sets only flag 0x4, which belongs to no source but falls inside the 0x7 mask, so the next
     * pass re-reads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero flag word, including the 0x4 from invalidateAll.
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

    /**
     * Treats id 73 as the view model and returns false for any other id; a value that is not a
     * PreviewViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-points listener slot 1 at the new model first, so the old model's changes stop dirtying
     * this binding.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding about the view model property, then schedules
        // executeBindings.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Chooses the handler by listener slot; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLivingDialog((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1; other ids return false, so nothing is rebound.
     */
    private boolean onChangeViewModelShowLivingDialog(androidx.databinding.ObservableInt ViewModelShowLivingDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: when showLivingDialog changes to 4, which Android uses for INVISIBLE, slot 0 sets
     * 0x1, and this pass reads 4 and calls setVisibility(4).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a change during this pass
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowLivingDialog = null;
        // Stays 0, which is VISIBLE, when there is no model or no ObservableInt.
        int viewModelShowLivingDialogGet = 0;
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;

        // The mask 0x7 covers all three flag bits, so any one of them forces the full read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showLivingDialog
                    viewModelShowLivingDialog = viewModel.getShowLivingDialog();
                }
                // Called even with null, so a replaced or removed ObservableInt no longer reports
                // to this binding.
                updateRegistration(0, viewModelShowLivingDialog);


                if (viewModelShowLivingDialog != null) {
                    // read viewModel.showLivingDialog.get()
                    viewModelShowLivingDialogGet = viewModelShowLivingDialog.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelShowLivingDialogGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLivingDialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
