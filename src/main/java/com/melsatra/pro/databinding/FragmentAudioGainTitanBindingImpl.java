/*
 * Keeps an audio gain panel in step with a PreviewViewModelTitan. The view model is watched on
 * slot 1 and its showAudioGain ObservableInt on slot 0; their change callbacks, along with
 * setViewModel and invalidateAll, only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, re-reads the model values for each dirty group and writes
 * them to the panel's visibility, click listeners, seek bar and gain text. The click handlers are
 * two small reusable wrappers that forward to the model.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Binds PreviewViewModelTitan to the audio gain layout. Dirty bits: 0x1 means showAudioGain
 * changed. 0x2 means the view model was replaced or changed as a whole. 0x4 and 0x8 mark view
 * model fields 7 and 47. 0x10 is a full invalidation. Each view update in executeBindings runs
 * only when its mask shares a bit with the pending flags.
 */
public class FragmentAudioGainTitanBindingImpl extends FragmentAudioGainTitanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // tv_audio_gain_name has an id but no binding expression, so mapBindings finds it by id
        // and stores it at index 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_audio_gain_name, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl leftAudioGainClickListener;
    @Nullable
    private OnClickListenerImpl1 rightAudioGainClickListener;
    /**
     * Starts as all ones, so a pass is pending even before the constructor's invalidateAll narrows
     * it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentAudioGainTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries: indexes 0 to 4 come from binding tags, and 5 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAudioGainTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: 0 for showAudioGain, 1 for the view model.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Tags that mapBindings used to find the views are cleared; bindings[5] was found by id,
        // so it is left alone.
        this.ivLeftAudioGain.setTag(null);
        this.ivRightAudioGain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbAudioGain.setTag(null);
        this.tvAudioGain.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes defaults, plus any model set before the frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone suffices because every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any pending bit, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is accepted; other ids return false.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel) {
        // Slot 1 moves its listener from the previous model to this one, or drops it for null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in masks 0x13, 0x12, 0x1a and 0x16, so a new model refreshes visibility,
            // click listeners, the progress listener and the gain value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast matches what executeBindings registered on that slot.
                return onChangeViewModelShowAudioGain((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
        }
        // Unknown slots return false, which asks for no rebind.
        return false;
    }

    private boolean onChangeViewModelShowAudioGain(androidx.databinding.ObservableInt ViewModelShowAudioGain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel, int fieldId) {
        // fieldId 0 is a change of the whole model; 7 and 47 are single properties the model
        // reports, each mapped to its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids from the model are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a change arriving mid-pass sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAudioGain = 0;
        int viewModelShowAudioGainInt = 0;
        java.lang.String viewModelAudioGainString = null;
        androidx.databinding.ObservableInt viewModelShowAudioGain = null;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnLeftAudioGainClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRightAudioGainClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = 0x10 | 0x2 | 0x1: a full refresh, a new model or a showAudioGain change.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAudioGain
                    viewModelShowAudioGain = viewModel.getShowAudioGain();
                }
                // Re-points slot 0 at the current showAudioGain, or drops it when there is no
                // model.
                updateRegistration(0, viewModelShowAudioGain);

                if (viewModelShowAudioGain != null) {
                    // read viewModel.showAudioGain.get()
                    viewModelShowAudioGainInt = viewModelShowAudioGain.get();
                }
            }
            // 0x12 = 0x10 | 0x2: the listeners change only with the model, not with showAudioGain
            // or the property bits.
            if ((dirtyFlags & 0x12L) != 0) {

                // Each wrapper is created once and reused; setValue swaps the model in and returns
                // the wrapper. A null model skips this block, leaving both listeners null, which
                // removes them from the images.
                if (viewModel != null) {
                    // read viewModel::onLeftAudioGainClick
                    viewModelOnLeftAudioGainClickAndroidViewViewOnClickListener = (((leftAudioGainClickListener == null) ? (leftAudioGainClickListener = new OnClickListenerImpl()) : leftAudioGainClickListener).setValue(viewModel));
                    // read viewModel::onRightAudioGainClick
                    viewModelOnRightAudioGainClickAndroidViewViewOnClickListener = (((rightAudioGainClickListener == null) ? (rightAudioGainClickListener = new OnClickListenerImpl1()) : rightAudioGainClickListener).setValue(viewModel));
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2. The progress listener is not registered on a slot, so it
            // refreshes only through property id 47 (bit 0x8), a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressChangeListener
                    viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                }
            }
            // 0x16 = 0x10 | 0x4 | 0x2. Without a model audioGain stays 0; the string concatenation
            // turns a gain of 12 into "12", and the missing-model case into "0".
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.audioGain
                    viewModelAudioGain = viewModel.getAudioGain();
                }
                // read ("" + ViewModel.audioGain)
                viewModelAudioGainString = ("" + viewModelAudioGain);
            }
        }
        // Writes come after all reads and use the same masks as the reads, so a default never
        // overwrites a view whose value wasn't re-read.
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivLeftAudioGain.setOnClickListener(viewModelOnLeftAudioGainClickAndroidViewViewOnClickListener);
            this.ivRightAudioGain.setOnClickListener(viewModelOnRightAudioGainClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The int goes to setVisibility unchanged; without a model it is 0, which is
            // View.VISIBLE.
            this.mboundView0.setVisibility(viewModelShowAudioGainInt);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The seek bar and the text get the same number, so they agree after each pass.
            this.sbAudioGain.setProgress(viewModelAudioGain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioGain, viewModelAudioGainString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes null when there is no model.
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbAudioGain, (viewModelProgressChangeListener));
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Replaced on each pass where the model changed; the one instance serves every pass.
         */
        private com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan value;

        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan value) {
            this.value = value;
            // Returning null for a null model lets the caller hand setOnClickListener a null,
            // clearing the click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's left-gain handler.
            this.value.onLeftAudioGainClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan value;

        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's right-gain handler.
            this.value.onRightAudioGainClick(view);
        }
    }
}
