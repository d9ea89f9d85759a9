/*
 * Concrete dialog_storage_speed_test binding that ties the root RelativeLayout's visibility to
 * showStorageSpeedTest and sends the two button clicks to the pro1 PreviewViewModel. mCallback12
 * and mCallback13 report source ids 1 and 2 to _internalCallbackOnClick, which then calls
 * onStorageSpeedTest or onStorageSpeedTestCancel on the current view model. setViewModel and the
 * change callbacks mark bits in mDirtyFlags and request a rebind. executeBindings clears those
 * bits under the lock, re-reads the value and re-registers the observable, and sets the click
 * listeners only on a full invalidate.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class DialogStorageSpeedTestBindingImpl extends DialogStorageSpeedTestBinding implements com.melsatra.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the logo is mapped by id, to slot 3. The buttons fill slots 1 and 2 without id
        // entries, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Built once in the constructor and handed to the buttons on every full rebind.
     */
    private final android.view.View.OnClickListener mCallback13;

    public DialogStorageSpeedTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStorageSpeedTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the cancel button and bindings[1] is the speed-test button. Two observed
        // slots are reserved: 0 for the ObservableInt and 1 for the view model.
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
        mCallback12 = new com.melsatra.pro.generated.callback.OnClickListener(this, 1);
        // The listeners are assigned before invalidateAll so that the rebind it schedules has them
        // ready to install.
        mCallback13 = new com.melsatra.pro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single 0x4 bit satisfies both the listener test (0x4) and the visibility test
                // (0x7) in executeBindings.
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
        // 73: viewModel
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
        // Swaps the slot 1 registration to the new view model, which may be null, so that its
        // whole-object changes set the 0x2 bit.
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
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowStorageSpeedTest(androidx.databinding.ObservableInt ViewModelShowStorageSpeedTest, int fieldId) {
        // fieldId 0 is the whole-object change reported by ObservableInt.set. Any other id returns
        // false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowStorageSpeedTestGet = 0;
        androidx.databinding.ObservableInt viewModelShowStorageSpeedTest = null;
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;

        // A single dirty bit is enough for a full re-read. With no view model or no observable,
        // the value stays 0, that is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showStorageSpeedTest
                    viewModelShowStorageSpeedTest = viewModel.getShowStorageSpeedTest();
                }
                // Registering on every pass keeps the listener on the current ObservableInt, and
                // passing null removes it.
                updateRegistration(0, viewModelShowStorageSpeedTest);


                if (viewModelShowStorageSpeedTest != null) {
                    // read viewModel.showStorageSpeedTest.get()
                    viewModelShowStorageSpeedTestGet = viewModelShowStorageSpeedTest.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are reattached only after invalidateAll. Swapping the view model needs
            // no reattach, because the handlers read mViewModel when clicked.
            this.btnCancel.setOnClickListener(mCallback13);
            this.btnSpeedTest.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is used unchanged as a visibility, so the view model must store
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView0.setVisibility(viewModelShowStorageSpeedTestGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 belongs to mCallback12 on the speed-test button and id 2 to mCallback13 on cancel.
        // Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null test and the call both use the same local copy, so clearing mViewModel
                // in between cannot cause a NullPointerException. A click with no view model does
                // nothing.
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
                com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;



                // The cancel click is guarded the same way and is dropped when no view model is
                // set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStorageSpeedTestCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStorageSpeedTest
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
