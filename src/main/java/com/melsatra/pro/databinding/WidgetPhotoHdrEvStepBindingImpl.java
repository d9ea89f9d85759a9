/*
 * Binds a row of two arrow images, a DiscreteSeekBar and a text label to a PhotoViewModel so the
 * HDR EV step can be shown and changed. Observable callbacks arrive through onFieldChange, and
 * each handler ORs a bit into mDirtyFlags; setViewModel and invalidateAll set bits in the same
 * way, and each then asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock. It reads from the view model only the values the bits select, re-registers the
 * nested observables it reads, and pushes the results into the views. Bit 0x80 is the full refresh
 * and is part of every mask, so invalidateAll redraws every view.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.ui.binding.observable.EvObservable;
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class WidgetPhotoHdrEvStepBindingImpl extends WidgetPhotoHdrEvStepBinding  {

    /**
     * No included layouts and no id-only views are declared, so mapBindings fills all five view
     * slots from the views' binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // holder for onClick listeners
    private OnClickListenerImpl mViewModelOldHdrObservableOnLeftHdrEvClickAndroidViewViewOnClickListener;
    /**
     * Like the field above, this listener is created on first need in executeBindings and then
     * reused; each rebind only swaps the EvObservable it forwards to, so the same instance stays
     * attached to the view.
     */
    private OnClickListenerImpl1 mViewModelOldHdrObservableOnRightHdrEvClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns five view slots, cast below: 0 is the LinearLayout root, 1 and 3 are the
     * left and right images, 2 is the seek bar and 4 is the text label.
     */
    public WidgetPhotoHdrEvStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetPhotoHdrEvStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers, ids 0 to 3, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (DiscreteSeekBar) bindings[2]
            , (TextView) bindings[4]
            );
        // The binding tags that mapBindings matched on are cleared once the views are held in
        // fields, and setRootTag then attaches this binding to the root view.
        this.ivLeftHdrEvStep.setTag(null);
        this.ivRightHdrEvStep.setTag(null);
        this.layoutPhotoHdrEvStep.setTag(null);
        this.sbHdrEvStep.setTag(null);
        this.tvHdrEvStep.setTag(null);
        setRootTag(root);
        // This first call replaces the all-ones start value with only the full-refresh bit and
        // schedules the first executeBindings, so every view gets an initial value even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: pending partial bits can be dropped because 0x80 alone
        // already selects every read and every view update.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set; executeBindings zeroes the field at its start, so
        // this is false from the moment a pass begins.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 73 (viewModel) is accepted; any other id returns false so the caller
        // can tell it was not applied. An object for id 73 that is not a PhotoViewModel fails the
        // cast with a ClassCastException.
        boolean variableSet = true;
        // viewModel
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PhotoViewModel ViewModel) {
        // Slot 3 watches the view model itself as an Observable, so its change callbacks reach
        // onChangeViewModel; registering null drops the listener on the old model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask in executeBindings, so swapping the view model refreshes
            // every view, just as a full reset does.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot a callback was registered under: 0 is oldHdrObservable, 1 its
     * hdrEvEnabled flag, 2 showHdrEvStep and 3 the view model. The dirty bits are 0x1
     * oldHdrObservable, 0x2 enabled, 0x4 visibility, 0x8 view model, 0x10 hdrEv, 0x20 tvHdrEvValue
     * and 0x40 progressChangeListener. Returning true makes the base class request a rebind; an
     * unknown slot returns false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldHdrObservable((com.melsatra.pro.ui.binding.observable.EvObservable) object, fieldId);
            case 1 :
                return onChangeViewModelOldHdrObservableHdrEvEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowHdrEvStep((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PhotoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids other than 0, 30, 67 and 47 fall through to false, so other properties of the
     * EvObservable cause no rebind.
     */
    private boolean onChangeViewModelOldHdrObservable(EvObservable ViewModelOldHdrObservable, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hdrEv
        if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // tvHdrEvValue
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // progressChangeListener
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableBoolean reports a set as a whole-value change with fieldId 0, which is the only
     * case that marks bit 0x2.
     */
    private boolean onChangeViewModelOldHdrObservableHdrEvEnabled(ObservableBoolean ViewModelOldHdrObservableHdrEvEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHdrEvStep(ObservableInt ViewModelShowHdrEvStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets the same bit as setViewModel, so a whole-object notification from the view model
     * re-reads every value, exactly as swapping in a new model would.
     */
    private boolean onChangeViewModel(PhotoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then zeroed inside the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at type defaults. A skipped branch or a null link in the chain leaves
        // the default, and that default is still pushed when its mask matches. With no view model
        // the controls are disabled, progress is 0, the label shows "0.0", the click listeners are
        // cleared and visibility is 0 (VISIBLE).
        PhotoViewModel viewModel = mViewModel;
        EvObservable viewModelOldHdrObservable = null;
        OnClickListenerImpl viewModelOldHdrObservableOnLeftHdrEvClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOldHdrObservableOnRightHdrEvClickAndroidViewViewOnClickListener = null;
        ObservableBoolean viewModelOldHdrObservableHdrEvEnabled = null;
        boolean viewModelOldHdrObservableHdrEvEnabledGet = false;
        float viewModelOldHdrObservableTvHdrEvValue = 0f;
        String stringValueOfViewModelOldHdrObservableTvHdrEvValue = null;
        DiscreteSeekBar.OnProgressChangeListener viewModelOldHdrObservableProgressChangeListener = null;
        int viewModelOldHdrObservableHdrEv = 0;
        ObservableInt viewModelShowHdrEvStep = null;
        int viewModelShowHdrEvStepGet = 0;

        if ((dirtyFlags & 0xffL) != 0) {

            // Every bit except 0x4 needs oldHdrObservable. It is therefore re-read and
            // re-registered in slot 0 unless the only change is showHdrEvStep, and this moves the
            // listener when the view model returns a different instance.
            if ((dirtyFlags & 0xfbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oldHdrObservable
                        viewModelOldHdrObservable = viewModel.getOldHdrObservable();
                    }
                    updateRegistration(0, viewModelOldHdrObservable);

                    // The listeners are rebound only on 0x1, 0x8 or 0x80. With a null observable
                    // the locals stay null, and the views lose their click listeners below.
                    if ((dirtyFlags & 0x89L) != 0 && viewModelOldHdrObservable != null) {
                        // read viewModel.oldHdrObservable::onLeftHdrEvClick
                        if (mViewModelOldHdrObservableOnLeftHdrEvClickAndroidViewViewOnClickListener == null) {
                            mViewModelOldHdrObservableOnLeftHdrEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOldHdrObservableOnLeftHdrEvClickAndroidViewViewOnClickListener = mViewModelOldHdrObservableOnLeftHdrEvClickAndroidViewViewOnClickListener.setValue(viewModelOldHdrObservable);
                        // read viewModel.oldHdrObservable::onRightHdrEvClick
                        if (mViewModelOldHdrObservableOnRightHdrEvClickAndroidViewViewOnClickListener == null) {
                            mViewModelOldHdrObservableOnRightHdrEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOldHdrObservableOnRightHdrEvClickAndroidViewViewOnClickListener = mViewModelOldHdrObservableOnRightHdrEvClickAndroidViewViewOnClickListener.setValue(viewModelOldHdrObservable);
                    }
                        // hdrEvEnabled has its own slot 1. When only it flips, bit 0x2 passes the
                        // shared read above, and among the reads that follow only this one
                        // matches.
                        if ((dirtyFlags & 0x8bL) != 0) {
                                    if (viewModelOldHdrObservable != null) {
                                        // read viewModel.oldHdrObservable.hdrEvEnabled
                                        viewModelOldHdrObservableHdrEvEnabled = viewModelOldHdrObservable.getHdrEvEnabled();
                                    }
                            updateRegistration(1, viewModelOldHdrObservableHdrEvEnabled);

                                    if (viewModelOldHdrObservableHdrEvEnabled != null) {
                                        // read viewModel.oldHdrObservable.hdrEvEnabled.get()
                                        viewModelOldHdrObservableHdrEvEnabledGet = viewModelOldHdrObservableHdrEvEnabled.get();
                                    }
                        }
                        // Example: tvHdrEvValue 1.5f becomes "1.5"; with no observable the value
                        // stays 0f and the string becomes "0.0".
                        if ((dirtyFlags & 0xa9L) != 0) {
                                    if (viewModelOldHdrObservable != null) {
                                        // read viewModel.oldHdrObservable.tvHdrEvValue
                                        viewModelOldHdrObservableTvHdrEvValue = viewModelOldHdrObservable.getTvHdrEvValue();
                                    }
                                    // read ("") + (viewModel.oldHdrObservable.tvHdrEvValue)
                                    stringValueOfViewModelOldHdrObservableTvHdrEvValue = ("") + (viewModelOldHdrObservableTvHdrEvValue);
                        }
                        if ((dirtyFlags & 0xc9L) != 0) {
                                    if (viewModelOldHdrObservable != null) {
                                        // read viewModel.oldHdrObservable.progressChangeListener
                                        viewModelOldHdrObservableProgressChangeListener = viewModelOldHdrObservable.getProgressChangeListener();
                                    }
                        }
                        // Worked case: a hdrEv change sets only 0x10. The check 0x10 & 0xfb
                        // passes, so the observable is read, but of the view-update masks below
                        // only 0x99 matches, so setProgress is the only view call.
                        if ((dirtyFlags & 0x99L) != 0) {
                                    if (viewModelOldHdrObservable != null) {
                                        // read viewModel.oldHdrObservable.hdrEv
                                        viewModelOldHdrObservableHdrEv = viewModelOldHdrObservable.getHdrEv();
                                    }
                        }
            }
            // This block is reached by a showHdrEvStep change (0x4), a new view model or a full
            // refresh; a change inside oldHdrObservable never touches visibility.
            if ((dirtyFlags & 0x8cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showHdrEvStep
                            viewModelShowHdrEvStep = viewModel.getShowHdrEvStep();
                        }
                        updateRegistration(2, viewModelShowHdrEvStep);

                        if (viewModelShowHdrEvStep != null) {
                            // read viewModel.showHdrEvStep.get()
                            viewModelShowHdrEvStepGet = viewModelShowHdrEvStep.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8bL) != 0) {
            // The two arrows go through BindingAdapters.setEnabled and the seek bar through
            // View.setEnabled, all driven by the same boolean.
            BindingAdapters.setEnabled(this.ivLeftHdrEvStep, viewModelOldHdrObservableHdrEvEnabledGet);
            BindingAdapters.setEnabled(this.ivRightHdrEvStep, viewModelOldHdrObservableHdrEvEnabledGet);
            this.sbHdrEvStep.setEnabled(viewModelOldHdrObservableHdrEvEnabledGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.ivLeftHdrEvStep.setOnClickListener(viewModelOldHdrObservableOnLeftHdrEvClickAndroidViewViewOnClickListener);
            this.ivRightHdrEvStep.setOnClickListener(viewModelOldHdrObservableOnRightHdrEvClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // The int is passed straight through as a View visibility constant (VISIBLE, INVISIBLE
            // or GONE).
            this.layoutPhotoHdrEvStep.setVisibility(viewModelShowHdrEvStepGet);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            this.sbHdrEvStep.setProgress(viewModelOldHdrObservableHdrEv);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            // The same string drives the seek bar's indicator and the label, so both show the same
            // text after each update.
            BindingAdapters.setIndicatorFormatter(this.sbHdrEvStep, stringValueOfViewModelOldHdrObservableTvHdrEvValue);
            TextViewBindingAdapter.setText(this.tvHdrEvStep, stringValueOfViewModelOldHdrObservableTvHdrEvValue);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            // The listener is passed even when it is null, so the adapter receives null once the
            // observable is gone.
            BindingAdapters.setOnProgressChangeListener(this.sbHdrEvStep, viewModelOldHdrObservableProgressChangeListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The EvObservable that clicks are forwarded to; executeBindings replaces it on each
         * rebind that touches the listeners.
         */
        private EvObservable value;
        /**
         * Returns null for a null value, so executeBindings installs no listener at all instead of
         * one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(EvObservable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the observable's left-arrow handler.
            this.value.onLeftHdrEvClick(arg0);
        }
    }
    /**
     * Same pattern as the class above, but it forwards to onRightHdrEvClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EvObservable value;
        public OnClickListenerImpl1 setValue(EvObservable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightHdrEvClick(arg0);
        }
    }
}
