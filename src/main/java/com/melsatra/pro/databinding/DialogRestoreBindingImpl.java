/*
 * Concrete dialog_restore binding that keeps the root RelativeLayout's visibility in step with the
 * view model's showRestoreDialog value. setViewModel and the two change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then re-reads showRestoreDialog, re-registers its listener and passes the int to
 * setVisibility. The buttons and the logo are found by id, but nothing is bound to them here.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class DialogRestoreBindingImpl extends DialogRestoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the array returned by mapBindings. Slot 0 is the root, so
        // the three ids fill slots 1 to 3 and the array size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.btn_restore, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 gives two observed slots: 0 for the showRestoreDialog ObservableInt and 1
        // for the view model. bindings[3] is the cancel button and bindings[2] is the restore
        // button.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the 0x4 bit is enough, because it passes the 0x7 mask in
                // executeBindings and forces a full recompute.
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
            setViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel) {
        // Moves the slot 1 listener from the old view model to the new one, so that later changes
        // reach onChangeViewModel.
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
                return onChangeViewModelShowRestoreDialog((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowRestoreDialog(androidx.databinding.ObservableInt ViewModelShowRestoreDialog, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt.set reports. Any other id
        // returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty. A notification for a single
        // property id is ignored.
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
        int viewModelShowRestoreDialogGet = 0;
        androidx.databinding.ObservableInt viewModelShowRestoreDialog = null;
        com.melsatra.pro.viewmodel.ControlPanelViewModel viewModel = mViewModel;

        // Any of the three bits triggers a fresh read. If there is no view model or no observable,
        // the value stays 0, which setVisibility treats as VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showRestoreDialog
                    viewModelShowRestoreDialog = viewModel.getShowRestoreDialog();
                }
                // Re-registering on every pass follows a replaced ObservableInt, and passing null
                // drops the old listener.
                updateRegistration(0, viewModelShowRestoreDialog);


                if (viewModelShowRestoreDialog != null) {
                    // read viewModel.showRestoreDialog.get()
                    viewModelShowRestoreDialogGet = viewModelShowRestoreDialog.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is passed unchanged, so the view model has to hold a View visibility
            // constant.
            this.mboundView0.setVisibility(viewModelShowRestoreDialogGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRestoreDialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
