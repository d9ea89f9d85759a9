/*
 * Binds a titan PreviewViewModelTitan to its preview-exit dialog by collecting change bits and
 * applying them in executeBindings. Bit 0x1 means showPreviewExit changed, 0x2 the model was
 * replaced or changed, and 0x4 a full pass. Any bit refreshes the dialog's visibility, and only a
 * full pass attaches the click listener. The constructor ends with invalidateAll, which forces
 * that first full pass. A click forwards to the model held at click time.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Shows the dialog while viewModel.showPreviewExit makes the root visible. The exit button calls
 * onPreviewExit. The logo is found by id and gets no bound value.
 */
public class DialogPreviewExitTitanBindingImpl extends DialogPreviewExitTitanBinding implements com.melsatra.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo goes to index 2 of the array mapBindings fills; the constructor casts it to
        // ImageView.
        sViewsWithIds.put(R.id.iv_logo, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogPreviewExitTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 receives the root layout, 1 the exit button and 2 the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogPreviewExitTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observers: slot 0 is viewModel.showPreviewExit and slot 1 the view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // These views were found by mapBindings, so their binding tags are cleared.
        this.btnExit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.pro.generated.callback.OnClickListener(this, 1);
        // Called last because the rebind it requests reads mCallback1 and every cast view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass needs only 0x4, since each check in executeBindings tests a mask
                // that includes it.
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
        // 73 is the single id handled. Any other id returns false and changes nothing, and a value
        // that is not a PreviewViewModelTitan throws ClassCastException.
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
        // Observer slot 1 follows the model from now on, so the model's own notifications set 0x2.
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
        // Returning true lets the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPreviewExit((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPreviewExit(androidx.databinding.ObservableInt ViewModelShowPreviewExit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel, int fieldId) {
        // Only fieldId 0 counts here. Other field ids from the model are ignored and cause no
        // rebind.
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
            // Swapping the flags out under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowPreviewExit = null;
        int viewModelShowPreviewExitGet = 0;
        com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;

        // Example: the model's showPreviewExit notifies and sets 0x1. Because 0x1 & 0x7 is
        // nonzero, the value is re-read and set on the root, and the listener step (0x4) is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showPreviewExit
                    viewModelShowPreviewExit = viewModel.getShowPreviewExit();
                }
                // With no model this registers null, which ends observation of the old
                // ObservableInt. Otherwise it follows the current one.
                updateRegistration(0, viewModelShowPreviewExit);


                if (viewModelShowPreviewExit != null) {
                    // read viewModel.showPreviewExit.get()
                    viewModelShowPreviewExitGet = viewModelShowPreviewExit.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full pass sets the listener, so model changes keep the one created in the
            // constructor.
            this.btnExit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // showPreviewExit holds a View visibility constant. With no model it stays 0,
            // View.VISIBLE.
            this.mboundView0.setVisibility(viewModelShowPreviewExitGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;



        // mViewModel is read once, so the null check and the call see the same object, and a click
        // with no model does nothing. sourceId is ignored because only callback id 1 is created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPreviewExit();
        }
    }

    // Listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPreviewExit
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
