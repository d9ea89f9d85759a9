/*
 * Keeps a VideoViewModel and a scroll layout of spinners, switches, a text field, row and divider
 * visibility, and an included bitrate widget binding in sync in both directions. The constructor
 * collects the layout's views into 23 slots and calls invalidateAll. setViewModel and the
 * observables read from the model set bits in mDirtyFlags, through onFieldChange and its per-slot
 * handlers. executeBindings takes and clears those bits under the object lock, re-reads only the
 * model values whose bits are set, re-registers the observables it read, writes the results to the
 * views and then runs the included binding. User edits flow back through the inverse listeners
 * into the model's setters.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each view the constructor receives lives in one fixed slot index, and that index ties together
 * mapBindings, the super constructor arguments and the bindings array reads below.
 */
public class FragmentVideoViewBindingImpl extends FragmentVideoViewBinding  {

    /**
     * Tells mapBindings that the slot 7 container holds an included layout whose own binding goes
     * into slot 21; the argument 23 is the total slot count, the same value passed to mapBindings
     * in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are looked up by id only; slots 16 to 20 and 22 get
     * filled this way and reach the super constructor as plain fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The three parallel arrays each hold one entry, so exactly one layout is included;
        // mapBindings inflates its binding object and stores it at slot 21, which the constructor
        // then casts to WidgetVideoBitrateBinding.
        sIncludes.setIncludes(7, 
            new String[] {"widget_video_bitrate"},
            new int[] {21},
            new int[] {com.melsatra.pro.R.layout.widget_video_bitrate});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.pro.R.id.divider_video_single_lens_resolution, 16);
        sViewsWithIds.put(com.melsatra.pro.R.id.divider_video_stitch_resolution, 17);
        sViewsWithIds.put(com.melsatra.pro.R.id.divider_video_real_time_stitching, 18);
        sViewsWithIds.put(com.melsatra.pro.R.id.divider_video_qr_tag, 19);
        sViewsWithIds.put(com.melsatra.pro.R.id.divider_video_qr_type, 20);
        sViewsWithIds.put(com.melsatra.pro.R.id.sw_video_shallow_track, 22);
    }
    /**
     * Root ScrollView from slot 0; it only has its tag cleared and takes no bound values.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1 container, whose visibility executeBindings sets from showVideo, so it shows or hides
     * everything inside it at once.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included widget from slot 21; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings each pass their call on to it so it never falls out of
     * step with this binding.
     */
    @NonNull
    private final com.melsatra.pro.databinding.WidgetVideoBitrateBinding mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etVideoTimelapseIntervalandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text field's text changes; it reads the current text with getTextString
        // and passes it to setVideoInterval, so user typing reaches the model without any click
        // handler.
        @Override
        public void onChange() {
            // Inverse of viewModel.videoInterval
            //         is viewModel.setVideoInterval((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVideoTimelapseInterval);
            // localize variables for thread safety
            // viewModel
            com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Without a model there is nowhere to store the edit, so the change is dropped and the
            // view keeps the user's text until the next rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setVideoInterval(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener spVideoContentTypeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the item-selected listener that executeBindings attaches; the spinner's
        // current position goes into setContentTypeSelection, the reverse of the
        // setSelectedItemPosition write made during binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentTypeSelection
            //         is viewModel.setContentTypeSelection((int) callbackArg_0)
            int callbackArg_0 = spVideoContentType.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel
            com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // A null model, for example before setViewModel is called or after it is called with
            // null, makes the selection a no-op.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContentTypeSelection(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener spVideoModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the mode spinner: the selected position is an int index into whatever
        // entries the spinner currently shows, passed unchanged to setMode.
        @Override
        public void onChange() {
            // Inverse of viewModel.mode
            //         is viewModel.setMode((int) callbackArg_0)
            int callbackArg_0 = spVideoMode.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel
            com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMode(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener spVideoSingleLensResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the single-lens resolution spinner position back into the model; because the
        // model value is an index, it only stays meaningful while spVideoSingleLensResolution's
        // entries are those last set from the model's list.
        @Override
        public void onChange() {
            // Inverse of viewModel.videoSingleLensResolutionSelection
            //         is viewModel.setVideoSingleLensResolutionSelection((int) callbackArg_0)
            int callbackArg_0 = spVideoSingleLensResolution.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel
            com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setVideoSingleLensResolutionSelection(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener spVideoStitchResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the stitch resolution spinner position back into the model, under the same index
        // rule as the other spinners.
        @Override
        public void onChange() {
            // Inverse of viewModel.videoStitchResolutionSelection
            //         is viewModel.setVideoStitchResolutionSelection((int) callbackArg_0)
            int callbackArg_0 = spVideoStitchResolution.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel
            com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setVideoStitchResolutionSelection(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener swFlatColorModeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the switch's checked state on each toggle and hands it to setFlatColorModeChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.flatColorModeChecked
            //         is viewModel.setFlatColorModeChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = swFlatColorMode.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;

            // Unlike the other listeners this one declares the null flag before the local copy,
            // but both are set before the check, so the behaviour is the same.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFlatColorModeChecked(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener swRealTimeStitchingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Toggling the real-time stitching switch writes isChecked into setRealTimeStitchChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.realTimeStitchChecked
            //         is viewModel.setRealTimeStitchChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = swRealTimeStitching.isChecked();
            // localize variables for thread safety
            // viewModel
            com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRealTimeStitchChecked(callbackArg_0);
            }
        }
    };
    /**
     * Bit set of pending work: bits 0 to 17 are the registered observables in slots 0 to 17, bit
     * 18 the model itself, bits 19 to 25 single model properties, and bit 26 a full refresh; the
     * starting value -1 is replaced by 0x4000000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills an Object array of 23 slots, using
     * the include table and id table above; the private constructor then reads the views out of
     * that array.
     */
    public FragmentVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The value 19 passed to super is the number of observable slots, 0 to 18, matching the cases
     * that onFieldChange handles.
     */
    private FragmentVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts fixes which view each inherited field refers to, so it must
        // follow the field order of the superclass constructor exactly; slot 7 appears both here
        // as a LinearLayout and as the include's container.
        super(bindingComponent, root, 19
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[22]
            );
        // The layout marks bound views with tags so that mapBindings can find them; once the slots
        // are filled, the tags are cleared so the views carry no leftover binding markers.
        this.etVideoTimelapseInterval.setTag(null);
        this.layoutVideoContentType.setTag(null);
        this.layoutVideoFlatColorMode.setTag(null);
        this.layoutVideoInterval.setTag(null);
        this.layoutVideoRealTimeStitching.setTag(null);
        this.layoutVideoRealTimeStitchingSwitch.setTag(null);
        this.layoutVideoSaveOrigin.setTag(null);
        this.layoutVideoSingleLensResolution.setTag(null);
        // Slots 0 and 1 are kept in this class's own fields because the superclass constructor
        // takes no parameter for them.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 21 holds a binding object, not a view, because the include table told mapBindings
        // to bind the included layout there.
        this.mboundView7 = (com.melsatra.pro.databinding.WidgetVideoBitrateBinding) bindings[21];
        // Registers the included binding as a child of this one, so this binding's state can reach
        // it.
        setContainedBinding(this.mboundView7);
        this.spVideoContentType.setTag(null);
        this.spVideoMode.setTag(null);
        this.spVideoSingleLensResolution.setTag(null);
        this.spVideoStitchResolution.setTag(null);
        this.swFlatColorMode.setTag(null);
        this.swRealTimeStitching.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show whatever the
        // layout itself declares.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, any pending bits with bit 26; every mask tested in
     * executeBindings includes 0x4000000, so the next pass re-reads and rewrites everything and
     * also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately or
        // its views would not be refreshed by a full rebind here.
        mboundView7.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if the included binding reports pending
     * work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 73 is accepted; any other id leaves this binding unchanged and returns
     * false so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73: id of the viewModel variable
        if (73 == variableId) {
            // The cast is unchecked, so passing a non-VideoViewModel object under id 73 fails here
            // with a ClassCastException.
            setViewModel((com.melsatra.pro.viewmodel.pro1.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which clears the model; executeBindings then writes the default values 0,
     * false and null, and the inverse listeners ignore user edits.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.VideoViewModel ViewModel) {
        // Slot 18 stores the model itself, so replacing the model drops the listener on the old
        // instance and adds one on the new one; changes from the model then arrive through
        // onFieldChange case 18.
        updateRegistration(18, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 18 appears in every read mask in executeBindings, so a new model causes all of
            // its values to be read again and re-registered, but it does not set bit 26, so the
            // listeners are not attached a second time.
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding that its property 73 has changed, then asks for a
        // rebind.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded to the included binding so its observers share the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot number chooses which handler turns the change into a dirty bit; the casts match the
     * observable types registered in executeBindings, for example slot 5 holds the
     * ObservableArrayList from getSpVideoStitchResolution.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSaveOrigin((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowVideoRealTimeStitching((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowVideo((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowRealTimeStitchingSwitch((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowVideoInterval((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSpVideoStitchResolution((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFlatColorModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelContentTypeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelTimelapseIntervalEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowContentType((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelContentType((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 11 :
                return onChangeViewModelShowFlatColorMode((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelSpVideoSingleLensResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelShowSingleLensResolution((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelSpVideoSingleLensResolution((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 15 :
                return onChangeViewModelModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelRealTimeStitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelSpVideoStitchResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.VideoViewModel) object, fieldId);
        }
        // An unknown slot returns false, which tells the caller not to schedule a rebind.
        return false;
    }
    /**
     * Every handler for slots 0 to 17 follows the same rule: only fieldId 0 marks its bit dirty
     * and returns true to request a rebind; any other fieldId is ignored, so nothing is refreshed
     * for it.
     */
    private boolean onChangeViewModelShowSaveOrigin(androidx.databinding.ObservableInt ViewModelShowSaveOrigin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 makes executeBindings read showSaveOrigin again and reapply the
                    // visibility of its divider and layout, under mask 0x4040001.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVideoRealTimeStitching(androidx.databinding.ObservableInt ViewModelShowVideoRealTimeStitching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVideo(androidx.databinding.ObservableInt ViewModelShowVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRealTimeStitchingSwitch(androidx.databinding.ObservableInt ViewModelShowRealTimeStitchingSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVideoInterval(androidx.databinding.ObservableInt ViewModelShowVideoInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * For list slots such as this one, marking bit 5 makes executeBindings pass the list to
     * setEntries again, which rebuilds the spinner's entries.
     */
    private boolean onChangeViewModelSpVideoStitchResolution(androidx.databinding.ObservableArrayList<String> ViewModelSpVideoStitchResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlatColorModeEnabled(androidx.databinding.ObservableBoolean ViewModelFlatColorModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentTypeEnabled(androidx.databinding.ObservableBoolean ViewModelContentTypeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimelapseIntervalEnabled(androidx.databinding.ObservableBoolean ViewModelTimelapseIntervalEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContentType(androidx.databinding.ObservableInt ViewModelShowContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentType(androidx.databinding.ObservableArrayList<String> ViewModelContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFlatColorMode(androidx.databinding.ObservableInt ViewModelShowFlatColorMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpVideoSingleLensResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpVideoSingleLensResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSingleLensResolution(androidx.databinding.ObservableInt ViewModelShowSingleLensResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 makes executeBindings read the single-lens resolution list again and re-register it
     * in slot 14, then reapply it as entries for spVideoSingleLensResolution.
     */
    private boolean onChangeViewModelSpVideoSingleLensResolution(androidx.databinding.ObservableArrayList<String> ViewModelSpVideoSingleLensResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModeEnabled(androidx.databinding.ObservableBoolean ViewModelModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealTimeStitchEnabled(androidx.databinding.ObservableBoolean ViewModelRealTimeStitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpVideoStitchResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpVideoStitchResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles changes raised by the model object itself, in slot 18: fieldId 0 marks the whole
     * model dirty through bit 18, and each known property id marks one bit between 19 and 25; an
     * unknown id returns false.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.VideoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // For example id 44 sets 0x80000, bit 19, which only masks 0x40c0000 test, so the next
            // pass re-reads getMode and reselects spVideoMode while every other view is left
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    // Id 15 sets bit 20, read under 0x4140000, which updates only the content-type
                    // spinner's selected position.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    // Id 50 sets bit 21, so only the real-time stitching switch's checked state is
                    // rewritten, under mask 0x4240000.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    // Id 72 sets bit 22 and refreshes the stitch resolution selection under mask
                    // 0x4440000.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    // Id 71 sets bit 23, the bit behind the single-lens selection mask 0x4840000.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    // Id 70 sets bit 24, so the next pass re-reads videoInterval and writes it to
                    // the text field under mask 0x5040000.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    // Id 26 sets bit 25, which refreshes only the flat color switch's checked
                    // state under mask 0x6040000.
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads from the model every value whose bits are dirty, then
     * writes each one to its views under the same mask, so a view is only touched when one of its
     * inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or an observable is null; since
        // View.VISIBLE is 0, a missing visibility observable leaves its row visible, and a missing
        // enabled flag disables its control.
        int viewModelShowSaveOriginGet = 0;
        androidx.databinding.ObservableInt viewModelShowSaveOrigin = null;
        int viewModelShowVideoRealTimeStitchingGet = 0;
        androidx.databinding.ObservableInt viewModelShowVideoRealTimeStitching = null;
        int viewModelShowVideoGet = 0;
        androidx.databinding.ObservableInt viewModelShowVideo = null;
        int viewModelShowRealTimeStitchingSwitchGet = 0;
        androidx.databinding.ObservableInt viewModelShowRealTimeStitchingSwitch = null;
        int viewModelShowVideoIntervalGet = 0;
        androidx.databinding.ObservableInt viewModelShowVideoInterval = null;
        androidx.databinding.ObservableArrayList<String> viewModelSpVideoStitchResolution = null;
        androidx.databinding.ObservableBoolean viewModelFlatColorModeEnabled = null;
        boolean viewModelFlatColorModeEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelContentTypeEnabled = null;
        boolean viewModelContentTypeEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelTimelapseIntervalEnabled = null;
        boolean viewModelTimelapseIntervalEnabledGet = false;
        int viewModelMode = 0;
        int viewModelContentTypeSelection = 0;
        java.lang.String viewModelVideoInterval = null;
        androidx.databinding.ObservableInt viewModelShowContentType = null;
        int viewModelShowContentTypeGet = 0;
        androidx.databinding.ObservableArrayList<String> viewModelContentType = null;
        androidx.databinding.ObservableInt viewModelShowFlatColorMode = null;
        int viewModelShowFlatColorModeGet = 0;
        androidx.databinding.ObservableBoolean viewModelSpVideoSingleLensResolutionEnabled = null;
        boolean viewModelSpVideoSingleLensResolutionEnabledGet = false;
        androidx.databinding.ObservableInt viewModelShowSingleLensResolution = null;
        int viewModelShowSingleLensResolutionGet = 0;
        androidx.databinding.ObservableArrayList<String> viewModelSpVideoSingleLensResolution = null;
        androidx.databinding.ObservableBoolean viewModelModeEnabled = null;
        boolean viewModelModeEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelRealTimeStitchEnabled = null;
        boolean viewModelRealTimeStitchEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSpVideoStitchResolutionEnabled = null;
        boolean viewModelSpVideoStitchResolutionEnabledGet = false;
        boolean viewModelFlatColorModeChecked = false;
        int viewModelVideoStitchResolutionSelection = 0;
        int viewModelVideoSingleLensResolutionSelection = 0;
        boolean viewModelRealTimeStitchChecked = false;
        // The model is read once into a local, so every read in this pass uses the same instance
        // even if setViewModel runs at the same time.
        com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModel = mViewModel;

        // 0x7ffffff covers bits 0 to 26, so the read phase is skipped only when no bit at all is
        // set.
        if ((dirtyFlags & 0x7ffffffL) != 0) {


            // Mask 0x4840000 is bit 26, bit 23 and bit 18: the selection is re-read on a full
            // refresh, on property id 71, or when the model is replaced or fully changed.
            if (((dirtyFlags & 0x4840000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.videoSingleLensResolutionSelection
                        viewModelVideoSingleLensResolutionSelection = viewModel.getVideoSingleLensResolutionSelection();
                    }
            }
            // Mask 0x4040001 adds bit 0, so a change inside the showSaveOrigin observable also
            // leads here and re-reads it.
            if (((dirtyFlags & 0x4040001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showSaveOrigin
                        viewModelShowSaveOrigin = viewModel.getShowSaveOrigin();
                    }
                    // The observable is re-registered on every pass in which its bits are set, so
                    // if the model has returned a different ObservableInt instance, slot 0 now
                    // listens to the new one; a null value drops the registration.
                    updateRegistration(0, viewModelShowSaveOrigin);
                    // The value is read after registration, so a change made between the two calls
                    // still sets bit 0 and gets applied on a later pass.
                    if (viewModelShowSaveOrigin != null) {
                        viewModelShowSaveOriginGet = viewModelShowSaveOrigin.get();
                    }
            }
            if (((dirtyFlags & 0x4240000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.realTimeStitchChecked
                        viewModelRealTimeStitchChecked = viewModel.getRealTimeStitchChecked();
                    }
            }
            if (((dirtyFlags & 0x4040002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showVideoRealTimeStitching
                        viewModelShowVideoRealTimeStitching = viewModel.getShowVideoRealTimeStitching();
                    }
                    updateRegistration(1, viewModelShowVideoRealTimeStitching);
                    if (viewModelShowVideoRealTimeStitching != null) {
                        viewModelShowVideoRealTimeStitchingGet = viewModelShowVideoRealTimeStitching.get();
                    }
            }
            if (((dirtyFlags & 0x4040004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showVideo
                        viewModelShowVideo = viewModel.getShowVideo();
                    }
                    updateRegistration(2, viewModelShowVideo);
                    if (viewModelShowVideo != null) {
                        viewModelShowVideoGet = viewModelShowVideo.get();
                    }
            }
            if (((dirtyFlags & 0x4040008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showRealTimeStitchingSwitch
                        viewModelShowRealTimeStitchingSwitch = viewModel.getShowRealTimeStitchingSwitch();
                    }
                    updateRegistration(3, viewModelShowRealTimeStitchingSwitch);
                    if (viewModelShowRealTimeStitchingSwitch != null) {
                        viewModelShowRealTimeStitchingSwitchGet = viewModelShowRealTimeStitchingSwitch.get();
                    }
            }
            if (((dirtyFlags & 0x4040010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showVideoInterval
                        viewModelShowVideoInterval = viewModel.getShowVideoInterval();
                    }
                    updateRegistration(4, viewModelShowVideoInterval);
                    if (viewModelShowVideoInterval != null) {
                        viewModelShowVideoIntervalGet = viewModelShowVideoInterval.get();
                    }
            }
            if (((dirtyFlags & 0x4040020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.spVideoStitchResolution
                        viewModelSpVideoStitchResolution = viewModel.getSpVideoStitchResolution();
                    }
                    // Lists are registered but not read here, because setEntries takes the list
                    // object itself and the spinner reads its items later.
                    updateRegistration(5, viewModelSpVideoStitchResolution);
            }
            if (((dirtyFlags & 0x4040040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.flatColorModeEnabled
                        viewModelFlatColorModeEnabled = viewModel.getFlatColorModeEnabled();
                    }
                    updateRegistration(6, viewModelFlatColorModeEnabled);
                    if (viewModelFlatColorModeEnabled != null) {
                        // read viewModel.flatColorModeEnabled.get()
                        viewModelFlatColorModeEnabledGet = viewModelFlatColorModeEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x4040080L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contentTypeEnabled
                        viewModelContentTypeEnabled = viewModel.getContentTypeEnabled();
                    }
                    updateRegistration(7, viewModelContentTypeEnabled);
                    if (viewModelContentTypeEnabled != null) {
                        // read viewModel.contentTypeEnabled.get()
                        viewModelContentTypeEnabledGet = viewModelContentTypeEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x4040100L) != 0)) {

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
            // Plain model properties such as mode have no slot of their own; they depend on bit 18
            // together with their own bit from onChangeViewModel, for example bit 19 here.
            if (((dirtyFlags & 0x40c0000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
            }
            if (((dirtyFlags & 0x4140000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contentTypeSelection
                        viewModelContentTypeSelection = viewModel.getContentTypeSelection();
                    }
            }
            // Bit 24 plus bit 18 or bit 26 re-reads the interval string, which can be null and is
            // written to the text field as it is.
            if (((dirtyFlags & 0x5040000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.videoInterval
                        viewModelVideoInterval = viewModel.getVideoInterval();
                    }
            }
            if (((dirtyFlags & 0x4040200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showContentType
                        viewModelShowContentType = viewModel.getShowContentType();
                    }
                    updateRegistration(9, viewModelShowContentType);
                    if (viewModelShowContentType != null) {
                        viewModelShowContentTypeGet = viewModelShowContentType.get();
                    }
            }
            if (((dirtyFlags & 0x4040400L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contentType
                        viewModelContentType = viewModel.getContentType();
                    }
                    updateRegistration(10, viewModelContentType);
            }
            if (((dirtyFlags & 0x4040800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showFlatColorMode
                        viewModelShowFlatColorMode = viewModel.getShowFlatColorMode();
                    }
                    updateRegistration(11, viewModelShowFlatColorMode);
                    if (viewModelShowFlatColorMode != null) {
                        viewModelShowFlatColorModeGet = viewModelShowFlatColorMode.get();
                    }
            }
            if (((dirtyFlags & 0x4041000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.spVideoSingleLensResolutionEnabled
                        viewModelSpVideoSingleLensResolutionEnabled = viewModel.getSpVideoSingleLensResolutionEnabled();
                    }
                    updateRegistration(12, viewModelSpVideoSingleLensResolutionEnabled);
                    if (viewModelSpVideoSingleLensResolutionEnabled != null) {
                        // read viewModel.spVideoSingleLensResolutionEnabled.get()
                        viewModelSpVideoSingleLensResolutionEnabledGet = viewModelSpVideoSingleLensResolutionEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x4042000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showSingleLensResolution
                        viewModelShowSingleLensResolution = viewModel.getShowSingleLensResolution();
                    }
                    updateRegistration(13, viewModelShowSingleLensResolution);
                    if (viewModelShowSingleLensResolution != null) {
                        viewModelShowSingleLensResolutionGet = viewModelShowSingleLensResolution.get();
                    }
            }
            if (((dirtyFlags & 0x4044000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.spVideoSingleLensResolution
                        viewModelSpVideoSingleLensResolution = viewModel.getSpVideoSingleLensResolution();
                    }
                    updateRegistration(14, viewModelSpVideoSingleLensResolution);
            }
            if (((dirtyFlags & 0x4048000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.modeEnabled
                        viewModelModeEnabled = viewModel.getModeEnabled();
                    }
                    updateRegistration(15, viewModelModeEnabled);
                    if (viewModelModeEnabled != null) {
                        // read viewModel.modeEnabled.get()
                        viewModelModeEnabledGet = viewModelModeEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x4050000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.realTimeStitchEnabled
                        viewModelRealTimeStitchEnabled = viewModel.getRealTimeStitchEnabled();
                    }
                    updateRegistration(16, viewModelRealTimeStitchEnabled);
                    if (viewModelRealTimeStitchEnabled != null) {
                        // read viewModel.realTimeStitchEnabled.get()
                        viewModelRealTimeStitchEnabledGet = viewModelRealTimeStitchEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x4060000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.spVideoStitchResolutionEnabled
                        viewModelSpVideoStitchResolutionEnabled = viewModel.getSpVideoStitchResolutionEnabled();
                    }
                    updateRegistration(17, viewModelSpVideoStitchResolutionEnabled);
                    if (viewModelSpVideoStitchResolutionEnabled != null) {
                        // read viewModel.spVideoStitchResolutionEnabled.get()
                        viewModelSpVideoStitchResolutionEnabledGet = viewModelSpVideoStitchResolutionEnabled.get();
                    }
            }
            // Mask 0x6040000 joins bit 25 with bit 18 and bit 26, so the switch's checked state
            // follows only the flatColorModeChecked property, not its enabled observable.
            if (((dirtyFlags & 0x6040000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.flatColorModeChecked
                        viewModelFlatColorModeChecked = viewModel.getFlatColorModeChecked();
                    }
            }
            if (((dirtyFlags & 0x4440000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.videoStitchResolutionSelection
                        viewModelVideoStitchResolutionSelection = viewModel.getVideoStitchResolutionSelection();
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so each view is written only from
        // a value read in this pass.
        if ((dirtyFlags & 0x4040200L) != 0) {

            // The divider and its layout share one int, so they always show or hide together; the
            // int goes straight to setVisibility, so the model has to supply one of the View
            // visibility constants.
            this.dividerVideoContentType.setVisibility(viewModelShowContentTypeGet);
            this.layoutVideoContentType.setVisibility(viewModelShowContentTypeGet);
        }
        if ((dirtyFlags & 0x4040008L) != 0) {

            this.dividerVideoRealTimeStitchingSwitch.setVisibility(viewModelShowRealTimeStitchingSwitchGet);
            this.layoutVideoRealTimeStitchingSwitch.setVisibility(viewModelShowRealTimeStitchingSwitchGet);
        }
        if ((dirtyFlags & 0x4040001L) != 0) {

            this.dividerVideoSaveOrigin.setVisibility(viewModelShowSaveOriginGet);
            this.layoutVideoSaveOrigin.setVisibility(viewModelShowSaveOriginGet);
        }
        if ((dirtyFlags & 0x4042000L) != 0) {

            this.dividerVideoSingleLensResolution.setVisibility(viewModelShowSingleLensResolutionGet);
            this.layoutVideoSingleLensResolution.setVisibility(viewModelShowSingleLensResolutionGet);
        }
        if ((dirtyFlags & 0x4040100L) != 0) {

            this.etVideoTimelapseInterval.setEnabled(viewModelTimelapseIntervalEnabledGet);
        }
        // When the model's string matches the text already in the field,
        // TextViewBindingAdapter.setText leaves the field alone, which keeps an edit that went
        // back through the inverse listener from being rewritten and moving the cursor.
        if ((dirtyFlags & 0x5040000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVideoTimelapseInterval, viewModelVideoInterval);
        }
        // Mask 0x4040000 is bit 18 and bit 26 only, so the custom text watcher adapter and the
        // included binding's model are updated only when the model object is replaced, fully
        // changed or fully refreshed.
        if ((dirtyFlags & 0x4040000L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.videoIntervalWatcher(this.etVideoTimelapseInterval, viewModel);
            // The included binding gets the same model before executeBindingsOn runs it at the end
            // of this pass.
            this.mboundView7.setViewModel(viewModel);
        }
        // Bit 26 alone gates this block, so the inverse listeners are attached only after the
        // constructor or invalidateAll, not on every model change.
        if ((dirtyFlags & 0x4000000L) != 0) {

            // The three null callbacks leave only the inverse listener attached, so text changes
            // are reported to the model and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVideoTimelapseInterval, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVideoTimelapseIntervalandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoContentType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoContentTypeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoMode, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoModeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoSingleLensResolution, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoSingleLensResolutionandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoStitchResolution, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoStitchResolutionandroidSelectedItemPositionAttrChanged);
            // For switches, a null OnCheckedChangeListener means only the inverse listener reacts
            // to toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swFlatColorMode, (android.widget.CompoundButton.OnCheckedChangeListener)null, swFlatColorModeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swRealTimeStitching, (android.widget.CompoundButton.OnCheckedChangeListener)null, swRealTimeStitchingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x4040800L) != 0) {

            this.layoutVideoFlatColorMode.setVisibility(viewModelShowFlatColorModeGet);
        }
        if ((dirtyFlags & 0x4040010L) != 0) {

            this.layoutVideoInterval.setVisibility(viewModelShowVideoIntervalGet);
        }
        if ((dirtyFlags & 0x4040002L) != 0) {

            this.layoutVideoRealTimeStitching.setVisibility(viewModelShowVideoRealTimeStitchingGet);
        }
        if ((dirtyFlags & 0x4040004L) != 0) {

            this.mboundView1.setVisibility(viewModelShowVideoGet);
        }
        if ((dirtyFlags & 0x4040080L) != 0) {

            this.spVideoContentType.setEnabled(viewModelContentTypeEnabledGet);
        }
        // Entries are set before the selection block below, so within one pass the selected
        // position refers to the new list.
        if ((dirtyFlags & 0x4040400L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoContentType, viewModelContentType);
        }
        // Writing the position here calls back into the item-selected listener, which then passes
        // the same position back to setContentTypeSelection.
        if ((dirtyFlags & 0x4140000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoContentType, viewModelContentTypeSelection);
        }
        if ((dirtyFlags & 0x4048000L) != 0) {

            this.spVideoMode.setEnabled(viewModelModeEnabledGet);
        }
        // spVideoMode has no setEntries call here, so its items must come from the layout or from
        // code outside this binding, and the mode index must fit within them.
        if ((dirtyFlags & 0x40c0000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoMode, viewModelMode);
        }
        if ((dirtyFlags & 0x4041000L) != 0) {

            this.spVideoSingleLensResolution.setEnabled(viewModelSpVideoSingleLensResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x4044000L) != 0) {

            // The single-lens list is applied as entries before the selection index is written a
            // few lines below, so the index is applied to the current list.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoSingleLensResolution, viewModelSpVideoSingleLensResolution);
        }
        if ((dirtyFlags & 0x4840000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoSingleLensResolution, viewModelVideoSingleLensResolutionSelection);
        }
        if ((dirtyFlags & 0x4060000L) != 0) {

            this.spVideoStitchResolution.setEnabled(viewModelSpVideoStitchResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x4040020L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoStitchResolution, viewModelSpVideoStitchResolution);
        }
        if ((dirtyFlags & 0x4440000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoStitchResolution, viewModelVideoStitchResolutionSelection);
        }
        // Setting the checked state from the model also triggers the switch's inverse listener,
        // which writes the same value back to setFlatColorModeChecked.
        if ((dirtyFlags & 0x6040000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swFlatColorMode, viewModelFlatColorModeChecked);
        }
        if ((dirtyFlags & 0x4040040L) != 0) {

            this.swFlatColorMode.setEnabled(viewModelFlatColorModeEnabledGet);
        }
        if ((dirtyFlags & 0x4240000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRealTimeStitching, viewModelRealTimeStitchChecked);
        }
        if ((dirtyFlags & 0x4050000L) != 0) {

            this.swRealTimeStitching.setEnabled(viewModelRealTimeStitchEnabledGet);
        }
        // Runs the included binding's pending work only after this binding has given it the model,
        // so its first pass sees the current model rather than null.
        executeBindingsOn(mboundView7);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showSaveOrigin
        flag 1 (0x2L): viewModel.showVideoRealTimeStitching
        flag 2 (0x4L): viewModel.showVideo
        flag 3 (0x8L): viewModel.showRealTimeStitchingSwitch
        flag 4 (0x10L): viewModel.showVideoInterval
        flag 5 (0x20L): viewModel.spVideoStitchResolution
        flag 6 (0x40L): viewModel.flatColorModeEnabled
        flag 7 (0x80L): viewModel.contentTypeEnabled
        flag 8 (0x100L): viewModel.timelapseIntervalEnabled
        flag 9 (0x200L): viewModel.showContentType
        flag 10 (0x400L): viewModel.contentType
        flag 11 (0x800L): viewModel.showFlatColorMode
        flag 12 (0x1000L): viewModel.spVideoSingleLensResolutionEnabled
        flag 13 (0x2000L): viewModel.showSingleLensResolution
        flag 14 (0x4000L): viewModel.spVideoSingleLensResolution
        flag 15 (0x8000L): viewModel.modeEnabled
        flag 16 (0x10000L): viewModel.realTimeStitchEnabled
        flag 17 (0x20000L): viewModel.spVideoStitchResolutionEnabled
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): viewModel.mode
        flag 20 (0x100000L): viewModel.contentTypeSelection
        flag 21 (0x200000L): viewModel.realTimeStitchChecked
        flag 22 (0x400000L): viewModel.videoStitchResolutionSelection
        flag 23 (0x800000L): viewModel.videoSingleLensResolutionSelection
        flag 24 (0x1000000L): viewModel.videoInterval
        flag 25 (0x2000000L): viewModel.flatColorModeChecked
        flag 26 (0x4000000L): null
    flag mapping end*/
}
