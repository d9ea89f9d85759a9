/*
 * Keeps a photo settings screen in step with a PhotoViewModelTitan. It maps the inflated layout's
 * views, observes the view model and its observable holders, and writes their values onto view
 * visibility, enabled state, spinner positions, switch states, a seek bar, a text field and two
 * HorizontalProgressWheelView wheels. Each change source sets its own bit in the 64-bit
 * mDirtyFlags word under the object's lock: bits 0x1 to 0x400000 for the 23 holders, 0x800000 for
 * the view model itself, 0x1000000 to 0x800000000 for single view model properties, and
 * 0x1000000000 for a full pass. executeBindings takes and clears that word, then reads and writes
 * only what the set bits select. Four inverse listeners carry user edits on the spinners and
 * switches back into view model setters, and two cached click listeners forward arrow clicks.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView;
import com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan;

import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Binding for a layout of 25 mapped views. It tracks 24 observation slots: slots 0 to 22 for
 * observable holders and slot 23 for the view model.
 */
public class FragmentPhotoTitanBindingImpl extends FragmentPhotoTitanBinding  {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19 to 24 of the bindings array. Those views carry ids but are not
     * written by any binding. Slots 0 to 18 are found through their binding tags instead, and the
     * constructor clears those tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_photo_content_type, 19);
        sViewsWithIds.put(R.id.divider_photo_raw_type, 20);
        sViewsWithIds.put(R.id.divider_photo_optical_flow, 21);
        sViewsWithIds.put(R.id.divider_photo_bracket_ev_step, 22);
        sViewsWithIds.put(R.id.tv_aeb, 23);
        sViewsWithIds.put(R.id.tv_delay, 24);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Held only by this class, because bindings write to it while the parent binding does not
     * expose it. It comes from slot 17 and only its visibility is written.
     */
    private final RelativeLayout photoDelayLayout;
    /**
     * Comes from slot 8; executeBindings sets its visibility from showBracketAEB.
     */
    private final RelativeLayout aebLayout;
    // cached click listeners
    private OnClickListenerImpl mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener;
    /**
     * Cached like the left listener and repointed the same way. It calls onRightBracketEvClick
     * instead.
     */
    private OnClickListenerImpl1 mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener;
        /**
         * Runs when the user picks an item in spPhotoContentType. It pushes the selected position
         * into the view model, so the view model always sees the spinner's own index: for example,
         * picking the third item calls setContentType(2).
         */
        private InverseBindingListener spPhotoContentTypeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.contentType
                int viewModelContentType = spPhotoContentType.getSelectedItemPosition();
                // Reads the field once, so the null check and the setter call use the same
                // reference even if setViewModel runs in between.
                PhotoViewModelTitan viewModel = mViewModel;
                // With no view model bound, the user's choice is not recorded anywhere. The
                // spinner keeps showing it until the next bind resets the position.
                if (viewModel != null) {
                    viewModel.setContentType(viewModelContentType);
                }
            }
        };
        /**
         * Inverse listener for spPhotoMode, installed in the same full-invalidation pass as the
         * other three. Selecting position n calls setMode(n).
         */
        private InverseBindingListener spPhotoModeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.mode
                int viewModelMode = spPhotoMode.getSelectedItemPosition();
                PhotoViewModelTitan viewModel = mViewModel;
                // A null view model drops the change, as in the content type listener.
                if (viewModel != null) {
                    viewModel.setMode(viewModelMode);
                }
            }
        };
        /**
         * Copies the switch's checked state into the view model whenever the user toggles
         * swOpticalFlow.
         */
        private InverseBindingListener swOpticalFlowListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.opticalFlowChecked
                boolean viewModelOpticalFlowChecked = swOpticalFlow.isChecked();
                PhotoViewModelTitan viewModel = mViewModel;
                // Skipped when no view model is bound, so toggles made before setViewModel are not
                // stored.
                if (viewModel != null) {
                    viewModel.setOpticalFlowChecked(viewModelOpticalFlowChecked);
                }
            }
        };
        /**
         * Copies swPhotoRawType's checked state into setRawEnable. The forward direction reads
         * getRawEnable in executeBindings, which closes the two-way loop.
         */
        private InverseBindingListener swPhotoRawTypeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.rawEnable
                boolean viewModelRawEnable = swPhotoRawType.isChecked();
                PhotoViewModelTitan viewModel = mViewModel;
                // Same null guard as the other inverse listeners.
                if (viewModel != null) {
                    viewModel.setRawEnable(viewModelRawEnable);
                }
            }
        };
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single full-pass bit, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Asks mapBindings to fill a 25-slot array from the root view, using the id table for slots 19
     * to 24.
     */
    public FragmentPhotoTitanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views and hands most of them to the parent binding by slot index. The
     * slot order in this call must match the mapping, or the casts below fail or a field points at
     * the wrong view.
     */
    private FragmentPhotoTitanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observation slots, ids 0 to 23, that updateRegistration and
        // onFieldChange use below.
        super(bindingComponent, root, 24
            , (View) bindings[22]
            , (View) bindings[19]
            , (View) bindings[21]
            , (View) bindings[20]
            , (EditText) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (DiscreteSeekBar) bindings[12]
            , (Spinner) bindings[3]
            , (Spinner) bindings[1]
            , (Switch) bindings[7]
            , (Switch) bindings[5]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[24]
            , (HorizontalProgressWheelView) bindings[9]
            , (HorizontalProgressWheelView) bindings[18]
            );
        // Clears the binding tag on each mapped view once it has been assigned to a field, so the
        // tag no longer marks it for mapping.
        this.etPhotoTimelapseInterval.setTag(null);
        this.ivLeftBracketEvStep.setTag(null);
        this.ivRightBracketEvStep.setTag(null);
        this.layoutPhotoBracketEvStep.setTag(null);
        this.layoutPhotoContentType.setTag(null);
        this.layoutPhotoInterval.setTag(null);
        this.layoutPhotoOpticalFlow.setTag(null);
        this.layoutPhotoRawType.setTag(null);
        // Slot 0 is the root LinearLayout. Its visibility follows showPhoto, so hiding it hides
        // the whole screen.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoDelayLayout = (RelativeLayout) bindings[17];
        this.photoDelayLayout.setTag(null);
        this.aebLayout = (RelativeLayout) bindings[8];
        this.aebLayout.setTag(null);
        this.sbBracketEvStep.setTag(null);
        this.spPhotoContentType.setTag(null);
        this.spPhotoMode.setTag(null);
        this.swOpticalFlow.setTag(null);
        this.swPhotoRawType.setTag(null);
        this.tvBracketEvStep.setTag(null);
        this.wvAeb.setTag(null);
        this.wvDelayTimer.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Queues the first full pass. No view shows view model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: the full-pass bit alone matches every check in
        // executeBindings, so any bits already pending would add nothing.
        synchronized(this) {
                // 0x1000000000 is bit 36. It is the only bit that triggers installation of the
                // inverse listeners.
                mDirtyFlags = 0x1000000000L;
        }
        // Schedules executeBindings through the parent binding instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a holder, the view model or a full invalidation, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used when the variable is set by id rather than through the typed setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 73 is the only variable id this layout accepts, and it is routed to setViewModel. The
        // cast throws ClassCastException if the object is not a PhotoViewModelTitan.
        if (73 == variableId) {
            setViewModel((PhotoViewModelTitan) variable);
        }
        else {
            // Any other id is reported as not handled, and the object is ignored.
            variableSet = false;
        }
            // Callers can use false to tell that the id does not belong to this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(PhotoViewModelTitan ViewModel) {
        // Moves observation slot 23 from the old view model to the new one. Passing null
        // unregisters it, so later changes in a detached view model no longer reach onFieldChange.
        updateRegistration(23, ViewModel);
        // Assigned after registration but before the dirty bit, so the next executeBindings reads
        // this instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800000 appears in every read and write mask except the listener-install one. A new
            // view model, including null, therefore refreshes every view: a null model leaves ints
            // at 0, booleans false, lists and listeners null.
            mDirtyFlags |= 0x800000L;
        }
        // Notifies observers of this binding object that variable 73 changed.
        notifyPropertyChanged(73);
        // Schedules a rebind. Several setViewModel calls before it runs merge into one pass
        // because the bits are ORed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observation slot. Slots 0 to 22 are the observable holders registered
        // in executeBindings, and slot 23 is the view model. A true return tells the parent
        // binding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPhotoDelay((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAebEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowBracketEvStep((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowRawSpinner((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelContentTypeEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDelayTimerEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTimelapseIntervalEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowOpticalFlow((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelRawSwitchEnabled((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelBracketEvEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelBracketEvMaxValue((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelDelayTimerMinSelectableIndexTitan((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelShowContentType((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelShowPhotoInterval((ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelOpticalFlowEnabled((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelShowPhoto((ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelDelayTimerMaxSelectableIndexTitan((ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelBracketEvMinValue((ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelAebMaxSelectableIndexTitan((ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelPhotoInterval((ObservableLong) object, fieldId);
            case 20 :
                return onChangeViewModelShowBracketAEB((ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelModeEnabled((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelAebMinSelectableIndexTitan((ObservableInt) object, fieldId);
            case 23 :
                return onChangeViewModel((PhotoViewModelTitan) object, fieldId);
        }
        // Slots outside 0 to 23 never mark anything dirty.
        return false;
    }
    /**
     * Slot 0: showPhotoDelay. fieldId 0 is the id these holders report when their value changes,
     * and any other id is ignored. Example: the holder changes, bit 0x1 is set, and
     * executeBindings re-reads only this holder and sets only photoDelayLayout's visibility.
     */
    private boolean onChangeViewModelShowPhotoDelay(ObservableInt ViewModelShowPhotoDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: aebEnabled. Bit 0x2 drives only wvAeb.setEnabled.
     */
    private boolean onChangeViewModelAebEnabled(ObservableBoolean ViewModelAebEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: showBracketEvStep. Bit 0x4 updates the visibility of both the bracket divider and
     * layoutPhotoBracketEvStep, so the two always match.
     */
    private boolean onChangeViewModelShowBracketEvStep(ObservableInt ViewModelShowBracketEvStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: showRawSpinner. Bit 0x8 sets the raw-type divider and layout visibility together.
     */
    private boolean onChangeViewModelShowRawSpinner(ObservableInt ViewModelShowRawSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: contentTypeEnabled. Bit 0x10 toggles spPhotoContentType's enabled state.
     */
    private boolean onChangeViewModelContentTypeEnabled(ObservableBoolean ViewModelContentTypeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: delayTimerEnabled. Bit 0x20 toggles wvDelayTimer's enabled state.
     */
    private boolean onChangeViewModelDelayTimerEnabled(ObservableBoolean ViewModelDelayTimerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: timelapseIntervalEnabled. Bit 0x40 enables or disables etPhotoTimelapseInterval.
     */
    private boolean onChangeViewModelTimelapseIntervalEnabled(ObservableBoolean ViewModelTimelapseIntervalEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: showOpticalFlow. Bit 0x80 sets the optical flow divider and layout visibility.
     */
    private boolean onChangeViewModelShowOpticalFlow(ObservableInt ViewModelShowOpticalFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: rawSwitchEnabled. Bit 0x100 toggles swPhotoRawType's enabled state, separately from
     * its checked state.
     */
    private boolean onChangeViewModelRawSwitchEnabled(ObservableBoolean ViewModelRawSwitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: bracketEvEnabled. Bit 0x200 enables or disables both arrow images and the seek bar
     * in one step.
     */
    private boolean onChangeViewModelBracketEvEnabled(ObservableBoolean ViewModelBracketEvEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: bracketEvMaxValue. Bit 0x400 re-applies only the seek bar's maximum.
     */
    private boolean onChangeViewModelBracketEvMaxValue(ObservableInt ViewModelBracketEvMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: delayTimerMinSelectableIndexTitan. Bit 0x800 updates wvDelayTimer's lower
     * selectable index.
     */
    private boolean onChangeViewModelDelayTimerMinSelectableIndexTitan(ObservableInt ViewModelDelayTimerMinSelectableIndexTitan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: showContentType. Bit 0x1000 sets the content type divider and layout visibility.
     */
    private boolean onChangeViewModelShowContentType(ObservableInt ViewModelShowContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: showPhotoInterval. Bit 0x2000 sets layoutPhotoInterval visibility only. The divider
     * list has no interval entry.
     */
    private boolean onChangeViewModelShowPhotoInterval(ObservableInt ViewModelShowPhotoInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14: opticalFlowEnabled. Bit 0x4000 toggles swOpticalFlow's enabled state.
     */
    private boolean onChangeViewModelOpticalFlowEnabled(ObservableBoolean ViewModelOpticalFlowEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15: showPhoto. Bit 0x8000 sets the root layout's visibility.
     */
    private boolean onChangeViewModelShowPhoto(ObservableInt ViewModelShowPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16: delayTimerMaxSelectableIndexTitan. Bit 0x10000 updates wvDelayTimer's upper
     * selectable index.
     */
    private boolean onChangeViewModelDelayTimerMaxSelectableIndexTitan(ObservableInt ViewModelDelayTimerMaxSelectableIndexTitan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17: bracketEvMinValue. Bit 0x20000 re-applies only the seek bar's minimum.
     */
    private boolean onChangeViewModelBracketEvMinValue(ObservableInt ViewModelBracketEvMinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18: aebMaxSelectableIndexTitan. Bit 0x40000 updates wvAeb's upper selectable index.
     */
    private boolean onChangeViewModelAebMaxSelectableIndexTitan(ObservableInt ViewModelAebMaxSelectableIndexTitan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19: photoInterval, an ObservableLong. Bit 0x80000 rewrites the interval text field.
     */
    private boolean onChangeViewModelPhotoInterval(ObservableLong ViewModelPhotoInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20: showBracketAEB. Bit 0x100000 sets aebLayout's visibility.
     */
    private boolean onChangeViewModelShowBracketAEB(ObservableInt ViewModelShowBracketAEB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21: modeEnabled. Bit 0x200000 toggles spPhotoMode's enabled state.
     */
    private boolean onChangeViewModelModeEnabled(ObservableBoolean ViewModelModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22: aebMinSelectableIndexTitan. Bit 0x400000 updates wvAeb's lower selectable index.
     */
    private boolean onChangeViewModelAebMinSelectableIndexTitan(ObservableInt ViewModelAebMinSelectableIndexTitan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 handler. fieldId 0, a change of the whole view model, sets the same bit as
     * setViewModel and refreshes everything. Each listed property id sets one bit that gates one
     * getter read that has no holder of its own.
     */
    private boolean onChangeViewModel(PhotoViewModelTitan ViewModel, int fieldId) {
        if (fieldId == 0) {
            // Sets the same bit as replacing the view model, so every read and write runs again.
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Property id 44 sets bit 0x1000000, which gates getMode and spPhotoMode's selected
            // position.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Property id 14 sets bit 0x2000000, which gates getContentType and
            // spPhotoContentType's selection.
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Property id 49 sets bit 0x4000000, which gates getRawEnable and swPhotoRawType's
            // checked state.
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // Property id 45 sets bit 0x8000000, which gates getOpticalFlowChecked and
            // swOpticalFlow's checked state.
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Property id 6 sets bit 0x10000000, which gates getAebSelectIndexTitan and wvAeb's
            // center index.
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Property id 36 sets bit 0x20000000, which gates the item-selected listener shared by
            // both wheels.
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Property id 3 sets bit 0x40000000, which gates getAebListTitan and wvAeb's items.
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Property id 11 sets bit 0x80000000, which gates getBracketEv and the seek bar's
            // value.
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // Property id 65 sets bit 0x100000000, which gates getTvBracketEvValue, the seek bar
            // indicator and tvBracketEvStep's text.
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // Property id 47 sets bit 0x200000000, which gates the seek bar's progress change
            // listener.
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // Property id 22 sets bit 0x400000000, which gates getDelayTimerSelectIndexTitan and
            // wvDelayTimer's center index.
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Property id 19 sets bit 0x800000000, which gates getDelayTimerListTitan and
            // wvDelayTimer's items.
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // Other property ids of the view model do not affect this layout and do not trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. Changes that arrive while this pass
        // runs set fresh bits and are handled by the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // concurrently.
        PhotoViewModelTitan viewModel = mViewModel;
        // Each local keeps its default when its section is skipped or its source is null. A
        // skipped section's write is also skipped, so unused defaults never reach a view.
        int viewModelShowPhotoDelayGet = 0;
        boolean viewModelAebEnabledGet = false;
        int viewModelDelayTimerSelectIndexTitan = 0;
        int viewModelShowBracketEvStepGet = 0;
        OnClickListenerImpl viewModelLeftBracketEvClick = null;
        OnClickListenerImpl1 viewModelRightBracketEvClick = null;
        HorizontalProgressWheelView.OnWheelItemSelectedListener viewModelItemSelectedListener = null;
        List<String> viewModelAebListTitan = null;
        int viewModelShowRawSpinnerGet = 0;
        boolean viewModelRawEnable = false;
        boolean viewModelOpticalFlowChecked = false;
        boolean viewModelContentTypeEnabledGet = false;
        boolean viewModelDelayTimerEnabledGet = false;
        boolean viewModelTimelapseIntervalEnabledGet = false;
        int viewModelShowOpticalFlowGet = 0;
        int viewModelMode = 0;
        boolean viewModelRawSwitchEnabledGet = false;
        boolean viewModelBracketEvEnabledGet = false;
        DiscreteSeekBar.OnProgressChangeListener progressChangeListener = null;
        int viewModelBracketEvMaxValueGet = 0;
        String viewModelBracketEvValueFloatToString = null;
        int viewModelDelayTimerMinSelectableIndexTitanGet = 0;
        int viewModelShowContentTypeGet = 0;
        int viewModelShowPhotoIntervalGet = 0;
        int viewModelContentType = 0;
        boolean viewModelOpticalFlowEnabledGet = false;
        int viewModelShowPhotoGet = 0;
        int viewModelDelayTimerMaxSelectableIndexTitanGet = 0;
        int viewModelBracketEvMinValueGet = 0;
        int viewModelBracketEv = 0;
        int viewModelAebMaxSelectableIndexTitanGet = 0;
        List<String> viewModelDelayTimerListTitan = null;
        String stringValueOfViewModelPhotoInterval = null;
        int viewModelShowBracketAEBGet = 0;
        boolean viewModelModeEnabledGet = false;
        int viewModelAebSelectIndexTitan = 0;
        int viewModelAebMinSelectableIndexTitanGet = 0;

        // 0x1fffffffff covers bits 0 to 36, every bit this class sets. It only guards the read
        // phase.
        if ((dirtyFlags & 0x1fffffffffL) != 0) {

            // Each holder section's mask is its own bit, plus 0x800000 for a view model change,
            // plus 0x1000000000 for a full pass. For example, 0x1000800001 runs for showPhotoDelay
            // alone, a new view model, or invalidateAll.
            if ((dirtyFlags & 0x1000800001L) != 0) {
                    ObservableInt viewModelShowPhotoDelay = null;
                    if (viewModel != null) {
                        // read viewModel.showPhotoDelay
                        viewModelShowPhotoDelay = viewModel.getShowPhotoDelay();
                    }
                    // Re-registers slot 0 on every read. If the view model returns a different
                    // holder, the listener moves to it; null unregisters. Without this, a replaced
                    // holder would go unobserved.
                    updateRegistration(0, viewModelShowPhotoDelay);

                    // A null holder leaves the visibility at 0, which is View.VISIBLE.
                    if (viewModelShowPhotoDelay != null) {
                        // read viewModel.showPhotoDelay.get()
                        viewModelShowPhotoDelayGet = viewModelShowPhotoDelay.get();
                    }
            }
            if ((dirtyFlags & 0x1000800002L) != 0) {
                    ObservableBoolean viewModelAebEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.aebEnabled
                        viewModelAebEnabled = viewModel.getAebEnabled();
                    }
                    // Slot 1 follows the same register-then-read pattern. A null holder leaves
                    // wvAeb disabled.
                    updateRegistration(1, viewModelAebEnabled);

                    if (viewModelAebEnabled != null) {
                        // read viewModel.aebEnabled.get()
                        viewModelAebEnabledGet = viewModelAebEnabled.get();
                    }
            }
            // Plain getter with no holder, so nothing is registered. Updates come only through
            // slot 23 property notifications or a view model change.
            if ((dirtyFlags & 0x1400800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.delayTimerSelectIndexTitan
                        viewModelDelayTimerSelectIndexTitan = viewModel.getDelayTimerSelectIndexTitan();
                    }
            }
            if ((dirtyFlags & 0x1000800004L) != 0) {
                    ObservableInt viewModelShowBracketEvStep = null;
                    if (viewModel != null) {
                        // read viewModel.showBracketEvStep
                        viewModelShowBracketEvStep = viewModel.getShowBracketEvStep();
                    }
                    // Registers slot 2 before the read, matching the slot index that onFieldChange
                    // routes to onChangeViewModelShowBracketEvStep.
                    updateRegistration(2, viewModelShowBracketEvStep);

                    if (viewModelShowBracketEvStep != null) {
                        // read viewModel.showBracketEvStep.get()
                        viewModelShowBracketEvStepGet = viewModelShowBracketEvStep.get();
                    }
            }
            // Runs only with a non-null view model. When the view model is null the listener
            // locals stay null, so the arrows get their click listeners removed below.
            if ((dirtyFlags & 0x1000800000L) != 0 && viewModel != null) {
                        // read viewModel::onLeftBracketEvClick
                        OnClickListenerImpl leftListener = this.mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener;
                        if (leftListener == null) {
                            leftListener = new OnClickListenerImpl();
                            this.mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener = leftListener;
                        }
                        // setValue returns the same cached object because its argument is
                        // non-null. The view keeps one listener instance across view model swaps.
                        viewModelLeftBracketEvClick = leftListener.setValue(viewModel);
                        // read viewModel::onRightBracketEvClick
                        OnClickListenerImpl1 rightListener = this.mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener;
                        if (rightListener == null) {
                            rightListener = new OnClickListenerImpl1();
                            this.mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener = rightListener;
                        }
                        viewModelRightBracketEvClick = rightListener.setValue(viewModel);
            }
            // The same listener object is later given to both wheels.
            if ((dirtyFlags & 0x1020800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemSelectedListener
                        viewModelItemSelectedListener = viewModel.getItemSelectedListener();
                    }
            }
            if ((dirtyFlags & 0x1040800000L) != 0) {
                                if (viewModel != null) {
                                    // read viewModel.aebListTitan
                                    viewModelAebListTitan = viewModel.getAebListTitan();
                                }
            }
            // Slot 3 registration. The value later sets both the raw-type divider and layout
            // visibility.
            if ((dirtyFlags & 0x1000800008L) != 0) {
                    ObservableInt viewModelShowRawSpinner = null;
                    if (viewModel != null) {
                        // read viewModel.showRawSpinner
                        viewModelShowRawSpinner = viewModel.getShowRawSpinner();
                    }
                    updateRegistration(3, viewModelShowRawSpinner);

                    if (viewModelShowRawSpinner != null) {
                        // read viewModel.showRawSpinner.get()
                        viewModelShowRawSpinnerGet = viewModelShowRawSpinner.get();
                    }
            }
            // Forward half of the raw switch binding. The reverse half is swPhotoRawTypeListener.
            if ((dirtyFlags & 0x1004800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rawEnable
                        viewModelRawEnable = viewModel.getRawEnable();
                    }
            }
            // Forward half of the optical flow binding. The reverse half is swOpticalFlowListener.
            if ((dirtyFlags & 0x1008800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.opticalFlowChecked
                        viewModelOpticalFlowChecked = viewModel.getOpticalFlowChecked();
                    }
            }
            // Slot 4 registration. A null holder leaves spPhotoContentType disabled.
            if ((dirtyFlags & 0x1000800010L) != 0) {
                    ObservableBoolean viewModelContentTypeEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.contentTypeEnabled
                        viewModelContentTypeEnabled = viewModel.getContentTypeEnabled();
                    }
                    updateRegistration(4, viewModelContentTypeEnabled);

                    if (viewModelContentTypeEnabled != null) {
                        // read viewModel.contentTypeEnabled.get()
                        viewModelContentTypeEnabledGet = viewModelContentTypeEnabled.get();
                    }
            }
            // Slot 5 registration for the delay wheel's enabled state.
            if ((dirtyFlags & 0x1000800020L) != 0) {
                    ObservableBoolean viewModelDelayTimerEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.delayTimerEnabled
                        viewModelDelayTimerEnabled = viewModel.getDelayTimerEnabled();
                    }
                    updateRegistration(5, viewModelDelayTimerEnabled);

                    if (viewModelDelayTimerEnabled != null) {
                        // read viewModel.delayTimerEnabled.get()
                        viewModelDelayTimerEnabledGet = viewModelDelayTimerEnabled.get();
                    }
            }
            // Slot 6 registration for the interval field's enabled state.
            if ((dirtyFlags & 0x1000800040L) != 0) {
                    ObservableBoolean viewModelTimelapseIntervalEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.timelapseIntervalEnabled
                        viewModelTimelapseIntervalEnabled = viewModel.getTimelapseIntervalEnabled();
                    }
                    updateRegistration(6, viewModelTimelapseIntervalEnabled);

                    if (viewModelTimelapseIntervalEnabled != null) {
                        // read viewModel.timelapseIntervalEnabled.get()
                        viewModelTimelapseIntervalEnabledGet = viewModelTimelapseIntervalEnabled.get();
                    }
            }
            // Slot 7 registration for the optical flow row visibility.
            if ((dirtyFlags & 0x1000800080L) != 0) {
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
            // Forward half of the mode spinner binding. User selections come back through
            // spPhotoModeListener.
            if ((dirtyFlags & 0x1001800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
            }
            // Slot 8 registration. It controls only whether the raw switch can be used, not its
            // checked state.
            if ((dirtyFlags & 0x1000800100L) != 0) {
                                ObservableBoolean viewModelRawSwitchEnabled = null;
                                if (viewModel != null) {
                                    // read viewModel.rawSwitchEnabled
                                    viewModelRawSwitchEnabled = viewModel.getRawSwitchEnabled();
                                }
                                updateRegistration(8, viewModelRawSwitchEnabled);

                                if (viewModelRawSwitchEnabled != null) {
                                    // read viewModel.rawSwitchEnabled.get()
                                    viewModelRawSwitchEnabledGet = viewModelRawSwitchEnabled.get();
                                }
            }
            // Slot 9 registration. The result enables the seek bar and both arrows together.
            if ((dirtyFlags & 0x1000800200L) != 0) {
                    ObservableBoolean viewModelBracketEvEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.bracketEvEnabled
                        viewModelBracketEvEnabled = viewModel.getBracketEvEnabled();
                    }
                    updateRegistration(9, viewModelBracketEvEnabled);

                    if (viewModelBracketEvEnabled != null) {
                        // read viewModel.bracketEvEnabled.get()
                        viewModelBracketEvEnabledGet = viewModelBracketEvEnabled.get();
                    }
            }
            // Read only when the view model changes, on a full pass, or on property id 47.
            if ((dirtyFlags & 0x1200800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        progressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            // Slot 10 registration for the seek bar's maximum.
            if ((dirtyFlags & 0x1000800400L) != 0) {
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
            // Converts the float with string concatenation, so the text follows Java's
            // float-to-string form: 1.5f gives "1.5", and a null view model gives 0f and therefore
            // "0.0".
            if ((dirtyFlags & 0x1100800000L) != 0) {
                    float viewModelBracketEvValue = 0f;
                    if (viewModel != null) {
                        // read viewModel.tvBracketEvValue
                        viewModelBracketEvValue = viewModel.getTvBracketEvValue();
                    }

                    viewModelBracketEvValueFloatToString = "" + viewModelBracketEvValue;
            }
            // Slot 11 registration for the delay wheel's lower bound.
            if ((dirtyFlags & 0x1000800800L) != 0) {
                    ObservableInt viewModelDelayTimerMinSelectableIndexTitan = null;
                    if (viewModel != null) {
                        // read viewModel.delayTimerMinSelectableIndexTitan
                        viewModelDelayTimerMinSelectableIndexTitan = viewModel.getDelayTimerMinSelectableIndexTitan();
                    }
                    updateRegistration(11, viewModelDelayTimerMinSelectableIndexTitan);

                    if (viewModelDelayTimerMinSelectableIndexTitan != null) {
                        // read viewModel.delayTimerMinSelectableIndexTitan.get()
                        viewModelDelayTimerMinSelectableIndexTitanGet = viewModelDelayTimerMinSelectableIndexTitan.get();
                    }
            }
            // Slot 12 registration for the content type row visibility.
            if ((dirtyFlags & 0x1000801000L) != 0) {
                    ObservableInt viewModelShowContentType = null;
                    if (viewModel != null) {
                        // read viewModel.showContentType
                        viewModelShowContentType = viewModel.getShowContentType();
                    }
                    updateRegistration(12, viewModelShowContentType);

                    if (viewModelShowContentType != null) {
                        // read viewModel.showContentType.get()
                        viewModelShowContentTypeGet = viewModelShowContentType.get();
                    }
            }
            // Slot 13 registration for the interval row visibility.
            if ((dirtyFlags & 0x1000802000L) != 0) {
                    ObservableInt viewModelShowPhotoInterval = null;
                    if (viewModel != null) {
                        // read viewModel.showPhotoInterval
                        viewModelShowPhotoInterval = viewModel.getShowPhotoInterval();
                    }
                    updateRegistration(13, viewModelShowPhotoInterval);

                    if (viewModelShowPhotoInterval != null) {
                        // read viewModel.showPhotoInterval.get()
                        viewModelShowPhotoIntervalGet = viewModelShowPhotoInterval.get();
                    }
            }
            // Forward half of the content type spinner binding. The reverse half is
            // spPhotoContentTypeListener.
            if ((dirtyFlags & 0x1002800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentType
                        viewModelContentType = viewModel.getContentType();
                    }
            }
            // Slot 14 registration for the optical flow switch's enabled state.
            if ((dirtyFlags & 0x1000804000L) != 0) {
                    ObservableBoolean viewModelOpticalFlowEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.opticalFlowEnabled
                        viewModelOpticalFlowEnabled = viewModel.getOpticalFlowEnabled();
                    }
                    updateRegistration(14, viewModelOpticalFlowEnabled);

                    if (viewModelOpticalFlowEnabled != null) {
                        // read viewModel.opticalFlowEnabled.get()
                        viewModelOpticalFlowEnabledGet = viewModelOpticalFlowEnabled.get();
                    }
            }
            // Slot 15 registration for the root layout visibility.
            if ((dirtyFlags & 0x1000808000L) != 0) {
                    ObservableInt viewModelShowPhoto = null;
                    if (viewModel != null) {
                        // read viewModel.showPhoto
                        viewModelShowPhoto = viewModel.getShowPhoto();
                    }
                    updateRegistration(15, viewModelShowPhoto);

                    if (viewModelShowPhoto != null) {
                        // read viewModel.showPhoto.get()
                        viewModelShowPhotoGet = viewModelShowPhoto.get();
                    }
            }
            // Slot 16 registration for the delay wheel's upper bound.
            if ((dirtyFlags & 0x1000810000L) != 0) {
                    ObservableInt viewModelDelayTimerMaxSelectableIndexTitan = null;
                    if (viewModel != null) {
                        // read viewModel.delayTimerMaxSelectableIndexTitan
                        viewModelDelayTimerMaxSelectableIndexTitan = viewModel.getDelayTimerMaxSelectableIndexTitan();
                    }
                    updateRegistration(16, viewModelDelayTimerMaxSelectableIndexTitan);

                    if (viewModelDelayTimerMaxSelectableIndexTitan != null) {
                        // read viewModel.delayTimerMaxSelectableIndexTitan.get()
                        viewModelDelayTimerMaxSelectableIndexTitanGet = viewModelDelayTimerMaxSelectableIndexTitan.get();
                    }
            }
            // Slot 17 registration for the seek bar's minimum.
            if ((dirtyFlags & 0x1000820000L) != 0) {
                    ObservableInt viewModelBracketEvMinValue = null;
                    if (viewModel != null) {
                        // read viewModel.bracketEvMinValue
                        viewModelBracketEvMinValue = viewModel.getBracketEvMinValue();
                    }
                    updateRegistration(17, viewModelBracketEvMinValue);

                    if (viewModelBracketEvMinValue != null) {
                        // read viewModel.bracketEvMinValue.get()
                        viewModelBracketEvMinValueGet = viewModelBracketEvMinValue.get();
                    }
            }
            // Read when property id 11 fires or the view model changes. The value is written after
            // min and max in the write phase.
            if ((dirtyFlags & 0x1080800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bracketEv
                        viewModelBracketEv = viewModel.getBracketEv();
                    }
            }
            // Slot 18 registration for the AEB wheel's upper bound.
            if ((dirtyFlags & 0x1000840000L) != 0) {
                    ObservableInt viewModelAebMaxSelectableIndexTitan = null;
                    if (viewModel != null) {
                        // read viewModel.aebMaxSelectableIndexTitan
                        viewModelAebMaxSelectableIndexTitan = viewModel.getAebMaxSelectableIndexTitan();
                    }
                    updateRegistration(18, viewModelAebMaxSelectableIndexTitan);

                    if (viewModelAebMaxSelectableIndexTitan != null) {
                        // read viewModel.aebMaxSelectableIndexTitan.get()
                        viewModelAebMaxSelectableIndexTitanGet = viewModelAebMaxSelectableIndexTitan.get();
                    }
            }
            // Item list for wvDelayTimer. It is replaced only on property id 19, a view model
            // change or a full pass.
            if ((dirtyFlags & 0x1800800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.delayTimerListTitan
                        viewModelDelayTimerListTitan = viewModel.getDelayTimerListTitan();
                    }
            }
            // Slot 19 registration. Unlike the other holders, a null holder still yields a value:
            // the long is converted with String.valueOf, so 5000L becomes "5000" and a null holder
            // becomes "0".
            if ((dirtyFlags & 0x1000880000L) != 0) {
                    ObservableLong viewModelPhotoInterval = null;
                    if (viewModel != null) {
                        // read viewModel.photoInterval
                        viewModelPhotoInterval = viewModel.getPhotoInterval();
                    }
                    updateRegistration(19, viewModelPhotoInterval);

                    // read String.valueOf(viewModel.photoInterval.get())
                    stringValueOfViewModelPhotoInterval = String.valueOf(viewModelPhotoInterval != null ? viewModelPhotoInterval.get() : 0L);
            }
            // Slot 20 registration for aebLayout visibility.
            if ((dirtyFlags & 0x1000900000L) != 0) {
                    ObservableInt viewModelShowBracketAEB = null;
                    if (viewModel != null) {
                        // read viewModel.showBracketAEB
                        viewModelShowBracketAEB = viewModel.getShowBracketAEB();
                    }
                    updateRegistration(20, viewModelShowBracketAEB);

                    if (viewModelShowBracketAEB != null) {
                        // read viewModel.showBracketAEB.get()
                        viewModelShowBracketAEBGet = viewModelShowBracketAEB.get();
                    }
            }
            // Slot 21 registration for the mode spinner's enabled state.
            if ((dirtyFlags & 0x1000a00000L) != 0) {
                    ObservableBoolean viewModelModeEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.modeEnabled
                        viewModelModeEnabled = viewModel.getModeEnabled();
                    }
                    updateRegistration(21, viewModelModeEnabled);

                    if (viewModelModeEnabled != null) {
                        // read viewModel.modeEnabled.get()
                        viewModelModeEnabledGet = viewModelModeEnabled.get();
                    }
            }
            // Center index for wvAeb, read without a holder like the other plain getters.
            if ((dirtyFlags & 0x1010800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.aebSelectIndexTitan
                        viewModelAebSelectIndexTitan = viewModel.getAebSelectIndexTitan();
                    }
            }
            // Slot 22 registration for the AEB wheel's lower bound.
            if ((dirtyFlags & 0x1000c00000L) != 0) {
                    ObservableInt viewModelAebMinSelectableIndexTitan = null;
                    if (viewModel != null) {
                        // read viewModel.aebMinSelectableIndexTitan
                        viewModelAebMinSelectableIndexTitan = viewModel.getAebMinSelectableIndexTitan();
                    }
                    updateRegistration(22, viewModelAebMinSelectableIndexTitan);

                    if (viewModelAebMinSelectableIndexTitan != null) {
                        // read viewModel.aebMinSelectableIndexTitan.get()
                        viewModelAebMinSelectableIndexTitanGet = viewModelAebMinSelectableIndexTitan.get();
                    }
            }
        }

        // Write phase. Each block reuses its read section's mask, so a view is touched only when a
        // value it depends on was re-read. The visibility ints go straight to setVisibility, which
        // expects View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x1000800004L) != 0) {
                this.dividerPhotoBracketEvStep.setVisibility(viewModelShowBracketEvStepGet);
                this.layoutPhotoBracketEvStep.setVisibility(viewModelShowBracketEvStepGet);
        }
        if ((dirtyFlags & 0x1000801000L) != 0) {
                this.dividerPhotoContentType.setVisibility(viewModelShowContentTypeGet);
                this.layoutPhotoContentType.setVisibility(viewModelShowContentTypeGet);
        }
        // Divider and row share one value, so they are always shown or hidden together.
        if ((dirtyFlags & 0x1000800080L) != 0) {
                this.dividerPhotoOpticalFlow.setVisibility(viewModelShowOpticalFlowGet);
                this.layoutPhotoOpticalFlow.setVisibility(viewModelShowOpticalFlowGet);
        }
        if ((dirtyFlags & 0x1000800008L) != 0) {
                this.dividerPhotoRawType.setVisibility(viewModelShowRawSpinnerGet);
                this.layoutPhotoRawType.setVisibility(viewModelShowRawSpinnerGet);
        }
        // Enabled state only. The field's text is set separately under the photoInterval mask.
        if ((dirtyFlags & 0x1000800040L) != 0) {
                this.etPhotoTimelapseInterval.setEnabled(viewModelTimelapseIntervalEnabledGet);
        }
        // Runs only on a view model change or a full pass. It hands the current view model,
        // possibly null, to the text watcher adapter and sets or clears both arrow click
        // listeners.
        if ((dirtyFlags & 0x1000800000L) != 0) {
                BindingAdapters.photoIntervalWatcher(this.etPhotoTimelapseInterval, viewModel);
                this.ivLeftBracketEvStep.setOnClickListener(viewModelLeftBracketEvClick);
                this.ivRightBracketEvStep.setOnClickListener(viewModelRightBracketEvClick);
        }
        // Text set from the photoInterval holder, for example "0" when the holder is null.
        if ((dirtyFlags & 0x1000880000L) != 0) {
                TextViewBindingAdapter.setText(this.etPhotoTimelapseInterval, stringValueOfViewModelPhotoInterval);
        }
        // One flag drives all three bracket controls.
        if ((dirtyFlags & 0x1000800200L) != 0) {
                BindingAdapters.setEnabled(this.ivLeftBracketEvStep, viewModelBracketEvEnabledGet);
                BindingAdapters.setEnabled(this.ivRightBracketEvStep, viewModelBracketEvEnabledGet);
                this.sbBracketEvStep.setEnabled(viewModelBracketEvEnabledGet);
        }
        if ((dirtyFlags & 0x1000802000L) != 0) {
                this.layoutPhotoInterval.setVisibility(viewModelShowPhotoIntervalGet);
        }
        // Hides or shows the whole screen through the root layout.
        if ((dirtyFlags & 0x1000808000L) != 0) {
            this.rootLayout.setVisibility(viewModelShowPhotoGet);
        }
        if ((dirtyFlags & 0x1000800001L) != 0) {
                this.photoDelayLayout.setVisibility(viewModelShowPhotoDelayGet);
        }
        if ((dirtyFlags & 0x1000900000L) != 0) {
                this.aebLayout.setVisibility(viewModelShowBracketAEBGet);
        }
        // Within one pass the maximum is applied first, then the minimum, then the value, because
        // of the order of these blocks.
        if ((dirtyFlags & 0x1000800400L) != 0) {
                BindingAdapters.setDsbMax(this.sbBracketEvStep, viewModelBracketEvMaxValueGet);
        }
        if ((dirtyFlags & 0x1000820000L) != 0) {
            BindingAdapters.setDsbMin(this.sbBracketEvStep, viewModelBracketEvMinValueGet);
        }
        // Value from getBracketEv, written after any bounds updated in the same pass.
        if ((dirtyFlags & 0x1080800000L) != 0) {
            BindingAdapters.setDsbValue(this.sbBracketEvStep, viewModelBracketEv);
        }
        // One string feeds both the seek bar's indicator formatter and the label, so the two
        // always show the same text.
        if ((dirtyFlags & 0x1100800000L) != 0) {
                BindingAdapters.setIndicatorFormatter(this.sbBracketEvStep, viewModelBracketEvValueFloatToString);
                TextViewBindingAdapter.setText(this.tvBracketEvStep, viewModelBracketEvValueFloatToString);
        }
        // A null listener is passed through when the view model is null.
        if ((dirtyFlags & 0x1200800000L) != 0) {
                BindingAdapters.setOnProgressChangeListener(this.sbBracketEvStep, progressChangeListener);
        }
        if ((dirtyFlags & 0x1000800010L) != 0) {
                this.spPhotoContentType.setEnabled(viewModelContentTypeEnabledGet);
        }
        // Forward direction of the content type two-way binding. It can run in the same pass that
        // the inverse listener triggered.
        if ((dirtyFlags & 0x1002800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spPhotoContentType, viewModelContentType);
        }
        // Only a full pass, the initial bind or invalidateAll, installs the inverse listeners. A
        // view model swap leaves them in place, and they read mViewModel when they fire.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // The item and nothing-selected callbacks are null, so only the inverse listener
            // reacts to selection.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spPhotoContentType, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, this.spPhotoContentTypeListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spPhotoMode, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, this.spPhotoModeListener);
            // No extra checked-change callback, only the inverse listener that writes back to the
            // view model.
            CompoundButtonBindingAdapter.setListeners(this.swOpticalFlow, (CompoundButton.OnCheckedChangeListener)null, this.swOpticalFlowListener);
            CompoundButtonBindingAdapter.setListeners(this.swPhotoRawType, (CompoundButton.OnCheckedChangeListener)null, this.swPhotoRawTypeListener);
        }
        // Enabled state of the mode spinner, separate from its selected position below.
        if ((dirtyFlags & 0x1000a00000L) != 0) {
                this.spPhotoMode.setEnabled(viewModelModeEnabledGet);
        }
        if ((dirtyFlags & 0x1001800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spPhotoMode, viewModelMode);
        }
        // Forward direction of the optical flow switch. swOpticalFlowListener handles user
        // toggles.
        if ((dirtyFlags & 0x1008800000L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.swOpticalFlow, viewModelOpticalFlowChecked);
        }
        if ((dirtyFlags & 0x1000804000L) != 0) {
                this.swOpticalFlow.setEnabled(viewModelOpticalFlowEnabledGet);
        }
        // Forward direction of the raw switch, from getRawEnable.
        if ((dirtyFlags & 0x1004800000L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.swPhotoRawType, viewModelRawEnable);
        }
        if ((dirtyFlags & 0x1000800100L) != 0) {
                this.swPhotoRawType.setEnabled(viewModelRawSwitchEnabledGet);
        }
        // Writes to wvAeb follow the block order: enabled state, center index, listener, items,
        // then max and min selectable indices.
        if ((dirtyFlags & 0x1000800002L) != 0) {
            this.wvAeb.setEnabled(viewModelAebEnabledGet);
        }
        if ((dirtyFlags & 0x1010800000L) != 0) {
            this.wvAeb.setCenterIndex(viewModelAebSelectIndexTitan);
        }
        // Both wheels share the view model's single item-selected listener.
        if ((dirtyFlags & 0x1020800000L) != 0) {
            BindingAdapters.setOnWheelItemSelectedListener(this.wvAeb, viewModelItemSelectedListener);
            BindingAdapters.setOnWheelItemSelectedListener(this.wvDelayTimer, viewModelItemSelectedListener);
        }
        // A null list is passed through when the view model is null.
        if ((dirtyFlags & 0x1040800000L) != 0) {
            this.wvAeb.setItems(viewModelAebListTitan);
        }
        if ((dirtyFlags & 0x1000840000L) != 0) {
            this.wvAeb.setMaxSelectableIndex(viewModelAebMaxSelectableIndexTitanGet);
        }
        if ((dirtyFlags & 0x1000c00000L) != 0) {
            this.wvAeb.setMinSelectableIndex(viewModelAebMinSelectableIndexTitanGet);
        }
        // Writes to wvDelayTimer follow the same order as wvAeb: enabled state, center index,
        // items, then max and min bounds.
        if ((dirtyFlags & 0x1000800020L) != 0) {
            this.wvDelayTimer.setEnabled(viewModelDelayTimerEnabledGet);
        }
        if ((dirtyFlags & 0x1400800000L) != 0) {
            this.wvDelayTimer.setCenterIndex(viewModelDelayTimerSelectIndexTitan);
        }
        if ((dirtyFlags & 0x1800800000L) != 0) {
            this.wvDelayTimer.setItems(viewModelDelayTimerListTitan);
        }
        if ((dirtyFlags & 0x1000810000L) != 0) {
            this.wvDelayTimer.setMaxSelectableIndex(viewModelDelayTimerMaxSelectableIndexTitanGet);
        }
        if ((dirtyFlags & 0x1000800800L) != 0) {
            this.wvDelayTimer.setMinSelectableIndex(viewModelDelayTimerMinSelectableIndexTitanGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Current target of the click. setValue replaces it on each pass, so one instance serves
         * every view model in turn.
         */
        private PhotoViewModelTitan value;
        /**
         * Returns null for a null view model, so a view given the result has its listener removed
         * instead of holding one with no target.
         */
        public OnClickListenerImpl setValue(PhotoViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onLeftBracketEvClick on the view model that was current
            // at the last bind.
            this.value.onLeftBracketEvClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * Target of the right-arrow click, swapped by setValue like the left listener's.
         */
        private PhotoViewModelTitan value;
        /**
         * Same null-to-null rule as the left listener, so the arrows gain and lose their listeners
         * together.
         */
        public OnClickListenerImpl1 setValue(PhotoViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to onRightBracketEvClick on the most recently bound view model.
            this.value.onRightBracketEvClick(arg0); 
        }
    }
}
