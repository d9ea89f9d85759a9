/*
 * Keeps the done TextView's visibility in step with the ObservableInt that CalibrationViewModel
 * returns from getShowDone. setViewModel watches the model in observer slot 1 and marks it dirty.
 * executeBindings then reads showDone, moves observer slot 0 onto that field and passes its int to
 * setVisibility. Later changes reach onFieldChange, which sets a bit in mDirtyFlags and returns
 * true so the library schedules another pass. All three flag bits lead to the same full
 * read-and-apply.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Shows the toolbar's done text while viewModel.showDone is VISIBLE. The back button is found by id
 * and set by the activity, as is the done text's click listener.
 */
public class ToolbarCalibrationBindingImpl extends ToolbarCalibrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2; the done TextView at index 1 is a bound view and needs no id entry, and index 0
        // is the root.
        sViewsWithIds.put(R.id.iv_back, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ToolbarCalibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: root, done text and back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observers: slot 0 is viewModel.showDone and slot 1 the view model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The done text is a bound view, so its mapping tag is cleared like the root's.
        this.tvToolbarDone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L alone passes the 0x7L test in executeBindings, so the first pass reads the
                // model and sets the visibility.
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
        // Only id 73 is accepted; any other id leaves the model untouched and returns false.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.CalibrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.CalibrationViewModel ViewModel) {
        // Moves slot 1 to the new model and stops listening to the previous one; a null model just
        // releases the slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding for property 73 before the rebind is
        // scheduled.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the showDone field read in the last pass, and slot 1 holds the view
                // model.
                return onChangeViewModelShowDone((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.CalibrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDone(androidx.databinding.ObservableInt ViewModelShowDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: showDone.set(View.GONE) notifies with field id 0, this sets 0x1L,
                    // and the next pass calls setVisibility(8).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.CalibrationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-model notification sets 0x2L, so the next pass reads getShowDone
                    // again and can pick up a replaced field.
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
            // Copying and clearing under the lock lets a change that arrives during the pass set
            // fresh bits and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowDone = null;
        int viewModelShowDoneGet = 0;
        com.melsatra.pro.viewmodel.CalibrationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showDone
                    viewModelShowDone = viewModel.getShowDone();
                }
                // Re-registering on every pass moves slot 0 to the field the current model
                // returns; a null field releases the slot.
                updateRegistration(0, viewModelShowDone);


                if (viewModelShowDone != null) {
                    // read viewModel.showDone.get()
                    viewModelShowDoneGet = viewModelShowDone.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // showDone holds a View visibility constant. With no model it stays 0, View.VISIBLE.
            this.tvToolbarDone.setVisibility(viewModelShowDoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
