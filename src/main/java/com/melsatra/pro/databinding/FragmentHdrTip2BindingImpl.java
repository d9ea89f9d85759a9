/*
 * Drives the visibility of the fragment_hdr_tip2 root LinearLayout from the showHdrTip
 * ObservableInt of a VideoViewModel2. setViewModel and the change callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, re-reads the model, re-registers the observable and applies its value. Listener slot
 * 1 follows the view model itself and slot 0 follows its showHdrTip field, so a change to either
 * one causes a fresh read.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHdrTip2BindingImpl extends FragmentHdrTip2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no child views with ids, so
        // mapBindings collects only the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHdrTip2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the size of the bindings array mapBindings fills; index 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentHdrTip2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for viewModel.showHdrTip and 1 for viewModel, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the root's visibility is set even if setViewModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit; any nonzero value is enough for executeBindings, which
                // tests the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the same lock the setters use, so a flag set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73: id of the viewModel variable
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro2.VideoViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.VideoViewModel2 ViewModel) {
        // Registers the model in slot 1 and drops any earlier model's listener, so only the
        // current model can trigger onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, such as two-way parents, that its viewModel variable
        // changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the showHdrTip observable registered in executeBindings.
                return onChangeViewModelShowHdrTip((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.VideoViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowHdrTip(androidx.databinding.ObservableInt ViewModelShowHdrTip, int fieldId) {
        // Field id 0 is the whole-object change id used by ObservableInt on every set, so any new
        // value marks flag 0x1 dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.VideoViewModel2 ViewModel, int fieldId) {
        // Only a whole-object change on the model is handled; changes reported for a specific
        // property id are ignored and return false.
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
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the rebind sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowHdrTipGet = 0;
        com.melsatra.pro.viewmodel.pro2.VideoViewModel2 viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowHdrTip = null;

        // Any of the three flags means the observable may have been swapped or changed, so it is
        // re-fetched.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelShowHdrTip = viewModel.getShowHdrTip();
                    }


                    // Registering null when the model or its field is null removes the slot-0
                    // listener from any previous observable.
                    updateRegistration(0, viewModelShowHdrTip);


                    if (viewModelShowHdrTip != null) {
                        // If the model or its field is null, the value stays 0, which is
                        // View.VISIBLE; for example, a field holding View.GONE (8) hides the root.
                        viewModelShowHdrTipGet = viewModelShowHdrTip.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The raw int is passed to setVisibility, so showHdrTip must hold VISIBLE, INVISIBLE
            // or GONE.
            this.mboundView0.setVisibility(viewModelShowHdrTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHdrTip
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
