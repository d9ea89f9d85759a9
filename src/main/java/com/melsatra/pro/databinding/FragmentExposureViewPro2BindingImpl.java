/*
 * Connects the exposure panel's views to two view models and keeps them in step. The setters store
 * a view model, register it for change notification and set bits in mDirtyFlags. onFieldChange
 * turns each reported change from an observed field or property into its own bit. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Bit 37, set
 * by invalidateAll, appears in every mask, so one full pass rebinds everything, and bit 21, set
 * when the exposure view model is replaced, refreshes every view it drives. Text typed into
 * etLongShutter flows back to the view model through an inverse binding listener, and clicks on
 * three controls reach view-model methods through reusable listener objects.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Holds one binding of the exposure layout: the two view model references inherited from the base
 * class, the root LinearLayout, three lazily created click listeners, and a 38-bit dirty mask
 * (bits 0 to 37). Changes to that mask are guarded by synchronizing on this object.
 */
public class FragmentExposureViewPro2BindingImpl extends FragmentExposureViewPro2Binding  {

    /**
     * Stays null because the layout includes no other layouts, so there are no child bindings to
     * track or rebind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are found by their resource id rather than by a binding tag. Each gets
        // a slot from 18 to 27 in the bindings array, after the slots 0 to 17 used by tagged
        // views, so the base class can expose them as fields. The dividers among them still get
        // their visibility set in executeBindings.
        sViewsWithIds = new SparseIntArray();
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
     * Like the other two listener fields, this one is created the first time executeBindings needs
     * it and is reused afterwards; setValue only swaps in the current view model.
     */
    private OnClickListenerImpl1 mViewModelResetExposureAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnLeftEvClickAndroidViewViewOnClickListener;
    // dirty flags, one bit per observed field or property
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills an array of 28 slots (indices 0 to 27)
     * with the views it finds, using the id table for slots 18 to 27.
     */
    public FragmentExposureViewPro2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type the base constructor expects, in that constructor's
     * parameter order, so a slot and its cast must always match. The 23 is the number of local
     * field ids, 0 to 22, that onFieldChange handles.
     */
    private FragmentExposureViewPro2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding markers that mapBindings used to locate the tagged views, so these
        // tags are free again once the views are stored in fields.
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
        // The root sits in slot 0 and is not a base-class field, so it is kept here;
        // executeBindings sets its visibility from showExposure.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbEv.setTag(null);
        this.spExposureMode.setTag(null);
        this.tvEv.setTag(null);
        this.wvIso.setTag(null);
        this.wvIsoCap.setTag(null);
        this.wvShutter.setTag(null);
        this.wvWb.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, so the views get values even before any view model is set (false, 0 and null
        // defaults).
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 37 is in every mask executeBindings tests, so it
                // alone forces a full pass and any bits already set are redundant.
                mDirtyFlags = 0x2000000000L;
        }
        // Only schedules executeBindings; the views are not touched until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. With no included layouts, this mask is the
            // only state to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only for an unknown id, so callers can tell whether the
        // variable belongs to this layout.
        boolean variableSet = true;
        // 46: previewViewModel
        if (46 == variableId) {
            // An unchecked cast: a value of the wrong type throws ClassCastException here instead
            // of being ignored.
            setPreviewViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) variable);
        }
        // 73: viewModel
        else if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro2.ExposureViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreviewViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 PreviewViewModel) {
        // Observes the preview view model under local field id 10. updateRegistration moves the
        // listener off any previous object, and a null argument just removes it.
        updateRegistration(10, PreviewViewModel);
        this.mPreviewViewModel = PreviewViewModel;
        synchronized(this) {
            // Bit 10 drives only the long-shutter text watcher adapter. The guard over the read
            // section in executeBindings leaves it out, so a preview-model change alone reads
            // nothing from the exposure view model.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that the variable with id 46 changed. The view update
        // itself comes from the rebind requested next.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 ViewModel) {
        // Observes the exposure view model under local field id 21, the slot that
        // onChangeViewModel handles.
        updateRegistration(21, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 21 is part of every view-model mask in executeBindings, so replacing the view
            // model re-reads every getter and rebinds every view it drives. Setting null resets
            // them to defaults and clears the click listeners.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the registration that fired, using the same numbers 0 to 22 passed to
        // updateRegistration. A true return marks a change that needs a rebind; false means the
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEvEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSpExposureModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsoMaxSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowEv((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShutterEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowExposure((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIsoEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShutterMinSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelShowShutter((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelShowWb((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangePreviewViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) object, fieldId);
            case 11 :
                return onChangeViewModelShowIso((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelIsoCapEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelLongShutterEtEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelWbEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelSpExposureMode((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelShowIsoCap((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelIsoCapMaxSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelResetButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelShutterMaxSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelIsoCapMinSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.ExposureViewModel2) object, fieldId);
            case 22 :
                return onChangeViewModelIsoMinSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableBoolean and ObservableInt report when
     * their value is set. Each such handler maps its field to one bit, here bit 0.
     */
    private boolean onChangeViewModelEvEnabled(androidx.databinding.ObservableBoolean ViewModelEvEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpExposureModeEnabled(androidx.databinding.ObservableBoolean ViewModelSpExposureModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps to bit 2, which only the block reading isoMaxSelectableIndex and the block setting
     * wvIso's upper bound test, so no other view is refreshed.
     */
    private boolean onChangeViewModelIsoMaxSelectableIndex(androidx.databinding.ObservableInt ViewModelIsoMaxSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEv(androidx.databinding.ObservableInt ViewModelShowEv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShutterEnabled(androidx.databinding.ObservableBoolean ViewModelShutterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowExposure(androidx.databinding.ObservableInt ViewModelShowExposure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoEnabled(androidx.databinding.ObservableBoolean ViewModelIsoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShutterMinSelectableIndex(androidx.databinding.ObservableInt ViewModelShutterMinSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowShutter(androidx.databinding.ObservableInt ViewModelShowShutter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWb(androidx.databinding.ObservableInt ViewModelShowWb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the whole-object change (fieldId 0) of the preview view model is acted on. Changes to
     * its individual properties arrive with other ids and return false.
     */
    private boolean onChangePreviewViewModel(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 PreviewViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIso(androidx.databinding.ObservableInt ViewModelShowIso, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoCapEnabled(androidx.databinding.ObservableBoolean ViewModelIsoCapEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongShutterEtEnabled(androidx.databinding.ObservableBoolean ViewModelLongShutterEtEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWbEnabled(androidx.databinding.ObservableBoolean ViewModelWbEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered as an observable list. List mutations are reported here with fieldId 0, so adding
     * or removing entries also sets bit 15 and resets the spinner entries, not only replacing the
     * list.
     */
    private boolean onChangeViewModelSpExposureMode(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpExposureMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIsoCap(androidx.databinding.ObservableInt ViewModelShowIsoCap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoCapMaxSelectableIndex(androidx.databinding.ObservableInt ViewModelIsoCapMaxSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetButtonEnabled(androidx.databinding.ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShutterMaxSelectableIndex(androidx.databinding.ObservableInt ViewModelShutterMaxSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsoCapMinSelectableIndex(androidx.databinding.ObservableInt ViewModelIsoCapMinSelectableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the plain properties of the exposure view model, which it reports by property id.
     * Each id gets its own bit from 23 to 36. For example, fieldId 77 (wbSelectIndex) sets
     * 0x800000000 (bit 35); the masks 0x2800200000 then match, so only wbSelectIndex is re-read
     * and only wvWb's center index is reapplied.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // isoCapSelectIndex
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // itemSelectedListener
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // isoCapList
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // ev
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // tvEvValue
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // progressChangeListener
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        // isoSelectIndex
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        // isoList
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // shutterSelectIndex
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // shutterList
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        // showLongShutter
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        // longShutter2
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        // wbSelectIndex
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // wbList
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        // Property ids with no view depending on them fall through to here, and no rebind is
        // requested.
        return false;
    }
    /**
     * Uses bit 22 because bit 21 already belongs to the view model itself.
     */
    private boolean onChangeViewModelIsoMinSelectableIndex(androidx.databinding.ObservableInt ViewModelIsoMinSelectableIndex, int fieldId) {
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
        // Copies and clears the mask under the lock. A change that arrives while this pass runs
        // sets fresh bits and requests another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so every block in this pass uses the same objects even if a
        // setter runs during it.
        com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 previewViewModel = mPreviewViewModel;
        com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 viewModel = mViewModel;
        // These defaults are applied whenever the view model or one of its observables is null:
        // false disables a control, 0 equals View.VISIBLE for the visibility calls, and null lists
        // and listeners are passed on as null.
        boolean viewModelEvEnabledGet = false;
        int viewModelWbSelectIndex = 0;
        boolean viewModelSpExposureModeEnabledGet = false;
        int viewModelIsoMaxSelectableIndexGet = 0;
        int viewModelShowEvGet = 0;
        boolean viewModelShutterEnabledGet = false;
        int viewModelShowExposureGet = 0;
        boolean viewModelIsoEnabledGet = false;
        int viewModelShutterMinSelectableIndexGet = 0;
        java.util.List<java.lang.String> viewModelWbList = null;
        int viewModelShowShutterGet = 0;
        com.melsatra.pro.ui.widget.HorizontalProgressWheelView.OnWheelItemSelectedListener viewModelItemSelectedListener = null;
        int viewModelShowWbGet = 0;
        int viewModelShowIsoGet = 0;
        OnClickListenerImpl viewModelOnRightEvClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelResetExposureAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnLeftEvClickAndroidViewViewOnClickListener = null;
        java.util.List<java.lang.String> viewModelShutterList = null;
        boolean viewModelIsoCapEnabledGet = false;
        boolean viewModelLongShutterEtEnabledGet = false;
        int viewModelIsoCapSelectIndex = 0;
        java.lang.String viewModelLongShutter2 = null;
        java.lang.String viewModelTvEvValueString = null;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        int viewModelShowLongShutter = 0;
        boolean viewModelWbEnabledGet = false;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpExposureMode = null;
        int viewModelShowIsoCapGet = 0;
        java.util.List<java.lang.String> viewModelIsoList = null;
        int viewModelIsoCapMaxSelectableIndexGet = 0;
        boolean viewModelResetButtonEnabledGet = false;
        java.util.List<java.lang.String> viewModelIsoCapList = null;
        int viewModelEv = 0;
        int viewModelShutterMaxSelectableIndexGet = 0;
        int viewModelIsoCapMinSelectableIndexGet = 0;
        int viewModelIsoSelectIndex = 0;
        int viewModelIsoMinSelectableIndexGet = 0;
        int viewModelShutterSelectIndex = 0;

        // 0x3ffffffbff covers bits 0 to 37 except bit 10 (0x400). When only the preview view model
        // changed, every read of the exposure view model is skipped.
        if ((dirtyFlags & 0x3ffffffbffL) != 0) {

            // The mask is bit 37, bit 21 and bit 0. If only evEnabled toggled, dirtyFlags is 0x1:
            // this block and the matching write block run and update ivLeftEv, ivRightEv and sbEv,
            // and every other block is skipped.
            if ((dirtyFlags & 0x2000200001L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEvEnabled = null;
                if (viewModel != null) {
                    // read viewModel.evEnabled
                    viewModelEvEnabled = viewModel.getEvEnabled();
                }
                // Re-registers before reading, so the binding listens to whatever
                // ObservableBoolean the view model now holds. A different instance replaces the
                // old registration, and null drops it.
                updateRegistration(0, viewModelEvEnabled);
                if (viewModelEvEnabled != null) {
                    viewModelEvEnabledGet = viewModelEvEnabled.get();
                }
            }
            // A plain property with no registration of its own. Its changes arrive through
            // onChangeViewModel as fieldId 77, and when the view model is null the index stays 0.
            if ((dirtyFlags & 0x2800200000L) != 0 && viewModel != null) {
                // read viewModel.wbSelectIndex
                viewModelWbSelectIndex = viewModel.getWbSelectIndex();
            }
            if ((dirtyFlags & 0x2000200002L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSpExposureModeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.spExposureModeEnabled
                    viewModelSpExposureModeEnabled = viewModel.getSpExposureModeEnabled();
                }
                updateRegistration(1, viewModelSpExposureModeEnabled);
                if (viewModelSpExposureModeEnabled != null) {
                    viewModelSpExposureModeEnabledGet = viewModelSpExposureModeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000200004L) != 0) {
                androidx.databinding.ObservableInt viewModelIsoMaxSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoMaxSelectableIndex
                    viewModelIsoMaxSelectableIndex = viewModel.getIsoMaxSelectableIndex();
                }
                updateRegistration(2, viewModelIsoMaxSelectableIndex);
                if (viewModelIsoMaxSelectableIndex != null) {
                    viewModelIsoMaxSelectableIndexGet = viewModelIsoMaxSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2000200008L) != 0) {
                androidx.databinding.ObservableInt viewModelShowEv = null;
                if (viewModel != null) {
                    // read viewModel.showEv
                    viewModelShowEv = viewModel.getShowEv();
                }
                updateRegistration(3, viewModelShowEv);
                if (viewModelShowEv != null) {
                    viewModelShowEvGet = viewModelShowEv.get();
                }
            }
            if ((dirtyFlags & 0x2000200010L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShutterEnabled = null;
                if (viewModel != null) {
                    // read viewModel.shutterEnabled
                    viewModelShutterEnabled = viewModel.getShutterEnabled();
                }
                updateRegistration(4, viewModelShutterEnabled);
                if (viewModelShutterEnabled != null) {
                    viewModelShutterEnabledGet = viewModelShutterEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000200020L) != 0) {
                androidx.databinding.ObservableInt viewModelShowExposure = null;
                if (viewModel != null) {
                    // read viewModel.showExposure
                    viewModelShowExposure = viewModel.getShowExposure();
                }
                updateRegistration(5, viewModelShowExposure);
                if (viewModelShowExposure != null) {
                    viewModelShowExposureGet = viewModelShowExposure.get();
                }
            }
            if ((dirtyFlags & 0x2000200040L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsoEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isoEnabled
                    viewModelIsoEnabled = viewModel.getIsoEnabled();
                }
                updateRegistration(6, viewModelIsoEnabled);
                if (viewModelIsoEnabled != null) {
                    viewModelIsoEnabledGet = viewModelIsoEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000200080L) != 0) {
                androidx.databinding.ObservableInt viewModelShutterMinSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.shutterMinSelectableIndex
                    viewModelShutterMinSelectableIndex = viewModel.getShutterMinSelectableIndex();
                }
                updateRegistration(7, viewModelShutterMinSelectableIndex);
                if (viewModelShutterMinSelectableIndex != null) {
                    viewModelShutterMinSelectableIndexGet = viewModelShutterMinSelectableIndex.get();
                }
            }
            // The list reference is re-read only on bit 36, 21 or 37. A list that is changed in
            // place without the property being reported keeps the wheel's items untouched.
            if ((dirtyFlags & 0x3000200000L) != 0 && viewModel != null) {
                // read viewModel.wbList
                viewModelWbList = viewModel.getWbList();
            }
            if ((dirtyFlags & 0x2000200100L) != 0) {
                androidx.databinding.ObservableInt viewModelShowShutter = null;
                if (viewModel != null) {
                    // read viewModel.showShutter
                    viewModelShowShutter = viewModel.getShowShutter();
                }
                updateRegistration(8, viewModelShowShutter);
                if (viewModelShowShutter != null) {
                    viewModelShowShutterGet = viewModelShowShutter.get();
                }
            }
            // One listener object is read here and later given to all four wheels.
            if ((dirtyFlags & 0x2001200000L) != 0 && viewModel != null) {
                // read viewModel.itemSelectedListener
                viewModelItemSelectedListener = viewModel.getItemSelectedListener();
            }
            if ((dirtyFlags & 0x2000200200L) != 0) {
                androidx.databinding.ObservableInt viewModelShowWb = null;
                if (viewModel != null) {
                    // read viewModel.showWb
                    viewModelShowWb = viewModel.getShowWb();
                }
                updateRegistration(9, viewModelShowWb);
                if (viewModelShowWb != null) {
                    viewModelShowWbGet = viewModelShowWb.get();
                }
            }
            if ((dirtyFlags & 0x2000200800L) != 0) {
                androidx.databinding.ObservableInt viewModelShowIso = null;
                if (viewModel != null) {
                    // read viewModel.showIso
                    viewModelShowIso = viewModel.getShowIso();
                }
                updateRegistration(11, viewModelShowIso);
                if (viewModelShowIso != null) {
                    viewModelShowIsoGet = viewModelShowIso.get();
                }
            }
            // The three click listeners depend only on the view model itself (bits 21 and 37). The
            // cached objects are retargeted rather than reallocated, and while the view model is
            // null these locals stay null.
            if ((dirtyFlags & 0x2000200000L) != 0 && viewModel != null) {
                // read viewModel::onRightEvClick
                viewModelOnRightEvClickAndroidViewViewOnClickListener = (((mViewModelOnRightEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRightEvClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::resetExposure
                viewModelResetExposureAndroidViewViewOnClickListener = (((mViewModelResetExposureAndroidViewViewOnClickListener == null) ? (mViewModelResetExposureAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelResetExposureAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onLeftEvClick
                viewModelOnLeftEvClickAndroidViewViewOnClickListener = (((mViewModelOnLeftEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnLeftEvClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x2100200000L) != 0 && viewModel != null) {
                // read viewModel.shutterList
                viewModelShutterList = viewModel.getShutterList();
            }
            if ((dirtyFlags & 0x2000201000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsoCapEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isoCapEnabled
                    viewModelIsoCapEnabled = viewModel.getIsoCapEnabled();
                }
                updateRegistration(12, viewModelIsoCapEnabled);
                if (viewModelIsoCapEnabled != null) {
                    viewModelIsoCapEnabledGet = viewModelIsoCapEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000202000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLongShutterEtEnabled = null;
                if (viewModel != null) {
                    // read viewModel.longShutterEtEnabled
                    viewModelLongShutterEtEnabled = viewModel.getLongShutterEtEnabled();
                }
                updateRegistration(13, viewModelLongShutterEtEnabled);
                if (viewModelLongShutterEtEnabled != null) {
                    viewModelLongShutterEtEnabledGet = viewModelLongShutterEtEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000a00000L) != 0 && viewModel != null) {
                // read viewModel.isoCapSelectIndex
                viewModelIsoCapSelectIndex = viewModel.getIsoCapSelectIndex();
            }
            if ((dirtyFlags & 0x2400200000L) != 0 && viewModel != null) {
                // read viewModel.longShutter2
                viewModelLongShutter2 = viewModel.getLongShutter2();
            }
            // Reads the float only when bit 27, 21 or 37 is set and converts it to text once for
            // both of its uses.
            if ((dirtyFlags & 0x2008200000L) != 0) {
                float viewModelTvEvValue = 0;
                if (viewModel != null) {
                    // read viewModel.tvEvValue
                    viewModelTvEvValue = viewModel.getTvEvValue();
                }
                // String concatenation uses Float's text form, e.g. 0.5f becomes "0.5". With no
                // view model the value stays 0 and the text is "0.0".
                viewModelTvEvValueString = "" + viewModelTvEvValue;
            }
            if ((dirtyFlags & 0x2010200000L) != 0 && viewModel != null) {
                // read viewModel.progressChangeListener
                viewModelProgressChangeListener = viewModel.getProgressChangeListener();
            }
            if ((dirtyFlags & 0x2200200000L) != 0 && viewModel != null) {
                // read viewModel.showLongShutter
                viewModelShowLongShutter = viewModel.getShowLongShutter();
            }
            if ((dirtyFlags & 0x2000204000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelWbEnabled = null;
                if (viewModel != null) {
                    // read viewModel.wbEnabled
                    viewModelWbEnabled = viewModel.getWbEnabled();
                }
                updateRegistration(14, viewModelWbEnabled);
                if (viewModelWbEnabled != null) {
                    viewModelWbEnabledGet = viewModelWbEnabled.get();
                }
            }
            // Registration happens even when the list is null, which removes any listener left on
            // a previous list.
            if ((dirtyFlags & 0x2000208000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.spExposureMode
                    viewModelSpExposureMode = viewModel.getSpExposureMode();
                }
                updateRegistration(15, viewModelSpExposureMode);
            }
            if ((dirtyFlags & 0x2000210000L) != 0) {
                androidx.databinding.ObservableInt viewModelShowIsoCap = null;
                if (viewModel != null) {
                    // read viewModel.showIsoCap
                    viewModelShowIsoCap = viewModel.getShowIsoCap();
                }
                updateRegistration(16, viewModelShowIsoCap);
                if (viewModelShowIsoCap != null) {
                    viewModelShowIsoCapGet = viewModelShowIsoCap.get();
                }
            }
            if ((dirtyFlags & 0x2040200000L) != 0 && viewModel != null) {
                // read viewModel.isoList
                viewModelIsoList = viewModel.getIsoList();
            }
            if ((dirtyFlags & 0x2000220000L) != 0) {
                androidx.databinding.ObservableInt viewModelIsoCapMaxSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoCapMaxSelectableIndex
                    viewModelIsoCapMaxSelectableIndex = viewModel.getIsoCapMaxSelectableIndex();
                }
                updateRegistration(17, viewModelIsoCapMaxSelectableIndex);
                if (viewModelIsoCapMaxSelectableIndex != null) {
                    viewModelIsoCapMaxSelectableIndexGet = viewModelIsoCapMaxSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2000240000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelResetButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.resetButtonEnabled
                    viewModelResetButtonEnabled = viewModel.getResetButtonEnabled();
                }
                updateRegistration(18, viewModelResetButtonEnabled);
                if (viewModelResetButtonEnabled != null) {
                    viewModelResetButtonEnabledGet = viewModelResetButtonEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2002200000L) != 0 && viewModel != null) {
                // read viewModel.isoCapList
                viewModelIsoCapList = viewModel.getIsoCapList();
            }
            if ((dirtyFlags & 0x2004200000L) != 0 && viewModel != null) {
                // read viewModel.ev
                viewModelEv = viewModel.getEv();
            }
            if ((dirtyFlags & 0x2000280000L) != 0) {
                androidx.databinding.ObservableInt viewModelShutterMaxSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.shutterMaxSelectableIndex
                    viewModelShutterMaxSelectableIndex = viewModel.getShutterMaxSelectableIndex();
                }
                updateRegistration(19, viewModelShutterMaxSelectableIndex);
                if (viewModelShutterMaxSelectableIndex != null) {
                    viewModelShutterMaxSelectableIndexGet = viewModelShutterMaxSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2000300000L) != 0) {
                androidx.databinding.ObservableInt viewModelIsoCapMinSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoCapMinSelectableIndex
                    viewModelIsoCapMinSelectableIndex = viewModel.getIsoCapMinSelectableIndex();
                }
                updateRegistration(20, viewModelIsoCapMinSelectableIndex);
                if (viewModelIsoCapMinSelectableIndex != null) {
                    viewModelIsoCapMinSelectableIndexGet = viewModelIsoCapMinSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2020200000L) != 0 && viewModel != null) {
                // read viewModel.isoSelectIndex
                viewModelIsoSelectIndex = viewModel.getIsoSelectIndex();
            }
            // Mask 0x2000600000 is bits 37, 22 and 21, following the out-of-order bit 22 used for
            // isoMinSelectableIndex.
            if ((dirtyFlags & 0x2000600000L) != 0) {
                androidx.databinding.ObservableInt viewModelIsoMinSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoMinSelectableIndex
                    viewModelIsoMinSelectableIndex = viewModel.getIsoMinSelectableIndex();
                }
                updateRegistration(22, viewModelIsoMinSelectableIndex);
                if (viewModelIsoMinSelectableIndex != null) {
                    viewModelIsoMinSelectableIndexGet = viewModelIsoMinSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2080200000L) != 0 && viewModel != null) {
                // read viewModel.shutterSelectIndex
                viewModelShutterSelectIndex = viewModel.getShutterSelectIndex();
            }
        }
        // The write section reuses the same masks as the reads, so a view is touched only when one
        // of its inputs was re-read in this pass.
        if ((dirtyFlags & 0x2000240000L) != 0) {
                this.btnResetExposure.setEnabled(viewModelResetButtonEnabledGet);
        }
        // Runs on a view model change or a full pass. With a null view model the locals are null,
        // so all three click listeners are cleared.
        if ((dirtyFlags & 0x2000200000L) != 0) {
                this.btnResetExposure.setOnClickListener(viewModelResetExposureAndroidViewViewOnClickListener);
                this.ivLeftEv.setOnClickListener(viewModelOnLeftEvClickAndroidViewViewOnClickListener);
                this.ivRightEv.setOnClickListener(viewModelOnRightEvClickAndroidViewViewOnClickListener);
        }
        // The int from the view model is passed straight to setVisibility, so it must hold
        // View.VISIBLE, INVISIBLE or GONE. The divider and its row always change together.
        if ((dirtyFlags & 0x2000200008L) != 0) {
                this.dividerEv.setVisibility(viewModelShowEvGet);
                this.layoutEv.setVisibility(viewModelShowEvGet);
        }
        if ((dirtyFlags & 0x2000200800L) != 0) {
                this.dividerIso.setVisibility(viewModelShowIsoGet);
                this.layoutIso.setVisibility(viewModelShowIsoGet);
        }
        if ((dirtyFlags & 0x2000210000L) != 0) {
                this.dividerIsoCap.setVisibility(viewModelShowIsoCapGet);
                this.layoutIsoCap.setVisibility(viewModelShowIsoCapGet);
        }
        // showLongShutter is a plain property (bit 33), not an ObservableInt like the other show
        // flags, so it refreshes through onChangeViewModel with fieldId 57.
        if ((dirtyFlags & 0x2200200000L) != 0) {
                this.dividerLongShutter.setVisibility(viewModelShowLongShutter);
                this.layoutLongShutter.setVisibility(viewModelShowLongShutter);
        }
        if ((dirtyFlags & 0x2000200100L) != 0) {
                this.dividerShutter.setVisibility(viewModelShowShutterGet);
                this.layoutShutter.setVisibility(viewModelShowShutterGet);
        }
        if ((dirtyFlags & 0x2000200200L) != 0) {
                this.dividerWb.setVisibility(viewModelShowWbGet);
                this.layoutWb.setVisibility(viewModelShowWbGet);
        }
        if ((dirtyFlags & 0x2000202000L) != 0) {
                this.etLongShutter.setEnabled(viewModelLongShutterEtEnabledGet);
        }
        // Mask 0x2000000400 is bits 37 and 10 only, so the adapter runs again when the preview
        // view model changes or on a full pass, but not when the exposure view model changes.
        if ((dirtyFlags & 0x2000000400L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.pro2longShutterTextWatcher(this.etLongShutter, previewViewModel);
        }
        // TextViewBindingAdapter.setText leaves the EditText alone when the new text matches the
        // current text. If the view model reports longShutter2 after the user typed it, the cursor
        // and text are therefore not reset.
        if ((dirtyFlags & 0x2400200000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLongShutter, viewModelLongShutter2);
        }
        // Only bit 37 triggers this block, so the inverse-binding watcher is attached on a full
        // pass and not on each property change. The three null callbacks mean only the
        // after-change listener is used.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLongShutter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLongShutterandroidTextAttrChanged);
        }
        // One flag enables both arrow buttons and the seek bar together, through the app's adapter
        // for the ImageViews and directly for sbEv.
        if ((dirtyFlags & 0x2000200001L) != 0) {
                com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftEv, viewModelEvEnabledGet);
                com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightEv, viewModelEvEnabledGet);
                this.sbEv.setEnabled(viewModelEvEnabledGet);
        }
        if ((dirtyFlags & 0x2000200020L) != 0) {
                // The root LinearLayout's visibility comes from showExposure, so this hides or
                // shows the whole panel regardless of the per-row flags.
                this.mboundView0.setVisibility(viewModelShowExposureGet);
        }
        if ((dirtyFlags & 0x2004200000L) != 0) {
                this.sbEv.setProgress(viewModelEv);
        }
        // The same string sets the seek bar's indicator formatter and the text of tvEv, so both
        // always show the same value.
        if ((dirtyFlags & 0x2008200000L) != 0) {
                com.melsatra.pro.ui.binding.BindingAdapters.setIndicatorFormatter(this.sbEv, viewModelTvEvValueString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEv, viewModelTvEvValueString);
        }
        if ((dirtyFlags & 0x2010200000L) != 0) {
                com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbEv, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x2000200002L) != 0) {
                this.spExposureMode.setEnabled(viewModelSpExposureModeEnabledGet);
        }
        if ((dirtyFlags & 0x2000208000L) != 0) {
                // The spinner's entries come straight from the observable list. A null list from a
                // missing view model is passed to the adapter as null.
                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spExposureMode, viewModelSpExposureMode);
        }
        if ((dirtyFlags & 0x2000200040L) != 0) {
                this.wvIso.setEnabled(viewModelIsoEnabledGet);
        }
        // In one pass, wvIso gets its enabled state, center index, listener, items and then its
        // max and min bounds in that order. Reordering these calls changes what the wheel sees at
        // each step.
        if ((dirtyFlags & 0x2020200000L) != 0) {
                this.wvIso.setCenterIndex(viewModelIsoSelectIndex);
        }
        if ((dirtyFlags & 0x2001200000L) != 0) {
                com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvIso, viewModelItemSelectedListener);
                com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvIsoCap, viewModelItemSelectedListener);
                com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvShutter, viewModelItemSelectedListener);
                com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvWb, viewModelItemSelectedListener);
        }
        if ((dirtyFlags & 0x2040200000L) != 0) {
                this.wvIso.setItems(viewModelIsoList);
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {
                this.wvIso.setMaxSelectableIndex(viewModelIsoMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000600000L) != 0) {
                this.wvIso.setMinSelectableIndex(viewModelIsoMinSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000201000L) != 0) {
                this.wvIsoCap.setEnabled(viewModelIsoCapEnabledGet);
        }
        // Mask 0x2000a00000 is bits 37, 23 and 21. Bit 23 comes from fieldId 33
        // (isoCapSelectIndex) in onChangeViewModel.
        if ((dirtyFlags & 0x2000a00000L) != 0) {
                this.wvIsoCap.setCenterIndex(viewModelIsoCapSelectIndex);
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
                this.wvShutter.setEnabled(viewModelShutterEnabledGet);
        }
        if ((dirtyFlags & 0x2080200000L) != 0) {
                this.wvShutter.setCenterIndex(viewModelShutterSelectIndex);
        }
        if ((dirtyFlags & 0x2100200000L) != 0) {
                this.wvShutter.setItems(viewModelShutterList);
        }
        if ((dirtyFlags & 0x2000280000L) != 0) {
                this.wvShutter.setMaxSelectableIndex(viewModelShutterMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000200080L) != 0) {
                this.wvShutter.setMinSelectableIndex(viewModelShutterMinSelectableIndexGet);
        }
        // wvWb gets enabled state, center index, listener and items, but no min or max selectable
        // index, unlike the other three wheels.
        if ((dirtyFlags & 0x2000204000L) != 0) {
                this.wvWb.setEnabled(viewModelWbEnabledGet);
        }
        if ((dirtyFlags & 0x2800200000L) != 0) {
                this.wvWb.setCenterIndex(viewModelWbSelectIndex);
        }
        // Mask 0x3000200000 is bits 37, 36 and 21. Bit 36 comes from fieldId 76 (wbList).
        if ((dirtyFlags & 0x3000200000L) != 0) {
                this.wvWb.setItems(viewModelWbList);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by setValue before the listener is attached and read on each click, so a reused
         * listener always calls the view model current at the last rebind.
         */
        private com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 value;
        /**
         * Returns null for a null view model, so the result can be passed straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to onRightEvClick on the stored view model.
            this.value.onRightEvClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the reset button's click and view to resetExposure.
            this.value.resetExposure(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 value;
        public OnClickListenerImpl2 setValue(com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the left arrow's click and view to onLeftEvClick.
            this.value.onLeftEvClick(view);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLongShutterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher attached during a full pass. It reads the EditText's current
        // text as a String and stores it through setLongShutter2.
        @Override
        public void onChange() {
            // Inverse of viewModel.longShutter2
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLongShutter)
            java.lang.String etLongShutter = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentExposureViewPro2BindingImpl.this.etLongShutter);
            // viewModel
            com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 viewModel = mViewModel;
            // Reads mViewModel at the moment of the edit. Text typed while no view model is set is
            // left only in the EditText.
            if (viewModel != null) {
                viewModel.setLongShutter2(etLongShutter);
            }
        }
    };

}
