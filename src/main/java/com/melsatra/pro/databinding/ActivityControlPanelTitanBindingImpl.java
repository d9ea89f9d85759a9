/*
 * Concrete binding for the Titan control panel layout: it resolves each widget, hooks up the
 * disconnect and restore dialog bindings, and drives one container's visibility from the view
 * model. setViewModel and observable callbacks record bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears them, re-reads viewModel.showLoading, passes the model to both
 * dialog bindings and applies the loading value as a visibility. Slot 1 listens to the view model
 * and slot 0 to its showLoading ObservableInt, re-registered each pass. The two included bindings
 * are invalidated, checked for pending work and given the lifecycle owner alongside this one.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.pro.R;

public class ActivityControlPanelTitanBindingImpl extends ActivityControlPanelTitanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots, indices 0 to 18; the view at slot 0 includes the two dialog layouts,
        // bound into slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_disconnect", "dialog_restore"},
            new int[] {4, 5},
            new int[] {com.melsatra.pro.R.layout.dialog_disconnect, com.melsatra.pro.R.layout.dialog_restore});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot, e.g. btn_storage to 9 and pb_loading to 18; the toolbar id comes
        // from another library's R class.
        sViewsWithIds.put(io.intercom.android.sdk.R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_photo, 6);
        sViewsWithIds.put(R.id.btn_videos, 7);
        sViewsWithIds.put(R.id.btn_live_streaming, 8);
        sViewsWithIds.put(R.id.btn_storage, 9);
        sViewsWithIds.put(R.id.btn_settings, 10);
        sViewsWithIds.put(R.id.iv_wifi, 11);
        sViewsWithIds.put(R.id.tv_host, 12);
        sViewsWithIds.put(R.id.iv_toolbar_gps, 13);
        sViewsWithIds.put(R.id.iv_battery, 14);
        sViewsWithIds.put(R.id.iv_charge, 15);
        sViewsWithIds.put(R.id.tv_percent, 16);
        sViewsWithIds.put(R.id.iv_disconnect, 17);
        sViewsWithIds.put(R.id.pb_loading, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.melsatra.pro.databinding.DialogDisconnectBinding mboundView01;
    @NonNull
    private final com.melsatra.pro.databinding.DialogRestoreBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityControlPanelTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings makes one pass over the hierarchy and fills a 19-element array from the
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityControlPanelTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 listener slots: 0 for showLoading, 1 for the view model. Casts follow the id table, so
        // btnStorage receives bindings[9] and tvPercent bindings[16]; the two must change
        // together.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[18]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag used during mapping.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatra.pro.databinding.DialogDisconnectBinding) bindings[4];
        // Makes the included binding a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.melsatra.pro.databinding.DialogRestoreBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // Schedules a full first pass that applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which passes both the 0x7 and 0x6 masks, so
                // the next pass performs every step.
                mDirtyFlags = 0x4L;
        }
        // Included bindings track their own flags and need their own invalidation.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the lock shared by all writes to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included layout having work makes this binding pending.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the generated id of the viewModel variable
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) variable);
        }
        else {
            // Unknown variable ids return false so the caller can deal with them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel) {
        // Points slot 1 at the new model, or unregisters it for null, so its changes arrive in
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new view model; 0x2 is within 0x7, so showLoading is re-read in the
            // same pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that viewModel changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries showLoading and slot 1 the view model, matching the updateRegistration
        // calls; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableInt ViewModelShowLoading, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // With only bit 0 set, 0x1 & 0x6 is zero, so the dialogs keep their model and
                    // just the visibility is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel, int fieldId) {
        // A change is recorded only for fieldId 0, the whole object; single-property notices
        // return false.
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
            // Snapshot and reset under the lock, so updates arriving mid-pass set new bits and
            // cause another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowLoading = null;
        int viewModelShowLoadingGet = 0;
        // One local read keeps the model consistent for the whole pass.
        com.melsatra.pro.viewmodel.ControlPanelViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Repoints slot 0 at the current ObservableInt each pass; a null here removes the
                // earlier listener.
                updateRegistration(0, viewModelShowLoading);

                // Without a model or observable the value stays 0, which as a visibility means
                // VISIBLE.
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both dialogs receive the same model, including null, whenever bit 1 or bit 2 is set.
            this.mboundView01.setViewModel(viewModel);
            this.mboundView02.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is passed straight through as a visibility, e.g. 8 gives GONE.
            this.mboundView2.setVisibility(viewModelShowLoadingGet);
        }
        // Runs the included bindings immediately, after they have received the view model.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
