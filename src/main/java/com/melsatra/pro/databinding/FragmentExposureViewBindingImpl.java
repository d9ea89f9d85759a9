/*
 * Keeps an exposure-settings panel's views in step with an ExposureViewModel and a
 * PreviewViewModel. Each observed value owns one bit in a 64-bit dirty mask. A change callback
 * reaches onFieldChange, which sets that bit, and a rebind is then requested. executeBindings
 * takes and clears the mask, rereads only the values whose bits are set, and pushes them into the
 * views. Clicks on three views and edits in the long-shutter text field go the other way, into
 * view-model methods and setLongShutter; the mask is read and changed only inside
 * synchronized(this) blocks, apart from its initializer.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView;
import com.melsatra.pro.viewmodel.pro1.ExposureViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Concrete binding for one layout: the superclass holds the view fields and the two variables, and
 * this class owns the dirty mask, the observable registrations and the steps that copy values into
 * views.
 */
public class FragmentExposureViewBindingImpl extends FragmentExposureViewBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have an id but no bound expression to their slots in the
     * bindings array; slots 0 to 17 are filled instead from marker tags on the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ten views take slots 18 to 27, after the eighteen bound views in slots 0 to 17,
        // which is why mapBindings is asked for 28 entries.
        sViewsWithIds.put(R.id.divider_iso_cap, 18);
        sViewsWithIds.put(R.id.divider_ev, 19);
        sViewsWithIds.put(R.id.divider_iso, 20);
        sViewsWithIds.put(R.id.divider_long_shutter, 21);
        sViewsWithIds.put(R.id.divider_shutter, 22);
        sViewsWithIds.put(R.id.divider_wb, 23);
        sViewsWithIds.put(R.id.tv_iso_cap, 24);
        sViewsWithIds.put(R.id.tv_iso, 25);
        sViewsWithIds.put(R.id.tv_shutter, 26);
        sViewsWithIds.put(R.id.tv_wb, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnRightEvClickAndroidViewViewOnClickListener;
    /**
     * Click-listener holders are created once and then reused; each rebind that has a view model
     * points them at it with setValue instead of building new ones.
     */
    private OnClickListenerImpl1 mViewModelResetExposureAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnLeftEvClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etLongShutterandroidTextAttrChanged = new InverseBindingListener() {
        // Called when the long-shutter EditText's text changes, through the text watcher that
        // executeBindings installs. It reads the current text and writes it into the view model,
        // which is the reverse half of the two-way binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.longShutter
            //         is viewModel.setLongShutter(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLongShutter);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro1.ExposureViewModel viewModel = mViewModel;
            // viewModel.setLongShutter(((java.lang.String) callbackArg_0))
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // mViewModel is copied into a local first, so a setViewModel on another thread can't
            // turn it null between this check and the call; with no view model bound, the typed
            // text is dropped.
            if (viewModelJavaLangObjectNull) {




                // If the setter reports a change for this property, the matching dirty bit is set
                // and the next rebind writes the text back into etLongShutter through
                // TextViewBindingAdapter.setText.
                viewModel.setLongShutter(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree once, collects 28 views into an array, and hands
     * that array to the private constructor.
     */
    public FragmentExposureViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentExposureViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of local observable slots this binding tracks, matching slots 0 to 22
        // in onFieldChange and the updateRegistration calls. The casts must follow the superclass
        // constructor's parameter order: a wrong slot throws ClassCastException, or binds the
        // wrong view when the two types match.
        super(bindingComponent, root, 23
            , (android.widget.Button) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[6]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[10]
            , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[3]
            , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[12]
            , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[16]
            );
        // Bound views carry marker tags that mapBindings used to find them; once the views are
        // mapped, the markers are cleared.
        this.btnResetExposure.setTag(null);
        this.etLongShutter.setTag(null);
        this.ivLeftEv.setTag(null);
        this.ivRightEv.setTag(null);
        this.layoutEv.setTag(null);
        this.layoutIso.setTag(null);
        this.layoutIsoCap.setTag(null);
        this.layoutLongShutter.setTag(null);
        this.layoutShutter.setTag(null);
        this.layoutWb.setTag(null);
        // The root LinearLayout has no superclass field, so this class keeps it; its visibility
        // follows showExposure.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbEv.setTag(null);
        this.spExposureMode.setTag(null);
        this.tvEv.setTag(null);
        this.wvIso.setTag(null);
        this.wvIsoCap.setTag(null);
        this.wvShutter.setTag(null);
        this.wvWb.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // Forces a first pass that writes every value; otherwise the views would keep their layout
        // defaults until some observable fired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 0x2000000000 is the full-rebind bit and appears in
                // every test mask in executeBindings, so this bit alone makes every read and every
                // view update run. It also replaces the all-ones start value, which would trigger
                // the same full pass.
                mDirtyFlags = 0x2000000000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a variable setter, an observable or invalidateAll, means a
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the numeric variable id the layout declares. For an id the layout doesn't know
     * it returns false, so callers can tell the value was ignored. A value of the wrong type
     * throws ClassCastException at the cast; null is accepted and clears the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46: previewViewModel
        if (46 == variableId) {
            setPreviewViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) variable);
        }
        // 73: viewModel
        else if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.ExposureViewModel) variable);
        }
        else {
            // For example, an id other than 46 or 73 leaves both variables untouched and returns
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreviewViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel PreviewViewModel) {
        // Registers the object as local slot 10, so its change callbacks reach onFieldChange case
        // 10; registering a different object stops listening to the previous one.
        updateRegistration(10, PreviewViewModel);
        this.mPreviewViewModel = PreviewViewModel;
        synchronized(this) {
            // Only bit 0x400 is set. The rebind therefore skips the whole view-model read block,
            // whose mask 0x3ffffffbff leaves this bit out, and runs just the editTextWatcher step.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that the variable with id 46 changed.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.ExposureViewModel ViewModel) {
        // Slot 21 is the view model itself; its property changes arrive at onChangeViewModel with
        // a field id that names the property.
        updateRegistration(21, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200000 is in every read mask of the view-model block. A new view model
            // therefore rereads every value and re-registers every nested observable on the next
            // pass.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable to the handler for the slot it was
        // registered under. A handler returns true when it marked a bit, and that result makes the
        // caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEvEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSpExposureModeEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsoMaxSelectableIndex((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowEv((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShutterEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowExposure((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIsoEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShutterMinSelectableIndex((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelShowShutter((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelShowWb((ObservableInt) object, fieldId);
            case 10 :
                return onChangePreviewViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelShowIso((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelIsoCapEnabled((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelLongShutterEtEnabled((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelWbEnabled((ObservableBoolean) object, fieldId);
            case 15 :
                // Slot 15 is registered with the spExposureMode list, so the unchecked cast holds;
                // changes to the list's contents arrive here.
                return onChangeViewModelSpExposureMode((ObservableArrayList<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelShowIsoCap((ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelIsoCapMaxSelectableIndex((ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelResetButtonEnabled((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelShutterMaxSelectableIndex((ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelIsoCapMinSelectableIndex((ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.ExposureViewModel) object, fieldId);
            case 22 :
                return onChangeViewModelIsoMinSelectableIndex((ObservableInt) object, fieldId);
        }
        // No other slots are registered, so changes on them are ignored.
        return false;
    }
    /**
     * Field id 0 is the all-properties id that ObservableBoolean and ObservableInt send when their
     * value is set, so it is the only id handled. Bit 0x1 drives the step that enables ivLeftEv,
     * ivRightEv and sbEv.
     */
    private boolean onChangeViewModelEvEnabled(ObservableBoolean ViewModelEvEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true lets the caller schedule a rebind; any other id returns false and costs no
            // pass.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpExposureModeEnabled(ObservableBoolean ViewModelSpExposureModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates exactly one read and one view call, wvIso.setMaxSelectableIndex, so a change
     * to this index touches nothing else.
     */
    private boolean onChangeViewModelIsoMaxSelectableIndex(ObservableInt ViewModelIsoMaxSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 sets both dividerEv and layoutEv visibility from the same int.
     */
    private boolean onChangeViewModelShowEv(ObservableInt ViewModelShowEv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShutterEnabled(ObservableBoolean ViewModelShutterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 controls the root layout's visibility, and so the whole panel.
     */
    private boolean onChangeViewModelShowExposure(ObservableInt ViewModelShowExposure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoEnabled(ObservableBoolean ViewModelIsoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShutterMinSelectableIndex(ObservableInt ViewModelShutterMinSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowShutter(ObservableInt ViewModelShowShutter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWb(ObservableInt ViewModelShowWb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The preview view model is watched only for whole-object changes; a notification for one
     * specific property returns false and triggers nothing.
     */
    private boolean onChangePreviewViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel PreviewViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIso(ObservableInt ViewModelShowIso, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoCapEnabled(ObservableBoolean ViewModelIsoCapEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongShutterEtEnabled(ObservableBoolean ViewModelLongShutterEtEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWbEnabled(ObservableBoolean ViewModelWbEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the list's contents marks bit 0x8000, which re-sends the list to the spinner's
     * entries.
     */
    private boolean onChangeViewModelSpExposureMode(ObservableArrayList<java.lang.String> ViewModelSpExposureMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIsoCap(ObservableInt ViewModelShowIsoCap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoCapMaxSelectableIndex(ObservableInt ViewModelIsoCapMaxSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetButtonEnabled(ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShutterMaxSelectableIndex(ObservableInt ViewModelShutterMaxSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoCapMinSelectableIndex(ObservableInt ViewModelIsoCapMinSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model reports single properties by id, and each id has its own bit, so only that
     * property's read and view update run. For example, id 23 sets 0x4000000; then only mask
     * 0x2004200000 matches, so getEv is read and sbEv.setProgress runs.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.ExposureViewModel ViewModel, int fieldId) {
        // Id 0 means every property may have changed; it sets the view-model bit that all
        // view-model reads include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        // An id not listed here changes nothing the layout shows, so no pass is requested.
        return false;
    }
    /**
     * Bit 0x400000 sits among the bits used for view-model properties, but it belongs to slot 22
     * and gates only wvIso.setMinSelectableIndex.
     */
    private boolean onChangeViewModelIsoMinSelectableIndex(ObservableInt ViewModelIsoMinSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that lands while views
        // are being updated sets a new bit and gets its own pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at null, false or 0, and the views receive these when no view model is
        // set. For example, showEvInt stays 0, and setVisibility treats 0 as View.VISIBLE, so the
        // EV section shows while its controls are disabled.
        ObservableBoolean viewModelEvEnabled = null;
        boolean viewModelEvEnabled1 = false;
        java.lang.String longShutterValue = null;
        boolean viewModelLongShutterEtEnabled = false;
        ObservableInt viewModelIsoMaxSelectableIndex = null;
        int isoMaxSelectableIndex = 0;
        int showEvInt = 0;
        DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        int viewModelShowExposure = 0;
        ObservableBoolean viewModelIsoEnabled = null;
        boolean viewModelIsoEnabledGet = false;
        java.lang.String tvEvTextValue = null;
        java.util.List<java.lang.String> viewModelWbList = null;
        int viewModelShutterMinSelectableIndex = 0;
        int showShutterInt = 0;
        int showWbInt = 0;
        int isoCapSelectIndex = 0;
        HorizontalProgressWheelView.OnWheelItemSelectedListener viewModelItemSelectedListener = null;
        int showIsoInt = 0;
        ObservableBoolean viewModelIsoCapEnabled = null;
        boolean viewModelIsoCapEnabledGet = false;
        // Both variables are read into locals once, so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel previewViewModel = mPreviewViewModel;
        ObservableBoolean viewModelSpExposureModeEnabled = null;
        boolean viewModelSpExposureModeEnabled1 = false;
        ObservableBoolean viewModelWbEnabled = null;
        boolean viewModelWbEnabledGet = false;
        boolean viewModelShutterEnabled1 = false;
        int viewModelEv = 0;
        int showIsoCapInt = 0;
        ObservableBoolean viewModelLongShutterEtEnabled1 = null;
        int viewModelShutterMaxSelectableIndex = 0;
        java.util.List<java.lang.String> viewModelIsoCapList = null;
        int viewModelIsoSelectIndex = 0;
        ObservableBoolean viewModelResetButtonEnabled = null;
        boolean viewModelResetButtonEnabledGet = false;
        ObservableArrayList<java.lang.String> viewModelSpExposureMode = null;
        int viewModelShutterSelectIndex = 0;
        ObservableInt viewModelShowExposure1 = null;
        ObservableInt viewModelShutterMaxSelectableIndex1 = null;
        ObservableInt viewModelIsoCapMinSelectableIndex = null;
        int viewModelIsoCapMinSelectableIndexGet = 0;
        OnClickListenerImpl viewModelOnRightEvClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelResetExposureAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnLeftEvClickAndroidViewViewOnClickListener = null;
        ObservableInt viewModelShowWb1 = null;
        ObservableInt viewModelShowIso1 = null;
        float viewModelTvEvGetValue = 0;
        ObservableBoolean viewModelShutterEnabled2 = null;
        java.util.List<java.lang.String> viewModelShutterList = null;
        ObservableInt viewModelShowShutter1 = null;
        java.util.List<java.lang.String> viewModelIsoList = null;
        int viewModelWbSelectIndex = 0;
        ObservableInt viewModelShowEv1 = null;
        com.melsatra.pro.viewmodel.pro1.ExposureViewModel viewModel = mViewModel;
        int viewModelShowLongShutter = 0;
        ObservableInt viewModelShutterMinSelectableIndex1 = null;
        ObservableInt viewModelIsoMinSelectableIndex = null;
        int viewModelIsoMinSelectableIndexGet = 0;
        ObservableInt viewModelShowIsoCap1 = null;
        ObservableInt viewModelIsoCapMaxSelectableIndex = null;
        int viewModelIsoCapMaxSelectableIndexGet = 0;

        // The mask covers bits 0 to 37 except 0x400. A pass whose mask holds only 0x400 skips
        // every view-model read and reaches just the editTextWatcher step.
        if ((dirtyFlags & 0x3ffffffbffL) != 0) {


            // Each read block tests the full-rebind bit, the view-model bit and the bit of its own
            // value. For example, 0x2000200001 matches after invalidateAll, after a new or wholly
            // changed view model, or when evEnabled fires.
            if ((dirtyFlags & 0x2000200001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.evEnabled
                        viewModelEvEnabled = viewModel.getEvEnabled();
                    }
                    // Registration runs even when the observable is null. A view model without
                    // this observable therefore drops the listener on the old one, and later
                    // changes come back as slot 0.
                    updateRegistration(0, viewModelEvEnabled);


                    // If the view model returns no observable, the flag stays false and ivLeftEv,
                    // ivRightEv and sbEv are disabled.
                    if (viewModelEvEnabled != null) {
                        // read viewModel.evEnabled.get()
                        viewModelEvEnabled1 = viewModelEvEnabled.get();
                    }
            }
            // Plain values like this index aren't registered. They are reread only when the view
            // model reports the property id mapped to 0x800000000, or on a whole view-model or
            // full rebind.
            if ((dirtyFlags & 0x2800200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wbSelectIndex
                        viewModelWbSelectIndex = viewModel.getWbSelectIndex();
                    }
            }
            if ((dirtyFlags & 0x2000200002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spExposureModeEnabled
                        viewModelSpExposureModeEnabled = viewModel.getSpExposureModeEnabled();
                    }
                    updateRegistration(1, viewModelSpExposureModeEnabled);


                    if (viewModelSpExposureModeEnabled != null) {
                        // read viewModel.spExposureModeEnabled.get()
                        viewModelSpExposureModeEnabled1 = viewModelSpExposureModeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x2000200004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoMaxSelectableIndex
                        viewModelIsoMaxSelectableIndex = viewModel.getIsoMaxSelectableIndex();
                    }
                    updateRegistration(2, viewModelIsoMaxSelectableIndex);


                    if (viewModelIsoMaxSelectableIndex != null) {
                        // read viewModel.isoMaxSelectableIndex.get()
                        isoMaxSelectableIndex = viewModelIsoMaxSelectableIndex.get();
                    }
            }
            if ((dirtyFlags & 0x2000200008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEv
                        viewModelShowEv1 = viewModel.getShowEv();
                    }
                    updateRegistration(3, viewModelShowEv1);


                    if (viewModelShowEv1 != null) {
                        // read viewModel.showEv.get()
                        showEvInt = viewModelShowEv1.get();
                    }
            }
            if ((dirtyFlags & 0x2000200010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shutterEnabled
                        viewModelShutterEnabled2 = viewModel.getShutterEnabled();
                    }
                    updateRegistration(4, viewModelShutterEnabled2);


                    if (viewModelShutterEnabled2 != null) {
                        // read viewModel.shutterEnabled.get()
                        viewModelShutterEnabled1 = viewModelShutterEnabled2.get();
                    }
            }
            if ((dirtyFlags & 0x2000200020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExposure
                        viewModelShowExposure1 = viewModel.getShowExposure();
                    }
                    updateRegistration(5, viewModelShowExposure1);


                    if (viewModelShowExposure1 != null) {
                        // read viewModel.showExposure.get()
                        viewModelShowExposure = viewModelShowExposure1.get();
                    }
            }
            if ((dirtyFlags & 0x2000200040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoEnabled
                        viewModelIsoEnabled = viewModel.getIsoEnabled();
                    }
                    updateRegistration(6, viewModelIsoEnabled);


                    if (viewModelIsoEnabled != null) {
                        // read viewModel.isoEnabled.get()
                        viewModelIsoEnabledGet = viewModelIsoEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x2000200080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shutterMinSelectableIndex
                        viewModelShutterMinSelectableIndex1 = viewModel.getShutterMinSelectableIndex();
                    }
                    updateRegistration(7, viewModelShutterMinSelectableIndex1);


                    if (viewModelShutterMinSelectableIndex1 != null) {
                        // read viewModel.shutterMinSelectableIndex.get()
                        viewModelShutterMinSelectableIndex = viewModelShutterMinSelectableIndex1.get();
                    }
            }
            if ((dirtyFlags & 0x3000200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wbList
                        viewModelWbList = viewModel.getWbList();
                    }
            }
            if ((dirtyFlags & 0x2000200100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showShutter
                        viewModelShowShutter1 = viewModel.getShowShutter();
                    }
                    updateRegistration(8, viewModelShowShutter1);


                    if (viewModelShowShutter1 != null) {
                        // read viewModel.showShutter.get()
                        showShutterInt = viewModelShowShutter1.get();
                    }
            }
            // The wheel listener is a plain getter value, so replacing it takes a view-model
            // notification for id 36 (bit 0x1000000).
            if ((dirtyFlags & 0x2001200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemSelectedListener
                        viewModelItemSelectedListener = viewModel.getItemSelectedListener();
                    }
            }
            if ((dirtyFlags & 0x2000200200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWb
                        viewModelShowWb1 = viewModel.getShowWb();
                    }
                    updateRegistration(9, viewModelShowWb1);


                    if (viewModelShowWb1 != null) {
                        // read viewModel.showWb.get()
                        showWbInt = viewModelShowWb1.get();
                    }
            }
            if ((dirtyFlags & 0x2000200800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIso
                        viewModelShowIso1 = viewModel.getShowIso();
                    }
                    updateRegistration(11, viewModelShowIso1);


                    if (viewModelShowIso1 != null) {
                        // read viewModel.showIso.get()
                        showIsoInt = viewModelShowIso1.get();
                    }
            }
            // Runs only on a full or whole view-model change. The holders are created once and
            // then pointed at the current view model, so the same listener objects stay installed
            // across passes.
            if ((dirtyFlags & 0x2000200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRightEvClick
                        mViewModelOnRightEvClickAndroidViewViewOnClickListener = (mViewModelOnRightEvClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mViewModelOnRightEvClickAndroidViewViewOnClickListener;
                        // setValue returns the holder itself here. With no view model this block
                        // is skipped, the locals stay null, and the views' click listeners are
                        // cleared further down.
                        viewModelOnRightEvClickAndroidViewViewOnClickListener = mViewModelOnRightEvClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::resetExposure
                        mViewModelResetExposureAndroidViewViewOnClickListener = (mViewModelResetExposureAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mViewModelResetExposureAndroidViewViewOnClickListener;
                        viewModelResetExposureAndroidViewViewOnClickListener = mViewModelResetExposureAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onLeftEvClick
                        mViewModelOnLeftEvClickAndroidViewViewOnClickListener = (mViewModelOnLeftEvClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl2() : mViewModelOnLeftEvClickAndroidViewViewOnClickListener;
                        viewModelOnLeftEvClickAndroidViewViewOnClickListener = mViewModelOnLeftEvClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x2100200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shutterList
                        viewModelShutterList = viewModel.getShutterList();
                    }
            }
            if ((dirtyFlags & 0x2000201000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoCapEnabled
                        viewModelIsoCapEnabled = viewModel.getIsoCapEnabled();
                    }
                    updateRegistration(12, viewModelIsoCapEnabled);


                    if (viewModelIsoCapEnabled != null) {
                        // read viewModel.isoCapEnabled.get()
                        viewModelIsoCapEnabledGet = viewModelIsoCapEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x2000202000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.longShutterEtEnabled
                        viewModelLongShutterEtEnabled1 = viewModel.getLongShutterEtEnabled();
                    }
                    updateRegistration(13, viewModelLongShutterEtEnabled1);


                    if (viewModelLongShutterEtEnabled1 != null) {
                        // read viewModel.longShutterEtEnabled.get()
                        viewModelLongShutterEtEnabled = viewModelLongShutterEtEnabled1.get();
                    }
            }
            if ((dirtyFlags & 0x2000a00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoCapSelectIndex
                        isoCapSelectIndex = viewModel.getIsoCapSelectIndex();
                    }
            }
            // The float becomes text by string concatenation: 1.5f gives "1.5", and with no view
            // model the default 0 gives "0.0".
            if ((dirtyFlags & 0x2008200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvEvValue
                        viewModelTvEvGetValue = viewModel.getTvEvValue();
                    }
                // read ("") + (viewModel.tvEvValue)
                tvEvTextValue = ("") + (viewModelTvEvGetValue);
            }
            if ((dirtyFlags & 0x2010200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            if ((dirtyFlags & 0x2200200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLongShutter
                       viewModelShowLongShutter = viewModel.getShowLongShutter();
                    }
            }
            if ((dirtyFlags & 0x2000204000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wbEnabled
                        viewModelWbEnabled = viewModel.getWbEnabled();
                    }
                    updateRegistration(14, viewModelWbEnabled);


                    if (viewModelWbEnabled != null) {
                        // read viewModel.wbEnabled.get()
                        viewModelWbEnabledGet = viewModelWbEnabled.get();
                    }
            }
            // The list is registered so that its mutations mark 0x8000, but it isn't unwrapped:
            // the list itself goes to the spinner.
            if ((dirtyFlags & 0x2000208000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spExposureMode
                        viewModelSpExposureMode = viewModel.getSpExposureMode();
                    }
                    updateRegistration(15, viewModelSpExposureMode);
            }
            if ((dirtyFlags & 0x2000210000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIsoCap
                        viewModelShowIsoCap1 = viewModel.getShowIsoCap();
                    }
                    updateRegistration(16, viewModelShowIsoCap1);


                    if (viewModelShowIsoCap1 != null) {
                        // read viewModel.showIsoCap.get()
                        showIsoCapInt = viewModelShowIsoCap1.get();
                    }
            }
            if ((dirtyFlags & 0x2040200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoList
                        viewModelIsoList = viewModel.getIsoList();
                    }
            }
            if ((dirtyFlags & 0x2400200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.longShutter
                        longShutterValue = viewModel.getLongShutter();
                    }
            }
            if ((dirtyFlags & 0x2000220000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoCapMaxSelectableIndex
                        viewModelIsoCapMaxSelectableIndex = viewModel.getIsoCapMaxSelectableIndex();
                    }
                    updateRegistration(17, viewModelIsoCapMaxSelectableIndex);


                    if (viewModelIsoCapMaxSelectableIndex != null) {
                        // read viewModel.isoCapMaxSelectableIndex.get()
                        viewModelIsoCapMaxSelectableIndexGet = viewModelIsoCapMaxSelectableIndex.get();
                    }
            }
            if ((dirtyFlags & 0x2000240000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetButtonEnabled
                        viewModelResetButtonEnabled = viewModel.getResetButtonEnabled();
                    }
                    updateRegistration(18, viewModelResetButtonEnabled);


                    if (viewModelResetButtonEnabled != null) {
                        // read viewModel.resetButtonEnabled.get()
                        viewModelResetButtonEnabledGet = viewModelResetButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x2002200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoCapList
                        viewModelIsoCapList = viewModel.getIsoCapList();
                    }
            }
            if ((dirtyFlags & 0x2004200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ev
                        viewModelEv = viewModel.getEv();
                    }
            }
            if ((dirtyFlags & 0x2000280000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shutterMaxSelectableIndex
                        viewModelShutterMaxSelectableIndex1 = viewModel.getShutterMaxSelectableIndex();
                    }
                    updateRegistration(19, viewModelShutterMaxSelectableIndex1);


                    if (viewModelShutterMaxSelectableIndex1 != null) {
                        // read viewModel.shutterMaxSelectableIndex.get()
                        viewModelShutterMaxSelectableIndex = viewModelShutterMaxSelectableIndex1.get();
                    }
            }
            if ((dirtyFlags & 0x2000300000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoCapMinSelectableIndex
                        viewModelIsoCapMinSelectableIndex = viewModel.getIsoCapMinSelectableIndex();
                    }
                    updateRegistration(20, viewModelIsoCapMinSelectableIndex);


                    if (viewModelIsoCapMinSelectableIndex != null) {
                        // read viewModel.isoCapMinSelectableIndex.get()
                        viewModelIsoCapMinSelectableIndexGet = viewModelIsoCapMinSelectableIndex.get();
                    }
            }
            if ((dirtyFlags & 0x2020200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoSelectIndex
                        viewModelIsoSelectIndex = viewModel.getIsoSelectIndex();
                    }
            }
            // Slot 22's mask 0x2000600000 combines its own bit 0x400000 with the view-model bit.
            if ((dirtyFlags & 0x2000600000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isoMinSelectableIndex
                        viewModelIsoMinSelectableIndex = viewModel.getIsoMinSelectableIndex();
                    }
                    updateRegistration(22, viewModelIsoMinSelectableIndex);


                    if (viewModelIsoMinSelectableIndex != null) {
                        // read viewModel.isoMinSelectableIndex.get()
                        viewModelIsoMinSelectableIndexGet = viewModelIsoMinSelectableIndex.get();
                    }
            }
            if ((dirtyFlags & 0x2080200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shutterSelectIndex
                        viewModelShutterSelectIndex = viewModel.getShutterSelectIndex();
                    }
            }
        }
        // Each view update below reuses the mask of the read that feeds it, so a view is touched
        // only when its source value was reread.
        if ((dirtyFlags & 0x2000240000L) != 0) {

            this.btnResetExposure.setEnabled(viewModelResetButtonEnabledGet);
        }
        if ((dirtyFlags & 0x2000200000L) != 0) {

            // Each of the three views gets its own holder, routing clicks to resetExposure,
            // onLeftEvClick and onRightEvClick; null locals remove the listeners.
            this.btnResetExposure.setOnClickListener(viewModelResetExposureAndroidViewViewOnClickListener);
            this.ivLeftEv.setOnClickListener(viewModelOnLeftEvClickAndroidViewViewOnClickListener);
            this.ivRightEv.setOnClickListener(viewModelOnRightEvClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2000200008L) != 0) {

            // The int goes straight to setVisibility, so the view model must supply View.VISIBLE,
            // INVISIBLE or GONE. The divider and its layout get the same value and show or hide
            // together.
            this.dividerEv.setVisibility(showEvInt);
            this.layoutEv.setVisibility(showEvInt);
        }
        if ((dirtyFlags & 0x2000200800L) != 0) {

            this.dividerIso.setVisibility(showIsoInt);
            this.layoutIso.setVisibility(showIsoInt);
        }
        if ((dirtyFlags & 0x2000210000L) != 0) {

            this.dividerIsoCap.setVisibility(showIsoCapInt);
            this.layoutIsoCap.setVisibility(showIsoCapInt);
        }
        // showLongShutter is a plain int, so this section changes visibility only through the view
        // model's id 57 (bit 0x200000000), not through a registered observable.
        if ((dirtyFlags & 0x2200200000L) != 0) {

            this.dividerLongShutter.setVisibility(viewModelShowLongShutter);
            this.layoutLongShutter.setVisibility(viewModelShowLongShutter);
        }
        if ((dirtyFlags & 0x2000200100L) != 0) {

            this.dividerShutter.setVisibility(showShutterInt);
            this.layoutShutter.setVisibility(showShutterInt);
        }
        if ((dirtyFlags & 0x2000200200L) != 0) {

            this.dividerWb.setVisibility(showWbInt);
            this.layoutWb.setVisibility(showWbInt);
        }
        if ((dirtyFlags & 0x2000202000L) != 0) {

            this.etLongShutter.setEnabled(viewModelLongShutterEtEnabled);
        }
        if ((dirtyFlags & 0x2400200000L) != 0) {

            // Writes the view model's long-shutter string into etLongShutter; the inverse listener
            // carries user edits back the other way.
            TextViewBindingAdapter.setText(this.etLongShutter, longShutterValue);
        }
        // Lies outside the view-model block. It runs on the preview view model's bit 0x400 or a
        // full rebind and passes etLongShutter and the preview view model to the app's
        // editTextWatcher adapter.
        if ((dirtyFlags & 0x2000000400L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.editTextWatcher(this.etLongShutter, previewViewModel);
        }
        // Only the full-rebind bit installs this watcher, so it is attached once after
        // construction or invalidateAll. Every text change then reaches the inverse listener,
        // which calls setLongShutter.
        if ((dirtyFlags & 0x2000000000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etLongShutter, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLongShutterandroidTextAttrChanged);
        }
        // One evEnabled flag enables or disables ivLeftEv, ivRightEv and sbEv together.
        if ((dirtyFlags & 0x2000200001L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftEv, viewModelEvEnabled1);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightEv, viewModelEvEnabled1);
            this.sbEv.setEnabled(viewModelEvEnabled1);
        }
        if ((dirtyFlags & 0x2000200020L) != 0) {

            // Hides or shows the whole panel from showExposure.
            this.mboundView0.setVisibility(viewModelShowExposure);
        }
        // getEv is a plain getter, reread only on bit 0x4000000 (id 23) or a whole view-model
        // change.
        if ((dirtyFlags & 0x2004200000L) != 0) {

            this.sbEv.setProgress(viewModelEv);
        }
        if ((dirtyFlags & 0x2008200000L) != 0) {

            // The same string feeds the sbEv indicator through the app's setIndicatorFormatter
            // adapter and the text of tvEv.
            com.melsatra.pro.ui.binding.BindingAdapters.setIndicatorFormatter(this.sbEv, tvEvTextValue);
            TextViewBindingAdapter.setText(this.tvEv, tvEvTextValue);
        }
        if ((dirtyFlags & 0x2010200000L) != 0) {

            // The progress listener comes from the view model and is replaced only when id 47 (bit
            // 0x10000000) is reported.
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbEv, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x2000200002L) != 0) {

            this.spExposureMode.setEnabled(viewModelSpExposureModeEnabled1);
        }
        if ((dirtyFlags & 0x2000208000L) != 0) {

            // Gives the spinner the observable list of mode strings as its entries.
            AbsSpinnerBindingAdapter.setEntries(this.spExposureMode, viewModelSpExposureMode);
        }
        if ((dirtyFlags & 0x2000200040L) != 0) {

            this.wvIso.setEnabled(viewModelIsoEnabledGet);
        }
        if ((dirtyFlags & 0x2020200000L) != 0) {

            this.wvIso.setCenterIndex(viewModelIsoSelectIndex);
        }
        if ((dirtyFlags & 0x2001200000L) != 0) {

            // One listener object is installed on wvIso, wvIsoCap, wvShutter and wvWb, so it
            // receives selections from all four wheels.
            com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvIso, viewModelItemSelectedListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvIsoCap, viewModelItemSelectedListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvShutter, viewModelItemSelectedListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvWb, viewModelItemSelectedListener);
        }
        if ((dirtyFlags & 0x2040200000L) != 0) {

            // wvIso's items, center index, minimum and maximum selectable index each have their
            // own bit. For example, only bit 0x40000000 (id 34) re-sends the item list.
            this.wvIso.setItems(viewModelIsoList);
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {

            // The min and max indices come from registered ObservableInts, so they update as soon
            // as those fire, without a view-model notification.
            this.wvIso.setMaxSelectableIndex(isoMaxSelectableIndex);
        }
        if ((dirtyFlags & 0x2000600000L) != 0) {

            this.wvIso.setMinSelectableIndex(viewModelIsoMinSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000201000L) != 0) {

            this.wvIsoCap.setEnabled(viewModelIsoCapEnabledGet);
        }
        // wvIsoCap's center index follows isoCapSelectIndex through bit 0x800000.
        if ((dirtyFlags & 0x2000a00000L) != 0) {

            this.wvIsoCap.setCenterIndex(isoCapSelectIndex);
        }
        if ((dirtyFlags & 0x2002200000L) != 0) {

            this.wvIsoCap.setItems(viewModelIsoCapList);
        }
        if ((dirtyFlags & 0x2000220000L) != 0) {

            this.wvIsoCap.setMaxSelectableIndex(viewModelIsoCapMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000300000L) != 0) {

            this.wvIsoCap.setMinSelectableIndex(viewModelIsoCapMinSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000200010L) != 0) {

            // wvShutter is enabled from the shutterEnabled observable (bit 0x10), independently of
            // its items and range.
            this.wvShutter.setEnabled(viewModelShutterEnabled1);
        }
        if ((dirtyFlags & 0x2080200000L) != 0) {

            this.wvShutter.setCenterIndex(viewModelShutterSelectIndex);
        }
        if ((dirtyFlags & 0x2100200000L) != 0) {

            this.wvShutter.setItems(viewModelShutterList);
        }
        if ((dirtyFlags & 0x2000280000L) != 0) {

            this.wvShutter.setMaxSelectableIndex(viewModelShutterMaxSelectableIndex);
        }
        if ((dirtyFlags & 0x2000200080L) != 0) {

            this.wvShutter.setMinSelectableIndex(viewModelShutterMinSelectableIndex);
        }
        if ((dirtyFlags & 0x2000204000L) != 0) {

            this.wvWb.setEnabled(viewModelWbEnabledGet);
        }
        // wvWb gets items, center index, enable state and the shared listener, but no
        // selectable-range bindings, unlike wvIso, wvIsoCap and wvShutter.
        if ((dirtyFlags & 0x2800200000L) != 0) {

            this.wvWb.setCenterIndex(viewModelWbSelectIndex);
        }
        if ((dirtyFlags & 0x3000200000L) != 0) {

            this.wvWb.setItems(viewModelWbList);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue replaces it on each pass that has
         * a view model.
         */
        private ExposureViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public OnClickListenerImpl setValue(ExposureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onRightEvClick on the view model held at
            // the last pass.
            this.value.onRightEvClick(arg0);
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, bound to btnResetExposure.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ExposureViewModel value;
        public OnClickListenerImpl1 setValue(ExposureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to resetExposure with the clicked view.
            this.value.resetExposure(arg0);
        }
    }
    /**
     * Same holder pattern again, bound to ivLeftEv.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ExposureViewModel value;
        public OnClickListenerImpl2 setValue(ExposureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onLeftEvClick with the clicked view.
            this.value.onLeftEvClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
