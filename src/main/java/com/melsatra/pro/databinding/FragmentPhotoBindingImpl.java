/*
 * Keeps a photo settings screen in step with a PhotoViewModel. It finds the layout's views once,
 * then watches the view model and the ObservableInt and ObservableBoolean fields it returns, and
 * copies their values into visibility, enabled state, spinner positions, seek bar range and value,
 * and the two wheel pickers. Every change only sets a bit in mDirtyFlags. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Spinner and switch
 * edits go back to the view model through three inverse listeners. The included HDR EV step layout
 * gets the same view model, lifecycle owner and invalidation, and is bound after this layout in
 * each pass.
 */
package com.melsatra.pro.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView;
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel;

import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Bit layout of mDirtyFlags. Bits 0 to 17 (0x1 up to 0x20000) stand for the observable fields
 * registered under local ids 0 to 17. Bit 18 (0x40000) means the view model itself was replaced or
 * notified with BR._all. Bits 19 to 29 (0x80000 up to 0x20000000) are single view model properties
 * announced by field id. Bit 30 (0x40000000) means rebind everything.
 */
public class FragmentPhotoBindingImpl extends FragmentPhotoBinding  {

    /**
     * Describes which layouts are included and into which binding slot each include's binding is
     * placed; read once by mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots, so mapBindings can place views found by id rather
     * than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the number of binding slots. mapBindings fills an array of that length, and every
        // index cast in the private constructor points into it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 0, the root LinearLayout, holds one include of widget_photo_hdr_ev_step. Its
        // binding lands in slot 18, which the constructor casts to WidgetPhotoHdrEvStepBinding and
        // registers as a contained binding.
        sIncludes.setIncludes(0, 
            new String[] {"widget_photo_hdr_ev_step"},
            new int[] {18},
            new int[] {com.melsatra.pro.R.layout.widget_photo_hdr_ev_step});
        // Each put pairs a view id with a slot. For example, tv_aeb goes to slot 19 and tv_delay
        // to slot 20, matching the TextView casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // The bare integers are used the same way as the named R.id keys beside them. Slots 14, 15
        // and 17 receive the plain View dividers passed to the base constructor.
        sViewsWithIds.put(2131296520, 14);
        sViewsWithIds.put(2131296523, 15);
        sViewsWithIds.put(com.melsatra.pro.R.id.divider_photo_bracket_ev_step, 16);
        sViewsWithIds.put(2131296521, 17);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_aeb, 19);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_delay, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included HDR EV step layout. Invalidation, pending state, lifecycle owner and
     * the view model are all forwarded to it, and it is executed at the end of executeBindings.
     */
    @NonNull
    private final com.melsatra.pro.databinding.WidgetPhotoHdrEvStepBinding mboundView01;
    /**
     * RelativeLayout from slot 6, whose visibility follows showBracketAEB.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener;
    /**
     * Cached click adapters for the two bracket arrows, created on first use in executeBindings
     * and reused afterward. Each pass only re-points them at the current view model.
     */
    private OnClickListenerImpl1 mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener spPhotoContentTypeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when spPhotoContentType's selection changes, through the listener attached on full
        // invalidation. It reads the zero-based position and writes it to the view model; for
        // example, picking the third entry calls setContentType(2).
        @Override
        public void onChange() {
            // Inverse of viewModel.getContentType()
            //         is viewModel.setContentType((int) arg)
            int contentTypeInt = 0;
            // If nothing is selected, AdapterView reports INVALID_POSITION (-1), and that value is
            // passed on as it is.
            contentTypeInt = spPhotoContentType.getSelectedItemPosition();

            // The field is read once into a local, so the null check and the setter call use the
            // same instance even if setViewModel runs in between. While no view model is set, the
            // user's choice is not stored anywhere.
            com.melsatra.pro.viewmodel.pro1.PhotoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setContentType(contentTypeInt);
            }
        }
    };
    private androidx.databinding.InverseBindingListener spPhotoModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the mode spinner: the selected position goes to setMode. For example,
        // choosing the first entry calls setMode(0). Nothing happens while no view model is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMode()
            //         is viewModel.setMode((int) arg)
            int modeIntInt = 0;
            // Zero-based position. The same value is later written back to spPhotoMode through
            // setSelectedItemPosition whenever getMode is re-read.
            modeIntInt = spPhotoMode.getSelectedItemPosition();

            com.melsatra.pro.viewmodel.pro1.PhotoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMode(modeIntInt);
            }
        }
    };
    /**
     * Runs when swOpticalFlow is toggled, through CompoundButtonBindingAdapter.setListeners.
     * Together with the setChecked call in executeBindings, it forms a two-way binding on
     * opticalFlowChecked.
     */
    private androidx.databinding.InverseBindingListener swOpticalFlowandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOpticalFlowChecked()
            //         is viewModel.setOpticalFlowChecked((boolean) arg)
            boolean swOpticalFlowboolean = false;
            // Reads the switch's state after the toggle, so turning it on passes true to
            // setOpticalFlowChecked.
            swOpticalFlowboolean = swOpticalFlow.isChecked();

            com.melsatra.pro.viewmodel.pro1.PhotoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOpticalFlowChecked(swOpticalFlowboolean);
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once. It fills 21 slots from binding tags, from
     * sViewsWithIds and from sIncludes, and the private constructor then unpacks that array.
     */
    public FragmentPhotoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * 19 is the count of local field ids, 0 to 18, that onFieldChange can receive. The casts hand
     * the base class its view fields in the order it declares them, so each slot index must match
     * the type it is cast to.
     */
    private FragmentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[10]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[7]
            , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[13]
            );
        // Clears the binding tags mapBindings used to find these views, so the views carry no
        // leftover tag once they are wired.
        this.ivLeftBracketEvStep.setTag(null);
        this.ivRightBracketEvStep.setTag(null);
        this.layoutPhotoBracketEvStep.setTag(null);
        this.layoutPhotoContentType.setTag(null);
        this.layoutPhotoOpticalFlow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 18 is the include's binding. setContainedBinding links it to this binding so it
        // shares this binding's rebind handling.
        this.mboundView01 = (com.melsatra.pro.databinding.WidgetPhotoHdrEvStepBinding) bindings[18];
        setContainedBinding(this.mboundView01);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.sbBracketEvStep.setTag(null);
        this.spPhotoContentType.setTag(null);
        this.spPhotoMode.setTag(null);
        this.swOpticalFlow.setTag(null);
        this.tvBracketEvStep.setTag(null);
        this.wvAeb.setTag(null);
        this.wvDelayTimer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; no view reflects the view model until executeBindings
        // runs. It also replaces mDirtyFlags' initial all-ones value with only the
        // full-invalidation bit.
        invalidateAll();
    }

    /**
     * Setting only bit 30 is enough to refresh every view, because every mask tested in
     * executeBindings includes 0x40000000. Bit 30 is also the only bit that attaches the spinner
     * and switch listeners. The assignment discards other pending bits, which bit 30 already
     * covers. The include is invalidated too, then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding has any dirty bit, or if the included binding reports
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 73 is the only one this binding accepts, and it routes to setViewModel. Any
     * other id leaves the state untouched and returns false, so the caller can tell the variable
     * does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration under local id 18 moves the property-change listener from the old view
     * model to the new one, or drops it for null. Later notifyPropertyChanged calls on the view
     * model then reach onChangeViewModel. Bit 0x40000 is part of every view-model mask, so the
     * next pass re-reads everything from the new instance.
     */
    public void setViewModel(@Nullable PhotoViewModel ViewModel) {
        updateRegistration(18, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells anyone observing this binding that its viewModel variable changed; then a rebind
        // is requested.
        notifyPropertyChanged(com.melsatra.pro.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the include as well, so both bindings use the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 17 are the observable fields registered in executeBindings, and 18 is the
     * view model registered in setViewModel. Each handler only sets a dirty bit and returns true.
     * The base class requests a rebind only when true is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAebMinSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDelayTimerMaxSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowHdrEvStep((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAebEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowBracketEvStep((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelContentTypeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelDelayTimerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowOpticalFlow((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelBracketEvEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelAebMaxSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelBracketEvMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelShowContentType((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelOpticalFlowEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelShowPhoto((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelBracketEvMinValue((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelDelayTimerMinSelectableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelShowBracketAEB((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PhotoViewModel) object, fieldId);
        }
        // An id outside 0 to 18 marks nothing, so no rebind follows.
        return false;
    }
    /**
     * ObservableInt and ObservableBoolean report a set() through BR._all, so only that id sets bit
     * 0x1, which refreshes wvAeb's min selectable index. Any other field id returns false.
     */
    private boolean onChangeViewModelAebMinSelectableIndex(androidx.databinding.ObservableInt ViewModelAebMinSelectableIndex, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads delayTimerMaxSelectableIndex and reapplies wvDelayTimer's max selectable
     * index.
     */
    private boolean onChangeViewModelDelayTimerMaxSelectableIndex(androidx.databinding.ObservableInt ViewModelDelayTimerMaxSelectableIndex, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the HDR EV step divider's visibility.
     */
    private boolean onChangeViewModelShowHdrEvStep(androidx.databinding.ObservableInt ViewModelShowHdrEvStep, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes wvAeb's enabled state.
     */
    private boolean onChangeViewModelAebEnabled(androidx.databinding.ObservableBoolean ViewModelAebEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes both the bracket EV step divider and its layout, which share one
     * visibility value.
     */
    private boolean onChangeViewModelShowBracketEvStep(androidx.databinding.ObservableInt ViewModelShowBracketEvStep, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes whether spPhotoContentType can be used.
     */
    private boolean onChangeViewModelContentTypeEnabled(androidx.databinding.ObservableBoolean ViewModelContentTypeEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes wvDelayTimer's enabled state.
     */
    private boolean onChangeViewModelDelayTimerEnabled(androidx.databinding.ObservableBoolean ViewModelDelayTimerEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the optical flow divider and layout visibility together.
     */
    private boolean onChangeViewModelShowOpticalFlow(androidx.databinding.ObservableInt ViewModelShowOpticalFlow, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 enables or disables both bracket arrows and the seek bar at once.
     */
    private boolean onChangeViewModelBracketEvEnabled(androidx.databinding.ObservableBoolean ViewModelBracketEvEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reapplies wvAeb's max selectable index.
     */
    private boolean onChangeViewModelAebMaxSelectableIndex(androidx.databinding.ObservableInt ViewModelAebMaxSelectableIndex, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reapplies the seek bar maximum through BindingAdapters.setDsbMax.
     */
    private boolean onChangeViewModelBracketEvMaxValue(androidx.databinding.ObservableInt ViewModelBracketEvMaxValue, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the content type divider and layout visibility.
     */
    private boolean onChangeViewModelShowContentType(androidx.databinding.ObservableInt ViewModelShowContentType, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes whether swOpticalFlow can be toggled.
     */
    private boolean onChangeViewModelOpticalFlowEnabled(androidx.databinding.ObservableBoolean ViewModelOpticalFlowEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 sets the visibility of the root LinearLayout, and with it the whole screen.
     */
    private boolean onChangeViewModelShowPhoto(androidx.databinding.ObservableInt ViewModelShowPhoto, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reapplies the seek bar minimum through BindingAdapters.setDsbMin.
     */
    private boolean onChangeViewModelBracketEvMinValue(androidx.databinding.ObservableInt ViewModelBracketEvMinValue, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reapplies wvDelayTimer's min selectable index.
     */
    private boolean onChangeViewModelDelayTimerMinSelectableIndex(androidx.databinding.ObservableInt ViewModelDelayTimerMinSelectableIndex, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 sets the visibility of the RelativeLayout in mboundView6.
     */
    private boolean onChangeViewModelShowBracketAEB(androidx.databinding.ObservableInt ViewModelShowBracketAEB, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes whether spPhotoMode can be used.
     */
    private boolean onChangeViewModelModeEnabled(androidx.databinding.ObservableBoolean ViewModelModeEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all, as sent by a notifyChange-style call, sets 0x40000, which re-reads every view-model
     * value as if a new view model had been set. Each specific field id sets one bit tied to one
     * getter. For example, field id 44 sets 0x80000, which matches only the 0x400c0000 masks, so
     * only getMode is re-read and only spPhotoMode's position is reset.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PhotoViewModel ViewModel, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Field id 44 leads to getMode and spPhotoMode's selected position.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Field id 14 leads to getContentType and spPhotoContentType's selected position.
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // Field id 45 leads to getOpticalFlowChecked and swOpticalFlow's checked state.
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Field id 4 leads to getAebSelectIndex and wvAeb's center index.
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Field id 36 leads to getItemSelectedListener, which is installed on both wheels.
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Field id 1 leads to getAebList and wvAeb's items.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Field id 11 leads to getBracketEv and the seek bar's value.
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // Field id 65 leads to getTvBracketEvValue, which feeds both the seek bar indicator
            // text and tvBracketEvStep.
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // Field id 47 leads to getProgressChangeListener on the seek bar.
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Field id 20 leads to getDelayTimerSelectIndex and wvDelayTimer's center index.
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // Field id 17 leads to getDelayTimerList and wvDelayTimer's items.
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        // Any other property id is ignored and does not trigger a rebind.
        return false;
    }

    /**
     * Works in two phases. First it reads from the view model only the values whose bits are set,
     * registering observables as it goes. Then it writes only to the views whose bits are set.
     * Locals keep their 0, false or null defaults when the view model or an observable is null. A
     * missing view model therefore sets visibility 0, disables controls and passes null listeners
     * and lists to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoViewModel viewModel = mViewModel;
        String[] viewModelPhotoMode = null;
        View.OnClickListener viewModelOnLeftBracketEvClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnRightBracketEvClickAndroidViewViewOnClickListener = null;
        DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        String viewModelTvBracketEvValueString = null;
        List<String> viewModelDelayTimerList = null;
        HorizontalProgressWheelView.OnWheelItemSelectedListener viewModelItemSelectedListener = null;
        List<String> viewModelAebList = null;
        int viewModelShowBracketEvStepGet = 0;
        int viewModelShowContentTypeGet = 0;
        boolean viewModelBracketEvEnabledGet = false;
        int viewModelShowPhotoGet = 0;
        int viewModelShowBracketAEBGet = 0;
        int viewModelBracketEvMaxValueGet = 0;
        int viewModelShowHdrEvStepGet = 0;
        int viewModelBracketEvMinValueGet = 0;
        int viewModelShowOpticalFlowGet = 0;
        boolean viewModelContentTypeEnabledGet = false;
        int viewModelBracketEv = 0;
        int viewModelContentType = 0;
        boolean viewModelModeEnabledGet = false;
        int viewModelMode = 0;
        boolean viewModelOpticalFlowChecked = false;
        boolean viewModelOpticalFlowEnabledGet = false;
        boolean viewModelAebEnabledGet = false;
        int viewModelAebSelectIndex = 0;
        int viewModelAebMaxSelectableIndexGet = 0;
        int viewModelAebMinSelectableIndexGet = 0;
        boolean viewModelDelayTimerEnabledGet = false;
        int viewModelDelayTimerSelectIndex = 0;
        int viewModelDelayTimerMaxSelectableIndexGet = 0;
        int viewModelDelayTimerMinSelectableIndexGet = 0;

        // 0x7fffffff spans bits 0 to 30, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fffffffL) != 0) {
            // Each observable mask is full invalidation (0x40000000), plus view model replaced
            // (0x40000), plus the field's own bit. For example, 0x40040001 re-reads
            // aebMinSelectableIndex after invalidateAll, after setViewModel, or after a set() on
            // that ObservableInt.
            if ((dirtyFlags & 0x40040001L) != 0) {
                    ObservableInt viewModelAebMinSelectableIndex = null;
                    if (viewModel != null) {
                        // read viewModel.aebMinSelectableIndex
                        viewModelAebMinSelectableIndex = viewModel.getAebMinSelectableIndex();
                    }
                    // Registration runs even when the result is null. A new or missing observable
                    // replaces the old subscription in slot 0; without it, later set() calls on a
                    // new instance would never reach onFieldChange.
                    updateRegistration(0, viewModelAebMinSelectableIndex);

                    if (viewModelAebMinSelectableIndex != null) {
                        // read viewModel.aebMinSelectableIndex.get()
                        viewModelAebMinSelectableIndexGet = viewModelAebMinSelectableIndex.get();
                    }
            }
            if ((dirtyFlags & 0x40040002L) != 0) {
                    ObservableInt viewModelDelayTimerMaxSelectableIndex = null;
                    if (viewModel != null) {
                        // read viewModel.delayTimerMaxSelectableIndex
                        viewModelDelayTimerMaxSelectableIndex = viewModel.getDelayTimerMaxSelectableIndex();
                    }
                    updateRegistration(1, viewModelDelayTimerMaxSelectableIndex);

                    if (viewModelDelayTimerMaxSelectableIndex != null) {
                        // read viewModel.delayTimerMaxSelectableIndex.get()
                        viewModelDelayTimerMaxSelectableIndexGet = viewModelDelayTimerMaxSelectableIndex.get();
                    }
            }
            if ((dirtyFlags & 0x40040004L) != 0) {
                    ObservableInt viewModelShowHdrEvStep = null;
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
            if ((dirtyFlags & 0x40040008L) != 0) {
                    ObservableBoolean viewModelAebEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.aebEnabled
                        viewModelAebEnabled = viewModel.getAebEnabled();
                    }
                    updateRegistration(3, viewModelAebEnabled);

                    if (viewModelAebEnabled != null) {
                        // read viewModel.aebEnabled.get()
                        viewModelAebEnabledGet = viewModelAebEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x40040010L) != 0) {
                    ObservableInt viewModelShowBracketEvStep = null;
                    if (viewModel != null) {
                        // read viewModel.showBracketEvStep
                        viewModelShowBracketEvStep = viewModel.getShowBracketEvStep();
                    }
                    updateRegistration(4, viewModelShowBracketEvStep);

                    if (viewModelShowBracketEvStep != null) {
                        // read viewModel.showBracketEvStep.get()
                        viewModelShowBracketEvStepGet = viewModelShowBracketEvStep.get();
                    }
            }
            // Bit 0x40000 alone drives the click adapters and the photo mode entries. Neither has
            // its own property bit, so they change only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x40040000L) != 0) {

                    // Each cached adapter is created on first use and re-pointed at the current
                    // view model. setValue returns the adapter itself here, because the view model
                    // is non-null inside this check.
                    if (viewModel != null) {
                        // read viewModel::onLeftBracketEvClick
                        viewModelOnLeftBracketEvClickAndroidViewViewOnClickListener = (((mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.getPhotoMode()
                        viewModelPhotoMode = viewModel.getPhotoMode();
                        // read viewModel::onRightBracketEvClick
                        viewModelOnRightBracketEvClickAndroidViewViewOnClickListener = (((mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Plain getters with no observable behind them are refreshed by bit 0x40000, or by the
            // property bit that onChangeViewModel sets for their field id, for example 0x800000
            // for the item selected listener.
            if ((dirtyFlags & 0x40840000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemSelectedListener()
                        viewModelItemSelectedListener = viewModel.getItemSelectedListener();
                    }
            }
            if ((dirtyFlags & 0x40240000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOpticalFlowChecked()
                        viewModelOpticalFlowChecked = viewModel.getOpticalFlowChecked();
                    }
            }
            if ((dirtyFlags & 0x40040020L) != 0) {
                    ObservableBoolean viewModelContentTypeEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.contentTypeEnabled
                        viewModelContentTypeEnabled = viewModel.getContentTypeEnabled();
                    }
                    updateRegistration(5, viewModelContentTypeEnabled);

                    if (viewModelContentTypeEnabled != null) {
                        // read viewModel.contentTypeEnabled.get()
                        viewModelContentTypeEnabledGet = viewModelContentTypeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x40040040L) != 0) {
                    ObservableBoolean viewModelDelayTimerEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.delayTimerEnabled
                        viewModelDelayTimerEnabled = viewModel.getDelayTimerEnabled();
                    }
                    updateRegistration(6, viewModelDelayTimerEnabled);

                    if (viewModelDelayTimerEnabled != null) {
                        // read viewModel.delayTimerEnabled.get()
                        viewModelDelayTimerEnabledGet = viewModelDelayTimerEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x40040080L) != 0) {
                    ObservableInt viewModelShowOpticalFlow = null;
                    if (viewModel != null) {
                        // read viewModel.showOpticalFlow
                        viewModelShowOpticalFlow = viewModel.getShowOpticalFlow();
                    }
                    updateRegistration(7, viewModelShowOpticalFlow);

                    if (viewModelShowOpticalFlow != null) {
                        // read viewModel.showOpticalFlow.get()
                        viewModelShowOpticalFlowGet = viewModelShowOpticalFlow.get();
                    }
            }
            // 0x80000 is the bit set for field id 44, so a mode change re-reads only this value.
            if ((dirtyFlags & 0x400c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMode()
                        viewModelMode = viewModel.getMode();
                    }
            }
            if ((dirtyFlags & 0x41040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAebList()
                        viewModelAebList = viewModel.getAebList();
                    }
            }
            if ((dirtyFlags & 0x50040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDelayTimerSelectIndex()
                        viewModelDelayTimerSelectIndex = viewModel.getDelayTimerSelectIndex();
                    }
            }
            if ((dirtyFlags & 0x40440000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAebSelectIndex()
                        viewModelAebSelectIndex = viewModel.getAebSelectIndex();
                    }
            }
            if ((dirtyFlags & 0x40040100L) != 0) {
                    ObservableBoolean viewModelBracketEvEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.bracketEvEnabled
                        viewModelBracketEvEnabled = viewModel.getBracketEvEnabled();
                    }
                    updateRegistration(8, viewModelBracketEvEnabled);

                    if (viewModelBracketEvEnabled != null) {
                        // read viewModel.bracketEvEnabled.get()
                        viewModelBracketEvEnabledGet = viewModelBracketEvEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x40040200L) != 0) {
                    ObservableInt viewModelAebMaxSelectableIndex = null;
                    if (viewModel != null) {
                        // read viewModel.aebMaxSelectableIndex
                        viewModelAebMaxSelectableIndex = viewModel.getAebMaxSelectableIndex();
                    }
                    updateRegistration(9, viewModelAebMaxSelectableIndex);

                    if (viewModelAebMaxSelectableIndex != null) {
                        // read viewModel.aebMaxSelectableIndex.get()
                        viewModelAebMaxSelectableIndexGet = viewModelAebMaxSelectableIndex.get();
                    }
            }
            // 0x8000000 is the bit set for field id 47.
            if ((dirtyFlags & 0x48040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressChangeListener()
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            if ((dirtyFlags & 0x40040400L) != 0) {
                    ObservableInt viewModelBracketEvMaxValue = null;
                    if (viewModel != null) {
                        // read viewModel.bracketEvMaxValue
                        viewModelBracketEvMaxValue = viewModel.getBracketEvMaxValue();
                    }
                    updateRegistration(10, viewModelBracketEvMaxValue);

                    if (viewModelBracketEvMaxValue != null) {
                        // read viewModel.bracketEvMaxValue.get()
                        viewModelBracketEvMaxValueGet = viewModelBracketEvMaxValue.get();
                    }
            }
            // The float becomes text through Java's default conversion: 1.5f gives "1.5", 2f gives
            // "2.0", and with no view model the text is "0.0".
            if ((dirtyFlags & 0x44040000L) != 0) {
                    float viewModelTvBracketEvValue = 0.0F;
                    if (viewModel != null) {
                        // read viewModel.getTvBracketEvValue()
                        viewModelTvBracketEvValue = viewModel.getTvBracketEvValue();
                    }

                    // read ("") + (viewModel.getTvBracketEvValue())
                    viewModelTvBracketEvValueString = ("") + (viewModelTvBracketEvValue);
            }
            if ((dirtyFlags & 0x40040800L) != 0) {
                    ObservableInt viewModelShowContentType = null;
                    if (viewModel != null) {
                        // read viewModel.showContentType
                        viewModelShowContentType = viewModel.getShowContentType();
                    }
                    updateRegistration(11, viewModelShowContentType);

                    if (viewModelShowContentType != null) {
                        // read viewModel.showContentType.get()
                        viewModelShowContentTypeGet = viewModelShowContentType.get();
                    }
            }
            if ((dirtyFlags & 0x40140000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentType()
                        viewModelContentType = viewModel.getContentType();
                    }
            }
            if ((dirtyFlags & 0x40041000L) != 0) {
                    ObservableBoolean viewModelOpticalFlowEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.opticalFlowEnabled
                        viewModelOpticalFlowEnabled = viewModel.getOpticalFlowEnabled();
                    }
                    updateRegistration(12, viewModelOpticalFlowEnabled);

                    if (viewModelOpticalFlowEnabled != null) {
                        // read viewModel.opticalFlowEnabled.get()
                        viewModelOpticalFlowEnabledGet = viewModelOpticalFlowEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x40042000L) != 0) {
                    ObservableInt viewModelShowPhoto = null;
                    if (viewModel != null) {
                        // read viewModel.showPhoto
                        viewModelShowPhoto = viewModel.getShowPhoto();
                    }
                    updateRegistration(13, viewModelShowPhoto);

                    if (viewModelShowPhoto != null) {
                        // read viewModel.showPhoto.get()
                        viewModelShowPhotoGet = viewModelShowPhoto.get();
                    }
            }
            if ((dirtyFlags & 0x40044000L) != 0) {
                    ObservableInt viewModelBracketEvMinValue = null;
                    if (viewModel != null) {
                        // read viewModel.bracketEvMinValue
                        viewModelBracketEvMinValue = viewModel.getBracketEvMinValue();
                    }
                    updateRegistration(14, viewModelBracketEvMinValue);

                    if (viewModelBracketEvMinValue != null) {
                        // read viewModel.bracketEvMinValue.get()
                        viewModelBracketEvMinValueGet = viewModelBracketEvMinValue.get();
                    }
            }
            // 0x2000000 is the bit set for field id 11, so a new bracket EV re-reads only this
            // value.
            if ((dirtyFlags & 0x42040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBracketEv()
                        viewModelBracketEv = viewModel.getBracketEv();
                    }
            }
            if ((dirtyFlags & 0x40048000L) != 0) {
                    ObservableInt viewModelDelayTimerMinSelectableIndex = null;
                    if (viewModel != null) {
                        // read viewModel.delayTimerMinSelectableIndex
                        viewModelDelayTimerMinSelectableIndex = viewModel.getDelayTimerMinSelectableIndex();
                    }
                    updateRegistration(15, viewModelDelayTimerMinSelectableIndex);

                    if (viewModelDelayTimerMinSelectableIndex != null) {
                        // read viewModel.delayTimerMinSelectableIndex.get()
                        viewModelDelayTimerMinSelectableIndexGet = viewModelDelayTimerMinSelectableIndex.get();
                    }
            }
            if ((dirtyFlags & 0x40050000L) != 0) {
                    ObservableInt viewModelShowBracketAEB = null;
                    if (viewModel != null) {
                        // read viewModel.showBracketAEB
                        viewModelShowBracketAEB = viewModel.getShowBracketAEB();
                    }
                    updateRegistration(16, viewModelShowBracketAEB);

                    if (viewModelShowBracketAEB != null) {
                        // read viewModel.showBracketAEB.get()
                        viewModelShowBracketAEBGet = viewModelShowBracketAEB.get();
                    }
            }
            // 0x20000000 is the bit set for field id 17.
            if ((dirtyFlags & 0x60040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDelayTimerList()
                        viewModelDelayTimerList = viewModel.getDelayTimerList();
                    }
            }
            // 0x20000 is the modeEnabled observable's own bit, which onFieldChange sets for local
            // id 17.
            if ((dirtyFlags & 0x40060000L) != 0) {
                    ObservableBoolean viewModelModeEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.modeEnabled
                        viewModelModeEnabled = viewModel.getModeEnabled();
                    }
                    updateRegistration(17, viewModelModeEnabled);

                    if (viewModelModeEnabled != null) {
                        // read viewModel.modeEnabled.get()
                        viewModelModeEnabledGet = viewModelModeEnabled.get();
                    }
            }
        }
        // Write phase: each block uses the same mask as the read that produced its value, so a
        // view is touched only when its source was re-read. The show values go straight to
        // setVisibility, so they must hold View.VISIBLE (0), INVISIBLE (4) or GONE (8).
        if ((dirtyFlags & 0x40040010L) != 0) {
            this.dividerPhotoBracketEvStep.setVisibility(viewModelShowBracketEvStepGet);
            this.layoutPhotoBracketEvStep.setVisibility(viewModelShowBracketEvStepGet);
        }
        if ((dirtyFlags & 0x40040800L) != 0) {
            this.dividerPhotoContentType.setVisibility(viewModelShowContentTypeGet);
            this.layoutPhotoContentType.setVisibility(viewModelShowContentTypeGet);
        }
        if ((dirtyFlags & 0x40040004L) != 0) {
            this.dividerPhotoHdrEvStep.setVisibility(viewModelShowHdrEvStepGet);
        }
        if ((dirtyFlags & 0x40040080L) != 0) {
            this.dividerPhotoOpticalFlow.setVisibility(viewModelShowOpticalFlowGet);
            this.layoutPhotoOpticalFlow.setVisibility(viewModelShowOpticalFlowGet);
        }
        // The arrow ImageViews are enabled through BindingAdapters.setEnabled, while the seek bar
        // uses its own setEnabled; all three take the same value.
        if ((dirtyFlags & 0x40040100L) != 0) {
            BindingAdapters.setEnabled(this.ivLeftBracketEvStep, viewModelBracketEvEnabledGet);
            BindingAdapters.setEnabled(this.ivRightBracketEvStep, viewModelBracketEvEnabledGet);
            this.sbBracketEvStep.setEnabled(viewModelBracketEvEnabledGet);
        }
        // Runs only when the view model is replaced or everything is invalidated. It installs the
        // arrow click adapters, passes the view model to the include and loads spPhotoMode's
        // entries. The mode spinner's selected position is applied further down in the same pass.
        if ((dirtyFlags & 0x40040000L) != 0) {
            this.ivLeftBracketEvStep.setOnClickListener(viewModelOnLeftBracketEvClickAndroidViewViewOnClickListener);
            this.ivRightBracketEvStep.setOnClickListener(viewModelOnRightBracketEvClickAndroidViewViewOnClickListener);
            // Marks the include dirty. Its views are updated by executeBindingsOn at the end of
            // this method.
            this.mboundView01.setViewModel(viewModel);
            AbsSpinnerBindingAdapter.setEntries(this.spPhotoMode, viewModelPhotoMode);
        }
        // Hides or shows the whole screen from showPhoto.
        if ((dirtyFlags & 0x40042000L) != 0) {
            this.mboundView0.setVisibility(viewModelShowPhotoGet);
        }
        if ((dirtyFlags & 0x40050000L) != 0) {
            this.mboundView6.setVisibility(viewModelShowBracketAEBGet);
        }
        // Within one pass the seek bar gets its max, then its min, then its value, so setDsbValue
        // is applied after both bounds from the same pass.
        if ((dirtyFlags & 0x40040400L) != 0) {
            BindingAdapters.setDsbMax(this.sbBracketEvStep, viewModelBracketEvMaxValueGet);
        }
        if ((dirtyFlags & 0x40044000L) != 0) {
            BindingAdapters.setDsbMin(this.sbBracketEvStep, viewModelBracketEvMinValueGet);
        }
        if ((dirtyFlags & 0x42040000L) != 0) {
            BindingAdapters.setDsbValue(this.sbBracketEvStep, viewModelBracketEv);
        }
        if ((dirtyFlags & 0x44040000L) != 0) {
            // One string feeds both the seek bar's indicator and the tvBracketEvStep text, so the
            // two always show the same number.
            BindingAdapters.setIndicatorFormatter(this.sbBracketEvStep, viewModelTvBracketEvValueString);
            TextViewBindingAdapter.setText(this.tvBracketEvStep, viewModelTvBracketEvValueString);
        }
        // Installs whatever listener the view model returns, including null when there is no view
        // model.
        if ((dirtyFlags & 0x48040000L) != 0) {
            BindingAdapters.setOnProgressChangeListener(this.sbBracketEvStep, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x40040020L) != 0) {
            this.spPhotoContentType.setEnabled(viewModelContentTypeEnabledGet);
        }
        // Position comes from getContentType; for example, a value of 2 selects the third entry.
        if ((dirtyFlags & 0x40140000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spPhotoContentType, viewModelContentType);
        }
        // Only bit 30 reaches this block, so setViewModel alone does not re-attach these
        // listeners, but invalidateAll does. OnItemSelected and OnNothingSelected are passed as
        // null, so a selection's only effect here is the inverse listener writing back to the view
        // model.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // two-way binding listeners are attached once, on full invalidation
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spPhotoContentType, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spPhotoContentTypeandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spPhotoMode, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spPhotoModeandroidSelectedItemPositionAttrChanged);
            // A null OnCheckedChangeListener leaves swOpticalFlowandroidCheckedAttrChanged as the
            // only reaction to a toggle.
            CompoundButtonBindingAdapter.setListeners(this.swOpticalFlow, (CompoundButton.OnCheckedChangeListener) null, swOpticalFlowandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x40060000L) != 0) {
            this.spPhotoMode.setEnabled(viewModelModeEnabledGet);
        }
        // The mode spinner's position is applied after its entries were set earlier in this pass
        // when both are dirty.
        if ((dirtyFlags & 0x400c0000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spPhotoMode, viewModelMode);
        }
        // Pushes the view model's checked state into the switch; user toggles travel the other way
        // through the inverse listener.
        if ((dirtyFlags & 0x40240000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swOpticalFlow, viewModelOpticalFlowChecked);
        }
        if ((dirtyFlags & 0x40041000L) != 0) {
            this.swOpticalFlow.setEnabled(viewModelOpticalFlowEnabledGet);
        }
        if ((dirtyFlags & 0x40040008L) != 0) {
            this.wvAeb.setEnabled(viewModelAebEnabledGet);
        }
        // The center index comes from getAebSelectIndex and is refreshed by field id 4 or by a
        // view model change.
        if ((dirtyFlags & 0x40440000L) != 0) {
            this.wvAeb.setCenterIndex(viewModelAebSelectIndex);
        }
        // One listener is installed on both wheels, so it receives selections from wvAeb and
        // wvDelayTimer alike.
        if ((dirtyFlags & 0x40840000L) != 0) {
            BindingAdapters.setOnWheelItemSelectedListener(this.wvAeb, viewModelItemSelectedListener);
            BindingAdapters.setOnWheelItemSelectedListener(this.wvDelayTimer, viewModelItemSelectedListener);
        }
        // The list comes from getAebList; the max and min selectable indices follow in the blocks
        // below when their bits are set.
        if ((dirtyFlags & 0x41040000L) != 0) {
            this.wvAeb.setItems(viewModelAebList);
        }
        if ((dirtyFlags & 0x40040200L) != 0) {
            this.wvAeb.setMaxSelectableIndex(viewModelAebMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x40040001L) != 0) {
            this.wvAeb.setMinSelectableIndex(viewModelAebMinSelectableIndexGet);
        }
        // wvDelayTimer mirrors wvAeb: enabled state, center index, items, then max and min
        // selectable index, each under its own mask.
        if ((dirtyFlags & 0x40040040L) != 0) {
            this.wvDelayTimer.setEnabled(viewModelDelayTimerEnabledGet);
        }
        if ((dirtyFlags & 0x50040000L) != 0) {
            this.wvDelayTimer.setCenterIndex(viewModelDelayTimerSelectIndex);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            this.wvDelayTimer.setItems(viewModelDelayTimerList);
        }
        if ((dirtyFlags & 0x40040002L) != 0) {
            this.wvDelayTimer.setMaxSelectableIndex(viewModelDelayTimerMaxSelectableIndexGet);
        }
        if ((dirtyFlags & 0x40048000L) != 0) {
            this.wvDelayTimer.setMinSelectableIndex(viewModelDelayTimerMinSelectableIndexGet);
        }
        // The include is bound last, after it received the view model above, so its views reflect
        // the same view model in this same pass.
        executeBindingsOn(mboundView01);
    }

/**
 * Adapts View.OnClickListener to the view model's left-arrow handler. setValue returns null for a
 * null view model, so executeBindings then installs no listener. onClick depends on value having
 * been set to a non-null view model.
 */
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PhotoViewModel value;
        public OnClickListenerImpl setValue(PhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked View is passed to the view model unchanged.
            this.value.onLeftBracketEvClick(arg0); 
        }
    }
/**
 * Right-arrow counterpart of OnClickListenerImpl, with the same null rule in setValue; it is
 * cached in its own field so the two arrows never share an instance.
 */
public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PhotoViewModel value;
        public OnClickListenerImpl1 setValue(PhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onRightBracketEvClick on the view model last given to
            // setValue.
            this.value.onRightBracketEvClick(arg0); 
        }
    }
}
