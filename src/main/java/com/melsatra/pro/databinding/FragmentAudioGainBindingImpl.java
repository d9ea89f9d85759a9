/*
 * Binds the fragment_audio_gain panel to a PreviewViewModel through two levels of observables: the
 * view model, its showAudioGain ObservableInt, and an AudioGainObservable that holds the gain, the
 * progress listener and the click handlers. Each of the three is watched in its own slot, and each
 * of their changes sets bits in mDirtyFlags. executeBindings takes those bits, fetches the
 * AudioGainObservable only when something under it is dirty, and writes only the affected views. A
 * new view model re-reads everything, since it may return a different AudioGainObservable.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

public class FragmentAudioGainBindingImpl extends FragmentAudioGainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places tv_audio_gain_name in slot 5 of the bindings array by its id.
        sViewsWithIds.put(R.id.tv_audio_gain_name, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Typed as OnClickListenerImpl1, which forwards to onLeftAudioGainClick; the right listener
     * uses OnClickListenerImpl.
     */
    @Nullable
    private OnClickListenerImpl1 leftAudioGainClickListener;
    @Nullable
    private OnClickListenerImpl rightAudioGainClickListener;
    /**
     * Pending-update bits: 0x1 showAudioGain, 0x2 AudioGainObservable wholly changed, 0x4 view
     * model replaced or wholly changed, 0x8 and 0x10 observable changes with field ids 7 and 47,
     * 0x20 everything; -1 reads as all pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAudioGainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the bindings array size: slot 0 holds the root LinearLayout, slots 1 to 5 the
        // views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAudioGainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for showAudioGain, 1 for the
        // AudioGainObservable, 2 for the view model, matching onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.ivLeftAudioGain.setTag(null);
        this.ivRightAudioGain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbAudioGain.setTag(null);
        this.tvAudioGain.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask executeBindings tests, so this single bit forces each
            // branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 73 returns false and leaves the binding untouched.
        if (73 == variableId) {
            setViewModel((PreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreviewViewModel ViewModel) {
        // Moves slot 2 onto the new view model so its changes reach onChangeViewModel instead of
        // the old one's.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies inside every mask, so the observable is fetched again and every view
            // refreshes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true reports that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowAudioGain((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelAudioGainObservable((com.melsatra.pro.ui.binding.observable.AudioGainObservable) object, fieldId);
            case 2:
                return onChangeViewModel((PreviewViewModel) object, fieldId);
        }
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

    private boolean onChangeViewModelAudioGainObservable(com.melsatra.pro.ui.binding.observable.AudioGainObservable ViewModelAudioGainObservable, int fieldId) {
        // Field id 0 sets 0x2, redoing everything under the observable; id 7 sets 0x8, read only
        // by the gain text and progress branch; id 47 sets 0x10, read only by the progress
        // listener branch; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PreviewViewModel ViewModel, int fieldId) {
        // Only field id 0 marks anything; the gain values and listeners change through the
        // AudioGainObservable's own slot.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands mid-pass sets
        // fresh bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the view model or its observable is null: gain 0 shown as "0",
        // visibility 0 (View.VISIBLE), and null listeners.
        int viewModelAudioGainObservableAudioGain = 0;
        java.lang.String viewModelAudioGainObservableAudioGainString = null;
        int viewModelShowAudioGainInt = 0;
        androidx.databinding.ObservableInt viewModelShowAudioGain = null;
        com.melsatra.pro.ui.binding.observable.AudioGainObservable viewModelAudioGainObservable = null;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelAudioGainObservableProgressChangeListener = null;
        PreviewViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelAudioGainObservableOnRightAudioGainClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelAudioGainObservableOnLeftAudioGainClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 means showAudioGain changed, a new view model, or invalidate-all;
            // observable-only bits such as 0x8 skip this branch.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAudioGain
                    viewModelShowAudioGain = viewModel.getShowAudioGain();
                }
                // Re-points slot 0 at the current ObservableInt; with no view model the slot gets
                // null.
                updateRegistration(0, viewModelShowAudioGain);

                if (viewModelShowAudioGain != null) {
                    // read viewModel.showAudioGain.get()
                    viewModelShowAudioGainInt = viewModelShowAudioGain.get();
                }
            }
            // 0x3e is every bit except 0x1, so any change under the observable fetches it once,
            // and the three inner branches reuse it.
            if ((dirtyFlags & 0x3eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.audioGainObservable
                    viewModelAudioGainObservable = viewModel.getAudioGainObservable();
                }
                // Re-points slot 1 so a view model that returns a different AudioGainObservable is
                // watched in its place.
                updateRegistration(1, viewModelAudioGainObservable);


                if ((dirtyFlags & 0x36L) != 0) {

                    if (viewModelAudioGainObservable != null) {
                        // read viewModel.audioGainObservable.progressChangeListener
                        viewModelAudioGainObservableProgressChangeListener = viewModelAudioGainObservable.getProgressChangeListener();
                    }
                }
                // With dirtyFlags 0x8: 0x8 & 0x2e is nonzero, while 0x8 & 0x36 and 0x8 & 0x26 are
                // zero, so only the gain is re-read and written.
                if ((dirtyFlags & 0x2eL) != 0) {

                    if (viewModelAudioGainObservable != null) {
                        // read viewModel.audioGainObservable.audioGain
                        viewModelAudioGainObservableAudioGain = viewModelAudioGainObservable.getAudioGain();
                    }
                    // read ("" + ViewModel.audioGainObservable.audioGain)
                    viewModelAudioGainObservableAudioGainString = ("" + viewModelAudioGainObservableAudioGain);
                }
                // The click listeners change only when the observable itself is replaced (0x2, 0x4
                // or 0x20).
                if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModelAudioGainObservable != null) {
                        // read viewModel.audioGainObservable::onRightAudioGainClick
                        viewModelAudioGainObservableOnRightAudioGainClickAndroidViewViewOnClickListener = (((rightAudioGainClickListener == null) ? (rightAudioGainClickListener = new OnClickListenerImpl()) : rightAudioGainClickListener).setValue(viewModelAudioGainObservable));
                        // read viewModel.audioGainObservable::onLeftAudioGainClick
                        viewModelAudioGainObservableOnLeftAudioGainClickAndroidViewViewOnClickListener = (((leftAudioGainClickListener == null) ? (leftAudioGainClickListener = new OnClickListenerImpl1()) : leftAudioGainClickListener).setValue(viewModelAudioGainObservable));
                    }
                }
            }
        }
        // The write phase tests the same masks as the read phase, so each view is set only from
        // values read in this same pass.
        if ((dirtyFlags & 0x26L) != 0) {

            this.ivLeftAudioGain.setOnClickListener(viewModelAudioGainObservableOnLeftAudioGainClickAndroidViewViewOnClickListener);
            this.ivRightAudioGain.setOnClickListener(viewModelAudioGainObservableOnRightAudioGainClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it has to hold a View
            // visibility constant.
            this.mboundView0.setVisibility(viewModelShowAudioGainInt);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The progress and the text come from the same int, so the bar and the number always
            // agree; a gain of 12 shows as "12".
            this.sbAudioGain.setProgress(viewModelAudioGainObservableAudioGain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioGain, viewModelAudioGainObservableAudioGainString);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbAudioGain, (viewModelAudioGainObservableProgressChangeListener));
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melsatra.pro.ui.binding.observable.AudioGainObservable value;

        public OnClickListenerImpl setValue(com.melsatra.pro.ui.binding.observable.AudioGainObservable value) {
            this.value = value;
            // Returns null for a null observable, so the icon gets no click listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onRightAudioGainClick(view);
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards to onLeftAudioGainClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melsatra.pro.ui.binding.observable.AudioGainObservable value;

        public OnClickListenerImpl1 setValue(com.melsatra.pro.ui.binding.observable.AudioGainObservable value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onLeftAudioGainClick(view);
        }
    }
}
