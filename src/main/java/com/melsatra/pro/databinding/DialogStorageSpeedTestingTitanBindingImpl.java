/*
 * Controls the visibility of one LinearLayout root from the int stored in a
 * PreviewViewModelTitan's showStorageSpeedTesting observable. setViewModel and the change
 * callbacks only set bits in mDirtyFlags inside the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, fetches the observable through the view model
 * and hands its value to setVisibility. Listener slot 1 follows the view model and slot 0 follows
 * the ObservableInt it last returned.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogStorageSpeedTestingTitanBindingImpl extends DialogStorageSpeedTestingTitanBinding {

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
     * With a count of 1, mapBindings returns just the root, so bindings[0] is the LinearLayout;
     * the null tables mean no included layouts and no views mapped by id.
     */
    public DialogStorageSpeedTestingTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogStorageSpeedTestingTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 listener slots are reserved: 0 for the ObservableInt and 1 for the view model.
        super(bindingComponent, root, 2
        );
        this.containerView = (android.widget.LinearLayout) bindings[0];
        this.containerView.setTag(null);
        setRootTag(root);
        // Setting 0x4 guarantees that the first executeBindings pass applies a visibility even if
        // the view model is never set.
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
            setViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel) {
        // Shifts slot 1's listener onto the new view model, or removes it for null, so the
        // previous view model can no longer trigger onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * A true return asks the base class to schedule a rebind; slots outside 0 and 1 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStorageSpeedTesting((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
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
     * Only field id 0, a change to the whole object, marks the view model dirty; a notification
     * for one property returns false, so the visibility is not refreshed.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel, int fieldId) {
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
        com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel = mViewModel;

        // 0x7 includes all three flags, so any pending change re-reads the chain; when the view
        // model or observable is null the value stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.showStorageSpeedTesting
                    ViewModelShowStorageSpeedTesting = ViewModel.getShowStorageSpeedTesting();
                }
                // Re-registering slot 0 on each pass moves the listener to whichever observable is
                // returned now, or clears it when there is none.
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
