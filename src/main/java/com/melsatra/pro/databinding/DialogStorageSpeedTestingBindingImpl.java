/*
 * Shows or hides a single LinearLayout root according to the int in a PreviewViewModel's
 * showStorageSpeedTesting observable. Setters and change callbacks only record work as bits in
 * mDirtyFlags, guarded by the instance lock, and ask for a rebind. executeBindings snapshots and
 * zeroes those bits, reads the observable through the current view model and passes the number to
 * setVisibility. Two listener slots tie updates back here: slot 1 for the view model, slot 0 for
 * its ObservableInt.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogStorageSpeedTestingBindingImpl extends DialogStorageSpeedTestingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout containerView;

    /**
     * The 1 given to mapBindings sizes the bindings array to the root alone, so bindings[0] is the
     * LinearLayout; null tables mean nothing is included or looked up by id.
     */
    public DialogStorageSpeedTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogStorageSpeedTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 2 listener slots: slot 0 for the ObservableInt and slot 1 for the view model.
        super(bindingComponent, root, 2
        );
        this.containerView = (android.widget.LinearLayout) bindings[0];
        this.containerView.setTag(null);
        setRootTag(root);
        // Flag 0x4 forces the first executeBindings pass to set visibility even when no view model
        // has been supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel) {
        // Re-targets slot 1's listener to the new view model, or removes it on null, so the old
        // one stops feeding onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Returning true makes the base class schedule a rebind; any slot other than 0 or 1 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStorageSpeedTesting((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowStorageSpeedTesting(androidx.databinding.ObservableInt ViewModelShowStorageSpeedTesting, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the view model dirty only when field id 0 reports that the whole object changed; a
     * single-property notification returns false and leaves the visibility as it is.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt ViewModelShowStorageSpeedTesting = null;
        int viewModelShowStorageSpeedTestingGet = 0;
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel = mViewModel;

        // The 0x7 mask spans every flag, so any pending change reloads the chain; if the view
        // model or observable is null the value stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.showStorageSpeedTesting
                    ViewModelShowStorageSpeedTesting = ViewModel.getShowStorageSpeedTesting();
                }
                // Registering slot 0 on each pass follows the observable the view model currently
                // returns, or drops the listener when it is null.
                updateRegistration(0, ViewModelShowStorageSpeedTesting);


                if (ViewModelShowStorageSpeedTesting != null) {
                    // read ViewModel.showStorageSpeedTesting.get()
                    viewModelShowStorageSpeedTestingGet = ViewModelShowStorageSpeedTesting.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.containerView.setVisibility(viewModelShowStorageSpeedTestingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.showStorageSpeedTesting
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
