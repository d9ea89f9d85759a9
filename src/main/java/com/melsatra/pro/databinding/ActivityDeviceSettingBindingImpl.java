/*
 * Binds a device-settings screen to a DeviceSettingViewModel. It copies view-model values into
 * spinners, switches, the reset button and the visibility of setting rows, and it pushes user
 * edits back to the view model through two-way listeners. Pending work is kept as bits in one
 * dirty mask. setViewModel, invalidateAll and the observable callbacks routed through
 * onFieldChange set bits, and requestRebind later runs executeBindings, which takes and clears the
 * mask and refreshes only the views whose masks overlap it. Nine observable slots, 0 to 8, are
 * registered with updateRegistration, and the flag mapping at the end of the class names every
 * bit.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.pro.R;

/**
 * Views that have an id are fields of the superclass and are handed to its constructor. Views that
 * have only binding expressions are kept here as private boundView fields.
 */
public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that mapBindings finds by resource id rather than by binding tag, together with
     * the bindings slot each one fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 32 and 33 sit after all tagged views. Both views are passed to the superclass, but
        // no expression below reads or updates them.
        sViewsWithIds.put(R.id.layout_restore, 32);
        sViewsWithIds.put(R.id.layout_backup_restore_setting, 33);
    }
    // views
    @NonNull
    private final android.widget.ScrollView boundView0;
    /**
     * Each boundView field holds the bindings slot of the same number, and every one except 0 and
     * 1 has its visibility driven from a support flag in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.RelativeLayout boundView2;
    /**
     * boundView10, 19, 23, 26, 28 and 7 follow supportSetSetting, boundView13 follows supportFan,
     * boundView16 follows supportFanLevel and boundView30 follows supportBlc.
     */
    @NonNull
    private final android.view.View boundView10;
    @NonNull
    private final android.view.View boundView13;
    @NonNull
    private final android.view.View boundView16;
    @NonNull
    private final android.view.View boundView19;
    @NonNull
    private final android.view.View boundView23;
    @NonNull
    private final android.view.View boundView26;
    @NonNull
    private final android.view.View boundView28;
    @NonNull
    private final android.view.View boundView30;
    @NonNull
    private final android.view.View boundView7;
    /**
     * Two-way listener for the audio-type spinner. The item-selected listener installed in
     * executeBindings calls onChange after the user picks an entry, and the selected position is
     * written back. For example, choosing the third entry calls setAudioType(2).
     */
    private androidx.databinding.InverseBindingListener audioTypeSelectionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.audioType
            int viewModelAudioType = spAudioType.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            // Reading mViewModel once into a local makes the null check and the setter call use
            // the same object, even if setViewModel replaces the field in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the choice is kept only by the widget, and a later full rebind
            // without a view model sets the spinner back to position 0.
            if (viewModelJavaLangObjectNull) {




                // The value stored is a position index into the spinner's entries, not the entry
                // text.
                viewModel.setAudioType(((int) (viewModelAudioType)));
            }
        }
    };
    /**
     * Two-way listener for the fan-level spinner, whose entries come from spFanLevels, so the
     * position written back indexes that list.
     */
    private androidx.databinding.InverseBindingListener fanLevelSelectionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fanLevel
            int viewModelFanLevel = spFanLevel.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A position of -1 is passed through unchanged if the spinner has nothing
                // selected.
                viewModel.setFanLevel(((int) (viewModelFanLevel)));
            }
        }
    };
    /**
     * Two-way listener for the frequency spinner. It writes the selected position to setFrequency
     * only while a view model is bound.
     */
    private androidx.databinding.InverseBindingListener frequencySelectionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.frequency
            int viewModelFrequency = spFrequency.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Frequency is kept as a spinner position, the same way as audioType and fanLevel.
                viewModel.setFrequency(((int) (viewModelFrequency)));
            }
        }
    };
    /**
     * Two-way listener for the bottom-logo switch. CompoundButtonBindingAdapter calls onChange
     * after the checked state changes, and the new state is copied into the view model.
     */
    private androidx.databinding.InverseBindingListener bottomLogoCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bottomLogoChecked
            boolean viewModelBottomLogoChecked = swBottomLogo.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            // No view model means the toggle is not recorded anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setBottomLogoChecked(((boolean) (viewModelBottomLogoChecked)));
            }
        }
    };
    /**
     * Two-way listener for the fan switch. It copies isChecked into setFanChecked.
     */
    private androidx.databinding.InverseBindingListener fanCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fanChecked
            boolean viewModelFanChecked = swFan.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFanChecked(((boolean) (viewModelFanChecked)));
            }
        }
    };
    /**
     * Two-way listener for the gyro switch. It copies isChecked into setGyroChecked.
     */
    private androidx.databinding.InverseBindingListener gyroCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gyroChecked
            boolean viewModelGyroChecked = swGyro.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setGyroChecked(((boolean) (viewModelGyroChecked)));
            }
        }
    };
    /**
     * Two-way listener for the LED switch. It copies isChecked into setLedChecked.
     */
    private androidx.databinding.InverseBindingListener ledCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ledChecked
            boolean viewModelLedChecked = swLed.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLedChecked(((boolean) (viewModelLedChecked)));
            }
        }
    };
    /**
     * Two-way listener for the restore-last-setting switch. It copies isChecked into
     * setRestoreLastSettingChecked.
     */
    private androidx.databinding.InverseBindingListener restoreCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.restoreLastSettingChecked
            boolean viewModelRestoreLastSettingChecked = swRestore.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRestoreLastSettingChecked(((boolean) (viewModelRestoreLastSettingChecked)));
            }
        }
    };
    /**
     * Two-way listener for the speaker switch. It copies isChecked into setSpeakerChecked.
     */
    private androidx.databinding.InverseBindingListener speakerCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.speakerChecked
            boolean viewModelSpeakerChecked = swSpeaker.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSpeakerChecked(((boolean) (viewModelSpeakerChecked)));
            }
        }
    };
    /**
     * Two-way listener for the video-fragment switch. It copies isChecked into
     * setVideoFragmentChecked.
     */
    private androidx.databinding.InverseBindingListener videoFragmentCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoFragmentChecked
            boolean viewModelVideoFragmentChecked = swVideoFragment.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVideoFragmentChecked(((boolean) (viewModelVideoFragmentChecked)));
            }
        }
    };
    // listeners
    private OnClickListenerImpl mViewModelOnResetToFactoryAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 34-entry array, indices 0 to 33. Tagged
     * views go to the slot in their tag, and the views listed in sViewsWithIds go to their mapped
     * slots.
     */
    public ActivityDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of observable slots, and it matches localFieldId 0 to 8 in
     * onFieldChange. The casts must follow the superclass constructor's parameter order, so
     * reordering either side puts views into the wrong fields.
     */
    private ActivityDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            );
        // The tags used by mapBindings to locate views are cleared, so they do not stay behind as
        // ordinary view tags.
        this.btnResetToFactory.setTag(null);
        this.layoutBlc.setTag(null);
        this.layoutBottomLogo.setTag(null);
        this.layoutFan.setTag(null);
        this.layoutFanLevel.setTag(null);
        this.layoutGyro.setTag(null);
        this.layoutLed.setTag(null);
        this.layoutSpeaker.setTag(null);
        this.layoutVideoFragment.setTag(null);
        // Views without ids are taken from the same array slots that their tags named.
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (android.view.View) bindings[10];
        this.boundView10.setTag(null);
        this.boundView13 = (android.view.View) bindings[13];
        this.boundView13.setTag(null);
        this.boundView16 = (android.view.View) bindings[16];
        this.boundView16.setTag(null);
        this.boundView19 = (android.view.View) bindings[19];
        this.boundView19.setTag(null);
        this.boundView2 = (android.widget.RelativeLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView23 = (android.view.View) bindings[23];
        this.boundView23.setTag(null);
        this.boundView26 = (android.view.View) bindings[26];
        this.boundView26.setTag(null);
        this.boundView28 = (android.view.View) bindings[28];
        this.boundView28.setTag(null);
        this.boundView30 = (android.view.View) bindings[30];
        this.boundView30.setTag(null);
        this.boundView7 = (android.view.View) bindings[7];
        this.boundView7.setTag(null);
        this.spAudioType.setTag(null);
        this.spFanLevel.setTag(null);
        this.spFrequency.setTag(null);
        this.spStitchedImageCenter.setTag(null);
        this.swBottomLogo.setTag(null);
        this.swFan.setTag(null);
        this.swGyro.setTag(null);
        this.swLed.setTag(null);
        this.swRestore.setTag(null);
        this.swSpeaker.setTag(null);
        this.swVideoFragment.setTag(null);
        // Links this binding to the root view, so the binding can be found again from the root.
        setRootTag(root);
        // The first pass is scheduled with every flag set, and only such a pass installs the
        // two-way listeners.
        invalidateAll();
    }

    /**
     * Assigns bit 19 rather than OR-ing it in. Every update mask in executeBindings contains bit
     * 19, so for example 0x80000 & 0x82100 is non-zero and every block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame share one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit, from any source, is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers, because observable callbacks may set bits from other
        // threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable exists in this layout. Any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73: viewModel
        if (73 == variableId) {
            // The cast throws ClassCastException if the caller passes an object that is not a
            // DeviceSettingViewModel.
            setViewModel((com.melsatra.pro.viewmodel.DeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-8 property listener from the old view model to the new one, and a null
     * argument simply unregisters it. Bit 8 is then set, which appears in every view-model mask,
     * so all values are re-read. The listener-install block does not run again, because its mask
     * is only bit 19.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.DeviceSettingViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding itself that its viewModel variable changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Routes a change from observable slot localFieldId to its handler. A true result tells the
     * base class that a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStitchedImageCenterVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSpStitchedImageCenter((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSupportFanLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSupportBlc((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSupportFan((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSupportStitchedImageCenter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSpFanLevels((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSupportSetSetting((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.DeviceSettingViewModel) object, fieldId);
        }
        // An unknown slot leaves the mask untouched and requests nothing.
        return false;
    }
    /**
     * Slot 0 handler. A whole-value change (fieldId 0) sets bit 0, which later refreshes the
     * visibility of spStitchedImageCenter. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelStitchedImageCenterVisibility(androidx.databinding.ObservableInt ViewModelStitchedImageCenterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler. A change to the list sets bit 1, which later replaces the entries of
     * spStitchedImageCenter.
     */
    private boolean onChangeViewModelSpStitchedImageCenter(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpStitchedImageCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler. It sets bit 2, which later updates the visibility of layoutFanLevel and
     * boundView16.
     */
    private boolean onChangeViewModelSupportFanLevel(androidx.databinding.ObservableInt ViewModelSupportFanLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler. It sets bit 3, which later updates the visibility of layoutBlc and
     * boundView30.
     */
    private boolean onChangeViewModelSupportBlc(androidx.databinding.ObservableInt ViewModelSupportBlc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler. It sets bit 4, which later updates the visibility of layoutFan and
     * boundView13.
     */
    private boolean onChangeViewModelSupportFan(androidx.databinding.ObservableInt ViewModelSupportFan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler. It sets bit 5, which later refreshes whether spStitchedImageCenter is
     * enabled.
     */
    private boolean onChangeViewModelSupportStitchedImageCenter(androidx.databinding.ObservableBoolean ViewModelSupportStitchedImageCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler. It sets bit 6, which later replaces the entries of spFanLevel.
     */
    private boolean onChangeViewModelSpFanLevels(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpFanLevels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 handler. It sets bit 7, which later updates the visibility of the reset button and
     * most setting rows and dividers.
     */
    private boolean onChangeViewModelSupportSetSetting(androidx.databinding.ObservableInt ViewModelSupportSetSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 handler for the view model's own property notifications. fieldId 0 means the whole
     * object changed and sets bit 8, which re-reads everything. Each other id sets one property
     * bit; for example, fieldId 28 sets 0x200, which the mapping names frequency, and the 0x80300
     * blocks then refresh spFrequency.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.DeviceSettingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Properties whose ids are not listed do not cause a rebind.
        return false;
    }

    /**
     * Applies pending changes. The first half reads the values needed by the dirty masks, and the
     * second half pushes them into views. Every mask combines bit 19 (full), bit 8 (new view
     * model) and the bit or bits for the value concerned.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under one lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or an observable is null: 0
        // for ints, false for booleans and null for lists and the click listener.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStitchedImageCenterVisibility = 0;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpStitchedImageCenter = null;
        androidx.databinding.ObservableInt viewModelStitchedImageCenterVisibility = null;
        int viewModelStitchedImageCenterVisibilityViewModelAndroidxDatabindingObservableFieldsGet = 0;
        int viewModelFrequency = 0;
        android.view.View.OnClickListener viewModelOnResetToFactoryAndroidViewViewOnClickListener = null;
        com.melsatra.pro.viewmodel.DeviceSettingViewModel viewModel = mViewModel;
        boolean viewModelSpeakerChecked = false;
        boolean viewModelBottomLogoChecked = false;
        int viewModelFanLevel = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSupportBlc = 0;
        int viewModelSupportBlcViewModelAndroidxDatabindingObservableFieldsGet = 0;
        androidx.databinding.ObservableInt viewModelSupportFan = null;
        int viewModelSupportFanViewModelAndroidxDatabindingObservableFieldsGet = 0;
        boolean viewModelRestoreLastSettingChecked = false;
        int viewModelAudioType = 0;
        androidx.databinding.ObservableInt viewModelSupportSetSetting = null;
        int viewModelSupportSetSettingViewModelAndroidxDatabindingObservableFieldsGet = 0;
        androidx.databinding.ObservableInt viewModelSupportBlc = null;
        boolean viewModelVideoFragmentChecked = false;
        boolean viewModelLedChecked = false;
        androidx.databinding.ObservableBoolean viewModelSupportStitchedImageCenter = null;
        boolean viewModelSupportStitchedImageCenterViewModelSupportStitchedImageCenterGet = false;
        boolean viewModelFanChecked = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFanLevel = 0;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpFanLevels = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFan = 0;
        androidx.databinding.ObservableInt viewModelSupportFanLevel = null;
        int viewModelSupportFanLevelViewModelAndroidxDatabindingObservableFieldsGet = 0;
        boolean viewModelGyroChecked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSupportStitchedImageCenterViewModelSupportStitchedImageCenter = false;

        // Covers bits 0 to 19, so values are read only when some bit is pending.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // 0xc0100 is bit 19, bit 8 and bit 18, so a full pass, a new view model or a
            // restoreLastSettingChecked notification re-reads the value.
            if ((dirtyFlags & 0xc0100L) != 0) {
                // read viewModel.restoreLastSettingChecked
                viewModelRestoreLastSettingChecked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelRestoreLastSettingChecked = viewModel.getRestoreLastSettingChecked();
                }
            }
            // Runs only on a full pass or a new view model, because the handler depends on nothing
            // but which view model is bound.
            if ((dirtyFlags & 0x80100L) != 0) {


                // The one OnClickListenerImpl is created lazily, reused on later passes and
                // pointed at the current view model. With no view model the local stays null.
                if (viewModel != null) {
                    // read viewModel::onResetToFactory
                    viewModelOnResetToFactoryAndroidViewViewOnClickListener = (((mViewModelOnResetToFactoryAndroidViewViewOnClickListener == null) ? (mViewModelOnResetToFactoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnResetToFactoryAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // 0x80500 adds bit 10, speakerChecked, to the full and view-model bits.
            if ((dirtyFlags & 0x80500L) != 0) {
                // read viewModel.speakerChecked
                viewModelSpeakerChecked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSpeakerChecked = viewModel.getSpeakerChecked();
                }
            }
            // 0xa0100 adds bit 17, bottomLogoChecked.
            if ((dirtyFlags & 0xa0100L) != 0) {
                // read viewModel.bottomLogoChecked
                viewModelBottomLogoChecked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelBottomLogoChecked = viewModel.getBottomLogoChecked();
                }
            }
            // Also reruns when slot 0's observable fires, because bit 0 is in the mask.
            if ((dirtyFlags & 0x80101L) != 0) {


                if (viewModel != null) {
                    // read viewModel.stitchedImageCenterVisibility
                    viewModelStitchedImageCenterVisibility = viewModel.getStitchedImageCenterVisibility();
                }
                // Called even when the result is null, so a registration left on a previous
                // observable is dropped and slot 0 tracks only the current one.
                updateRegistration(0, viewModelStitchedImageCenterVisibility);


                if (viewModelStitchedImageCenterVisibility != null) {
                    // read viewModel.stitchedImageCenterVisibility.get()
                    viewModelStitchedImageCenterVisibilityViewModelAndroidxDatabindingObservableFieldsGet = viewModelStitchedImageCenterVisibility.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stitchedImageCenterVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStitchedImageCenterVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStitchedImageCenterVisibilityViewModelAndroidxDatabindingObservableFieldsGet);
            }
            if ((dirtyFlags & 0x80102L) != 0) {


                if (viewModel != null) {
                    // read viewModel.spStitchedImageCenter
                    viewModelSpStitchedImageCenter = viewModel.getSpStitchedImageCenter();
                }
                // Keeps slot 1 listening to whichever list the view model now returns.
                updateRegistration(1, viewModelSpStitchedImageCenter);
            }
            // Same read-register-unbox pattern as slot 0, applied to slot 2.
            if ((dirtyFlags & 0x80104L) != 0) {


                if (viewModel != null) {
                    // read viewModel.supportFanLevel
                    viewModelSupportFanLevel = viewModel.getSupportFanLevel();
                }
                updateRegistration(2, viewModelSupportFanLevel);


                if (viewModelSupportFanLevel != null) {
                    // read viewModel.supportFanLevel.get()
                    viewModelSupportFanLevelViewModelAndroidxDatabindingObservableFieldsGet = viewModelSupportFanLevel.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.supportFanLevel.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFanLevel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSupportFanLevelViewModelAndroidxDatabindingObservableFieldsGet);
            }
            // 0x80300 adds bit 9, frequency.
            if ((dirtyFlags & 0x80300L) != 0) {
                // read viewModel.frequency
                viewModelFrequency = 0;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFrequency = viewModel.getFrequency();
                }
            }
            // 0x82100 adds bit 13, fanLevel.
            if ((dirtyFlags & 0x82100L) != 0) {
                // read viewModel.fanLevel
                viewModelFanLevel = 0;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFanLevel = viewModel.getFanLevel();
                }
            }
            // Same pattern for slot 3. It is registered even when null, and a missing observable
            // gives 0.
            if ((dirtyFlags & 0x80108L) != 0) {


                if (viewModel != null) {
                    // read viewModel.supportBlc
                    viewModelSupportBlc = viewModel.getSupportBlc();
                }
                updateRegistration(3, viewModelSupportBlc);


                if (viewModelSupportBlc != null) {
                    // read viewModel.supportBlc.get()
                    viewModelSupportBlcViewModelAndroidxDatabindingObservableFieldsGet = viewModelSupportBlc.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.supportBlc.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSupportBlc = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSupportBlcViewModelAndroidxDatabindingObservableFieldsGet);
            }
            // Same pattern for slot 4.
            if ((dirtyFlags & 0x80110L) != 0) {


                if (viewModel != null) {
                    // read viewModel.supportFan
                    viewModelSupportFan = viewModel.getSupportFan();
                }
                updateRegistration(4, viewModelSupportFan);


                if (viewModelSupportFan != null) {
                    // read viewModel.supportFan.get()
                    viewModelSupportFanViewModelAndroidxDatabindingObservableFieldsGet = viewModelSupportFan.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.supportFan.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFan = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSupportFanViewModelAndroidxDatabindingObservableFieldsGet);
            }
            // 0x81100 adds bit 12, fanChecked.
            if ((dirtyFlags & 0x81100L) != 0) {
                // read viewModel.fanChecked
                viewModelFanChecked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFanChecked = viewModel.getFanChecked();
                }
            }
            // 0x90100 adds bit 16, videoFragmentChecked.
            if ((dirtyFlags & 0x90100L) != 0) {
                // read viewModel.videoFragmentChecked
                viewModelVideoFragmentChecked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelVideoFragmentChecked = viewModel.getVideoFragmentChecked();
                }
            }
            // Slot 5 is an ObservableBoolean, so a missing observable leaves false and the spinner
            // ends up disabled.
            if ((dirtyFlags & 0x80120L) != 0) {


                if (viewModel != null) {
                    // read viewModel.supportStitchedImageCenter
                    viewModelSupportStitchedImageCenter = viewModel.getSupportStitchedImageCenter();
                }
                updateRegistration(5, viewModelSupportStitchedImageCenter);


                if (viewModelSupportStitchedImageCenter != null) {
                    // read viewModel.supportStitchedImageCenter.get()
                    viewModelSupportStitchedImageCenterViewModelSupportStitchedImageCenterGet = viewModelSupportStitchedImageCenter.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.supportStitchedImageCenter.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSupportStitchedImageCenterViewModelSupportStitchedImageCenter = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSupportStitchedImageCenterViewModelSupportStitchedImageCenterGet);
            }
            // 0x80900 adds bit 11, ledChecked.
            if ((dirtyFlags & 0x80900L) != 0) {
                // read viewModel.ledChecked
                viewModelLedChecked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLedChecked = viewModel.getLedChecked();
                }
            }
            // Re-registers slot 6 on the current fan-level list.
            if ((dirtyFlags & 0x80140L) != 0) {


                if (viewModel != null) {
                    // read viewModel.spFanLevels
                    viewModelSpFanLevels = viewModel.getSpFanLevels();
                }
                updateRegistration(6, viewModelSpFanLevels);
            }
            // Slot 7 drives many rows at once, and a missing observable gives 0, showing them all.
            if ((dirtyFlags & 0x80180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.supportSetSetting
                    viewModelSupportSetSetting = viewModel.getSupportSetSetting();
                }
                updateRegistration(7, viewModelSupportSetSetting);


                if (viewModelSupportSetSetting != null) {
                    // read viewModel.supportSetSetting.get()
                    viewModelSupportSetSettingViewModelAndroidxDatabindingObservableFieldsGet = viewModelSupportSetSetting.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.supportSetSetting.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSupportSetSettingViewModelAndroidxDatabindingObservableFieldsGet);
            }
            // 0x84100 adds bit 14, gyroChecked.
            if ((dirtyFlags & 0x84100L) != 0) {
                // read viewModel.gyroChecked
                viewModelGyroChecked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGyroChecked = viewModel.getGyroChecked();
                }
            }
            // 0x88100 adds bit 15, audioType.
            if ((dirtyFlags & 0x88100L) != 0) {
                // read viewModel.audioType
                viewModelAudioType = 0;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelAudioType = viewModel.getAudioType();
                }
            }
        }
        // When no view model is bound the local is null, which removes any earlier click handler
        // from the button.
        if ((dirtyFlags & 0x80100L) != 0) {

            this.btnResetToFactory.setOnClickListener(viewModelOnResetToFactoryAndroidViewViewOnClickListener);
        }
        // The int is passed straight to setVisibility, so the view model must hold View.VISIBLE,
        // INVISIBLE or GONE. The same value is applied to every listed view.
        if ((dirtyFlags & 0x80180L) != 0) {

            this.btnResetToFactory.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.layoutBottomLogo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.layoutGyro.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.layoutLed.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.layoutSpeaker.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.layoutVideoFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.boundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.boundView19.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.boundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.boundView23.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.boundView26.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.boundView28.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
            this.boundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportSetSetting);
        }
        // supportBlc controls the backlight-compensation row and boundView30 together.
        if ((dirtyFlags & 0x80108L) != 0) {

            this.layoutBlc.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportBlc);
            this.boundView30.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportBlc);
        }
        // supportFan controls the fan row and boundView13 together.
        if ((dirtyFlags & 0x80110L) != 0) {

            this.layoutFan.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFan);
            this.boundView13.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFan);
        }
        // supportFanLevel controls the fan-level row and boundView16 together.
        if ((dirtyFlags & 0x80104L) != 0) {

            this.layoutFanLevel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFanLevel);
            this.boundView16.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportFanLevel);
        }
        // The adapter changes the selection only when it differs from the current one, so writing
        // back a value the listener has just stored does not start a loop.
        if ((dirtyFlags & 0x88100L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spAudioType, viewModelAudioType);
        }
        // Only a full pass reaches this block, so the listeners are attached once. They read
        // mViewModel at event time, so they keep working after setViewModel.
        if ((dirtyFlags & 0x80000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spAudioType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, audioTypeSelectionListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spFanLevel, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, fanLevelSelectionListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spFrequency, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, frequencySelectionListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swBottomLogo, (android.widget.CompoundButton.OnCheckedChangeListener)null, bottomLogoCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swFan, (android.widget.CompoundButton.OnCheckedChangeListener)null, fanCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swGyro, (android.widget.CompoundButton.OnCheckedChangeListener)null, gyroCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swLed, (android.widget.CompoundButton.OnCheckedChangeListener)null, ledCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swRestore, (android.widget.CompoundButton.OnCheckedChangeListener)null, restoreCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swSpeaker, (android.widget.CompoundButton.OnCheckedChangeListener)null, speakerCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swVideoFragment, (android.widget.CompoundButton.OnCheckedChangeListener)null, videoFragmentCheckedListener);
        }
        // When this and the fan-level selection both run in one pass, for example after a new view
        // model, the entries are replaced before the position is applied below.
        if ((dirtyFlags & 0x80140L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spFanLevel, viewModelSpFanLevels);
        }
        if ((dirtyFlags & 0x82100L) != 0) {

            // Applies the stored fan-level position to spFanLevel.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spFanLevel, viewModelFanLevel);
        }
        if ((dirtyFlags & 0x80300L) != 0) {

            // Applies the stored frequency position to spFrequency.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spFrequency, viewModelFrequency);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            // The visibility comes from the view model as an int, so the same View constants apply
            // here.
            this.spStitchedImageCenter.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStitchedImageCenterVisibility);
        }
        if ((dirtyFlags & 0x80120L) != 0) {

            // This is the only binding that changes an enabled state. All the other support flags
            // change visibility.
            this.spStitchedImageCenter.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSupportStitchedImageCenterViewModelSupportStitchedImageCenter);
        }
        // No selection is bound for this spinner, so after the entries are replaced the spinner
        // keeps whatever selection the adapter leaves.
        if ((dirtyFlags & 0x80102L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spStitchedImageCenter, viewModelSpStitchedImageCenter);
        }
        // setChecked skips the call when the switch already has that state, which keeps the
        // two-way path from repeating itself.
        if ((dirtyFlags & 0xa0100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swBottomLogo, viewModelBottomLogoChecked);
        }
        // Applies fanChecked to swFan.
        if ((dirtyFlags & 0x81100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swFan, viewModelFanChecked);
        }
        // Applies gyroChecked to swGyro.
        if ((dirtyFlags & 0x84100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swGyro, viewModelGyroChecked);
        }
        // Applies ledChecked to swLed.
        if ((dirtyFlags & 0x80900L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swLed, viewModelLedChecked);
        }
        // Applies restoreLastSettingChecked to swRestore.
        if ((dirtyFlags & 0xc0100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRestore, viewModelRestoreLastSettingChecked);
        }
        // Applies speakerChecked to swSpeaker.
        if ((dirtyFlags & 0x80500L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSpeaker, viewModelSpeakerChecked);
        }
        // Applies videoFragmentChecked to swVideoFragment.
        if ((dirtyFlags & 0x90100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swVideoFragment, viewModelVideoFragmentChecked);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks. It is replaced on each pass that re-reads the
         * handler.
         */
        private com.melsatra.pro.viewmodel.DeviceSettingViewModel value;
        /**
         * Returns null for a null view model, so a caller that uses the result would set no
         * handler instead of one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.DeviceSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onResetToFactory on the view model stored by the latest
         * setValue.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onResetToFactory(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stitchedImageCenterVisibility
        flag 1 (0x2L): viewModel.spStitchedImageCenter
        flag 2 (0x4L): viewModel.supportFanLevel
        flag 3 (0x8L): viewModel.supportBlc
        flag 4 (0x10L): viewModel.supportFan
        flag 5 (0x20L): viewModel.supportStitchedImageCenter
        flag 6 (0x40L): viewModel.spFanLevels
        flag 7 (0x80L): viewModel.supportSetSetting
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.frequency
        flag 10 (0x400L): viewModel.speakerChecked
        flag 11 (0x800L): viewModel.ledChecked
        flag 12 (0x1000L): viewModel.fanChecked
        flag 13 (0x2000L): viewModel.fanLevel
        flag 14 (0x4000L): viewModel.gyroChecked
        flag 15 (0x8000L): viewModel.audioType
        flag 16 (0x10000L): viewModel.videoFragmentChecked
        flag 17 (0x20000L): viewModel.bottomLogoChecked
        flag 18 (0x40000L): viewModel.restoreLastSettingChecked
        flag 19 (0x80000L): null
    flag mapping end*/
}
