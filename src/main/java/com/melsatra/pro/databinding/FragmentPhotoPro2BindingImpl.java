/*
 * Keeps a photo settings panel and a PhotoViewModel2 in step in both directions. The views are
 * found once through mapBindings and handed to the superclass. After that, a new view model, a
 * change in one of the 23 observable fields it exposes, or a notified property of the view model
 * itself only sets a bit in the shared mDirtyFlags mask and asks for a rebind. executeBindings
 * then takes and clears that mask under the instance lock, reads only the values whose bits are
 * set, and pushes them into spinners, switches, wheels, a seek bar and row visibility. Four
 * inverse listeners carry spinner positions and switch states back into the view model, and two
 * click holders forward arrow taps to it.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro2.PhotoViewModel2;

/**
 * Layout of mDirtyFlags: bits 0 to 22 follow the observable fields by their registration id, bit
 * 23 (0x800000) is the view model reference, bits 24 to 35 are the view model's own notified
 * properties from mode through delayTimerList2, and bit 36 (0x1000000000) is a full refresh. Each
 * read and apply step tests a mask made of its own bit plus bits 23 and 36. The listener
 * installation step is the only exception and tests bit 36 alone. So a new view model refreshes
 * every value, and invalidateAll refreshes everything including the listeners.
 */
public class FragmentPhotoPro2BindingImpl extends FragmentPhotoPro2Binding {

