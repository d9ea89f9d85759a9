/*
 * Binds the visibility of the disconnect dialog's root RelativeLayout to
 * ControlPanelViewModel.showDisconnectDialog. Setting a model, or a change to the model or its
 * ObservableInt, sets a bit in mDirtyFlags and requests a rebind. executeBindings copies and
 * clears those bits under the lock, reads the current ObservableInt, re-registers it and applies
 * its value as the root's visibility. The constructor maps six views, passes five to the
 * superclass and calls invalidateAll to force the first pass.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class DialogDisconnectBindingImpl extends DialogDisconnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold views with ids but no expressions; slot 0 is the root, kept separately
        // in mboundView0 because it is the only view with a binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_disconnectTips, 2);
        sViewsWithIds.put(R.id.btn_disconnectExitAndStop, 3);
        sViewsWithIds.put(R.id.btn_disconnectAndContinue, 4);
        sViewsWithIds.put(R.id.btn_shutdownAndStop, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogDisconnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDisconnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's parameter order, so slot 4 (continue) comes before slot 3
        // (exit and stop) and slot 5 (shutdown). The 2 is the number of observable slots: 0 for
        // showDisconnectDialog and 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable but still matches the 0x7 mask, so the next pass
                // recomputes the visibility.
                mDirtyFlags = 0x4L;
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
        // 73 is the generated id of the viewModel variable
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel) {
        // Slot 1 watches the model object itself; replacing the model moves the registration to
        // the new object.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 & 0x7 is nonzero, so the next pass re-reads showDisconnectDialog from the new
            // model; a null model leaves the visibility at 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDisconnectDialog((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDisconnectDialog(androidx.databinding.ObservableInt ViewModelShowDisconnectDialog, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableInt sends when set; returning
        // true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel, int fieldId) {
        // Only whole-object notifications of the model count; a change reported under another
        // property id returns false and triggers nothing.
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
        // Taking and clearing under the lock means a change arriving mid-pass sets new bits and
        // gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowDisconnectDialogGet = 0;
        androidx.databinding.ObservableInt viewModelShowDisconnectDialog = null;
        com.melsatra.pro.viewmodel.ControlPanelViewModel viewModel = mViewModel;

        // Every bit (0x1 for the observable, 0x2 for the model, 0x4 for a full refresh) leads to
        // the same work because the one expression depends on all of them. For example, dirtyFlags
        // 0x1 gives 0x1 & 0x7 = 1, so the value is read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDisconnectDialog
                        viewModelShowDisconnectDialog = viewModel.getShowDisconnectDialog();
                    }
                // Re-registered on every pass so a model that returns a different ObservableInt is
                // tracked; with no model this registers null.
                updateRegistration(0, viewModelShowDisconnectDialog);


                if (viewModelShowDisconnectDialog != null) {
                    // read viewModel.showDisconnectDialog.get()
                    viewModelShowDisconnectDialogGet = viewModelShowDisconnectDialog.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is used directly as the visibility, so the model is expected to hold
            // View.VISIBLE, INVISIBLE or GONE; with no model or a null observable it stays 0,
            // which is VISIBLE.
            this.mboundView0.setVisibility(viewModelShowDisconnectDialogGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDisconnectDialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
