/*
 * Binds an exposure control panel to two view models: an ExposureViewModelTitan supplies row
 * visibility, enabled states, wheel item lists, indices and selectable ranges, the EV seek bar
 * value and text, and the click targets, while a PreviewViewModelTitan is only passed to a text
 * watcher on the long shutter field. Each change is recorded as one bit in a 38-bit dirty mask.
 * Setters and registered observables set these bits, through onFieldChange and its per-slot
 * handlers, and then request a rebind. executeBindings later takes and clears the mask, reads only
 * the values whose bits are set, re-registers nested observables, and writes the results to the
 * views. Text typed into the long shutter field flows the other way, through an inverse listener
 * into the view model.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView;
import com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan;
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Fills the view fields inherited from FragmentExposureViewTitanBinding and keeps them in step
 * with the two view model variables stored there (mViewModel, mPreviewViewModel).
 */
public class FragmentExposureViewTitanBindingImpl extends FragmentExposureViewTitanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included sub-layouts, mapBindings receives no include table.
        sIncludes = null;
        // Lists views that have an id but no bound expression, placing them in slots 18–27 after
        // the bound views in slots 0–17. That gives the 28 slots passed to mapBindings.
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
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnRightEvClickAndroidViewViewOnClickListener;
    /**
     * One click stub per handler, created on the first rebind that has a non-null view model and
     * reused afterwards. Each rebind only retargets it through setValue.
     */
    private OnClickListenerImpl1 mViewModelResetExposureAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnLeftEvClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etLongShutterandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etLongShutter once executeBindings has installed the
        // watcher. It copies the current text into the view model, and before any view model is
        // bound the text is simply dropped.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.longShutterTitan
            String textString = TextViewBindingAdapter.getTextString(etLongShutter);
            // Reads the field once, so the null check and the setter call use the same reference
            // even if setViewModel swaps the view model between them.
            ExposureViewModelTitan viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setLongShutterTitan(textString);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 28-element array. It finds bound views by
     * their tags and id-only views through sViewsWithIds.
     */
    public FragmentExposureViewTitanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentExposureViewTitanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of local observable slots, matching onFieldChange cases 0–22. The casts
        // follow the parent's parameter order rather than slot order, so divider_ev from slot 19
        // comes before divider_iso (20) and divider_iso_cap (18).
        super(bindingComponent, root, 23
            , (Button) bindings[17]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[18]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[23]
            , (EditText) bindings[14]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[15]
            , (DiscreteSeekBar) bindings[6]
            , (Spinner) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (HorizontalProgressWheelView) bindings[10]
            , (HorizontalProgressWheelView) bindings[3]
            , (HorizontalProgressWheelView) bindings[12]
            , (HorizontalProgressWheelView) bindings[16]
            );
        // mapBindings needed the tags only to locate bound views, so they are cleared afterwards.
        // Id-only views in slots 18–27 were found by id and are not in this list.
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
        // The root LinearLayout from slot 0 is kept in this class; executeBindings sets its
        // visibility from showExposure, which hides or shows the whole panel.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbEv.setTag(null);
        this.spExposureMode.setTag(null);
        this.tvEv.setTag(null);
        this.wvIso.setTag(null);
        this.wvIsoCap.setTag(null);
        this.wvShutter.setTag(null);
        this.wvWb.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, so views get no view model values until executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 37 alone instead of OR-ing it in; this also overwrites the
     * all-ones starting value of mDirtyFlags. Every write guard in executeBindings includes bit
     * 37, so the next pass rereads and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, from the moment a change is recorded until
     * executeBindings clears the mask. The lock is the same one the writers of mDirtyFlags use.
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
     * Routes a variable by its id: 46 is previewViewModel and 73 is viewModel. Any other id
     * returns false, which tells the caller this layout does not declare that variable; an object
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // previewViewModel
        if (46 == variableId) {
            setPreviewViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) variable);
        }
        // viewModel
        else if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new object in local slot 10, so its whole-object notifications reach
     * onFieldChange, and sets bit 10. Bit 10 is the only bit left out of the 0x3ffffffbff read
     * guard, so a preview-only change skips every view model read and just reruns the long shutter
     * text watcher adapter.
     */
    @Override
    public void setPreviewViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan PreviewViewModel) {
        updateRegistration(10, PreviewViewModel);
        this.mPreviewViewModel = PreviewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding, not of the view model, that its previewViewModel
        // property changed.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Uses slot 21 and bit 21 (0x200000). Every view model read in executeBindings tests bit 21,
     * so swapping the view model, including to null, rereads every value and re-registers each
     * nested observable against the new instance.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan ViewModel) {
        updateRegistration(21, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in a local slot reports a change; the slot number picks
     * the handler, which casts the object back to the type registered there. Returning true means
     * a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangePreviewViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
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
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan) object, fieldId);
            case 22 :
                return onChangeViewModelIsoMinSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Handlers of this shape react only to fieldId 0, the id an ObservableBoolean or ObservableInt
     * reports from set(). They set the one bit whose number equals the slot (slot 0 sets 0x1 here)
     * and return true.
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
     * As in slot 0, only fieldId 0 counts. Bit 2 later reruns setMaxSelectableIndex on the ISO
     * wheel, and nothing else.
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
     * Only a whole-object notification (fieldId 0) from the preview view model marks bit 10.
     * Notifications for its individual properties return false and cause no rebind.
     */
    private boolean onChangePreviewViewModel(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan PreviewViewModel, int fieldId) {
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
     * Any change to the spinner entry list that arrives as fieldId 0 sets bit 15. That reruns
     * setEntries with the same list, so the spinner reloads its contents.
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
     * Handles the view model's own notifications. fieldId 0 (all properties) sets bit 21, which
     * alone reruns every update that depends on the view model. A specific property id sets only
     * that property's bit in the range 23–36; for example, notifying id 43 sets 0x400000000 (bit
     * 34), so only the long shutter text is rewritten. Unknown ids return false.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan ViewModel, int fieldId) {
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
        // longShutterTitan
        else if (fieldId == 43) {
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
        return false;
    }
    /**
     * Slot 22 sets bit 22; for all slots 0–22 the slot number and the bit number are the same,
     * which the flag mapping below relies on.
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

    /**
     * Runs in two phases: first it reads the needed values, then it writes them to views. Each
     * read tests a mask made of the value's own bit, bit 21 and bit 37. For example, 0x2000200001
     * is bit 37, bit 21 and bit 0 for evEnabled, so the value is reread when it changes, when the
     * view model is swapped, or on a full invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that lands while views are
        // being written sets fresh bits and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so a single pass works with one consistent pair even if
        // a setter runs on another thread.
        PreviewViewModelTitan previewViewModel = mPreviewViewModel;
        ExposureViewModelTitan viewModel = mViewModel;
        // These defaults are what views receive when viewModel is null. The write blocks still run
        // in that case, because setViewModel(null) set bit 21, so views are reset to false, 0,
        // null or the text "0.0".
        boolean evEnabledGet = false;
        int wbSelectIndex = 0;
        boolean spExposureModeEnabledGet = false;
        int isoMaxSelectableIndexGet = 0;
        int showEvGet = 0;
        boolean shutterEnabledGet = false;
        int showExposureGet = 0;
        boolean isoEnabledGet = false;
        int shutterMinSelectableIndexGet = 0;
        List<String> wbList = null;
        int showShutterGet = 0;
        HorizontalProgressWheelView.OnWheelItemSelectedListener itemSelectedListener = null;
        int showWbGet = 0;
        int showIsoGet = 0;
        View.OnClickListener viewModelOnRightEvClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelResetExposureAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnLeftEvClickAndroidViewViewOnClickListener = null;
        List<String> shutterList = null;
        boolean isoCapEnabledGet = false;
        boolean longShutterEtEnabledGet = false;
        int isoCapSelectIndex = 0;
        String tvEvValueString = null;
        DiscreteSeekBar.OnProgressChangeListener progressChangeListener = null;
        int longShutterVisibility = 0;
        boolean wbEnabledGet = false;
        ObservableArrayList<String> viewModelSpExposureMode = null;
        int showIsoCapGet = 0;
        List<String> isoList = null;
        int isoCapMaxSelectableIndexGet = 0;
        boolean resetButtonEnabledGet = false;
        List<String> isoCapList = null;
        int ev = 0;
        int shutterMaxSelectableIndexGet = 0;
        String longShutterTitan = null;
        int isoCapMinSelectableIndexGet = 0;
        int isoSelectIndex = 0;
        int isoMinSelectableIndexGet = 0;
        int shutterSelectIndex = 0;

        // 0x3ffffffbff covers bits 0–37 except bit 10. If only previewViewModel changed, the whole
        // read section is skipped, and the untouched defaults are never written because each write
        // block that uses them needs some bit other than 10.
        if ((dirtyFlags & 0x3ffffffbffL) != 0) {
            if ((dirtyFlags & 0x2000200001L) != 0) {
                ObservableBoolean viewModelEvEnabled = null;
                if (viewModel != null) {
                    // read viewModel.evEnabled
                    viewModelEvEnabled = viewModel.getEvEnabled();
                }
                // Re-registering with the current observable, which may be null or a different
                // instance, replaces what slot 0 watched before. After a view model swap, the old
                // ObservableBoolean no longer marks bit 0.
                updateRegistration(0, viewModelEvEnabled);
                if (viewModelEvEnabled != null) {
                    // read viewModel.evEnabled.get()
                    evEnabledGet = viewModelEvEnabled.get();
                }
            }
            // Plain getters like this one have no slot. They are reread only when the view model
            // notifies that property (bit 35 here), when the view model is replaced, or on a full
            // invalidation.
            if ((dirtyFlags & 0x2800200000L) != 0 && viewModel != null) {
                // read viewModel.wbSelectIndex
                wbSelectIndex = viewModel.getWbSelectIndex();
            }
            if ((dirtyFlags & 0x2000200002L) != 0) {
                ObservableBoolean viewModelSpExposureModeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.spExposureModeEnabled
                    viewModelSpExposureModeEnabled = viewModel.getSpExposureModeEnabled();
                }
                updateRegistration(1, viewModelSpExposureModeEnabled);
                if (viewModelSpExposureModeEnabled != null) {
                    // read viewModel.spExposureModeEnabled.get()
                    spExposureModeEnabledGet = viewModelSpExposureModeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000200004L) != 0) {
                ObservableInt viewModelIsoMaxSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoMaxSelectableIndex
                    viewModelIsoMaxSelectableIndex = viewModel.getIsoMaxSelectableIndex();
                }
                updateRegistration(2, viewModelIsoMaxSelectableIndex);
                if (viewModelIsoMaxSelectableIndex != null) {
                    // read viewModel.isoMaxSelectableIndex.get()
                    isoMaxSelectableIndexGet = viewModelIsoMaxSelectableIndex.get();
                }
            }
            // showEv is an ObservableInt whose value goes straight to setVisibility for both the
            // EV divider and the EV row.
            if ((dirtyFlags & 0x2000200008L) != 0) {
                ObservableInt viewModelShowEv = null;
                if (viewModel != null) {
                    // read viewModel.showEv
                    viewModelShowEv = viewModel.getShowEv();
                }
                updateRegistration(3, viewModelShowEv);
                if (viewModelShowEv != null) {
                    // read viewModel.showEv.get()
                    showEvGet = viewModelShowEv.get();
                }
            }
            if ((dirtyFlags & 0x2000200010L) != 0) {
                ObservableBoolean viewModelShutterEnabled = null;
                if (viewModel != null) {
                    // read viewModel.shutterEnabled
                    viewModelShutterEnabled = viewModel.getShutterEnabled();
                }
                updateRegistration(4, viewModelShutterEnabled);
                if (viewModelShutterEnabled != null) {
                    // read viewModel.shutterEnabled.get()
                    shutterEnabledGet = viewModelShutterEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000200020L) != 0) {
                ObservableInt viewModelShowExposure = null;
                if (viewModel != null) {
                    // read viewModel.showExposure
                    viewModelShowExposure = viewModel.getShowExposure();
                }
                updateRegistration(5, viewModelShowExposure);
                if (viewModelShowExposure != null) {
                    // read viewModel.showExposure.get()
                    showExposureGet = viewModelShowExposure.get();
                }
            }
            if ((dirtyFlags & 0x2000200040L) != 0) {
                ObservableBoolean viewModelIsoEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isoEnabled
                    viewModelIsoEnabled = viewModel.getIsoEnabled();
                }
                updateRegistration(6, viewModelIsoEnabled);
                if (viewModelIsoEnabled != null) {
                    // read viewModel.isoEnabled.get()
                    isoEnabledGet = viewModelIsoEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000200080L) != 0) {
                ObservableInt viewModelShutterMinSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.shutterMinSelectableIndex
                    viewModelShutterMinSelectableIndex = viewModel.getShutterMinSelectableIndex();
                }
                updateRegistration(7, viewModelShutterMinSelectableIndex);
                if (viewModelShutterMinSelectableIndex != null) {
                    // read viewModel.shutterMinSelectableIndex.get()
                    shutterMinSelectableIndexGet = viewModelShutterMinSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x3000200000L) != 0 && viewModel != null) {
                // read viewModel.wbList
                wbList = viewModel.getWbList();
            }
            if ((dirtyFlags & 0x2000200100L) != 0) {
                ObservableInt viewModelShowShutter = null;
                if (viewModel != null) {
                    // read viewModel.showShutter
                    viewModelShowShutter = viewModel.getShowShutter();
                }
                updateRegistration(8, viewModelShowShutter);
                if (viewModelShowShutter != null) {
                    // read viewModel.showShutter.get()
                    showShutterGet = viewModelShowShutter.get();
                }
            }
            // itemSelectedListener is read once and shared by four wheels; bit 24 or a view model
            // swap rebinds it on all of them.
            if ((dirtyFlags & 0x2001200000L) != 0 && viewModel != null) {
                // read viewModel.itemSelectedListener
                itemSelectedListener = viewModel.getItemSelectedListener();
            }
            if ((dirtyFlags & 0x2000200200L) != 0) {
                ObservableInt viewModelShowWb = null;
                if (viewModel != null) {
                    // read viewModel.showWb
                    viewModelShowWb = viewModel.getShowWb();
                }
                updateRegistration(9, viewModelShowWb);
                if (viewModelShowWb != null) {
                    // read viewModel.showWb.get()
                    showWbGet = viewModelShowWb.get();
                }
            }
            if ((dirtyFlags & 0x2000200800L) != 0) {
                ObservableInt viewModelShowIso = null;
                if (viewModel != null) {
                    // read viewModel.showIso
                    viewModelShowIso = viewModel.getShowIso();
                }
                updateRegistration(11, viewModelShowIso);
                if (viewModelShowIso != null) {
                    // read viewModel.showIso.get()
                    showIsoGet = viewModelShowIso.get();
                }
            }
            // Method reference listeners depend only on which view model is bound, so their guard
            // holds just bits 21 and 37. Each stub is created on first use and then retargeted.
            // With a null view model setValue returns null, and the views get a null listener.
            if ((dirtyFlags & 0x2000200000L) != 0 && viewModel != null) {
                // read viewModel::onRightEvClick
                viewModelOnRightEvClickAndroidViewViewOnClickListener = (((mViewModelOnRightEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRightEvClickAndroidViewViewOnClickListener)).setValue(viewModel);
                // read viewModel::resetExposure
                viewModelResetExposureAndroidViewViewOnClickListener = (((mViewModelResetExposureAndroidViewViewOnClickListener == null) ? (mViewModelResetExposureAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelResetExposureAndroidViewViewOnClickListener)).setValue(viewModel);
                // read viewModel::onLeftEvClick
                viewModelOnLeftEvClickAndroidViewViewOnClickListener = (((mViewModelOnLeftEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnLeftEvClickAndroidViewViewOnClickListener)).setValue(viewModel);
            }
            if ((dirtyFlags & 0x2100200000L) != 0 && viewModel != null) {
                // read viewModel.shutterList
                shutterList = viewModel.getShutterList();
            }
            if ((dirtyFlags & 0x2000201000L) != 0) {
                ObservableBoolean viewModelIsoCapEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isoCapEnabled
                    viewModelIsoCapEnabled = viewModel.getIsoCapEnabled();
                }
                updateRegistration(12, viewModelIsoCapEnabled);
                if (viewModelIsoCapEnabled != null) {
                    // read viewModel.isoCapEnabled.get()
                    isoCapEnabledGet = viewModelIsoCapEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000202000L) != 0) {
                ObservableBoolean viewModelLongShutterEtEnabled = null;
                if (viewModel != null) {
                    // read viewModel.longShutterEtEnabled
                    viewModelLongShutterEtEnabled = viewModel.getLongShutterEtEnabled();
                }
                updateRegistration(13, viewModelLongShutterEtEnabled);
                if (viewModelLongShutterEtEnabled != null) {
                    // read viewModel.longShutterEtEnabled.get()
                    longShutterEtEnabledGet = viewModelLongShutterEtEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2000a00000L) != 0 && viewModel != null) {
                // read viewModel.isoCapSelectIndex
                isoCapSelectIndex = viewModel.getIsoCapSelectIndex();
            }
            // The float becomes text through string concatenation: 1.5f gives "1.5", 0 gives "0.0"
            // and -2f gives "-2.0". The same string feeds both the seek bar indicator and the EV
            // label.
            if ((dirtyFlags & 0x2008200000L) != 0) {
                float tvEvValue = 0.0F;
                if (viewModel != null) {
                    // read viewModel.tvEvValue
                    tvEvValue = viewModel.getTvEvValue();
                }
                // read ("") + (viewModel.tvEvValue)
                tvEvValueString = "" + tvEvValue;
            }
            if ((dirtyFlags & 0x2010200000L) != 0 && viewModel != null) {
                // read viewModel.progressChangeListener
                progressChangeListener = viewModel.getProgressChangeListener();
            }
            // showLongShutter is a plain int getter, refreshed by bit 33. Its result drives the
            // visibility of the long shutter divider and row together.
            if ((dirtyFlags & 0x2200200000L) != 0 && viewModel != null) {
                // read viewModel.showLongShutter
                longShutterVisibility = viewModel.getShowLongShutter();
            }
            if ((dirtyFlags & 0x2000204000L) != 0) {
                ObservableBoolean viewModelWbEnabled = null;
                if (viewModel != null) {
                    // read viewModel.wbEnabled
                    viewModelWbEnabled = viewModel.getWbEnabled();
                }
                updateRegistration(14, viewModelWbEnabled);
                if (viewModelWbEnabled != null) {
                    // read viewModel.wbEnabled.get()
                    wbEnabledGet = viewModelWbEnabled.get();
                }
            }
            // The list is not unwrapped here. The same ObservableArrayList is registered in slot
            // 15, so its mutations mark bit 15, and it is also passed whole to the spinner.
            if ((dirtyFlags & 0x2000208000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.spExposureMode
                    viewModelSpExposureMode = viewModel.getSpExposureMode();
                }
                updateRegistration(15, viewModelSpExposureMode);
            }
            if ((dirtyFlags & 0x2000210000L) != 0) {
                ObservableInt viewModelShowIsoCap = null;
                if (viewModel != null) {
                    // read viewModel.showIsoCap
                    viewModelShowIsoCap = viewModel.getShowIsoCap();
                }
                updateRegistration(16, viewModelShowIsoCap);
                if (viewModelShowIsoCap != null) {
                    // read viewModel.showIsoCap.get()
                    showIsoCapGet = viewModelShowIsoCap.get();
                }
            }
            if ((dirtyFlags & 0x2040200000L) != 0 && viewModel != null) {
                // read viewModel.isoList
                isoList = viewModel.getIsoList();
            }
            if ((dirtyFlags & 0x2000220000L) != 0) {
                ObservableInt viewModelIsoCapMaxSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoCapMaxSelectableIndex
                    viewModelIsoCapMaxSelectableIndex = viewModel.getIsoCapMaxSelectableIndex();
                }
                updateRegistration(17, viewModelIsoCapMaxSelectableIndex);
                if (viewModelIsoCapMaxSelectableIndex != null) {
                    // read viewModel.isoCapMaxSelectableIndex.get()
                    isoCapMaxSelectableIndexGet = viewModelIsoCapMaxSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2000240000L) != 0) {
                ObservableBoolean viewModelResetButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.resetButtonEnabled
                    viewModelResetButtonEnabled = viewModel.getResetButtonEnabled();
                }
                updateRegistration(18, viewModelResetButtonEnabled);
                if (viewModelResetButtonEnabled != null) {
                    // read viewModel.resetButtonEnabled.get()
                    resetButtonEnabledGet = viewModelResetButtonEnabled.get();
                }
            }
            // isoCapList is a plain getter refreshed by bit 25. The registered ObservableInts in
            // slots 17 and 20 only limit the selectable range and do not reload the items.
            if ((dirtyFlags & 0x2002200000L) != 0 && viewModel != null) {
                // read viewModel.isoCapList
                isoCapList = viewModel.getIsoCapList();
            }
            if ((dirtyFlags & 0x2004200000L) != 0 && viewModel != null) {
                // read viewModel.ev
                ev = viewModel.getEv();
            }
            if ((dirtyFlags & 0x2000280000L) != 0) {
                ObservableInt viewModelShutterMaxSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.shutterMaxSelectableIndex
                    viewModelShutterMaxSelectableIndex = viewModel.getShutterMaxSelectableIndex();
                }
                updateRegistration(19, viewModelShutterMaxSelectableIndex);
                if (viewModelShutterMaxSelectableIndex != null) {
                    // read viewModel.shutterMaxSelectableIndex.get()
                    shutterMaxSelectableIndexGet = viewModelShutterMaxSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2400200000L) != 0 && viewModel != null) {
                // read viewModel.longShutterTitan
                longShutterTitan = viewModel.getLongShutterTitan();
            }
            if ((dirtyFlags & 0x2000300000L) != 0) {
                ObservableInt viewModelIsoCapMinSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoCapMinSelectableIndex
                    viewModelIsoCapMinSelectableIndex = viewModel.getIsoCapMinSelectableIndex();
                }
                updateRegistration(20, viewModelIsoCapMinSelectableIndex);
                if (viewModelIsoCapMinSelectableIndex != null) {
                    // read viewModel.isoCapMinSelectableIndex.get()
                    isoCapMinSelectableIndexGet = viewModelIsoCapMinSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2020200000L) != 0 && viewModel != null) {
                // read viewModel.isoSelectIndex
                isoSelectIndex = viewModel.getIsoSelectIndex();
            }
            // isoMinSelectableIndex uses slot 22, which is why its mask is 0x2000600000 (bits 37,
            // 22 and 21).
            if ((dirtyFlags & 0x2000600000L) != 0) {
                ObservableInt viewModelIsoMinSelectableIndex = null;
                if (viewModel != null) {
                    // read viewModel.isoMinSelectableIndex
                    viewModelIsoMinSelectableIndex = viewModel.getIsoMinSelectableIndex();
                }
                updateRegistration(22, viewModelIsoMinSelectableIndex);
                if (viewModelIsoMinSelectableIndex != null) {
                    // read viewModel.isoMinSelectableIndex.get()
                    isoMinSelectableIndexGet = viewModelIsoMinSelectableIndex.get();
                }
            }
            if ((dirtyFlags & 0x2080200000L) != 0 && viewModel != null) {
                // read viewModel.shutterSelectIndex
                shutterSelectIndex = viewModel.getShutterSelectIndex();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000240000L) != 0) {
            // From here on, every guard that uses a value read above is identical to that value's
            // read guard. A write therefore happens only in a pass where the value was actually
            // reread.
            this.btnResetExposure.setEnabled(resetButtonEnabledGet);
        }
        if ((dirtyFlags & 0x2000200000L) != 0) {
            this.btnResetExposure.setOnClickListener(viewModelResetExposureAndroidViewViewOnClickListener);
            this.ivLeftEv.setOnClickListener(viewModelOnLeftEvClickAndroidViewViewOnClickListener);
            this.ivRightEv.setOnClickListener(viewModelOnRightEvClickAndroidViewViewOnClickListener);
        }
        // setVisibility accepts View.VISIBLE, INVISIBLE or GONE, so showEv must hold one of these.
        // Applying it to the divider and the row together makes them appear and disappear as a
        // unit.
        if ((dirtyFlags & 0x2000200008L) != 0) {
            this.dividerEv.setVisibility(showEvGet);
            this.layoutEv.setVisibility(showEvGet);
        }
        if ((dirtyFlags & 0x2000200800L) != 0) {
            this.dividerIso.setVisibility(showIsoGet);
            this.layoutIso.setVisibility(showIsoGet);
        }
        if ((dirtyFlags & 0x2000210000L) != 0) {
            this.dividerIsoCap.setVisibility(showIsoCapGet);
            this.layoutIsoCap.setVisibility(showIsoCapGet);
        }
        // The long shutter row is the only row whose visibility comes from a plain getter rather
        // than an ObservableInt. It changes only on notification id 57, a view model swap or a
        // full invalidation.
        if ((dirtyFlags & 0x2200200000L) != 0) {
            this.dividerLongShutter.setVisibility(longShutterVisibility);
            this.layoutLongShutter.setVisibility(longShutterVisibility);
        }
        if ((dirtyFlags & 0x2000200100L) != 0) {
            this.dividerShutter.setVisibility(showShutterGet);
            this.layoutShutter.setVisibility(showShutterGet);
        }
        if ((dirtyFlags & 0x2000200200L) != 0) {
            this.dividerWb.setVisibility(showWbGet);
            this.layoutWb.setVisibility(showWbGet);
        }
        if ((dirtyFlags & 0x2000202000L) != 0) {
            this.etLongShutter.setEnabled(longShutterEtEnabledGet);
        }
        // Passes the preview view model to the text watcher adapter whenever setPreviewViewModel
        // runs, or on a full invalidation. This also happens when the preview view model is null.
        if ((dirtyFlags & 0x2000000400L) != 0) {
            BindingAdapters.titanlongShutterTextWatcher(this.etLongShutter, previewViewModel);
        }
        if ((dirtyFlags & 0x2400200000L) != 0) {
            // On the first pass this text is set before the inverse watcher below is attached, so
            // the initial text is not echoed back through setLongShutterTitan. On later passes the
            // watcher is already in place.
            TextViewBindingAdapter.setText(this.etLongShutter, longShutterTitan);
        }
        if ((dirtyFlags & 0x2000000000L) != 0) {
            // Guarded by bit 37 alone, so the watcher is installed only on full invalidations, not
            // on every change. The three null callbacks leave the inverse listener as the only
            // consumer of text changes.
            TextViewBindingAdapter.setTextWatcher(this.etLongShutter, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLongShutterandroidTextAttrChanged);
        }
        // One flag enables or disables all three EV controls: both arrow images through the
        // project adapter, and the seek bar directly.
        if ((dirtyFlags & 0x2000200001L) != 0) {
            BindingAdapters.setEnabled(this.ivLeftEv, evEnabledGet);
            BindingAdapters.setEnabled(this.ivRightEv, evEnabledGet);
            this.sbEv.setEnabled(evEnabledGet);
        }
        if ((dirtyFlags & 0x2000200020L) != 0) {
            // showExposure drives the root, so a non-visible value hides every row at once,
            // whatever the visibility of the individual rows.
            this.mboundView0.setVisibility(showExposureGet);
        }
        if ((dirtyFlags & 0x2004200000L) != 0) {
            // ev arrives as an int from a plain getter and is refreshed by bit 26. It is set
            // independently of the indicator text, which follows bit 27.
            this.sbEv.setProgress(ev);
        }
        if ((dirtyFlags & 0x2008200000L) != 0) {
            // Both the seek bar indicator and the tvEv label show the same concatenated string, so
            // they always change together on bit 27.
            BindingAdapters.setIndicatorFormatter(this.sbEv, tvEvValueString);
            TextViewBindingAdapter.setText(this.tvEv, tvEvValueString);
        }
        if ((dirtyFlags & 0x2010200000L) != 0) {
            // Re-attaches the view model's progress listener on bit 28 or a view model swap; with
            // no view model the value passed is null.
            BindingAdapters.setOnProgressChangeListener(this.sbEv, progressChangeListener);
        }
        if ((dirtyFlags & 0x2000200002L) != 0) {
            this.spExposureMode.setEnabled(spExposureModeEnabledGet);
        }
        if ((dirtyFlags & 0x2000208000L) != 0) {
            // Loads the spinner entries from the observable list, or passes null when no view
            // model is bound.
            AbsSpinnerBindingAdapter.setEntries(this.spExposureMode, viewModelSpExposureMode);
        }
        if ((dirtyFlags & 0x2000200040L) != 0) {
            this.wvIso.setEnabled(isoEnabledGet);
        }
        if ((dirtyFlags & 0x2020200000L) != 0) {
            // The ISO wheel's center index comes from a plain getter and changes on bit 29. Its
            // items (bit 30) and its selectable range (bits 2 and 22) are set in separate blocks.
            this.wvIso.setCenterIndex(isoSelectIndex);
        }
        if ((dirtyFlags & 0x2001200000L) != 0) {
            // All four wheels get the same listener object, so it receives selections from every
            // wheel.
            BindingAdapters.setOnWheelItemSelectedListener(this.wvIso, itemSelectedListener);
            BindingAdapters.setOnWheelItemSelectedListener(this.wvIsoCap, itemSelectedListener);
            BindingAdapters.setOnWheelItemSelectedListener(this.wvShutter, itemSelectedListener);
            BindingAdapters.setOnWheelItemSelectedListener(this.wvWb, itemSelectedListener);
        }
        if ((dirtyFlags & 0x2040200000L) != 0) {
            this.wvIso.setItems(isoList);
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {
            // The maximum and minimum selectable indices are re-applied each time their own
            // ObservableInt is set. They can change without the item list changing.
            this.wvIso.setMaxSelectableIndex(isoMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000600000L) != 0) {
            this.wvIso.setMinSelectableIndex(isoMinSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000201000L) != 0) {
            this.wvIsoCap.setEnabled(isoCapEnabledGet);
        }
        // The ISO cap wheel follows the same pattern as the ISO wheel, with bits 23 (center), 25
        // (items), 17 and 20 (range) and 12 (enabled).
        if ((dirtyFlags & 0x2000a00000L) != 0) {
            this.wvIsoCap.setCenterIndex(isoCapSelectIndex);
        }
        if ((dirtyFlags & 0x2002200000L) != 0) {
            this.wvIsoCap.setItems(isoCapList);
        }
        if ((dirtyFlags & 0x2000220000L) != 0) {
            this.wvIsoCap.setMaxSelectableIndex(isoCapMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000300000L) != 0) {
            this.wvIsoCap.setMinSelectableIndex(isoCapMinSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000200010L) != 0) {
            this.wvShutter.setEnabled(shutterEnabledGet);
        }
        // The shutter wheel uses bits 31 (center), 32 (items), 19 and 7 (range) and 4 (enabled).
        if ((dirtyFlags & 0x2080200000L) != 0) {
            this.wvShutter.setCenterIndex(shutterSelectIndex);
        }
        if ((dirtyFlags & 0x2100200000L) != 0) {
            this.wvShutter.setItems(shutterList);
        }
        if ((dirtyFlags & 0x2000280000L) != 0) {
            this.wvShutter.setMaxSelectableIndex(shutterMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x2000200080L) != 0) {
            this.wvShutter.setMinSelectableIndex(shutterMinSelectableIndexGet);
        }
        // The white balance wheel gets enabled state, center index, items and the shared listener,
        // but no selectable range; bits 14, 35 and 36 drive it.
        if ((dirtyFlags & 0x2000204000L) != 0) {
            this.wvWb.setEnabled(wbEnabledGet);
        }
        if ((dirtyFlags & 0x2800200000L) != 0) {
            this.wvWb.setCenterIndex(wbSelectIndex);
        }
        // Last write of the pass. Once it finishes, views reflect every bit that was in the
        // snapshot, and any bits set during the pass wait for the next run.
        if ((dirtyFlags & 0x3000200000L) != 0) {
            this.wvWb.setItems(wbList);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model this click goes to. It is replaced by setValue on every rebind in which
         * bit 21 or bit 37 is set.
         */
        private com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan value;
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan value) {
            this.value = value;
            // Returns null for a null view model, so the caller attaches no listener, and onClick
            // is never reached through this path while value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to onRightEvClick on the current view model, the handler
            // bound to ivRightEv.
            this.value.onRightEvClick(view);
        }
    }
    /**
     * Same stub shape as above, used for btnResetExposure; its clicks go to resetExposure.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan value) {
            this.value = value;
            // As with the right-arrow stub, a null view model yields null, and the reset button is
            // left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.resetExposure(view);
        }
    }
    /**
     * Same stub shape as above, used for ivLeftEv; its clicks go to onLeftEvClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan value;
        public OnClickListenerImpl2 setValue(com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan value) {
            this.value = value;
            // Returning null for a null view model keeps a stub with no target from being attached
            // to the left arrow.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLeftEvClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.evEnabled
        flag 1 (0x2L): viewModel.spExposureModeEnabled
        flag 2 (0x4L): viewModel.isoMaxSelectableIndex
        flag 3 (0x8L): viewModel.showEv
        flag 4 (0x10L): viewModel.shutterEnabled
        flag 5 (0x20L): viewModel.showExposure
        flag 6 (0x40L): viewModel.isoEnabled
        flag 7 (0x80L): viewModel.shutterMinSelectableIndex
        flag 8 (0x100L): viewModel.showShutter
        flag 9 (0x200L): viewModel.showWb
        flag 10 (0x400L): previewViewModel
        flag 11 (0x800L): viewModel.showIso
        flag 12 (0x1000L): viewModel.isoCapEnabled
        flag 13 (0x2000L): viewModel.longShutterEtEnabled
        flag 14 (0x4000L): viewModel.wbEnabled
        flag 15 (0x8000L): viewModel.spExposureMode
        flag 16 (0x10000L): viewModel.showIsoCap
        flag 17 (0x20000L): viewModel.isoCapMaxSelectableIndex
        flag 18 (0x40000L): viewModel.resetButtonEnabled
        flag 19 (0x80000L): viewModel.shutterMaxSelectableIndex
        flag 20 (0x100000L): viewModel.isoCapMinSelectableIndex
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): viewModel.isoMinSelectableIndex
        flag 23 (0x800000L): viewModel.isoCapSelectIndex
        flag 24 (0x1000000L): viewModel.itemSelectedListener
        flag 25 (0x2000000L): viewModel.isoCapList
        flag 26 (0x4000000L): viewModel.ev
        flag 27 (0x8000000L): viewModel.tvEvValue
        flag 28 (0x10000000L): viewModel.progressChangeListener
        flag 29 (0x20000000L): viewModel.isoSelectIndex
        flag 30 (0x40000000L): viewModel.isoList
        flag 31 (0x80000000L): viewModel.shutterSelectIndex
        flag 32 (0x100000000L): viewModel.shutterList
        flag 33 (0x200000000L): viewModel.showLongShutter
        flag 34 (0x400000000L): viewModel.longShutterTitan
        flag 35 (0x800000000L): viewModel.wbSelectIndex
        flag 36 (0x1000000000L): viewModel.wbList
        flag 37 (0x2000000000L): invalidate all
    flag mapping end*/
}
