/*
 * Keeps the control panel screen in sync with a ControlPanelViewModel using three dirty bits:
 * showLoading, the view model itself, and a full-refresh bit. setViewModel and the change handlers
 * set bits under the object's lock and request a rebind. executeBindings takes and clears the
 * bits, re-reads showLoading, moves its listener onto the current observable and applies the value
 * as a visibility. The same view model is passed to the two included dialog bindings, whose
 * pending work runs at the end of each pass and is counted by hasPendingBindings.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityControlPanel2BindingImpl extends ActivityControlPanel2Binding  {

    /**
     * Root slot 0 includes dialog_disconnect at slot 4 and dialog_restore at slot 5, so those
     * slots hold the dialogs' bindings rather than views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slot 3 and slots 6–18 of the 19-entry array. Slots 0–2 are views with no entry
     * here, and the constructor's cast indices must stay in step with both maps.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_disconnect", "dialog_restore"},
            new int[] {4, 5},
            new int[] {com.melsatra.pro.R.layout.dialog_disconnect, com.melsatra.pro.R.layout.dialog_restore});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.pro.R.id.toolbar, 3);
        sViewsWithIds.put(com.melsatra.pro.R.id.btn_photo, 6);
        sViewsWithIds.put(com.melsatra.pro.R.id.btn_videos, 7);
        sViewsWithIds.put(com.melsatra.pro.R.id.btn_live_streaming, 8);
        sViewsWithIds.put(com.melsatra.pro.R.id.btn_storage, 9);
        sViewsWithIds.put(com.melsatra.pro.R.id.btn_settings, 10);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_wifi, 11);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_host, 12);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_toolbar_gps, 13);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_battery, 14);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_charge, 15);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_percent, 16);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_disconnect, 17);
        sViewsWithIds.put(com.melsatra.pro.R.id.pb_loading, 18);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final DialogDisconnectBinding mboundView01;
    @NonNull
    private final DialogRestoreBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The LinearLayout at slot 2. Its visibility follows showLoading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityControlPanel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityControlPanel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for showLoading and 1 for the view model,
        // matching onFieldChange.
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
        this.mboundView0.setTag(null);
        this.mboundView01 = (DialogDisconnectBinding) bindings[4];
        // Each dialog binding is nested in this one but keeps its own dirty state, which
        // invalidateAll and hasPendingBindings visit separately.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (DialogRestoreBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings (0x7 and 0x6), so this bit
                // alone forces the dialog push and the visibility update.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // This is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel) {
        // Moves the slot-1 listener onto the new view model and off the old one. A null argument
        // only removes it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model causes showLoading to be re-read and the
            // model to be pushed to both dialogs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both dialog bindings get the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.ControlPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableInt ViewModelShowLoading, int fieldId) {
        // Only fieldId 0, reported when the ObservableInt's value is set, marks bit 0x1. Any other
        // id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.ControlPanelViewModel ViewModel, int fieldId) {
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
            // Bits are snapshotted and cleared under the lock, so a change that arrives during the
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowLoadingGet = 0;
        androidx.databinding.ObservableInt viewModelShowLoading = null;
        com.melsatra.pro.viewmodel.ControlPanelViewModel viewModel = mViewModel;

        // 0x7 covers the showLoading, view model and refresh bits. For example, after a
        // showLoading change only 0x1 is set. 0x1 & 0x7 is nonzero, so the value is re-read and
        // applied, but 0x1 & 0x6 is 0, so the dialogs are not handed the view model again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Called even with null, so the slot-0 listener always tracks the observable the
                // current view model returns.
                updateRegistration(0, viewModelShowLoading);


                // With no view model or observable the value stays 0, which as a visibility is
                // View.VISIBLE.
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView01.setViewModel(viewModel);
                this.mboundView02.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The integer is used directly as a View visibility constant.
            this.mboundView2.setVisibility(viewModelShowLoadingGet);
        }
        // The dialog bindings run after receiving the view model above, so they render against it
        // in this same pass.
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
