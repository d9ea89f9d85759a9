/*
 * Binds a success dialog to a PreviewViewModel. The root view's visibility follows the view
 * model's showStorageSpeedTestSuccess observable, and a button click calls
 * onStorageSpeedTestSuccess. setViewModel and onFieldChange set dirty bits and ask for a rebind.
 * executeBindings clears the bits under a lock, re-reads the observable and applies visibility,
 * and attaches the click listener only on full invalidation.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.generated.callback.OnClickListener;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

public class DialogStorageSpeedTestSuccessBindingImpl extends DialogStorageSpeedTestSuccessBinding implements com.melsatra.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_logo has no binding expression, so it is found by its id and stored at index 2 of the
        // mapped array.
        sViewsWithIds.put(R.id.iv_logo, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    public DialogStorageSpeedTestSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at 0, the button at 1 and iv_logo at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogStorageSpeedTestSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for showStorageSpeedTestSuccess and 1 for the view
        // model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mSuccessCallback = new com.melsatra.pro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) falls inside mask 0x7, so a full invalidation both refreshes
                // visibility and attaches the listener.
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
        // 73 is the viewModel variable id. Other ids are rejected with false.
        if (73 == variableId) {
            setViewModel((PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PreviewViewModel ViewModel) {
        // Slot 1 watches the view model object itself, and a whole-object change there sets flag
        // 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStorageSpeedTestSuccess((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((PreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowStorageSpeedTestSuccess(ObservableInt ViewModelShowStorageSpeedTestSuccess, int fieldId) {
        // fieldId 0 is the data-binding "all properties" id, sent when the ObservableInt value
        // changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PreviewViewModel ViewModel, int fieldId) {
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
        // The bits are taken and reset atomically against the synchronized setters, so a change
        // made during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelShowStorageSpeedTestSuccess = null;
        int viewModelShowStorageSpeedTestSuccessGet = 0;
        PreviewViewModel viewModel = mViewModel;

        // 0x7 is flags 0, 1 and 2, so any pending change re-reads the single observable.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStorageSpeedTestSuccess
                        viewModelShowStorageSpeedTestSuccess = viewModel.getShowStorageSpeedTestSuccess();
                    }
                    // The observable obtained now (possibly null) is registered in slot 0, so the
                    // binding follows whichever instance the view model currently returns.
                    updateRegistration(0, viewModelShowStorageSpeedTestSuccess);


                    if (viewModelShowStorageSpeedTestSuccess != null) {
                        // read viewModel.showStorageSpeedTestSuccess.get()
                        viewModelShowStorageSpeedTestSuccessGet = viewModelShowStorageSpeedTestSuccess.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is used as a View visibility constant. It is 0 (View.VISIBLE) when there is
            // no view model or observable.
            this.mboundView0.setVisibility(viewModelShowStorageSpeedTestSuccessGet);
        }
        // Only flag 2 (0x4) attaches the listener, which happens on invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mSuccessCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PreviewViewModel viewModel = mViewModel;



        // A click while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onStorageSpeedTestSuccess();
        }
    }

    // Listeners
    private final OnClickListener mSuccessCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStorageSpeedTestSuccess
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
