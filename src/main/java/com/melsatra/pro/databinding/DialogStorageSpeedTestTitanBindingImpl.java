/*
 * Binds a storage speed-test prompt to a PreviewViewModelTitan: the root view's visibility follows
 * showStorageSpeedTest, and two buttons call onStorageSpeedTest and onStorageSpeedTestCancel. Both
 * buttons share one click callback that tells them apart by source id. Changes set dirty bits
 * under a lock and request a rebind. executeBindings re-reads the observable and attaches the
 * listeners only on full invalidation.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.pro.R;

public class DialogStorageSpeedTestTitanBindingImpl extends DialogStorageSpeedTestTitanBinding implements com.melsatra.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_logo has no expression and is found by id at index 3.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogStorageSpeedTestTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at 0, the speed-test button at 1, the cancel button at 2
        // and the logo at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStorageSpeedTestTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor (btnCancel, btnSpeedTest, ivLogo),
        // so bindings[2] is cancel and bindings[1] is speed test. Two observable slots are used.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnCancel.setTag(null);
        this.btnSpeedTest.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mSpeedTestCallback = new com.melsatra.pro.generated.callback.OnClickListener(this, 1);
        mCancelCallback = new com.melsatra.pro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) lies inside mask 0x7, so a full invalidation refreshes visibility
                // and attaches both listeners.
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
        // 73 is the viewModel variable id. Other ids return false.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel) {
        // Slot 1 watches the view model object, and its change handler sets flag 1.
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
                return onChangeViewModelShowStorageSpeedTest((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowStorageSpeedTest(androidx.databinding.ObservableInt ViewModelShowStorageSpeedTest, int fieldId) {
        // fieldId 0 is the "all properties" id reported when the ObservableInt changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
        // Reading and resetting the flags under the lock keeps any concurrent change for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowStorageSpeedTest = null;
        int viewModelShowStorageSpeedTestGet = 0;
        com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;

        // 0x7 covers flags 0, 1 and 2, so any pending change re-reads showStorageSpeedTest.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStorageSpeedTest
                        viewModelShowStorageSpeedTest = viewModel.getShowStorageSpeedTest();
                    }
                    // The current observable, possibly null, is registered in slot 0 to receive
                    // later changes.
                    updateRegistration(0, viewModelShowStorageSpeedTest);


                    if (viewModelShowStorageSpeedTest != null) {
                        // read viewModel.showStorageSpeedTest.get()
                        viewModelShowStorageSpeedTestGet = viewModelShowStorageSpeedTest.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCancel.setOnClickListener(mCancelCallback);
            this.btnSpeedTest.setOnClickListener(mSpeedTestCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is used as a View visibility value. It defaults to 0 (View.VISIBLE) when
            // there is no view model.
            this.mboundView0.setVisibility(viewModelShowStorageSpeedTestGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;



                // mViewModel is read once into a local, so the check and the call use the same
                // reference. A click with no view model is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStorageSpeedTest();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the cancel button (id 2).
                    viewModel.onStorageSpeedTestCancel();
                }
                break;
            }
        }
    }

    // Listeners
    private final com.melsatra.pro.generated.callback.OnClickListener mSpeedTestCallback;
    private final com.melsatra.pro.generated.callback.OnClickListener mCancelCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStorageSpeedTest
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
