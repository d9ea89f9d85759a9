/*
 * Binds a PropertyViewModelTitan to a layout with 14 views: a root LinearLayout, a reset Button,
 * six arrow ImageViews, three DiscreteSeekBar sliders and three value TextViews. Changes come in
 * through setViewModel or through onFieldChange callbacks from the view model and its observable
 * fields. Each path sets a bit in a dirty mask under the object lock and asks for a rebind.
 * executeBindings later takes and clears that mask, reads only the view-model values whose bits
 * are set, then writes them to the matching views. Bit 0x400 is the full-rebind bit and is part of
 * every test mask, so the first pass after construction refreshes every view.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The superclass holds the view fields and mViewModel; this class keeps the dirty mask, the
 * reusable click adapters and the root layout, and turns view-model state into view calls.
 */
public class FragmentPropertyTitanBindingImpl extends FragmentPropertyTitanBinding {

    /**
     * Both lookup tables are null, so mapBindings receives no included sub-layouts and no views
     * found by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * There is one reusable click adapter per arrow and reset view. Each is created on first need
     * in executeBindings, then re-pointed at the current view model whenever bit 0x20 or 0x400 is
     * pending, so a rebind allocates no new listener objects.
     */
    @Nullable
        private OnClickListenerImpl6 mRightBrightnessListener;
        @Nullable
        private OnClickListenerImpl5 mLeftContrastListener;
        @Nullable
        private OnClickListenerImpl4 mLeftSaturationListener;
        @Nullable
        private OnClickListenerImpl2 mResetListener;
        @Nullable
        private OnClickListenerImpl3 mLeftBrightnessListener;
        @Nullable
        private OnClickListenerImpl1 mRightContrastListener;
        @Nullable
        private OnClickListenerImpl mRightSaturationListener;
        // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPropertyTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array, one slot per bound view, before
        // the private constructor casts the slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPropertyTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observation slots, matching localFieldId 0 to 5 in onFieldChange.
        // The array index picks which view lands in which superclass field, so slot 0 is left out
        // here and kept locally as mboundView0.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[2]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[10]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Each view's tag is cleared once the view has been mapped, so the layout's lookup markers
        // are not left behind for code that reads View.getTag.
        this.btnResetProp.setTag(null);
        this.ivLeftBrightness.setTag(null);
        this.ivLeftContrast.setTag(null);
        this.ivLeftSaturation.setTag(null);
        this.ivRightBrightness.setTag(null);
        this.ivRightContrast.setTag(null);
        this.ivRightSaturation.setTag(null);
        // The root LinearLayout is needed only as the target of the showProperty visibility
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbBrightness.setTag(null);
        this.sbContrast.setTag(null);
        this.sbSaturation.setTag(null);
        this.tvBrightness.setTag(null);
        this.tvContrast.setTag(null);
        this.tvSaturation.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-rebind bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 0x400 appears in every mask
                // tested in executeBindings and so already forces every read and write block to
                // run.
                mDirtyFlags = 0x400L;
        }
        // The rebind request is made outside the lock, so it does not hold the monitor while
        // scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use; any nonzero bit, including the
        // full-rebind bit, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 73 returns false, so the caller learns that this layout has no such
        // variable. A non-null object of the wrong type passed with id 73 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 73: viewModel
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan ViewModel) {
        // Slot 5 watches the view model itself. Re-registering moves the listener from the old
        // model to the new one, and a null model removes it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every read and write mask, so a new or null model refreshes all views
            // on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told that the variable changed before the rebind is
        // requested.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slots 0 to 4 are the
        // observable fields read in executeBindings, and slot 5 is the model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContrastEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelResetButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowProperty((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSaturationEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBrightnessEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan) object, fieldId);
        }
        // A slot outside 0 to 5 sets no bit and reports that nothing changed.
        return false;
    }
    private boolean onChangeViewModelContrastEnabled(androidx.databinding.ObservableBoolean ViewModelContrastEnabled, int fieldId) {
        // Only fieldId 0, meaning the ObservableBoolean's value itself changed, marks bit 0x1. For
        // example, contrastEnabled.set(false) lands here, and the next pass runs only the 0x7ff
        // and 0x421 blocks, which re-enable or disable the contrast arrows and slider.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetButtonEnabled(androidx.databinding.ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        // Bit 0x2 is tested only by the 0x422 blocks, so a change here touches nothing but the
        // reset button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProperty(androidx.databinding.ObservableInt ViewModelShowProperty, int fieldId) {
        // showProperty is an ObservableInt rather than a boolean; bit 0x4 drives only the root
        // layout's visibility through the 0x424 blocks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaturationEnabled(androidx.databinding.ObservableBoolean ViewModelSaturationEnabled, int fieldId) {
        // Bit 0x8 is tested only by the 0x428 blocks, which cover the saturation arrows and
        // slider.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrightnessEnabled(androidx.databinding.ObservableBoolean ViewModelBrightnessEnabled, int fieldId) {
        // Bit 0x10 is tested only by the 0x430 blocks, which cover the brightness arrows and
        // slider.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan ViewModel, int fieldId) {
        // fieldId 0 means any property of the model may have changed, so it sets bit 0x20, which
        // reaches every block. The other ids below each mark a single property, following the flag
        // mapping at the end of the class.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids not listed are ignored. The enabled flags and showProperty report through
        // their own slots 0 to 4, not through the model.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases: first it reads values into locals under per-mask guards, then it
        // writes to views under the same masks, so a view is written only when its value was read
        // in this pass.
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses one model even if setViewModel runs
        // concurrently.
        com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan viewModel = mViewModel;
        // These defaults are what a null model produces: false disables controls, 0 resets
        // progress and gives the label "0", and a null listener clears clicks.
        java.lang.String viewModelBrightnessJavaLangObjectNull = null;
        boolean viewModelContrastEnabled = false;
        OnClickListenerImpl5 viewModelOnLeftContrastClickViewViewOnClickListener = null;
        int viewModelBrightness = 0;
        OnClickListenerImpl4 viewModelOnLeftSaturationClickViewViewOnClickListener = null;
        boolean viewModelBrightnessEnabled = false;
        OnClickListenerImpl3 viewModelOnLeftBrightnessClickViewViewOnClickListener = null;
        int viewModelSaturation = 0;
        java.lang.String viewModelSaturationJavaLangObjectNull = null;
        boolean viewModelResetButtonEnabled = false;
        int viewModelShowProperty = 0;
        java.lang.String viewModelContrastJavaLangObjectNull = null;
        OnClickListenerImpl6 viewModelOnRightBrightnessClickViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnResetClickViewViewOnClickListener = null;
        int viewModelContrast = 0;
        OnClickListenerImpl viewModelOnRightSaturationClickViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnRightContrastClickViewViewOnClickListener = null;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        boolean viewModelSaturationEnabled = false;

        // 0x7ff covers all 11 bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // If brightness is 42, the label text becomes "42". With a null model the value stays
            // 0 and the label shows "0".
            if ((dirtyFlags & 0x460L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brightness
                        viewModelBrightness = viewModel.getBrightness();
                    }


                    // read ("") + (viewModel.brightness)
                    viewModelBrightnessJavaLangObjectNull = ("") + (viewModelBrightness);
            }
            // Unlike the other reads, this block requires a non-null model. With a null model the
            // listener locals stay null, and the write block at 374 clears every click handler.
            if ((dirtyFlags & 0x420L) != 0 && viewModel != null) {



                    // read viewModel::onRightSaturationClick
                    viewModelOnRightSaturationClickViewViewOnClickListener = ((mRightSaturationListener == null) ? (mRightSaturationListener = new OnClickListenerImpl()) : mRightSaturationListener).setValue(viewModel);
                    // read viewModel::onRightContrastClick
                    viewModelOnRightContrastClickViewViewOnClickListener = ((mRightContrastListener == null) ? (mRightContrastListener = new OnClickListenerImpl1()) : mRightContrastListener).setValue(viewModel);
                    // read viewModel::onResetClick
                    viewModelOnResetClickViewViewOnClickListener = ((mResetListener == null) ? (mResetListener = new OnClickListenerImpl2()) : mResetListener).setValue(viewModel);
                    // read viewModel::onLeftBrightnessClick
                    viewModelOnLeftBrightnessClickViewViewOnClickListener = ((mLeftBrightnessListener == null) ? (mLeftBrightnessListener = new OnClickListenerImpl3()) : mLeftBrightnessListener).setValue(viewModel);
                    // read viewModel::onLeftSaturationClick
                    viewModelOnLeftSaturationClickViewViewOnClickListener = ((mLeftSaturationListener == null) ? (mLeftSaturationListener = new OnClickListenerImpl4()) : mLeftSaturationListener).setValue(viewModel);
                    // read viewModel::onLeftContrastClick
                    viewModelOnLeftContrastClickViewViewOnClickListener = ((mLeftContrastListener == null) ? (mLeftContrastListener = new OnClickListenerImpl5()) : mLeftContrastListener).setValue(viewModel);
                    // read viewModel::onRightBrightnessClick
                    viewModelOnRightBrightnessClickViewViewOnClickListener = ((mRightBrightnessListener == null) ? (mRightBrightnessListener = new OnClickListenerImpl6()) : mRightBrightnessListener).setValue(viewModel);
            }
            // A single listener object is read from the model and later shared by all three
            // sliders.
            if ((dirtyFlags & 0x4a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }


            }
            // Reads the ObservableBoolean instance the model currently returns; a null model or a
            // null field leaves the value false.
            if ((dirtyFlags & 0x421L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelContrastEnabledObservable = null;

                    if (viewModel != null) {
                        // read viewModel.contrastEnabled
                        viewModelContrastEnabledObservable = viewModel.getContrastEnabled();
                    }
                    // Subscribes slot 0 to the instance just read, so later set() calls on it
                    // reach onChangeViewModelContrastEnabled. A null instance drops the
                    // subscription.
                    updateRegistration(0, viewModelContrastEnabledObservable);

                    if (viewModelContrastEnabledObservable != null) {
                        viewModelContrastEnabled = viewModelContrastEnabledObservable.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contrast
                        viewModelContrast = viewModel.getContrast();
                    }


                    // read ("") + (viewModel.contrast)
                    viewModelContrastJavaLangObjectNull = ("") + (viewModelContrast);
            }
            // This block follows the same pattern as contrastEnabled, on slot 1 with bit 0x2.
            if ((dirtyFlags & 0x422L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelResetButtonEnabledObservable = null;

                    if (viewModel != null) {
                        // read viewModel.resetButtonEnabled
                        viewModelResetButtonEnabledObservable = viewModel.getResetButtonEnabled();
                    }
                    updateRegistration(1, viewModelResetButtonEnabledObservable);

                    if (viewModelResetButtonEnabledObservable != null) {
                        viewModelResetButtonEnabled = viewModelResetButtonEnabledObservable.get();
                    }
            }
            // This block uses the same pattern on slot 2, but with an int; a null model or field
            // gives 0.
            if ((dirtyFlags & 0x424L) != 0) {
                    androidx.databinding.ObservableInt viewModelShowPropertyObservable = null;

                    if (viewModel != null) {
                        // read viewModel.showProperty
                        viewModelShowPropertyObservable = viewModel.getShowProperty();
                    }
                    updateRegistration(2, viewModelShowPropertyObservable);

                    if (viewModelShowPropertyObservable != null) {
                        viewModelShowProperty = viewModelShowPropertyObservable.get();
                    }
            }
            // This block uses the same pattern on slot 3 with bit 0x8 for saturation.
            if ((dirtyFlags & 0x428L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSaturationEnabledObservable = null;

                    if (viewModel != null) {
                        // read viewModel.saturationEnabled
                        viewModelSaturationEnabledObservable = viewModel.getSaturationEnabled();
                    }
                    updateRegistration(3, viewModelSaturationEnabledObservable);

                    if (viewModelSaturationEnabledObservable != null) {
                        viewModelSaturationEnabled = viewModelSaturationEnabledObservable.get();
                    }
            }
            // Saturation is read and turned into text the same way as brightness, for example 7
            // becomes "7".
            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saturation
                        viewModelSaturation = viewModel.getSaturation();
                    }


                    // read ("") + (viewModel.saturation)
                    viewModelSaturationJavaLangObjectNull = ("") + (viewModelSaturation);
            }
            // This block uses the same pattern on slot 4 with bit 0x10 for brightness.
            if ((dirtyFlags & 0x430L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelBrightnessEnabledObservable = null;

                    if (viewModel != null) {
                        // read viewModel.brightnessEnabled
                        viewModelBrightnessEnabledObservable = viewModel.getBrightnessEnabled();
                    }
                    updateRegistration(4, viewModelBrightnessEnabledObservable);

                    if (viewModelBrightnessEnabledObservable != null) {
                        viewModelBrightnessEnabled = viewModelBrightnessEnabledObservable.get();
                    }
            }
        }
        // Each write block uses exactly the mask of its read block, so it never pushes a default
        // it did not compute in this pass.
        if ((dirtyFlags & 0x422L) != 0) {

            this.btnResetProp.setEnabled(viewModelResetButtonEnabled);
        }
        // When setValue received a null model it returned null, and that null is handed to
        // setOnClickListener here, which removes the click handler.
        if ((dirtyFlags & 0x420L) != 0) {

            this.btnResetProp.setOnClickListener(viewModelOnResetClickViewViewOnClickListener);
            this.ivLeftBrightness.setOnClickListener(viewModelOnLeftBrightnessClickViewViewOnClickListener);
            this.ivLeftContrast.setOnClickListener(viewModelOnLeftContrastClickViewViewOnClickListener);
            this.ivLeftSaturation.setOnClickListener(viewModelOnLeftSaturationClickViewViewOnClickListener);
            this.ivRightBrightness.setOnClickListener(viewModelOnRightBrightnessClickViewViewOnClickListener);
            this.ivRightContrast.setOnClickListener(viewModelOnRightContrastClickViewViewOnClickListener);
            this.ivRightSaturation.setOnClickListener(viewModelOnRightSaturationClickViewViewOnClickListener);
        }
        // One flag gates both brightness arrows, through the app's BindingAdapters.setEnabled, and
        // the slider, through View.setEnabled.
        if ((dirtyFlags & 0x430L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftBrightness, viewModelBrightnessEnabled);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightBrightness, viewModelBrightnessEnabled);
            this.sbBrightness.setEnabled(viewModelBrightnessEnabled);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftContrast, viewModelContrastEnabled);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightContrast, viewModelContrastEnabled);
            this.sbContrast.setEnabled(viewModelContrastEnabled);
        }
        if ((dirtyFlags & 0x428L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftSaturation, viewModelSaturationEnabled);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightSaturation, viewModelSaturationEnabled);
            this.sbSaturation.setEnabled(viewModelSaturationEnabled);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            // The int goes straight to setVisibility, so showProperty has to hold View.VISIBLE,
            // INVISIBLE or GONE. A null model gives 0, which is View.VISIBLE.
            this.mboundView0.setVisibility(viewModelShowProperty);
        }
        // The slider position and its label come from the same value read in this pass, so they
        // cannot disagree.
        if ((dirtyFlags & 0x460L) != 0) {

            this.sbBrightness.setProgress(viewModelBrightness);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrightness, viewModelBrightnessJavaLangObjectNull);
        }
        // All three sliders receive the same listener object, so that listener has to tell the
        // sliders apart itself.
        if ((dirtyFlags & 0x4a0L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbBrightness, viewModelProgressChangeListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbContrast, viewModelProgressChangeListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbSaturation, viewModelProgressChangeListener);
        }
        // Contrast is set the same way as brightness; only bits 0x200, 0x20 or 0x400 reach this
        // block.
        if ((dirtyFlags & 0x620L) != 0) {

            this.sbContrast.setProgress(viewModelContrast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContrast, viewModelContrastJavaLangObjectNull);
        }
        // Saturation is set the same way as brightness; only bits 0x100, 0x20 or 0x400 reach this
        // block.
        if ((dirtyFlags & 0x520L) != 0) {

            this.sbSaturation.setProgress(viewModelSaturation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaturation, viewModelSaturationJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * This adapter forwards clicks on ivRightBrightness to onRightBrightnessClick of the model
         * it currently holds.
         */
        private com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value;
        public OnClickListenerImpl6 setValue(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dereferences the held model without a check; this adapter is only installed after
            // setValue returned it, which happens only for a non-null model.
            this.value.onRightBrightnessClick(arg0); 
        }
    }
    /**
     * This adapter is used for ivLeftContrast and forwards clicks to onLeftContrastClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value;
        public OnClickListenerImpl5 setValue(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftContrastClick(arg0); 
        }
    }
    /**
     * This adapter is used for ivLeftSaturation and forwards clicks to onLeftSaturationClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value;
        public OnClickListenerImpl4 setValue(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftSaturationClick(arg0); 
        }
    }
    /**
     * This adapter is used for ivLeftBrightness and forwards clicks to onLeftBrightnessClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value;
        public OnClickListenerImpl3 setValue(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftBrightnessClick(arg0); 
        }
    }
    /**
     * This adapter is used for btnResetProp and forwards clicks to onResetClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value;
        public OnClickListenerImpl2 setValue(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClick(arg0); 
        }
    }
    /**
     * This adapter is used for ivRightContrast and forwards clicks to onRightContrastClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightContrastClick(arg0); 
        }
    }
    /**
     * This adapter is used for ivRightSaturation and forwards clicks to onRightSaturationClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value;
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightSaturationClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contrastEnabled
        flag 1 (0x2L): viewModel.resetButtonEnabled
        flag 2 (0x4L): viewModel.showProperty
        flag 3 (0x8L): viewModel.saturationEnabled
        flag 4 (0x10L): viewModel.brightnessEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.brightness
        flag 7 (0x80L): viewModel.progressChangeListener
        flag 8 (0x100L): viewModel.saturation
        flag 9 (0x200L): viewModel.contrast
        flag 10 (0x400L): full rebind
    flag mapping end
    */
}