    /**
     * No included layouts are declared, so mapBindings is given null here and resolves only views
     * tagged in this layout or listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 19 to 24 are filled by id lookup
     * rather than by binding tag; they hold the four dividers and the two label text views passed
     * to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here must match the bindings[] indices that the private constructor
        // casts. Moving an entry to another slot would hand the wrong view to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296520, 19);
        sViewsWithIds.put(R.id.divider_photo_raw_type, 20);
        sViewsWithIds.put(2131296523, 21);
        sViewsWithIds.put(R.id.divider_photo_bracket_ev_step, 22);
        sViewsWithIds.put(R.id.tv_aeb, 23);
        sViewsWithIds.put(R.id.tv_delay, 24);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row container whose visibility follows showPhotoDelay. It is kept only here, because the
     * superclass constructor receives no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * Row container whose visibility follows showBracketAEB. Like mboundView17, it is bound only
     * through this subclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener;
    /**
     * Cached click holders for the left and right bracket arrows. executeBindings creates each on
     * first use and then reuses it, rebinding its target view model through setValue on every pass
     * that sees bit 23 or 36.
     */
    private OnClickListenerImpl1 mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener spPhotoContentTypeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        // Runs when the content type spinner's selection changes, after the full-refresh pass has
        // installed it. It writes the selected position back into the view model, and while no
        // view model is bound it drops the change.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentType
            int position = spPhotoContentType.getSelectedItemPosition();
            // Reads mViewModel at call time rather than capturing it. This way a view model set
            // later through setViewModel receives the change without the listener being
            // reinstalled.
            PhotoViewModel2 viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContentType(position);
            }
        }
    };
    private InverseBindingListener spPhotoModeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        // Reverse path for the mode spinner. The selected position goes to setMode, and it is
        // ignored while mViewModel is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.mode
            int position = spPhotoMode.getSelectedItemPosition();
            // Looked up on each call, so the listener installed once at full refresh always
            // targets the view model that is current at that moment.
            PhotoViewModel2 viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMode(position);
            }
        }
    };
    private InverseBindingListener swOpticalFlowandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reverse path for the optical flow switch. Its checked state is copied into
        // setOpticalFlowChecked when a view model is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.opticalFlowChecked
            boolean isChecked = swOpticalFlow.isChecked();
            // As in the other inverse listeners, the view model is read here at call time and may
            // be null, which the next check guards.
            PhotoViewModel2 viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setOpticalFlowChecked(isChecked);
            }
        }
    };
    private InverseBindingListener swPhotoRawTypeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reverse path for the RAW switch. Its checked state is copied into setRawEnable, and it
        // does nothing without a view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.rawEnable
            boolean isChecked = swPhotoRawType.isChecked();
            // Current view model, read at call time. A null value means no write-back happens.
            PhotoViewModel2 viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRawEnable(isChecked);
            }
        }
    };
    /**
     * Starts with every bit set so the binding counts as pending from the moment it exists. The
     * constructor's invalidateAll then replaces this with bit 36 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns an array of 25 slots. It uses the binding tags
     * for slots 0 to 18 and sViewsWithIds for slots 19 to 24.
     */
    public FragmentPhotoPro2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor, which unpacks the slot array into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * The 24 passed to super is the number of local observable ids used with updateRegistration, 0
     * through 23. The cast arguments must follow the superclass constructor's parameter order
     * exactly; a swap would either fail at the cast or bind values to the wrong widget.
     */
    private FragmentPhotoPro2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[20]
                , (android.widget.EditText) bindings[16]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[12]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.Spinner) bindings[1]
                , (android.widget.Switch) bindings[7]
                , (android.widget.Switch) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[9]
                , (com.melsatra.pro.ui.widget.HorizontalProgressWheelView) bindings[18]
        );
        // Clears the tags that mapBindings used to locate each bound view, so those markers do not
        // stay on the views after mapping.
        this.etPhotoTimelapseInterval.setTag(null);
        this.ivLeftBracketEvStep.setTag(null);
        this.ivRightBracketEvStep.setTag(null);
        this.layoutPhotoBracketEvStep.setTag(null);
        this.layoutPhotoContentType.setTag(null);
        this.layoutPhotoInterval.setTag(null);
        this.layoutPhotoOpticalFlow.setTag(null);
        this.layoutPhotoRawType.setTag(null);
        // Slot 0 is the root LinearLayout. Its visibility later follows showPhoto, so that single
        // value hides or shows the whole panel.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.sbBracketEvStep.setTag(null);
        this.spPhotoContentType.setTag(null);
        this.spPhotoMode.setTag(null);
        this.swOpticalFlow.setTag(null);
        this.swPhotoRawType.setTag(null);
        this.tvBracketEvStep.setTag(null);
        this.wvAeb.setTag(null);
        this.wvDelayTimer.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with bit 36 set. That pass is the only one that installs the
        // four inverse listeners, so skipping it would leave the spinners and switches unable to
        // write back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, rather than ORs, the mask with bit 36. Every apply mask contains that
            // bit, so the next executeBindings reapplies every value and also reinstalls the
            // listeners.
            mDirtyFlags = 0x1000000000L;
        }
        // Posts the rebind. executeBindings then runs with the mask set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a change that arrived during a pass, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as true and turns false only for an unknown id. This lets the caller tell whether
        // the variable belongs to this layout.
        boolean variableSet = true;
        // 73: viewModel
        if (73 == variableId) {
            // Id 73 is the viewModel variable. An object of any other type passed under this id
            // throws ClassCastException at the cast.
            setViewModel((com.melsatra.pro.viewmodel.pro2.PhotoViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 ViewModel) {
        // Registers under local id 23 for property notifications from the view model, replacing
        // any listener on the previous one. When null is passed, the old listener is dropped and
        // nothing new is attached.
        updateRegistration(23, ViewModel);
        // Stored before the dirty bit is set, so a pass that starts right after reads the new
        // reference.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 23 appears in nearly every read and apply mask. A new view model therefore
            // re-reads all its observables and moves their registrations to the new objects.
            mDirtyFlags |= 0x800000L;
        }
        // Tells listeners of this binding that the variable with id 73 changed.
        notifyPropertyChanged(73);
        // Schedules executeBindings to push the new view model's values into the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateRegistration in executeBindings or
        // setViewModel. Each case casts to the type that was registered under that id and hands
        // over to a handler that sets one dirty bit. A true return makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowPhotoDelay((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelAebEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelDelayTimerMinSelectableIndex2((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelAebMinSelectableIndex2((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelShowBracketEvStep((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelShowRawSpinner((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelContentTypeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelDelayTimerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelTimelapseIntervalEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelShowOpticalFlow((androidx.databinding.ObservableInt) object, fieldId);
            case 10:
                return onChangeViewModelRawSwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelBracketEvEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelBracketEvMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 13:
                return onChangeViewModelShowContentType((androidx.databinding.ObservableInt) object, fieldId);
            case 14:
                return onChangeViewModelShowPhotoInterval((androidx.databinding.ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelOpticalFlowEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelShowPhoto((androidx.databinding.ObservableInt) object, fieldId);
            case 17:
                return onChangeViewModelBracketEvMinValue((androidx.databinding.ObservableInt) object, fieldId);
            case 18:
                return onChangeViewModelDelayTimerMaxSelectableIndex2((androidx.databinding.ObservableInt) object, fieldId);
            case 19:
                return onChangeViewModelAebMaxSelectableIndex2((androidx.databinding.ObservableInt) object, fieldId);
            case 20:
                return onChangeViewModelPhotoInterval((androidx.databinding.ObservableLong) object, fieldId);
            case 21:
                return onChangeViewModelShowBracketAEB((androidx.databinding.ObservableInt) object, fieldId);
            case 22:
                return onChangeViewModelModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23:
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.PhotoViewModel2) object, fieldId);
        }
        // Ids outside 0 to 23 are not registered by this binding and report no change.
        return false;
    }

    private boolean onChangeViewModelShowPhotoDelay(androidx.databinding.ObservableInt ViewModelShowPhotoDelay, int fieldId) {
        // Only fieldId 0, the id an observable primitive wrapper sends when its value changes,
        // marks bit 0 (0x1). That bit drives the showPhotoDelay read and the visibility of the
        // delay row in mboundView17.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAebEnabled(androidx.databinding.ObservableBoolean ViewModelAebEnabled, int fieldId) {
        // Sets bit 1 (0x2), which rereads aebEnabled and reapplies the enabled state of the AEB
        // wheel.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDelayTimerMinSelectableIndex2(androidx.databinding.ObservableInt ViewModelDelayTimerMinSelectableIndex2, int fieldId) {
        // Sets bit 2 (0x4). Only the delay wheel's minimum selectable index is re-read and
        // reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAebMinSelectableIndex2(androidx.databinding.ObservableInt ViewModelAebMinSelectableIndex2, int fieldId) {
        // Sets bit 3 (0x8), which refreshes the minimum selectable index of the AEB wheel.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowBracketEvStep(androidx.databinding.ObservableInt ViewModelShowBracketEvStep, int fieldId) {
        // Sets bit 4 (0x10). The bracket EV step divider and its row both take the new visibility
        // value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowRawSpinner(androidx.databinding.ObservableInt ViewModelShowRawSpinner, int fieldId) {
        // Sets bit 5 (0x20), which updates the visibility of the RAW divider and the RAW row
        // together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentTypeEnabled(androidx.databinding.ObservableBoolean ViewModelContentTypeEnabled, int fieldId) {
        // Sets bit 6 (0x40), which re-enables or disables the content type spinner.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDelayTimerEnabled(androidx.databinding.ObservableBoolean ViewModelDelayTimerEnabled, int fieldId) {
        // Sets bit 7 (0x80), which toggles whether the delay wheel is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimelapseIntervalEnabled(androidx.databinding.ObservableBoolean ViewModelTimelapseIntervalEnabled, int fieldId) {
        // Sets bit 8 (0x100), which toggles whether the timelapse interval field is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowOpticalFlow(androidx.databinding.ObservableInt ViewModelShowOpticalFlow, int fieldId) {
        // Sets bit 9 (0x200), which shows or hides the optical flow divider and its row.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRawSwitchEnabled(androidx.databinding.ObservableBoolean ViewModelRawSwitchEnabled, int fieldId) {
        // Sets bit 10 (0x400), which enables or disables the RAW switch without touching its
        // checked state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBracketEvEnabled(androidx.databinding.ObservableBoolean ViewModelBracketEvEnabled, int fieldId) {
        // Sets bit 11 (0x800). One flag drives both arrow images and the seek bar, so all three
        // are enabled or disabled together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBracketEvMaxValue(androidx.databinding.ObservableInt ViewModelBracketEvMaxValue, int fieldId) {
        // Sets bit 12 (0x1000), which pushes a new maximum into the bracket EV seek bar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowContentType(androidx.databinding.ObservableInt ViewModelShowContentType, int fieldId) {
        // Sets bit 13 (0x2000), which shows or hides the content type divider and its row.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPhotoInterval(androidx.databinding.ObservableInt ViewModelShowPhotoInterval, int fieldId) {
        // Sets bit 14 (0x4000), which changes only the visibility of the interval row.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOpticalFlowEnabled(androidx.databinding.ObservableBoolean ViewModelOpticalFlowEnabled, int fieldId) {
        // Sets bit 15 (0x8000), which enables or disables the optical flow switch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPhoto(androidx.databinding.ObservableInt ViewModelShowPhoto, int fieldId) {
        // Sets bit 16 (0x10000), which drives the visibility of the root layout and so of the
        // whole panel.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBracketEvMinValue(androidx.databinding.ObservableInt ViewModelBracketEvMinValue, int fieldId) {
        // Sets bit 17 (0x20000), which pushes a new minimum into the bracket EV seek bar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDelayTimerMaxSelectableIndex2(androidx.databinding.ObservableInt ViewModelDelayTimerMaxSelectableIndex2, int fieldId) {
        // Sets bit 18 (0x40000), which refreshes the delay wheel's maximum selectable index.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAebMaxSelectableIndex2(androidx.databinding.ObservableInt ViewModelAebMaxSelectableIndex2, int fieldId) {
        // Sets bit 19 (0x80000), which refreshes the AEB wheel's maximum selectable index.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhotoInterval(androidx.databinding.ObservableLong ViewModelPhotoInterval, int fieldId) {
        // Sets bit 20 (0x100000). This observable is a long, and the pass turns it into the text
        // of the interval field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowBracketAEB(androidx.databinding.ObservableInt ViewModelShowBracketAEB, int fieldId) {
        // Sets bit 21 (0x200000), which drives the visibility of the AEB row held in mboundView8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelModeEnabled(androidx.databinding.ObservableBoolean ViewModelModeEnabled, int fieldId) {
        // Sets bit 22 (0x400000), which enables or disables the mode spinner.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 ViewModel, int fieldId) {
        // fieldId 0 means every property of the view model changed, so it sets bit 23 (0x800000),
        // the same bit setViewModel uses, and nearly the whole panel is re-read. The other ids
        // each set a single bit from 24 to 35. For example, a notification for id 44 sets
        // 0x1000000, so the pass re-reads only mode and reselects the mode spinner position.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 44) {
            // mode
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 14) {
            // contentType
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 49) {
            // rawEnable
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 45) {
            // opticalFlowChecked
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 5) {
            // aebSelectIndex2
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 36) {
            // itemSelectedListener
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 2) {
            // aebList2
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 11) {
            // bracketEv
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        } else if (fieldId == 65) {
            // tvBracketEvValue
            synchronized (this) {
                // Bit 32 covers both the seek bar indicator text and the label under it, because
                // both show the same formatted value.
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        } else if (fieldId == 47) {
            // progressChangeListener
            synchronized (this) {
                // Bit 33 makes the pass fetch the seek bar's progress listener again and reinstall
                // it.
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        } else if (fieldId == 21) {
            // delayTimerSelectIndex2
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        } else if (fieldId == 18) {
            // delayTimerList2
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // Property ids that are not handled here are ignored and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Applies pending changes to the views. It first reads only the values whose dirty bits
        // are set into locals, then writes each view whose mask matches. Values that are not read
        // keep the defaults declared below, and those defaults are what the views show when no
        // view model is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed under the same lock the change handlers use. A change
            // that arrives while the views are being written therefore sets a fresh bit for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTvBracketEvValueJavaLangStringViewModelTvBracketEvValue = null;
        float viewModelTvBracketEvValue = 0.0F;
        // Taken once, so the whole pass works against a single view model even if setViewModel
        // runs in the meantime.
        com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 viewModel = mViewModel;
        int viewModelShowPhotoDelayGet = 0;
        boolean viewModelAebEnabledGet = false;
        int viewModelDelayTimerMinSelectableIndex2Get = 0;
        int viewModelAebMinSelectableIndex2Get = 0;
        int viewModelShowBracketEvStepGet = 0;
        OnClickListenerImpl viewModelOnLeftBracketEvClickAndroidViewViewOnClickListener = null;
        int viewModelShowRawSpinnerGet = 0;
        boolean viewModelRawEnableGet = false;
        boolean viewModelOpticalFlowCheckedGet = false;
        java.util.List<java.lang.String> viewModelAebList = null;
        java.util.List<java.lang.String> viewModelDelayTimerList = null;
        boolean viewModelContentTypeEnabledGet = false;
        boolean viewModelDelayTimerEnabledGet = false;
        boolean viewModelTimelapseIntervalEnabledGet = false;
        int viewModelShowOpticalFlowGet = 0;
        int viewModelModeGet = 0;
        boolean viewModelRawSwitchEnabledGet = false;
        boolean viewModelBracketEvEnabledGet = false;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        int viewModelBracketEvMaxValueGet = 0;
        int viewModelShowContentTypeGet = 0;
        int viewModelShowPhotoIntervalGet = 0;
        int viewModelContentTypeGet = 0;
        boolean viewModelOpticalFlowEnabledGet = false;
        int viewModelShowPhotoGet = 0;
        int viewModelAebSelectIndexGet = 0;
        int viewModelBracketEvMinValueGet = 0;
        int viewModelDelayTimerMaxSelectableIndex2Get = 0;
        int viewModelBracketEvGet = 0;
        int viewModelAebMaxSelectableIndex2Get = 0;
        long viewModelPhotoIntervalGet = 0;
        java.lang.String viewModelPhotoIntervalGetJavaLangStringViewModelPhotoIntervalGet = null;
        OnClickListenerImpl1 viewModelOnRightBracketEvClickAndroidViewViewOnClickListener = null;
        int viewModelShowBracketAEBGet = 0;
        int viewModelDelayTimerSelectIndexGet = 0;
        boolean viewModelModeEnabledGet = false;
        com.melsatra.pro.ui.widget.HorizontalProgressWheelView.OnWheelItemSelectedListener viewModelItemSelectedListener = null;
        // The observable wrappers are kept in locals so they can be passed to updateRegistration,
        // even when they are null because no view model is bound.
        androidx.databinding.ObservableInt viewModelShowPhotoDelay = null;
        androidx.databinding.ObservableBoolean viewModelAebEnabled = null;
        androidx.databinding.ObservableInt viewModelDelayTimerMinSelectableIndex2 = null;
        androidx.databinding.ObservableInt viewModelAebMinSelectableIndex2 = null;
        androidx.databinding.ObservableInt viewModelShowBracketEvStep = null;
        androidx.databinding.ObservableInt viewModelShowRawSpinner = null;
        androidx.databinding.ObservableBoolean viewModelContentTypeEnabled = null;
        androidx.databinding.ObservableBoolean viewModelDelayTimerEnabled = null;
        androidx.databinding.ObservableBoolean viewModelTimelapseIntervalEnabled = null;
        androidx.databinding.ObservableInt viewModelShowOpticalFlow = null;
        androidx.databinding.ObservableBoolean viewModelRawSwitchEnabled = null;
        androidx.databinding.ObservableBoolean viewModelBracketEvEnabled = null;
        androidx.databinding.ObservableInt viewModelBracketEvMaxValue = null;
        androidx.databinding.ObservableInt viewModelShowContentType = null;
        androidx.databinding.ObservableInt viewModelShowPhotoInterval = null;
        androidx.databinding.ObservableBoolean viewModelOpticalFlowEnabled = null;
        androidx.databinding.ObservableInt viewModelShowPhoto = null;
        androidx.databinding.ObservableInt viewModelBracketEvMinValue = null;
        androidx.databinding.ObservableInt viewModelDelayTimerMaxSelectableIndex2 = null;
        androidx.databinding.ObservableInt viewModelAebMaxSelectableIndex2 = null;
        androidx.databinding.ObservableLong viewModelPhotoInterval = null;
        androidx.databinding.ObservableInt viewModelShowBracketAEB = null;
        androidx.databinding.ObservableBoolean viewModelModeEnabled = null;

        // 0x1fffffffff covers bits 0 to 36, every bit this class sets. When none is set, the read
        // phase is skipped entirely.
        if ((dirtyFlags & 0x1fffffffffL) != 0) {


            // Example mask 0x1000800001 is bit 36, bit 23 and bit 0. The showPhotoDelay read
            // therefore runs on a full refresh, on a new view model, or when that single
            // observable changes.
            if ((dirtyFlags & 0x1000800001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPhotoDelay
                        viewModelShowPhotoDelay = viewModel.getShowPhotoDelay();
                    }
                    // Called even when the wrapper is null. This moves the id 0 listener from a
                    // previous view model's observable to the current one, or clears it.
                    updateRegistration(0, viewModelShowPhotoDelay);


                    // With no view model the value stays 0. Passed to setVisibility, that means
                    // visible.
                    if (viewModelShowPhotoDelay != null) {
                        // read viewModel.showPhotoDelay.get()
                        viewModelShowPhotoDelayGet = viewModelShowPhotoDelay.get();
                    }
            }
            if ((dirtyFlags & 0x1000800002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aebEnabled
                        viewModelAebEnabled = viewModel.getAebEnabled();
                    }
                    updateRegistration(1, viewModelAebEnabled);


                    if (viewModelAebEnabled != null) {
                        // read viewModel.aebEnabled.get()
                        viewModelAebEnabledGet = viewModelAebEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000800004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delayTimerMinSelectableIndex2
                        viewModelDelayTimerMinSelectableIndex2 = viewModel.getDelayTimerMinSelectableIndex2();
                    }
                    updateRegistration(2, viewModelDelayTimerMinSelectableIndex2);


                    if (viewModelDelayTimerMinSelectableIndex2 != null) {
                        // read viewModel.delayTimerMinSelectableIndex2.get()
                        viewModelDelayTimerMinSelectableIndex2Get = viewModelDelayTimerMinSelectableIndex2.get();
                    }
            }
            if ((dirtyFlags & 0x1000800008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aebMinSelectableIndex2
                        viewModelAebMinSelectableIndex2 = viewModel.getAebMinSelectableIndex2();
                    }
                    updateRegistration(3, viewModelAebMinSelectableIndex2);


                    if (viewModelAebMinSelectableIndex2 != null) {
                        // read viewModel.aebMinSelectableIndex2.get()
                        viewModelAebMinSelectableIndex2Get = viewModelAebMinSelectableIndex2.get();
                    }
            }
            if ((dirtyFlags & 0x1000800010L) != 0) {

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
            // Only bits 23 and 36 refresh the click holders. They depend on the view model
            // reference alone, not on any of its fields.
            if ((dirtyFlags & 0x1000800000L) != 0) {

                    // When viewModel is null, both locals stay null, so the apply phase removes
                    // the arrow click listeners.
                    if (viewModel != null) {
                        // read viewModel::onLeftBracketEvClick
                        viewModelOnLeftBracketEvClickAndroidViewViewOnClickListener = (((mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLeftBracketEvClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onRightBracketEvClick
                        viewModelOnRightBracketEvClickAndroidViewViewOnClickListener = (((mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRightBracketEvClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1000800020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRawSpinner
                        viewModelShowRawSpinner = viewModel.getShowRawSpinner();
                    }
                    updateRegistration(5, viewModelShowRawSpinner);


                    if (viewModelShowRawSpinner != null) {
                        // read viewModel.showRawSpinner.get()
                        viewModelShowRawSpinnerGet = viewModelShowRawSpinner.get();
                    }
            }
            if ((dirtyFlags & 0x1000800040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentTypeEnabled
                        viewModelContentTypeEnabled = viewModel.getContentTypeEnabled();
                    }
                    updateRegistration(6, viewModelContentTypeEnabled);


                    if (viewModelContentTypeEnabled != null) {
                        // read viewModel.contentTypeEnabled.get()
                        viewModelContentTypeEnabledGet = viewModelContentTypeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000800080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delayTimerEnabled
                        viewModelDelayTimerEnabled = viewModel.getDelayTimerEnabled();
                    }
                    updateRegistration(7, viewModelDelayTimerEnabled);


                    if (viewModelDelayTimerEnabled != null) {
                        // read viewModel.delayTimerEnabled.get()
                        viewModelDelayTimerEnabledGet = viewModelDelayTimerEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000800100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timelapseIntervalEnabled
                        viewModelTimelapseIntervalEnabled = viewModel.getTimelapseIntervalEnabled();
                    }
                    updateRegistration(8, viewModelTimelapseIntervalEnabled);


                    if (viewModelTimelapseIntervalEnabled != null) {
                        // read viewModel.timelapseIntervalEnabled.get()
                        viewModelTimelapseIntervalEnabledGet = viewModelTimelapseIntervalEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000800200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOpticalFlow
                        viewModelShowOpticalFlow = viewModel.getShowOpticalFlow();
                    }
                    updateRegistration(9, viewModelShowOpticalFlow);


                    if (viewModelShowOpticalFlow != null) {
                        // read viewModel.showOpticalFlow.get()
                        viewModelShowOpticalFlowGet = viewModelShowOpticalFlow.get();
                    }
            }
            if ((dirtyFlags & 0x1000800400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rawSwitchEnabled
                        viewModelRawSwitchEnabled = viewModel.getRawSwitchEnabled();
                    }
                    updateRegistration(10, viewModelRawSwitchEnabled);


                    if (viewModelRawSwitchEnabled != null) {
                        // read viewModel.rawSwitchEnabled.get()
                        viewModelRawSwitchEnabledGet = viewModelRawSwitchEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000800800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bracketEvEnabled
                        viewModelBracketEvEnabled = viewModel.getBracketEvEnabled();
                    }
                    updateRegistration(11, viewModelBracketEvEnabled);


                    if (viewModelBracketEvEnabled != null) {
                        // read viewModel.bracketEvEnabled.get()
                        viewModelBracketEvEnabledGet = viewModelBracketEvEnabled.get();
                    }
            }
            // progressChangeListener and the other plain getters below are not registered. They
            // refresh only through a view model property notification or through bits 23 and 36.
            if ((dirtyFlags & 0x1200800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            if ((dirtyFlags & 0x1000801000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bracketEvMaxValue
                        viewModelBracketEvMaxValue = viewModel.getBracketEvMaxValue();
                    }
                    updateRegistration(12, viewModelBracketEvMaxValue);


                    if (viewModelBracketEvMaxValue != null) {
                        // read viewModel.bracketEvMaxValue.get()
                        viewModelBracketEvMaxValueGet = viewModelBracketEvMaxValue.get();
                    }
            }
            // Triggered by bit 32 or by bits 23 and 36.
            if ((dirtyFlags & 0x1100800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvBracketEvValue
                        viewModelTvBracketEvValue = viewModel.getTvBracketEvValue();
                    }


                    // read String.valueOf(viewModel.tvBracketEvValue)
                    viewModelTvBracketEvValueJavaLangStringViewModelTvBracketEvValue = (java.lang.String.valueOf(viewModelTvBracketEvValue));
            }
            if ((dirtyFlags & 0x1000802000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showContentType
                        viewModelShowContentType = viewModel.getShowContentType();
                    }
                    updateRegistration(13, viewModelShowContentType);


                    if (viewModelShowContentType != null) {
                        // read viewModel.showContentType.get()
                        viewModelShowContentTypeGet = viewModelShowContentType.get();
                    }
            }
            if ((dirtyFlags & 0x1000804000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPhotoInterval
                        viewModelShowPhotoInterval = viewModel.getShowPhotoInterval();
                    }
                    updateRegistration(14, viewModelShowPhotoInterval);


                    if (viewModelShowPhotoInterval != null) {
                        // read viewModel.showPhotoInterval.get()
                        viewModelShowPhotoIntervalGet = viewModelShowPhotoInterval.get();
                    }
            }
            if ((dirtyFlags & 0x1000808000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.opticalFlowEnabled
                        viewModelOpticalFlowEnabled = viewModel.getOpticalFlowEnabled();
                    }
                    updateRegistration(15, viewModelOpticalFlowEnabled);


                    if (viewModelOpticalFlowEnabled != null) {
                        // read viewModel.opticalFlowEnabled.get()
                        viewModelOpticalFlowEnabledGet = viewModelOpticalFlowEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000810000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPhoto
                        viewModelShowPhoto = viewModel.getShowPhoto();
                    }
                    updateRegistration(16, viewModelShowPhoto);


                    if (viewModelShowPhoto != null) {
                        // read viewModel.showPhoto.get()
                        viewModelShowPhotoGet = viewModelShowPhoto.get();
                    }
            }
            if ((dirtyFlags & 0x1000820000L) != 0) {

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
            if ((dirtyFlags & 0x1000840000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delayTimerMaxSelectableIndex2
                        viewModelDelayTimerMaxSelectableIndex2 = viewModel.getDelayTimerMaxSelectableIndex2();
                    }
                    updateRegistration(18, viewModelDelayTimerMaxSelectableIndex2);


                    if (viewModelDelayTimerMaxSelectableIndex2 != null) {
                        // read viewModel.delayTimerMaxSelectableIndex2.get()
                        viewModelDelayTimerMaxSelectableIndex2Get = viewModelDelayTimerMaxSelectableIndex2.get();
                    }
            }
            if ((dirtyFlags & 0x1000880000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aebMaxSelectableIndex2
                        viewModelAebMaxSelectableIndex2 = viewModel.getAebMaxSelectableIndex2();
                    }
                    updateRegistration(19, viewModelAebMaxSelectableIndex2);


                    if (viewModelAebMaxSelectableIndex2 != null) {
                        // read viewModel.aebMaxSelectableIndex2.get()
                        viewModelAebMaxSelectableIndex2Get = viewModelAebMaxSelectableIndex2.get();
                    }
            }
            if ((dirtyFlags & 0x1000900000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoInterval
                        viewModelPhotoInterval = viewModel.getPhotoInterval();
                    }
                    updateRegistration(20, viewModelPhotoInterval);


                    if (viewModelPhotoInterval != null) {
                        // read viewModel.photoInterval.get()
                        viewModelPhotoIntervalGet = viewModelPhotoInterval.get();
                    }


                    // read (viewModel.photoInterval.get())
                    viewModelPhotoIntervalGetJavaLangStringViewModelPhotoIntervalGet = (java.lang.String.valueOf(viewModelPhotoIntervalGet));
            }
            if ((dirtyFlags & 0x1000a00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBracketAEB
                        viewModelShowBracketAEB = viewModel.getShowBracketAEB();
                    }
                    updateRegistration(21, viewModelShowBracketAEB);


                    if (viewModelShowBracketAEB != null) {
                        // read viewModel.showBracketAEB.get()
                        viewModelShowBracketAEBGet = viewModelShowBracketAEB.get();
                    }
            }
            if ((dirtyFlags & 0x1000c00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modeEnabled
                        viewModelModeEnabled = viewModel.getModeEnabled();
                    }
                    updateRegistration(22, viewModelModeEnabled);


                    if (viewModelModeEnabled != null) {
                        // read viewModel.modeEnabled.get()
                        viewModelModeEnabledGet = viewModelModeEnabled.get();
                    }
            }
            // delayTimerSelectIndex2 and the reads that follow are fetched directly from the view
            // model. Each is guarded by its own property bit from 24 to 35 together with bits 23
            // and 36.
            if ((dirtyFlags & 0x1400800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delayTimerSelectIndex2
                        viewModelDelayTimerSelectIndexGet = viewModel.getDelayTimerSelectIndex2();
                    }
            }
            if ((dirtyFlags & 0x1002800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentType
                        viewModelContentTypeGet = viewModel.getContentType();
                    }
            }
            if ((dirtyFlags & 0x1001800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelModeGet = viewModel.getMode();
                    }
            }
            if ((dirtyFlags & 0x1080800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bracketEv
                        viewModelBracketEvGet = viewModel.getBracketEv();
                    }
            }
            if ((dirtyFlags & 0x1040800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aebList2
                        viewModelAebList = viewModel.getAebList2();
                    }
            }
            if ((dirtyFlags & 0x1010800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aebSelectIndex2
                        viewModelAebSelectIndexGet = viewModel.getAebSelectIndex2();
                    }
            }
            if ((dirtyFlags & 0x1020800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemSelectedListener
                        viewModelItemSelectedListener = viewModel.getItemSelectedListener();
                    }
            }
            if ((dirtyFlags & 0x1008800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.opticalFlowChecked
                        viewModelOpticalFlowCheckedGet = viewModel.getOpticalFlowChecked();
                    }
            }
            if ((dirtyFlags & 0x1004800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rawEnable
                        viewModelRawEnableGet = viewModel.getRawEnable();
                    }
            }
            if ((dirtyFlags & 0x1800800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delayTimerList2
                        viewModelDelayTimerList = viewModel.getDelayTimerList2();
                    }
            }
        }
        // The apply phase starts here. The ints read from the show observables go straight to
        // setVisibility, so they must be View visibility constants. With no view model, 0 makes
        // each row visible.
        if ((dirtyFlags & 0x1000800010L) != 0) {
            this.dividerPhotoBracketEvStep.setVisibility(viewModelShowBracketEvStepGet);
            this.layoutPhotoBracketEvStep.setVisibility(viewModelShowBracketEvStepGet);
        }
        if ((dirtyFlags & 0x1000802000L) != 0) {
            this.dividerPhotoContentType.setVisibility(viewModelShowContentTypeGet);
            this.layoutPhotoContentType.setVisibility(viewModelShowContentTypeGet);
        }
        if ((dirtyFlags & 0x1000800200L) != 0) {
            this.dividerPhotoOpticalFlow.setVisibility(viewModelShowOpticalFlowGet);
            this.layoutPhotoOpticalFlow.setVisibility(viewModelShowOpticalFlowGet);
        }
        if ((dirtyFlags & 0x1000800020L) != 0) {
            this.dividerPhotoRawType.setVisibility(viewModelShowRawSpinnerGet);
            this.layoutPhotoRawType.setVisibility(viewModelShowRawSpinnerGet);
        }
        if ((dirtyFlags & 0x1000800100L) != 0) {
            this.etPhotoTimelapseInterval.setEnabled(viewModelTimelapseIntervalEnabledGet);
        }
        if ((dirtyFlags & 0x1000800000L) != 0) {
            // The adapter receives the view model itself and runs only when the reference changes
            // or on a full refresh, not when photoInterval changes.
            com.melsatra.pro.ui.binding.BindingAdapters.photoIntervalWatcher(this.etPhotoTimelapseInterval, viewModel);
            this.ivLeftBracketEvStep.setOnClickListener(viewModelOnLeftBracketEvClickAndroidViewViewOnClickListener);
            this.ivRightBracketEvStep.setOnClickListener(viewModelOnRightBracketEvClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1000900000L) != 0) {
            // The field text follows photoInterval (bit 20) and is set separately from the watcher
            // installed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhotoTimelapseInterval, viewModelPhotoIntervalGetJavaLangStringViewModelPhotoIntervalGet);
        }
        if ((dirtyFlags & 0x1000800800L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftBracketEvStep, viewModelBracketEvEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightBracketEvStep, viewModelBracketEvEnabledGet);
            this.sbBracketEvStep.setEnabled(viewModelBracketEvEnabledGet);
        }
        if ((dirtyFlags & 0x1000804000L) != 0) {
            this.layoutPhotoInterval.setVisibility(viewModelShowPhotoIntervalGet);
        }
        if ((dirtyFlags & 0x1000810000L) != 0) {
            // mboundView0 is the root, so a non-visible showPhoto value hides every row, whatever
            // their own visibility values are.
            this.mboundView0.setVisibility(viewModelShowPhotoGet);
        }
        if ((dirtyFlags & 0x1000800001L) != 0) {
            this.mboundView17.setVisibility(viewModelShowPhotoDelayGet);
        }
        if ((dirtyFlags & 0x1000a00000L) != 0) {
            this.mboundView8.setVisibility(viewModelShowBracketAEBGet);
        }
        if ((dirtyFlags & 0x1000801000L) != 0) {
            // The seek bar's maximum, minimum and value come from three separate sources, and each
            // is reapplied only when its own bit is set.
            com.melsatra.pro.ui.binding.BindingAdapters.setDsbMax(this.sbBracketEvStep, viewModelBracketEvMaxValueGet);
        }
        if ((dirtyFlags & 0x1000820000L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setDsbMin(this.sbBracketEvStep, viewModelBracketEvMinValueGet);
        }
        if ((dirtyFlags & 0x1080800000L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setDsbValue(this.sbBracketEvStep, viewModelBracketEvGet);
        }
        if ((dirtyFlags & 0x1100800000L) != 0) {
            // The same formatted string feeds both the seek bar indicator and the text view, so
            // the two cannot disagree.
            com.melsatra.pro.ui.binding.BindingAdapters.setIndicatorFormatter(this.sbBracketEvStep, viewModelTvBracketEvValueJavaLangStringViewModelTvBracketEvValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBracketEvStep, viewModelTvBracketEvValueJavaLangStringViewModelTvBracketEvValue);
        }
        if ((dirtyFlags & 0x1200800000L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbBracketEvStep, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x1000800040L) != 0) {
            this.spPhotoContentType.setEnabled(viewModelContentTypeEnabledGet);
        }
        if ((dirtyFlags & 0x1002800000L) != 0) {
            // Moves the spinner to the view model's content type, using the int as a zero-based
            // adapter position.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spPhotoContentType, viewModelContentTypeGet);
        }
        // This mask is bit 36 alone, so the listeners are installed only on passes after
        // invalidateAll. A new view model does not reinstall them; they need no reinstalling
        // because they read mViewModel when they fire.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // Both the item callback and the nothing-selected callback are null, so the only thing
            // attached to each spinner is its inverse listener.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spPhotoContentType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spPhotoContentTypeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spPhotoMode, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spPhotoModeandroidSelectedItemPositionAttrChanged);
            // No outward checked-change listener is given, so the switches report only through
            // their inverse listeners.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swOpticalFlow, (android.widget.CompoundButton.OnCheckedChangeListener) null, swOpticalFlowandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swPhotoRawType, (android.widget.CompoundButton.OnCheckedChangeListener) null, swPhotoRawTypeandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1000c00000L) != 0) {
            this.spPhotoMode.setEnabled(viewModelModeEnabledGet);
        }
        if ((dirtyFlags & 0x1001800000L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spPhotoMode, viewModelModeGet);
        }
        if ((dirtyFlags & 0x1008800000L) != 0) {
            // Writes the view model's optical flow state into the switch. User toggles travel the
            // other way through swOpticalFlowandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swOpticalFlow, viewModelOpticalFlowCheckedGet);
        }
        if ((dirtyFlags & 0x1000808000L) != 0) {
            this.swOpticalFlow.setEnabled(viewModelOpticalFlowEnabledGet);
        }
        if ((dirtyFlags & 0x1004800000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swPhotoRawType, viewModelRawEnableGet);
        }
        if ((dirtyFlags & 0x1000800400L) != 0) {
            this.swPhotoRawType.setEnabled(viewModelRawSwitchEnabledGet);
        }
        if ((dirtyFlags & 0x1000800002L) != 0) {
            this.wvAeb.setEnabled(viewModelAebEnabledGet);
        }
        if ((dirtyFlags & 0x1010800000L) != 0) {
            // Centers the AEB wheel on the view model's selected index, which is refreshed through
            // property bit 28.
            this.wvAeb.setCenterIndex(viewModelAebSelectIndexGet);
        }
        if ((dirtyFlags & 0x1020800000L) != 0) {
            // One listener object from the view model serves both wheels.
            com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvAeb, viewModelItemSelectedListener);
            com.melsatra.pro.ui.binding.BindingAdapters.setOnWheelItemSelectedListener(this.wvDelayTimer, viewModelItemSelectedListener);
        }
        if ((dirtyFlags & 0x1040800000L) != 0) {
            this.wvAeb.setItems(viewModelAebList);
        }
        if ((dirtyFlags & 0x1000880000L) != 0) {
            // The maximum and minimum selectable indexes of the AEB wheel come from separate
            // observables, so each is applied only when its own bit changes.
            this.wvAeb.setMaxSelectableIndex(viewModelAebMaxSelectableIndex2Get);
        }
        if ((dirtyFlags & 0x1000800008L) != 0) {
            this.wvAeb.setMinSelectableIndex(viewModelAebMinSelectableIndex2Get);
        }
        if ((dirtyFlags & 0x1000800080L) != 0) {
            this.wvDelayTimer.setEnabled(viewModelDelayTimerEnabledGet);
        }
        if ((dirtyFlags & 0x1400800000L) != 0) {
            // The delay wheel's center index, items and selectable range are applied in this
            // order, each under its own mask.
            this.wvDelayTimer.setCenterIndex(viewModelDelayTimerSelectIndexGet);
        }
        if ((dirtyFlags & 0x1800800000L) != 0) {
            this.wvDelayTimer.setItems(viewModelDelayTimerList);
        }
        if ((dirtyFlags & 0x1000840000L) != 0) {
            this.wvDelayTimer.setMaxSelectableIndex(viewModelDelayTimerMaxSelectableIndex2Get);
        }
        if ((dirtyFlags & 0x1000800004L) != 0) {
            this.wvDelayTimer.setMinSelectableIndex(viewModelDelayTimerMinSelectableIndex2Get);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target of the forwarded click. It is replaced on each binding pass that refreshes the
         * holder.
         */
        private com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 value;

        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 value) {
            this.value = value;
            // Returns null for a null view model. The caller then sets a null click listener
            // instead of attaching a holder that has nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while attached, and it is attached only when setValue returned this
            // with a non-null value.
            value.onLeftBracketEvClick(arg0);
        }
    }

    /**
     * Mirror of OnClickListenerImpl for the right arrow. It is held in its own cached field so the
     * two targets never share a holder.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 value;

        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 value) {
            this.value = value;
            // Null in gives null out, so the right arrow's click listener is cleared when no view
            // model is bound.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's right arrow handler.
            value.onRightBracketEvClick(arg0);
        }
    }
}
