/*
 * Keeps a view tree of three seek bars, three number labels, six image buttons, a reset button and
 * the root LinearLayout in step with a PropertyViewModel2. setViewModel and the observable
 * callbacks only set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later
 * takes those bits, reads from the view model only the values whose bits are set, and pushes them
 * into the views. Seven small click-listener classes are cached in fields and re-pointed at the
 * current view model, so taps reach the view model's handler methods. mDirtyFlags is the one piece
 * of state shared between the change callbacks and the binding pass.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The view fields (btnResetProp, ivLeftBrightness, sbContrast and so on) and mViewModel are
 * declared in FragmentPropertyPro2Binding. This class adds the dirty-bit bookkeeping, the
 * observable registrations and the listener wiring on top of them.
 */
public class FragmentPropertyPro2BindingImpl extends FragmentPropertyPro2Binding {

    /**
     * Null means the layout has no included sub-layouts to map when the bindings array is built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are looked up by id, so only tagged views land in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each of these seven listener fields is created lazily the first time executeBindings runs
     * with a non-null view model. After that the same instance is kept and only re-pointed through
     * setValue, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl mViewModelOnRightSaturationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnRightContrastClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnResetClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnLeftContrastClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPropertyPro2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the bindings array, slots 0 to 13. The private constructor casts
        // one view out of each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of local observable slots, ids 0 to 5. These match the
     * updateRegistration calls and the cases in onFieldChange. The casts must follow the parameter
     * order of the superclass constructor, so slot numbers and parameter positions cannot be
     * reordered independently.
     */
    private FragmentPropertyPro2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The layout tags were only needed to find these views while building the bindings array.
        // Clearing them leaves the views with no leftover tag.
        this.btnResetProp.setTag(null);
        this.ivLeftBrightness.setTag(null);
        this.ivLeftContrast.setTag(null);
        this.ivLeftSaturation.setTag(null);
        this.ivRightBrightness.setTag(null);
        this.ivRightContrast.setTag(null);
        this.ivRightSaturation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbBrightness.setTag(null);
        this.sbContrast.setTag(null);
        this.sbSaturation.setTag(null);
        this.tvBrightness.setTag(null);
        this.tvContrast.setTag(null);
        this.tvSaturation.setTag(null);
        // setRootTag ties this binding object to the root view. invalidateAll then forces the
        // first full pass, so every view gets its initial value even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 10 (0x400), because a full refresh covers every other bit
     * anyway. Every mask tested in executeBindings contains 0x400, so all eleven view-update
     * blocks run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings resets mDirtyFlags to 0 at
     * its start, so this turns false once a pass has begun.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 73 (viewModel) is accepted. Any other id leaves the binding unchanged and
     * returns false, so a caller can tell that the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73: viewModel
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro2.PropertyViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model under local id 5, replacing any earlier one, so its property
     * notifications arrive in onChangeViewModel. Bit 0x20 is part of every view-model mask in
     * executeBindings, so swapping the model rereads all values, listeners and observables.
     * notifyPropertyChanged(73) then tells this binding's own observers that the viewModel
     * variable changed.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration: 0 to 4 are the four ObservableBoolean
     * flags and the ObservableInt visibility, and 5 is the view model itself. Returning true tells
     * the base class to schedule a rebind. Unknown slots return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.PropertyViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1. Any other id returns false, so no rebind happens for it.
     */
    private boolean onChangeViewModelContrastEnabled(androidx.databinding.ObservableBoolean ViewModelContrastEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, but for slot 1, which sets bit 0x2 (reset button enabled).
     */
    private boolean onChangeViewModelResetButtonEnabled(androidx.databinding.ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4. That bit later drives the root view's visibility.
     */
    private boolean onChangeViewModelShowProperty(androidx.databinding.ObservableInt ViewModelShowProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 (saturation controls enabled).
     */
    private boolean onChangeViewModelSaturationEnabled(androidx.databinding.ObservableBoolean ViewModelSaturationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10 (brightness controls enabled).
     */
    private boolean onChangeViewModelBrightnessEnabled(androidx.databinding.ObservableBoolean ViewModelBrightnessEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps view-model property ids to their own bits, so one changed property rebinds only its
     * views. For example, id 12 sets 0x40, and executeBindings then updates just the brightness
     * seek bar and label. Id 0 sets 0x20, the whole-model bit, which rereads everything. Unlisted
     * ids return false.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 12: brightness
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 47: progressChangeListener
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // 52: saturation
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // 16: contrast
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them inside the lock. A change that arrives during this
     * pass then sets fresh bits for the next pass instead of being lost. The locals start at 0,
     * false or null, so a null view model binds progress 0, label "0", disabled controls and null
     * listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBrightness = 0;
        java.lang.String viewModelBrightnessViewModelJavaLangStringEmpty = null;
        OnClickListenerImpl viewModelOnRightSaturationClickViewModel = null;
        boolean viewModelBrightnessEnabledGet = false;
        OnClickListenerImpl6 viewModelOnRightBrightnessClickViewModel = null;
        androidx.databinding.ObservableInt viewModelShowProperty = null;
        OnClickListenerImpl2 viewModelOnResetClickViewModel = null;
        java.lang.String viewModelSaturationViewModelJavaLangStringEmpty = null;
        OnClickListenerImpl5 viewModelOnLeftContrastClickViewModel = null;
        androidx.databinding.ObservableBoolean viewModelContrastEnabled = null;
        boolean viewModelContrastEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelBrightnessEnabled = null;
        com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 viewModel = mViewModel;
        boolean viewModelResetButtonEnabledGet = false;
        java.lang.String viewModelContrastViewModelJavaLangStringEmpty = null;
        int viewModelSaturation = 0;
        androidx.databinding.ObservableBoolean viewModelResetButtonEnabled = null;
        int viewModelContrast = 0;
        boolean viewModelSaturationEnabledGet = false;
        OnClickListenerImpl4 viewModelOnLeftSaturationClickViewModel = null;
        int viewModelShowPropertyGet = 0;
        androidx.databinding.ObservableBoolean viewModelSaturationEnabled = null;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        OnClickListenerImpl1 viewModelOnRightContrastClickViewModel = null;
        OnClickListenerImpl3 viewModelOnLeftBrightnessClickViewModel = null;

        // 0x7ff covers all eleven flag bits, 0 to 10. With no bit set, the whole read phase is
        // skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x460 is bit 10, bit 5 or bit 6 (brightness). The int is turned into label text by
            // string concatenation. For example, brightness 37 gives "37", and a null model gives
            // "0".
            if ((dirtyFlags & 0x460L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brightness
                        viewModelBrightness = viewModel.getBrightness();
                    }


                    // read ("") + (viewModel.brightness)
                    viewModelBrightnessViewModelJavaLangStringEmpty = ("") + (viewModelBrightness);
            }
            // read the click handlers, reusing the cached listener instances
            if ((dirtyFlags & 0x420L) != 0) {

                    // Click handlers only depend on which model is bound (0x420), so they are
                    // refreshed only on a full refresh or a model swap. When the model is null,
                    // every local stays null, and the views below get their click listeners
                    // cleared.
                    if (viewModel != null) {
                        if (this.mViewModelOnRightSaturationClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnRightSaturationClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnRightSaturationClickViewModel = this.mViewModelOnRightSaturationClickAndroidViewViewOnClickListener.setValue(viewModel);
                        if (this.mViewModelOnRightContrastClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnRightContrastClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnRightContrastClickViewModel = this.mViewModelOnRightContrastClickAndroidViewViewOnClickListener.setValue(viewModel);
                        if (this.mViewModelOnResetClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelOnResetClickViewModel = this.mViewModelOnResetClickAndroidViewViewOnClickListener.setValue(viewModel);
                        if (this.mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelOnLeftBrightnessClickViewModel = this.mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener.setValue(viewModel);
                        if (this.mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        viewModelOnLeftSaturationClickViewModel = this.mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener.setValue(viewModel);
                        if (this.mViewModelOnLeftContrastClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnLeftContrastClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        viewModelOnLeftContrastClickViewModel = this.mViewModelOnLeftContrastClickAndroidViewViewOnClickListener.setValue(viewModel);
                        if (this.mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                        }
                        viewModelOnRightBrightnessClickViewModel = this.mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // read viewModel.progressChangeListener
            if ((dirtyFlags & 0x4a0L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            // read viewModel.contrastEnabled
            if ((dirtyFlags & 0x421L) != 0) {

                        // The enabled flag is itself observable. updateRegistration(0, ...) moves
                        // slot 0's subscription to the current object, or drops it when the object
                        // is null, so later toggles arrive via onChangeViewModelContrastEnabled.
                        if (viewModel != null) {
                            // read viewModel.contrastEnabled
                            viewModelContrastEnabled = viewModel.getContrastEnabled();
                        }
                        // This runs even when the model is null, so an old ObservableBoolean from
                        // a previous model is unregistered rather than left attached.
                        updateRegistration(0, viewModelContrastEnabled);


                        if (viewModelContrastEnabled != null) {
                            // read viewModel.contrastEnabled.get()
                            viewModelContrastEnabledGet = viewModelContrastEnabled.get();
                        }
            }
            // read viewModel.contrast
            if ((dirtyFlags & 0x620L) != 0) {

                    // 0x620 is bit 9 (contrast) plus the model and full-refresh bits. Same
                    // int-to-text conversion as brightness.
                    if (viewModel != null) {
                        // read viewModel.contrast
                        viewModelContrast = viewModel.getContrast();
                    }


                    // read ("") + (viewModel.contrast)
                    viewModelContrastViewModelJavaLangStringEmpty = ("") + (viewModelContrast);
            }
            // read viewModel.resetButtonEnabled
            if ((dirtyFlags & 0x422L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resetButtonEnabled
                            viewModelResetButtonEnabled = viewModel.getResetButtonEnabled();
                        }
                        // Slot 1 follows the reset button's ObservableBoolean in the same way as
                        // slot 0 does for contrast.
                        updateRegistration(1, viewModelResetButtonEnabled);


                        if (viewModelResetButtonEnabled != null) {
                            // read viewModel.resetButtonEnabled.get()
                            viewModelResetButtonEnabledGet = viewModelResetButtonEnabled.get();
                        }
            }
            // read viewModel.showProperty
            if ((dirtyFlags & 0x424L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showProperty
                            viewModelShowProperty = viewModel.getShowProperty();
                        }
                        // Slot 2 watches the ObservableInt. Its value is passed unchanged to
                        // setVisibility on the root view further down.
                        updateRegistration(2, viewModelShowProperty);


                        if (viewModelShowProperty != null) {
                            // read viewModel.showProperty.get()
                            viewModelShowPropertyGet = viewModelShowProperty.get();
                        }
            }
            // read viewModel.saturationEnabled
            if ((dirtyFlags & 0x428L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saturationEnabled
                            viewModelSaturationEnabled = viewModel.getSaturationEnabled();
                        }
                        // Slot 3 subscribes to the saturation enabled flag. A null object leaves
                        // viewModelSaturationEnabledGet at false, which disables the saturation
                        // controls.
                        updateRegistration(3, viewModelSaturationEnabled);


                        if (viewModelSaturationEnabled != null) {
                            // read viewModel.saturationEnabled.get()
                            viewModelSaturationEnabledGet = viewModelSaturationEnabled.get();
                        }
            }
            // read viewModel.saturation
            if ((dirtyFlags & 0x520L) != 0) {

                    // 0x520 is bit 8 (saturation) plus the model and full-refresh bits.
                    if (viewModel != null) {
                        // read viewModel.saturation
                        viewModelSaturation = viewModel.getSaturation();
                    }


                    // read ("") + (viewModel.saturation)
                    viewModelSaturationViewModelJavaLangStringEmpty = ("") + (viewModelSaturation);
            }
            // read viewModel.brightnessEnabled
            if ((dirtyFlags & 0x430L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.brightnessEnabled
                            viewModelBrightnessEnabled = viewModel.getBrightnessEnabled();
                        }
                        // Slot 4 subscribes to the brightness enabled flag in the same way.
                        updateRegistration(4, viewModelBrightnessEnabled);


                        if (viewModelBrightnessEnabled != null) {
                            // read viewModel.brightnessEnabled.get()
                            viewModelBrightnessEnabledGet = viewModelBrightnessEnabled.get();
                        }
            }
        }
        // The write phase tests the same masks as the read phase. A view is touched only when one
        // of its inputs was marked dirty, and values from blocks that were skipped keep their
        // defaults unused.
        if ((dirtyFlags & 0x422L) != 0) {

            this.btnResetProp.setEnabled(viewModelResetButtonEnabledGet);
        }
        // Reset and the six image buttons are all rewired together, since they share the 0x420
        // mask.
        if ((dirtyFlags & 0x420L) != 0) {

            this.btnResetProp.setOnClickListener(viewModelOnResetClickViewModel);
            this.ivLeftBrightness.setOnClickListener(viewModelOnLeftBrightnessClickViewModel);
            this.ivLeftContrast.setOnClickListener(viewModelOnLeftContrastClickViewModel);
            this.ivLeftSaturation.setOnClickListener(viewModelOnLeftSaturationClickViewModel);
            this.ivRightBrightness.setOnClickListener(viewModelOnRightBrightnessClickViewModel);
            this.ivRightContrast.setOnClickListener(viewModelOnRightContrastClickViewModel);
            this.ivRightSaturation.setOnClickListener(viewModelOnRightSaturationClickViewModel);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            // The image buttons are enabled through BindingAdapters.setEnabled, while the seek bar
            // uses View.setEnabled directly. All three brightness controls follow the same flag.
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftBrightness, viewModelBrightnessEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightBrightness, viewModelBrightnessEnabledGet);
            this.sbBrightness.setEnabled(viewModelBrightnessEnabledGet);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // The contrast row is enabled or disabled as one unit.
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftContrast, viewModelContrastEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightContrast, viewModelContrastEnabledGet);
            this.sbContrast.setEnabled(viewModelContrastEnabledGet);
        }
        if ((dirtyFlags & 0x428L) != 0) {

            // The saturation row follows bit 0x8 in the same way.
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftSaturation, viewModelSaturationEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightSaturation, viewModelSaturationEnabledGet);
            this.sbSaturation.setEnabled(viewModelSaturationEnabledGet);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            // This hides or shows the whole LinearLayout root, so all three rows are affected
            // together.
            this.mboundView0.setVisibility(viewModelShowPropertyGet);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            // The seek bar position and its label come from the same int read in the same pass, so
            // they cannot disagree after a bind.
            this.sbBrightness.setProgress(viewModelBrightness);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrightness, viewModelBrightnessViewModelJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            // One listener is shared by all three bars. It presumably tells them apart through the
            // DiscreteSeekBar instance it receives.
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbBrightness, viewModelProgressChangeListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbContrast, viewModelProgressChangeListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbSaturation, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Contrast bar and label, bound from the value read under mask 0x620.
            this.sbContrast.setProgress(viewModelContrast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContrast, viewModelContrastViewModelJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // Saturation bar and label, bound from the value read under mask 0x520.
            this.sbSaturation.setProgress(viewModelSaturation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaturation, viewModelSaturationViewModelJavaLangStringEmpty);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that the click is forwarded to. It is replaced on every rebind through
         * setValue.
         */
        private com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value;
        /**
         * Returns null for a null model, so the view gets no click listener at all instead of one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // onClick does no null check of its own. It relies on setValue having returned null,
            // and so never being installed, when there was no model.
            this.value.onRightSaturationClick(view); 
        }
    }
    /**
     * Forwards taps on the right contrast image to the view model's onRightContrastClick,
     * following the same setValue contract as the class above.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRightContrastClick(view); 
        }
    }
    /**
     * Forwards reset-button taps to onResetClick. It is installed only on btnResetProp.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value;
        public OnClickListenerImpl2 setValue(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onResetClick(view); 
        }
    }
    /**
     * Forwards taps on the left brightness image to onLeftBrightnessClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value;
        public OnClickListenerImpl3 setValue(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLeftBrightnessClick(view); 
        }
    }
    /**
     * Forwards taps on the left saturation image to onLeftSaturationClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value;
        public OnClickListenerImpl4 setValue(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLeftSaturationClick(view); 
        }
    }
    /**
     * Forwards taps on the left contrast image to onLeftContrastClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value;
        public OnClickListenerImpl5 setValue(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLeftContrastClick(view); 
        }
    }
    /**
     * Forwards taps on the right brightness image to onRightBrightnessClick, completing the seven
     * handlers wired in the 0x420 block.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value;
        public OnClickListenerImpl6 setValue(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRightBrightnessClick(view); 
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
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
