/*
 * Keeps a layout of four adjustment rows (brightness, contrast, saturation, sharpness) and a reset
 * button in step with a PropertyViewModel through Android data binding. Changes reported by the
 * view model or its observable fields arrive in onFieldChange, which only sets bits in
 * mDirtyFlags. A rebind request then runs executeBindings, which takes and clears those bits,
 * reads just the values whose bits are set, and pushes them onto the views. Bits 0x1 to 0x20 stand
 * for the six observable fields, 0x40 for the view model object, 0x80 to 0x800 for its bindable
 * properties, and 0x1000 for a full refresh.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a layout of 18 views, indexed 0 to 17 in the mapped bindings array; index 0 is the
 * root LinearLayout kept here, and the other seventeen are handed to the superclass as named
 * fields.
 */
public class FragmentPropertyBindingImpl extends FragmentPropertyBinding  {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is located by its binding tag, so no view needs to be looked
     * up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached click-listener stubs, one per view model click method; executeBindings creates each
     * one the first time it is needed and later only re-points it at the current view model.
     */
    private OnClickListenerImpl mViewModelOnRightContrastClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnResetClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnLeftContrastClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnRightSharpnessClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnRightSaturationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnLeftSharpnessClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the inflated root, collecting the 18 tagged views into an array whose positions match
     * the indexes used by the private constructor.
     */
    public FragmentPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of local observer slots, 0 to 6, used by
     * updateRegistration and onFieldChange; the array casts must match the view types in the
     * layout or construction fails with a ClassCastException.
     */
    private FragmentPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[2]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[14]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[6]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // The views' tags were only markers for mapBindings to find them, so each is cleared once
        // its reference is held, leaving the tag free for other use.
        this.btnResetProp.setTag(null);
        this.ivLeftBrightness.setTag(null);
        this.ivLeftContrast.setTag(null);
        this.ivLeftSaturation.setTag(null);
        this.ivLeftSharpness.setTag(null);
        this.ivRightBrightness.setTag(null);
        this.ivRightContrast.setTag(null);
        this.ivRightSaturation.setTag(null);
        this.ivRightSharpness.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbBrightness.setTag(null);
        this.sbContrast.setTag(null);
        this.sbSaturation.setTag(null);
        this.sbSharpness.setTag(null);
        this.tvBrightness.setTag(null);
        this.tvContrast.setTag(null);
        this.tvSaturation.setTag(null);
        this.tvSharpness.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // The field starts with every bit set; this call replaces that with the full-refresh bit
        // and schedules the first pass, so all views get their initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1000 is part of every mask tested in
                // executeBindings, so this single bit already forces every read and every view
                // update.
                mDirtyFlags = 0x1000L;
        }
        // Asks the framework to run executeBindings on a later pass instead of updating views
        // right here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the bit written by invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the view model's variable id, so callers can tell whether this
        // binding accepted the variable.
        boolean variableSet = true;
        // 73: viewModel variable id
        if (73 == variableId) {
            // An object that is not a PropertyViewModel (or null) would fail this cast with a
            // ClassCastException; null is accepted and clears the view model.
            setViewModel((com.melsatra.pro.viewmodel.pro1.PropertyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PropertyViewModel ViewModel) {
        // Observer slot 6 now listens to the new view model and stops listening to the previous
        // one, so later property notifications from it reach onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x40, so replacing the view model re-reads
            // every value and re-attaches every listener.
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing this binding know that its view model variable (id 73) changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case matches the
        // object registered in that slot; a slot with no case returns false and nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProperty((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSaturationEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBrightnessEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSharpnessEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelContrastEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelResetButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PropertyViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableInt reports a change with field id 0, so only that id marks the visibility bit
     * 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelShowProperty(androidx.databinding.ObservableInt ViewModelShowProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which drives the saturation arrows and seek bar enabled state.
     */
    private boolean onChangeViewModelSaturationEnabled(androidx.databinding.ObservableBoolean ViewModelSaturationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which drives the brightness arrows and seek bar enabled state.
     */
    private boolean onChangeViewModelBrightnessEnabled(androidx.databinding.ObservableBoolean ViewModelBrightnessEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which drives the sharpness arrows and seek bar enabled state.
     */
    private boolean onChangeViewModelSharpnessEnabled(androidx.databinding.ObservableBoolean ViewModelSharpnessEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which drives the contrast arrows and seek bar enabled state.
     */
    private boolean onChangeViewModelContrastEnabled(androidx.databinding.ObservableBoolean ViewModelContrastEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which drives only the reset button's enabled state.
     */
    private boolean onChangeViewModelResetButtonEnabled(androidx.databinding.ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed and sets 0x40, which re-reads everything; the
     * other ids each set a single property bit. For example, a notification with id 52 sets 0x200,
     * which among the view-update masks matches only 0x1240, so only the saturation seek bar and
     * its label are refreshed.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PropertyViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // brightness
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // progressChangeListener
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // saturation
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // sharpness
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // contrast
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // A property id not listed here returns false and leaves the views as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change reported during
        // this pass sets fresh bits and triggers a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null: progress 0 with label "0", arrows and seek bars disabled, visibility code 0,
        // and no click or progress listeners.
        int viewModelShowPropertyGet = 0;
        int viewModelSaturation = 0;
        androidx.databinding.ObservableBoolean viewModelSaturationEnabled = null;
        int viewModelBrightness = 0;
        boolean viewModelResetButtonEnabledGet = false;
        java.lang.String viewModelContrastToString = null;
        androidx.databinding.ObservableBoolean viewModelContrastEnabled = null;
        java.lang.String viewModelSaturationToString = null;
        java.lang.String viewModelBrightnessToString = null;
        // The view model is read into a local once, so the whole pass uses one object even if
        // setViewModel runs meanwhile.
        com.melsatra.pro.viewmodel.pro1.PropertyViewModel viewModel = mViewModel;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        androidx.databinding.ObservableInt viewModelShowProperty = null;
        int viewModelContrast = 0;
        java.lang.String viewModelSharpnessToString = null;
        android.view.View.OnClickListener viewModelOnRightContrastClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnResetClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnLeftContrastClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRightSharpnessClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRightBrightnessClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRightSaturationClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnLeftSharpnessClickAndroidViewViewOnClickListener = null;
        boolean viewModelBrightnessEnabledGet = false;
        boolean viewModelSharpnessEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelResetButtonEnabled = null;
        boolean viewModelSaturationEnabledGet = false;
        android.view.View.OnClickListener viewModelOnLeftBrightnessClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelSharpnessEnabled = null;
        android.view.View.OnClickListener viewModelOnLeftSaturationClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelBrightnessEnabled = null;
        int viewModelSharpness = 0;
        boolean viewModelContrastEnabledGet = false;

        // 0x1fff covers bits 0 through 12, every bit this class sets, so the reads are skipped
        // only when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Runs for the brightness bit, a new view model, or a full refresh; the label is the
            // number turned into text, so a brightness of 42 shows "42".
            if ((dirtyFlags & 0x10c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brightness
                        viewModelBrightness = viewModel.getBrightness();
                    }


                    // read ("") + (viewModel.brightness)
                    viewModelBrightnessToString = ("") + (viewModelBrightness);
            }
            // Listeners depend only on which view model is bound, so this block runs just on a
            // view model change or a full refresh. If the view model is null the locals stay null
            // and the views are given no listeners, because each stub's setValue returns null for
            // a null view model.
            if ((dirtyFlags & 0x1040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRightContrastClick
                        viewModelOnRightContrastClickAndroidViewViewOnClickListener = (((mViewModelOnRightContrastClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightContrastClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRightContrastClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onResetClick
                        viewModelOnResetClickAndroidViewViewOnClickListener = (((mViewModelOnResetClickAndroidViewViewOnClickListener == null) ? (mViewModelOnResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnResetClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLeftContrastClick
                        viewModelOnLeftContrastClickAndroidViewViewOnClickListener = (((mViewModelOnLeftContrastClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftContrastClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnLeftContrastClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onRightSharpnessClick
                        viewModelOnRightSharpnessClickAndroidViewViewOnClickListener = (((mViewModelOnRightSharpnessClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightSharpnessClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnRightSharpnessClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onRightBrightnessClick
                        viewModelOnRightBrightnessClickAndroidViewViewOnClickListener = (((mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnRightBrightnessClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onRightSaturationClick
                        viewModelOnRightSaturationClickAndroidViewViewOnClickListener = (((mViewModelOnRightSaturationClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightSaturationClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnRightSaturationClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLeftSharpnessClick
                        viewModelOnLeftSharpnessClickAndroidViewViewOnClickListener = (((mViewModelOnLeftSharpnessClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftSharpnessClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnLeftSharpnessClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLeftBrightnessClick
                        viewModelOnLeftBrightnessClickAndroidViewViewOnClickListener = (((mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnLeftBrightnessClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLeftSaturationClick
                        viewModelOnLeftSaturationClickAndroidViewViewOnClickListener = (((mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnLeftSaturationClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Same as the brightness read: the contrast value feeds both the seek bar progress and
            // the text label.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contrast
                        viewModelContrast = viewModel.getContrast();
                    }


                    // read ("") + (viewModel.contrast)
                    viewModelContrastToString = ("") + (viewModelContrast);
            }

            // The observable itself is read from the view model, then placed in slot 0, which
            // drops the listener on any previous observable; a null observable just leaves the
            // slot empty and the visibility code at 0.
            if ((dirtyFlags & 0x1041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showProperty
                            viewModelShowProperty = viewModel.getShowProperty();
                        }
                        updateRegistration(0, viewModelShowProperty);


                        if (viewModelShowProperty != null) {
                            // read viewModel.showProperty.get()
                            viewModelShowPropertyGet = viewModelShowProperty.get();
                        }
            }
            // Slot 1 follows whichever saturationEnabled observable the view model currently
            // returns, and its value decides whether the saturation controls are enabled.
            if ((dirtyFlags & 0x1042L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saturationEnabled
                            viewModelSaturationEnabled = viewModel.getSaturationEnabled();
                        }
                        updateRegistration(1, viewModelSaturationEnabled);


                        if (viewModelSaturationEnabled != null) {
                            // read viewModel.saturationEnabled.get()
                            viewModelSaturationEnabledGet = viewModelSaturationEnabled.get();
                        }
            }
            // Reads saturation when bit 0x200, the view model, or a full refresh is dirty; for a
            // saturation of 5 the label text becomes "5".
            if ((dirtyFlags & 0x1240L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saturation
                        viewModelSaturation = viewModel.getSaturation();
                    }


                    // read ("") + (viewModel.saturation)
                    viewModelSaturationToString = ("") + (viewModelSaturation);
            }
            // Slot 2 follows the brightnessEnabled observable; a null observable leaves the
            // brightness controls disabled.
            if ((dirtyFlags & 0x1044L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.brightnessEnabled
                            viewModelBrightnessEnabled = viewModel.getBrightnessEnabled();
                        }
                        updateRegistration(2, viewModelBrightnessEnabled);


                        if (viewModelBrightnessEnabled != null) {
                            // read viewModel.brightnessEnabled.get()
                            viewModelBrightnessEnabledGet = viewModelBrightnessEnabled.get();
                        }
            }
            // The progress listener is a plain property, not an observable, so it is not placed in
            // a slot and changes only through a notification with id 47 or a view model change.
            if ((dirtyFlags & 0x1140L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            // Slot 3 follows the sharpnessEnabled observable; a null observable leaves the
            // sharpness controls disabled.
            if ((dirtyFlags & 0x1048L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sharpnessEnabled
                            viewModelSharpnessEnabled = viewModel.getSharpnessEnabled();
                        }
                        updateRegistration(3, viewModelSharpnessEnabled);


                        if (viewModelSharpnessEnabled != null) {
                            // read viewModel.sharpnessEnabled.get()
                            viewModelSharpnessEnabledGet = viewModelSharpnessEnabled.get();
                        }
            }
            // Slot 4 follows the contrastEnabled observable; a null observable leaves the contrast
            // controls disabled.
            if ((dirtyFlags & 0x1050L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contrastEnabled
                            viewModelContrastEnabled = viewModel.getContrastEnabled();
                        }
                        updateRegistration(4, viewModelContrastEnabled);


                        if (viewModelContrastEnabled != null) {
                            // read viewModel.contrastEnabled.get()
                            viewModelContrastEnabledGet = viewModelContrastEnabled.get();
                        }
            }
            // Slot 5 follows the resetButtonEnabled observable, read only to enable or disable the
            // reset button.
            if ((dirtyFlags & 0x1060L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resetButtonEnabled
                            viewModelResetButtonEnabled = viewModel.getResetButtonEnabled();
                        }
                        updateRegistration(5, viewModelResetButtonEnabled);


                        if (viewModelResetButtonEnabled != null) {
                            // read viewModel.resetButtonEnabled.get()
                            viewModelResetButtonEnabledGet = viewModelResetButtonEnabled.get();
                        }
            }
            // Reads sharpness when bit 0x400, the view model, or a full refresh is dirty, and
            // turns it into the label text.
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharpness
                        viewModelSharpness = viewModel.getSharpness();
                    }


                    // read ("") + (viewModel.sharpness)
                    viewModelSharpnessToString = ("") + (viewModelSharpness);
            }
        }
        // View updates reuse the same masks as the reads above, so a view is only touched when the
        // value it shows was just read.
        if ((dirtyFlags & 0x1060L) != 0) {

            this.btnResetProp.setEnabled(viewModelResetButtonEnabledGet);
        }
        // All nine click listeners are swapped together, since they change only when the view
        // model is replaced or a full refresh runs.
        if ((dirtyFlags & 0x1040L) != 0) {

            this.btnResetProp.setOnClickListener(viewModelOnResetClickAndroidViewViewOnClickListener);
            this.ivLeftBrightness.setOnClickListener(viewModelOnLeftBrightnessClickAndroidViewViewOnClickListener);
            this.ivLeftContrast.setOnClickListener(viewModelOnLeftContrastClickAndroidViewViewOnClickListener);
            this.ivLeftSaturation.setOnClickListener(viewModelOnLeftSaturationClickAndroidViewViewOnClickListener);
            this.ivLeftSharpness.setOnClickListener(viewModelOnLeftSharpnessClickAndroidViewViewOnClickListener);
            this.ivRightBrightness.setOnClickListener(viewModelOnRightBrightnessClickAndroidViewViewOnClickListener);
            this.ivRightContrast.setOnClickListener(viewModelOnRightContrastClickAndroidViewViewOnClickListener);
            this.ivRightSaturation.setOnClickListener(viewModelOnRightSaturationClickAndroidViewViewOnClickListener);
            this.ivRightSharpness.setOnClickListener(viewModelOnRightSharpnessClickAndroidViewViewOnClickListener);
        }
        // The two brightness arrows go through the app's BindingAdapters.setEnabled, while the
        // seek bar uses the plain View.setEnabled.
        if ((dirtyFlags & 0x1044L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftBrightness, viewModelBrightnessEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightBrightness, viewModelBrightnessEnabledGet);
            this.sbBrightness.setEnabled(viewModelBrightnessEnabledGet);
        }
        // Contrast arrows and seek bar share one enabled value, read from slot 4.
        if ((dirtyFlags & 0x1050L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftContrast, viewModelContrastEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightContrast, viewModelContrastEnabledGet);
            this.sbContrast.setEnabled(viewModelContrastEnabledGet);
        }
        // Saturation arrows and seek bar share one enabled value, read from slot 1.
        if ((dirtyFlags & 0x1042L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftSaturation, viewModelSaturationEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightSaturation, viewModelSaturationEnabledGet);
            this.sbSaturation.setEnabled(viewModelSaturationEnabledGet);
        }
        // Sharpness arrows and seek bar share one enabled value, read from slot 3.
        if ((dirtyFlags & 0x1048L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftSharpness, viewModelSharpnessEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightSharpness, viewModelSharpnessEnabledGet);
            this.sbSharpness.setEnabled(viewModelSharpnessEnabledGet);
        }
        // The int from showProperty goes straight to setVisibility, so it must hold one of View's
        // visibility codes; the default 0 equals View.VISIBLE, so the root stays visible when no
        // value is available.
        if ((dirtyFlags & 0x1041L) != 0) {

            this.mboundView0.setVisibility(viewModelShowPropertyGet);
        }
        // Progress and label are set together from the same value, so the number shown always
        // matches the seek bar position.
        if ((dirtyFlags & 0x10c0L) != 0) {

            this.sbBrightness.setProgress(viewModelBrightness);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrightness, viewModelBrightnessToString);
        }
        // One listener object from the view model is handed to all four seek bars, so a single
        // view model property serves every row.
        if ((dirtyFlags & 0x1140L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbBrightness, viewModelProgressChangeListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbContrast, viewModelProgressChangeListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbSaturation, viewModelProgressChangeListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbSharpness, viewModelProgressChangeListener);
        }
        // Contrast progress and label come from the same int read above.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.sbContrast.setProgress(viewModelContrast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContrast, viewModelContrastToString);
        }
        // Saturation progress and label come from the same int read above.
        if ((dirtyFlags & 0x1240L) != 0) {

            this.sbSaturation.setProgress(viewModelSaturation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaturation, viewModelSaturationToString);
        }
        // Sharpness progress and label come from the same int read above.
        if ((dirtyFlags & 0x1440L) != 0) {

            this.sbSharpness.setProgress(viewModelSharpness);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharpness, viewModelSharpnessToString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the click is forwarded to; it is replaced by setValue on each view model
         * change.
         */
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener instead of one whose
         * onClick would hit a null reference; otherwise returns this stub for the view.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to the view model's right-contrast handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightContrastClick(arg0); 
        }
    }
    /**
     * Stub that forwards reset-button clicks to the view model's onResetClick; cached and reused
     * in the same way as the first stub.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClick(arg0); 
        }
    }
    /**
     * Stub that forwards clicks on the left contrast arrow to onLeftContrastClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftContrastClick(arg0); 
        }
    }
    /**
     * Stub that forwards clicks on the right sharpness arrow to onRightSharpnessClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl3 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightSharpnessClick(arg0); 
        }
    }
    /**
     * Stub that forwards clicks on the right brightness arrow to onRightBrightnessClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl4 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightBrightnessClick(arg0); 
        }
    }
    /**
     * Stub that forwards clicks on the right saturation arrow to onRightSaturationClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl5 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightSaturationClick(arg0); 
        }
    }
    /**
     * Stub that forwards clicks on the left sharpness arrow to onLeftSharpnessClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl6 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftSharpnessClick(arg0); 
        }
    }
    /**
     * Stub that forwards clicks on the left brightness arrow to onLeftBrightnessClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl7 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftBrightnessClick(arg0); 
        }
    }
    /**
     * Stub that forwards clicks on the left saturation arrow to onLeftSaturationClick.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.PropertyViewModel value;
        public OnClickListenerImpl8 setValue(com.melsatra.pro.viewmodel.pro1.PropertyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftSaturationClick(arg0); 
        }
    }
}
