/*
 * Binds a pro1 PreviewViewModel to the storage-speed-test-failed dialog using four dirty bits, so
 * the visibility and the message refresh independently. setViewModel and the change callbacks only
 * set bits and request a rebind. executeBindings then re-reads just the values whose masks match,
 * and re-points observer slots 0 and 1 at the model's current observables as it does so. A full
 * pass (0x8) refreshes both values and attaches the button's click listener. The constructor
 * forces that pass through invalidateAll.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Shows the failure dialog while viewModel.showStorageSpeedTestFailed makes the root visible, with
 * storageSpeedTestFailedText as its message. The button calls onStorageSpeedTestFailed.
 */
public class DialogStorageSpeedTestFailedBindingImpl extends DialogStorageSpeedTestFailedBinding implements com.melsatra.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo goes to index 3, the highest slot, which is why mapBindings is asked for four.
        // The root, message text and button take indices 0 to 2 and are cast below.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    public DialogStorageSpeedTestFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStorageSpeedTestFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observers: slot 0 the visibility, slot 1 the message and slot 2 the view model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.pro.generated.callback.OnClickListener(this, 1);
        // Called only after every view and mCallback1 is assigned, since the rebind it requests
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value. 0x8 alone is enough because the 0xd and
                // 0xe masks and the listener check all include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from any of the four sources, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the only accepted id. Any other id returns false with nothing changed, and a value
        // that is not a pro1 PreviewViewModel throws ClassCastException.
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
        // Slot 2 follows the model itself. The other two slots are re-pointed inside
        // executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model refreshes both the visibility and the
            // message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind, and a slot outside 0 to 2 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStorageSpeedTestFailed((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelStorageSpeedTestFailedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowStorageSpeedTestFailed(androidx.databinding.ObservableInt ViewModelShowStorageSpeedTestFailed, int fieldId) {
        // Each handler sets only its own slot's bit, and only for fieldId 0. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStorageSpeedTestFailedText(androidx.databinding.ObservableField<java.lang.String> ViewModelStorageSpeedTestFailedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a change during this pass sets fresh bits for a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowStorageSpeedTestFailed = null;
        int viewModelShowStorageSpeedTestFailedGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStorageSpeedTestFailedText = null;
        java.lang.String viewModelStorageSpeedTestFailedTextGet = null;
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;

        // Example: only the message changes, setting 0x2. 0x2 & 0xd is 0, so the visibility is
        // neither re-read nor set. 0x2 & 0xe is nonzero, so the text is re-read and applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the visibility (0x1), the model (0x4) or a full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStorageSpeedTestFailed
                        viewModelShowStorageSpeedTestFailed = viewModel.getShowStorageSpeedTestFailed();
                    }
                    // With no model this registers null, so the previous model's ObservableInt
                    // stops marking this binding dirty.
                    updateRegistration(0, viewModelShowStorageSpeedTestFailed);


                    if (viewModelShowStorageSpeedTestFailed != null) {
                        // read viewModel.showStorageSpeedTestFailed.get()
                        viewModelShowStorageSpeedTestFailedGet = viewModelShowStorageSpeedTestFailed.get();
                    }
            }
            // 0xe is the message (0x2), the model (0x4) or a full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storageSpeedTestFailedText
                        viewModelStorageSpeedTestFailedText = viewModel.getStorageSpeedTestFailedText();
                    }
                    // Slot 1 follows the current text field in the same way. A null model or null
                    // field leaves the message null.
                    updateRegistration(1, viewModelStorageSpeedTestFailedText);


                    if (viewModelStorageSpeedTestFailedText != null) {
                        // read viewModel.storageSpeedTestFailedText.get()
                        viewModelStorageSpeedTestFailedTextGet = viewModelStorageSpeedTestFailedText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Stays 0 when the model or its ObservableInt is null, and 0 is View.VISIBLE.
            this.mboundView0.setVisibility(viewModelShowStorageSpeedTestFailedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter accepts null text and skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStorageSpeedTestFailedTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass, so the listener created in the constructor stays in
            // place across model changes.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;



        // One read of mViewModel serves both the null check and the call, so a click with no model
        // does nothing. sourceId is not examined because 1 is the only callback id created here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onStorageSpeedTestFailed();
        }
    }

    // Listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStorageSpeedTestFailed
        flag 1 (0x2L): viewModel.storageSpeedTestFailedText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
