/*
 * Connects a VideoViewModel's VideoBitrateObservable to a bitrate row made of two arrow images, a
 * DiscreteSeekBar and a value label. Callbacks from three observable slots, and calls to
 * setViewModel or invalidateAll, set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes the bits out under the lock, reads only the values those bits select, and updates
 * the matching views. Bit 0x20 is the full refresh and is part of every mask, so the constructor's
 * first invalidateAll fills every view.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.ui.binding.observable.VideoBitrateObservable;
import com.melsatra.pro.viewmodel.pro1.VideoViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class WidgetVideoBitrateBindingImpl extends WidgetVideoBitrateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_bitrate_name is found by its id and placed in slot 5; it is held as a field but never
     * updated in executeBindings, so its tag is not cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_bitrate_name, 5);
    }
    // holder for onClick listeners
    private OnClickListenerImpl mViewModelVideoBitrateObservableOnLeftBitrateClickAndroidViewViewOnClickListener;
    /**
     * Both listener holders are created on first need and reused; each rebind only swaps the
     * observable they forward to.
     */
    private OnClickListenerImpl1 mViewModelVideoBitrateObservableOnRightBitrateClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetVideoBitrateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots: 0 is the root LinearLayout, 1 and 3 the arrows, 2 the
        // seek bar, 4 the bitrate value label and 5 the name label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetVideoBitrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, ids 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (DiscreteSeekBar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.ivLeftVideoBitrate.setTag(null);
        this.ivRightVideoBitrate.setTag(null);
        this.layoutBitrate.setTag(null);
        this.sbVideoBitrate.setTag(null);
        this.tvVideoBitrate.setTag(null);
        setRootTag(root);
        // The first invalidateAll replaces the all-ones start value with the full-refresh bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is kept, since 0x20 alone satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 73 (viewModel) is accepted; any other id returns false so the caller
        // knows it was not applied.
        boolean variableSet = true;
        // viewModel
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.VideoViewModel ViewModel) {
        // Slot 2 watches the view model itself; a null model only unregisters the old one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new model redraws the whole row, just as a full
            // refresh does.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Slot 0 is videoBitrateObservable, 1 its bitrateEnabled flag and 2 the view model. The bits
     * are 0x1 observable, 0x2 enabled, 0x4 view model, 0x8 bitrate and 0x10
     * progressChangeListener, with 0x20 as the full refresh. An unknown slot returns false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoBitrateObservable((com.melsatra.pro.ui.binding.observable.VideoBitrateObservable) object, fieldId);
            case 1 :
                return onChangeViewModelVideoBitrateObservableBitrateEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.VideoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids other than 0, 9 and 47 return false, so other changes on the observable cause
     * no rebind.
     */
    private boolean onChangeViewModelVideoBitrateObservable(VideoBitrateObservable ViewModelVideoBitrateObservable, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bitrate
        if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // progressChangeListener
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableBoolean reports a set with fieldId 0, the only case that marks bit 0x2.
     */
    private boolean onChangeViewModelVideoBitrateObservableBitrateEnabled(ObservableBoolean ViewModelVideoBitrateObservableBitrateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets the same bit as setViewModel, so a whole-object notification from the model
     * re-reads everything.
     */
    private boolean onChangeViewModel(VideoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes arriving during the view
        // updates set new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults when a branch is skipped or the chain hits null. With no
        // model the arrows and seek bar are disabled, progress is 0, the label reads "0Mbps" and
        // the click listeners are cleared.
        VideoViewModel viewModel = mViewModel;
        VideoBitrateObservable viewModelVideoBitrateObservable = null;
        DiscreteSeekBar.OnProgressChangeListener viewModelVideoBitrateObservableProgressChangeListener = null;
        ObservableBoolean viewModelVideoBitrateObservableBitrateEnabled = null;
        boolean viewModelVideoBitrateObservableBitrateEnabledGet = false;
        int viewModelVideoBitrateObservableBitrate = 0;
        String stringValueOfViewModelVideoBitrateObservableBitrate = null;
        OnClickListenerImpl viewModelVideoBitrateObservableOnLeftBitrateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelVideoBitrateObservableOnRightBitrateClickAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits, so any pending change re-reads videoBitrateObservable and
        // re-registers it in slot 0, which moves the listener if the model now returns a different
        // instance.
        if ((dirtyFlags & 0x3fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoBitrateObservable
                        viewModelVideoBitrateObservable = viewModel.getVideoBitrateObservable();
                    }
                    updateRegistration(0, viewModelVideoBitrateObservable);

                    if ((dirtyFlags & 0x35L) != 0) {
                                if (viewModelVideoBitrateObservable != null) {
                                    // read viewModel.videoBitrateObservable.progressChangeListener
                                    viewModelVideoBitrateObservableProgressChangeListener = viewModelVideoBitrateObservable.getProgressChangeListener();
                                }
                    }
                        // When only bitrateEnabled flips (0x2), this is the only inner mask that
                        // matches, so only the enabled state is re-applied.
                        if ((dirtyFlags & 0x27L) != 0) {
                                    if (viewModelVideoBitrateObservable != null) {
                                        // read viewModel.videoBitrateObservable.bitrateEnabled
                                        viewModelVideoBitrateObservableBitrateEnabled = viewModelVideoBitrateObservable.getBitrateEnabled();
                                    }
                            updateRegistration(1, viewModelVideoBitrateObservableBitrateEnabled);

                                    if (viewModelVideoBitrateObservableBitrateEnabled != null) {
                                        // read viewModel.videoBitrateObservable.bitrateEnabled.get()
                                        viewModelVideoBitrateObservableBitrateEnabledGet = viewModelVideoBitrateObservableBitrateEnabled.get();
                                    }
                        }
                        // Example: bitrate 20 gives "20Mbps", with no space, and the same raw 20
                        // becomes the seek bar progress below.
                        if ((dirtyFlags & 0x2dL) != 0) {
                                    if (viewModelVideoBitrateObservable != null) {
                                        // read viewModel.videoBitrateObservable.bitrate
                                        viewModelVideoBitrateObservableBitrate = viewModelVideoBitrateObservable.getBitrate();
                                    }
                                    // read (viewModel.videoBitrateObservable.bitrate) + ("Mbps")
                                    stringValueOfViewModelVideoBitrateObservableBitrate = (viewModelVideoBitrateObservableBitrate) + ("Mbps");
                        }
                        // The click listeners are rebound only on 0x1, 0x4 or 0x20; with a null
                        // observable both locals stay null and the arrows lose their listeners.
                        if ((dirtyFlags & 0x25L) != 0 && viewModelVideoBitrateObservable != null) {
                            // read viewModel.videoBitrateObservable::onLeftBitrateClick
                            if (mViewModelVideoBitrateObservableOnLeftBitrateClickAndroidViewViewOnClickListener == null) {
                                mViewModelVideoBitrateObservableOnLeftBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            viewModelVideoBitrateObservableOnLeftBitrateClickAndroidViewViewOnClickListener = mViewModelVideoBitrateObservableOnLeftBitrateClickAndroidViewViewOnClickListener.setValue(viewModelVideoBitrateObservable);
                            // read viewModel.videoBitrateObservable::onRightBitrateClick
                            if (mViewModelVideoBitrateObservableOnRightBitrateClickAndroidViewViewOnClickListener == null) {
                                mViewModelVideoBitrateObservableOnRightBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                            viewModelVideoBitrateObservableOnRightBitrateClickAndroidViewViewOnClickListener = mViewModelVideoBitrateObservableOnRightBitrateClickAndroidViewViewOnClickListener.setValue(viewModelVideoBitrateObservable);
                        }
        }
        // batch finished
        if ((dirtyFlags & 0x27L) != 0) {
            // The arrows go through BindingAdapters.setEnabled and the seek bar through
            // View.setEnabled, all driven by the same flag.
            BindingAdapters.setEnabled(this.ivLeftVideoBitrate, viewModelVideoBitrateObservableBitrateEnabledGet);
            BindingAdapters.setEnabled(this.ivRightVideoBitrate, viewModelVideoBitrateObservableBitrateEnabledGet);
            this.sbVideoBitrate.setEnabled(viewModelVideoBitrateObservableBitrateEnabledGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.ivLeftVideoBitrate.setOnClickListener(viewModelVideoBitrateObservableOnLeftBitrateClickAndroidViewViewOnClickListener);
            this.ivRightVideoBitrate.setOnClickListener(viewModelVideoBitrateObservableOnRightBitrateClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // A bitrate change (0x8) passes the outer 0x3f check, and among the update masks only
            // 0x2d contains it, so only progress and the label change.
            this.sbVideoBitrate.setProgress(viewModelVideoBitrateObservableBitrate);
            TextViewBindingAdapter.setText(this.tvVideoBitrate, stringValueOfViewModelVideoBitrateObservableBitrate);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // The listener is passed even when null, so the adapter receives null once the
            // observable is gone.
            BindingAdapters.setOnProgressChangeListener(this.sbVideoBitrate, viewModelVideoBitrateObservableProgressChangeListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoBitrateObservable value;
        /**
         * Returns null for a null value, so executeBindings installs no listener rather than one
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(VideoBitrateObservable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the observable's left-arrow handler.
            this.value.onLeftBitrateClick(arg0);
        }
    }
    /**
     * Same pattern as the class above, but it forwards to onRightBitrateClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VideoBitrateObservable value;
        public OnClickListenerImpl1 setValue(VideoBitrateObservable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightBitrateClick(arg0);
        }
    }
}
