/*
 * Binds a live-stream settings screen, built from spinners, switches, a discrete seek bar, image
 * buttons and text views inside a scroll view, to a LiveStreamViewModelTitan in both directions.
 * setViewModel and onFieldChange never touch views: under the object lock they only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits and
 * clears them, reads only the view-model values whose bits are set, and pushes those values into
 * the matching views. User edits flow back through eight inverse listeners, each of which copies a
 * spinner position or switch state into the view model. Bit 36 forces a full refresh and is the
 * only bit that installs those listeners, while bit 21, set for a new view model, rereads every
 * value.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Adds to the binding base the three containers that have no field there, the cached click stubs,
 * the eight inverse listeners and the dirty-flag word that drives every rebind.
 */
public class FragmentLiveStreamViewTitanBindingImpl extends FragmentLiveStreamViewTitanBinding {

    /**
     * Null because this layout has no included layouts to hand to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven view ids to slots 21 to 27 of the bindings array, so mapBindings finds those
     * views by id. These are the four dividers, the bitrate layout and the two plain labels, and
     * the constructor reads them back from exactly those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance, because every instance of
        // this layout maps the same ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_live_contentType, 21);
        sViewsWithIds.put(R.id.divider_live_bitrate, 22);
        sViewsWithIds.put(R.id.divider_live_framerate, 23);
        sViewsWithIds.put(R.id.divider_live_single_resolution, 24);
        sViewsWithIds.put(R.id.layout_live_bitrate, 25);
        sViewsWithIds.put(R.id.tv_bitrate_name, 26);
        sViewsWithIds.put(R.id.tv_live_url, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1 of the bindings array. executeBindings sets its visibility directly from
     * viewModel.showLive (flag 3).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 5 of the bindings array. Its visibility follows viewModel.showLiveFormat (flag 1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOnRightBitrateClickAndroidViewViewOnClickListener;
    /**
     * The right and left bitrate click stubs are created lazily, on the first pass that has a view
     * model. They are then reused on every later pass, and setValue repoints them at whatever view
     * model is current.
     */
    private OnClickListenerImpl1 mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener spLiveContentTypeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the content-type spinner's selection changes. It reads the new position
        // straight from the widget and hands it to setContentTypeSelection, and the user's choice
        // is dropped when no view model is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentTypeSelection
            int viewModelContentTypeSelection = spLiveContentType.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            // The test uses the local copy taken above. The setter below therefore runs on the
            // same object that was checked, even if mViewModel is replaced in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model then notifies contentTypeSelection, onChangeViewModel sets
                // flag 25 (0x2000000). The next pass matches mask 0x1002200000 and writes the
                // position back to the spinner.
                viewModel.setContentTypeSelection(((int) viewModelContentTypeSelection));
            }
        }
    };
    /**
     * Inverse listener for the format spinner. It is installed only on a pass that carries flag
     * 36, alongside the seven other inverse listeners.
     */
    private androidx.databinding.InverseBindingListener spLiveFormatandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the format spinner's current position into viewModel.formatSelection.
        @Override
        public void onChange() {
            // Inverse of viewModel.formatSelection
            int viewModelFormatSelection = spLiveFormat.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A formatSelection notification maps to flag 27 (0x8000000). The spinner is then
                // reselected through mask 0x1008200000.
                viewModel.setFormatSelection(((int) viewModelFormatSelection));
            }
        }
    };
    /**
     * Inverse listener for the mode spinner. The forward direction is applied at the mode block
     * near the end of executeBindings.
     */
    private androidx.databinding.InverseBindingListener spLiveModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds the mode spinner's position into viewModel.mode. The position is an index into the
        // spinner's entries, which this binding never sets for this spinner.
        @Override
        public void onChange() {
            // Inverse of viewModel.mode
            int viewModelMode = spLiveMode.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A mode notification maps to flag 24 (0x1000000). The forward pass then applies
                // the same value through setSelectedItemPosition, so a round trip settles on one
                // position.
                viewModel.setMode(((int) viewModelMode));
            }
        }
    };
    /**
     * Inverse listener for the projection spinner, which pairs with flag 26 in the forward
     * direction.
     */
    private androidx.databinding.InverseBindingListener spLiveProjectionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the projection spinner's position into viewModel.projectionSelection. Nothing is
        // written while mViewModel is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.projectionSelection
            int viewModelProjectionSelection = spLiveProjection.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A projectionSelection notification maps to flag 26 (0x4000000). The spinner is
                // then reselected through mask 0x1004200000.
                viewModel.setProjectionSelection(((int) viewModelProjectionSelection));
            }
        }
    };
    /**
     * Inverse listener for the single-lens resolution spinner. Its entries come from the
     * observable list registered at local id 11.
     */
    private androidx.databinding.InverseBindingListener spLiveSingleLensResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the single-lens spinner's position into viewModel.singleResolutionSelection.
        @Override
        public void onChange() {
            // Inverse of viewModel.singleResolutionSelection
            int viewModelSingleResolutionSelection = spLiveSingleLensResolution.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A singleResolutionSelection notification maps to flag 32 (0x100000000). The
                // spinner is then reselected through mask 0x1100200000.
                viewModel.setSingleResolutionSelection(((int) viewModelSingleResolutionSelection));
            }
        }
    };
    /**
     * Inverse listener for the stitch resolution spinner. Its entries come from the list
     * registered at local id 14.
     */
    private androidx.databinding.InverseBindingListener spLiveStitchResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the stitch resolution spinner's position into
        // viewModel.stitchResolutionSelection.
        @Override
        public void onChange() {
            // Inverse of viewModel.stitchResolutionSelection
            int viewModelStitchResolutionSelection = spLiveStitchResolution.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A stitchResolutionSelection notification maps to flag 28 (0x10000000). The
                // spinner is then reselected through mask 0x1010200000.
                viewModel.setStitchResolutionSelection(((int) viewModelStitchResolutionSelection));
            }
        }
    };
    /**
     * Inverse listener for the save-origin switch. It is attached through
     * CompoundButtonBindingAdapter.setListeners with no separate change callback.
     */
    private androidx.databinding.InverseBindingListener swLiveSaveOriginandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads isChecked from the switch and passes it to setSaveOriginChecked. Clickable and
        // enabled state come from other flags, 0 and 4.
        @Override
        public void onChange() {
            // Inverse of viewModel.saveOriginChecked
            boolean viewModelSaveOriginChecked = swLiveSaveOrigin.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A saveOriginChecked notification maps to flag 34 (0x400000000). The switch is
                // then re-checked through mask 0x1400200000.
                viewModel.setSaveOriginChecked(viewModelSaveOriginChecked);
            }
        }
    };
    /**
     * Inverse listener for the save-stitch switch, the twin of the save-origin listener above.
     */
    private androidx.databinding.InverseBindingListener swLiveSaveStitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the save-stitch switch's checked state into viewModel.saveStitchChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.saveStitchChecked
            boolean viewModelSaveStitchChecked = swLiveSaveStitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A saveStitchChecked notification maps to flag 35 (0x800000000). The switch is
                // then re-checked through mask 0x1800200000.
                viewModel.setSaveStitchChecked(viewModelSaveStitchChecked);
            }
        }
    };

    /**
     * Public entry point that builds the bindings array. mapBindings walks root and fills 28
     * slots, numbered 0 to 27, with the views it finds; slots 21 to 27 come from sViewsWithIds.
     */
    public FragmentLiveStreamViewTitanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor. That constructor needs the filled array before the
        // superclass can receive its views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and distributes its slots to the superclass view fields and to this
     * class's three container fields.
     */
    private FragmentLiveStreamViewTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 is the number of local observable slots, ids 0 to 23, which matches the cases in
        // onFieldChange and the ids passed to updateRegistration. The casts after it must follow
        // the base constructor's parameter order, and each slot must hold a view of the cast type.
        super(bindingComponent, root, 24
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[11]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag on each bound view once mapBindings has collected the views.
        this.ivLeftLiveBitrate.setTag(null);
        this.ivLiveArrow.setTag(null);
        this.ivRightLiveBitrate.setTag(null);
        this.layoutLiveFramerate.setTag(null);
        this.layoutLiveSingleLensResolution.setTag(null);
        this.layoutLiveStreamingUrl.setTag(null);
        // Slot 0 is the root ScrollView. It gets no binding of its own in executeBindings.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.sbLiveBitrate.setTag(null);
        this.spLiveContentType.setTag(null);
        this.spLiveFormat.setTag(null);
        this.spLiveMode.setTag(null);
        this.spLiveProjection.setTag(null);
        this.spLiveSingleLensResolution.setTag(null);
        this.spLiveStitchResolution.setTag(null);
        this.swLiveSaveOrigin.setTag(null);
        this.swLiveSaveStitch.setTag(null);
        this.tvLiveBitrate.setTag(null);
        this.tvLiveFramerate.setTag(null);
        this.tvLiveUrlValue.setTag(null);
        // Ties this binding object to the root view, so the root can later lead back to this
        // binding.
        setRootTag(root);
        // Sets flag 36, so the first executeBindings reads every value and installs the inverse
        // listeners. This replaces the all-ones value from the field initializer, which never
        // reaches a pass because the initializer runs before this body.
        invalidateAll();
    }

    /**
     * Marks the whole layout stale by writing flag 36 alone. Every condition in executeBindings
     * includes that bit, so the next pass rereads and reapplies everything.
     */
    @Override
    public void invalidateAll() {
        // Assignment, not OR: any pending bits are overwritten, which is harmless because flag 36
        // already covers them.
        synchronized(this) {
                mDirtyFlags = 0x1000000000L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether a rebind is pending. It is true whenever any dirty bit, 0 to 36, is still
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that the setters and executeBindings use, so it
        // sees their latest writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that binds variables by numeric id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 is the only id this layout accepts, and it is routed to setViewModel with a cast.
        // Any other object passed under id 73 will fail that cast.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model; null is allowed. The view-model-dependent views are refreshed on
     * the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan ViewModel) {
        // Registers the new view model as observable slot 21, so its property notifications reach
        // onFieldChange case 21. Passing null drops the old registration.
        updateRegistration(21, ViewModel);
        // Stored before the flag is set, so the pass triggered below reads the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 21 appears in every mask in executeBindings except the listener-install mask.
            // The next pass therefore rereads every property, re-registers every observable and
            // resets the click stubs, but leaves the inverse listeners as they are.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(com.melsatra.pro.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a change from registered observable slot localFieldId to the handler for that
     * slot. The slot numbers are the ids passed to updateRegistration in setViewModel and
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 20 and 22 to 23 are the observable fields fetched from the view model; case
        // 21 is the view model itself. Each cast matches the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveOriginClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowLiveFormat((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSpLiveSingleLensResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowLive((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSaveOriginEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowStreamUrlArrow((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelShowFramerate((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSpLiveStitchResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSaveStitchClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSpLiveModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSpLiveFormat((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSpLiveSingleLensResolution((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSaveStitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelSpLiveProjectionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelSpLiveStitchResolution((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowStreamUrl((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelShowSingleResolution((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelSpLiveProjection((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelContentType((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelSpLiveFormatEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelSpContentTypeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan) object, fieldId);
            case 22 :
                return onChangeViewModelEnabledLiveStitchBitrate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelEnabledLayoutLiveStreamingUrl((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 23 marks nothing and reports no change.
        return false;
    }
    /**
     * Each single-value handler below follows one pattern: it reacts only to BR._all, sets one
     * bit, and returns true so a rebind follows. Any other field id returns false with no bit set.
     * Here bit 0 (0x1) sends the next pass through mask 0x1000200001 only, which rereads
     * saveOriginClickable and reapplies setClickable on the save-origin switch.
     */
    private boolean onChangeViewModelSaveOriginClickable(androidx.databinding.ObservableBoolean ViewModelSaveOriginClickable, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2): mask 0x1000200002 rereads showLiveFormat and resets only the visibility of
     * mboundView5.
     */
    private boolean onChangeViewModelShowLiveFormat(androidx.databinding.ObservableInt ViewModelShowLiveFormat, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4): mask 0x1000200004 updates only the enabled state of the single-lens resolution
     * spinner.
     */
    private boolean onChangeViewModelSpLiveSingleLensResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveSingleLensResolutionEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8): mask 0x1000200008 resets only mboundView1's visibility from showLive.
     */
    private boolean onChangeViewModelShowLive(androidx.databinding.ObservableInt ViewModelShowLive, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10): mask 0x1000200010 updates only setEnabled on the save-origin switch.
     */
    private boolean onChangeViewModelSaveOriginEnabled(androidx.databinding.ObservableBoolean ViewModelSaveOriginEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20): mask 0x1000200020 resets only the arrow image's visibility.
     */
    private boolean onChangeViewModelShowStreamUrlArrow(androidx.databinding.ObservableInt ViewModelShowStreamUrlArrow, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40): one bit drives two views. Mask 0x1000200040 sets the framerate divider and the
     * framerate layout to the same visibility value.
     */
    private boolean onChangeViewModelShowFramerate(androidx.databinding.ObservableInt ViewModelShowFramerate, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80): mask 0x1000200080 updates only the stitch resolution spinner's enabled state.
     */
    private boolean onChangeViewModelSpLiveStitchResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveStitchResolutionEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100): mask 0x1000200100 reapplies setClickable on the save-stitch switch.
     */
    private boolean onChangeViewModelSaveStitchClickable(androidx.databinding.ObservableBoolean ViewModelSaveStitchClickable, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200): mask 0x1000200200 updates only the mode spinner's enabled state.
     */
    private boolean onChangeViewModelSpLiveModeEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveModeEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) tracks the format entry list. An item change that notifies with another field
     * id is ignored here. With BR._all, mask 0x1000200400 hands the list to the format spinner's
     * setEntries.
     */
    private boolean onChangeViewModelSpLiveFormat(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveFormat, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800): mask 0x1000200800 reloads the single-lens spinner's entries from the list.
     */
    private boolean onChangeViewModelSpLiveSingleLensResolution(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveSingleLensResolution, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000): mask 0x1000201000 updates setEnabled on the save-stitch switch.
     */
    private boolean onChangeViewModelSaveStitchEnabled(androidx.databinding.ObservableBoolean ViewModelSaveStitchEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000): mask 0x1000202000 updates the projection spinner's enabled state.
     */
    private boolean onChangeViewModelSpLiveProjectionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveProjectionEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000): mask 0x1000204000 reloads the stitch resolution spinner's entries.
     */
    private boolean onChangeViewModelSpLiveStitchResolution(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveStitchResolution, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000): mask 0x1000208000 changes the streaming URL layout's visibility only. Its
     * enabled state sits on the separate bit 23.
     */
    private boolean onChangeViewModelShowStreamUrl(androidx.databinding.ObservableInt ViewModelShowStreamUrl, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000): like bit 6, one value drives two views, here the single-resolution divider
     * and layout.
     */
    private boolean onChangeViewModelShowSingleResolution(androidx.databinding.ObservableInt ViewModelShowSingleResolution, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000): mask 0x1000220000 reloads the projection spinner's entries.
     */
    private boolean onChangeViewModelSpLiveProjection(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveProjection, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000): mask 0x1000240000 reloads the content-type spinner's entries.
     */
    private boolean onChangeViewModelContentType(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelContentType, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000). For example, flipping spLiveFormatEnabled leaves dirtyFlags at 0x80000.
     * The outer test in executeBindings passes, only the block under 0x1000280000 reads the value,
     * and only spLiveFormat.setEnabled runs.
     */
    private boolean onChangeViewModelSpLiveFormatEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveFormatEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000): mask 0x1000300000 updates the content-type spinner's enabled state.
     */
    private boolean onChangeViewModelSpContentTypeEnabled(androidx.databinding.ObservableBoolean ViewModelSpContentTypeEnabled, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the view model object itself. A whole-object change marks bit 21,
     * and each named property maps to its own bit from 24 to 35, so only the views tied to that
     * property are touched.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan ViewModel, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    // Bit 21 is the same bit setViewModel sets, so a BR._all notification from the
                    // view model refreshes every bound value.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.saveStitchChecked) {
            synchronized(this) {
                    // Bit 35: only the save-stitch switch's checked state is reapplied.
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.saveOriginChecked) {
            synchronized(this) {
                    // Bit 34: only the save-origin switch's checked state is reapplied.
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.formatSelection) {
            synchronized(this) {
                    // Bit 27: only the format spinner's selection is reapplied.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.liveUrl) {
            synchronized(this) {
                    // Bit 33: only the URL text is reapplied.
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.stitchResolutionSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.projectionSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.singleResolutionSelection) {
            synchronized(this) {
                    // Bit 32: only the single-lens spinner's selection is reapplied.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.mode) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.liveStitchBitrate) {
            synchronized(this) {
                    // Bit 30 drives two views: mask 0x1040200000 sets the seek bar's progress and
                    // the bitrate label together.
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.liveFramerate) {
            synchronized(this) {
                    // Bit 29: the framerate label is rebuilt from the string resource.
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.contentTypeSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == com.melsatra.pro.BR.progressChangeListener) {
            synchronized(this) {
                    // Bit 31: the seek bar's progress-change listener is fetched again and
                    // reattached.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // A property id with no bound view, or an unknown one, returns false and marks nothing.
        return false;
    }
    /**
     * Bit 22 (0x400000): mask 0x1000600000 enables or disables the two bitrate arrows and the seek
     * bar together.
     */
    private boolean onChangeViewModelEnabledLiveStitchBitrate(androidx.databinding.ObservableBoolean ViewModelEnabledLiveStitchBitrate, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000): mask 0x1000a00000 updates setEnabled on the streaming URL layout.
     */
    private boolean onChangeViewModelEnabledLayoutLiveStreamingUrl(androidx.databinding.ObservableBoolean ViewModelEnabledLayoutLiveStreamingUrl, int fieldId) {
        if (fieldId == com.melsatra.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads from the view model every value whose
     * bit is set, then it writes those values to the views under the same masks, so each view is
     * touched only when one of its inputs is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A notification that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.saveOriginClickable.get()
        boolean viewModelSaveOriginClickableGet = false;
        // viewModel.showLiveFormat
        androidx.databinding.ObservableInt viewModelShowLiveFormat = null;
        // viewModel.saveStitchChecked
        boolean viewModelSaveStitchChecked = false;
        // viewModel.spLiveSingleLensResolutionEnabled.get()
        boolean viewModelSpLiveSingleLensResolutionEnabledGet = false;
        // viewModel.progressChangeListener
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        // viewModel::onRightBitrateClick
        OnClickListenerImpl viewModelOnRightBitrateClickAndroidViewViewOnClickListener = null;
        // viewModel::onLeftBitrateClick
        OnClickListenerImpl1 viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = null;
        // viewModel.showLive.get()
        int viewModelShowLiveGet = 0;
        // viewModel.liveFramerate
        int viewModelLiveFramerate = 0;
        // @string/live_framerate formatted with viewModel.liveFramerate
        java.lang.String tvLiveFramerateAndroidStringLiveFramerateViewModelLiveFramerate = null;
        // viewModel.saveOriginEnabled
        androidx.databinding.ObservableBoolean viewModelSaveOriginEnabled = null;
        // viewModel.saveOriginEnabled.get()
        boolean viewModelSaveOriginEnabledGet = false;
        // viewModel.mode
        int viewModelMode = 0;
        // viewModel.showStreamUrlArrow
        androidx.databinding.ObservableInt viewModelShowStreamUrlArrow = null;
        // viewModel.showStreamUrlArrow.get()
        int viewModelShowStreamUrlArrowGet = 0;
        // viewModel.showFramerate
        androidx.databinding.ObservableInt viewModelShowFramerate = null;
        // viewModel.showFramerate.get()
        int viewModelShowFramerateGet = 0;
        // viewModel.projectionSelection
        int viewModelProjectionSelection = 0;
        // viewModel.spLiveStitchResolutionEnabled
        androidx.databinding.ObservableBoolean viewModelSpLiveStitchResolutionEnabled = null;
        // viewModel.spLiveStitchResolutionEnabled.get()
        boolean viewModelSpLiveStitchResolutionEnabledGet = false;
        // viewModel.saveStitchClickable
        androidx.databinding.ObservableBoolean viewModelSaveStitchClickable = null;
        // viewModel.saveStitchClickable.get()
        boolean viewModelSaveStitchClickableGet = false;
        // viewModel.singleResolutionSelection
        int viewModelSingleResolutionSelection = 0;
        // viewModel.spLiveModeEnabled
        androidx.databinding.ObservableBoolean viewModelSpLiveModeEnabled = null;
        // viewModel.spLiveFormat
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveFormat = null;
        // viewModel.spLiveModeEnabled.get()
        boolean viewModelSpLiveModeEnabledGet = false;
        // viewModel.spLiveSingleLensResolution
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveSingleLensResolution = null;
        // viewModel.saveStitchEnabled
        androidx.databinding.ObservableBoolean viewModelSaveStitchEnabled = null;
        // viewModel.saveStitchEnabled.get()
        boolean viewModelSaveStitchEnabledGet = false;
        // viewModel.stitchResolutionSelection
        int viewModelStitchResolutionSelection = 0;
        // viewModel.spLiveProjectionEnabled
        androidx.databinding.ObservableBoolean viewModelSpLiveProjectionEnabled = null;
        // viewModel.spLiveProjectionEnabled.get()
        boolean viewModelSpLiveProjectionEnabledGet = false;
        // viewModel.spLiveStitchResolution
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveStitchResolution = null;
        // viewModel.contentTypeSelection
        int viewModelContentTypeSelection = 0;
        // viewModel.formatSelection
        int viewModelFormatSelection = 0;
        // viewModel.showStreamUrl.get()
        int viewModelShowStreamUrlGet = 0;
        // viewModel.showSingleResolution
        androidx.databinding.ObservableInt viewModelShowSingleResolution = null;
        // viewModel.showSingleResolution.get()
        int viewModelShowSingleResolutionGet = 0;
        // viewModel.spLiveProjection
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveProjection = null;
        // viewModel.contentType
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelContentType = null;
        // viewModel.spLiveFormatEnabled.get()
        boolean viewModelSpLiveFormatEnabledGet = false;
        // viewModel.spLiveFormatEnabled
        androidx.databinding.ObservableBoolean viewModelSpLiveFormatEnabled = null;
        // viewModel.spContentTypeEnabled.get()
        boolean viewModelSpContentTypeEnabledGet = false;
        // viewModel.spContentTypeEnabled
        androidx.databinding.ObservableBoolean viewModelSpContentTypeEnabled = null;
        // viewModel.saveOriginChecked
        boolean viewModelSaveOriginChecked = false;
        // viewModel.liveStitchBitrate
        int viewModelLiveStitchBitrate = 0;
        // viewModel.enabledLiveStitchBitrate.get()
        boolean viewModelEnabledLiveStitchBitrateGet = false;
        // viewModel.enabledLiveStitchBitrate
        androidx.databinding.ObservableBoolean viewModelEnabledLiveStitchBitrate = null;
        // (viewModel.liveStitchBitrate)+ "Mbps"
        java.lang.String viewModelLiveStitchBitrateJavaLangStringMbps = null;
        // viewModel.enabledLayoutLiveStreamingUrl
        androidx.databinding.ObservableBoolean viewModelEnabledLayoutLiveStreamingUrl = null;
        // viewModel.enabledLayoutLiveStreamingUrl.get()
        boolean viewModelEnabledLayoutLiveStreamingUrlGet = false;
        // viewModel.liveUrl
        java.lang.String viewModelLiveUrl = null;
        // viewModel
        com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModel = mViewModel;
        // viewModel.showLiveFormat.get()
        int viewModelShowLiveFormatGet = 0;
        // viewModel.spLiveSingleLensResolutionEnabled
        androidx.databinding.ObservableBoolean viewModelSpLiveSingleLensResolutionEnabled = null;
        // viewModel.showLive
        androidx.databinding.ObservableInt viewModelShowLive = null;
        // viewModel.saveOriginClickable
        androidx.databinding.ObservableBoolean viewModelSaveOriginClickable = null;
        // viewModel.showStreamUrl
        androidx.databinding.ObservableInt viewModelShowStreamUrl = null;

        // 0x1fffffffffL covers bits 0 to 36, every flag in use. With any bit set, the read phase
        // runs, and locals whose blocks are skipped keep their defaults.
        if ((dirtyFlags & 0x1fffffffffL) != 0) {


            // Each read mask combines bit 36 (full refresh), bit 21 (new view model) and the
            // value's own bit. Here that is bit 35, saveStitchChecked.
            if ((dirtyFlags & 0x1800200000L) != 0) {

                    // With no view model every read is skipped and the defaults apply: false for
                    // flags, 0 for positions and visibility, null for text and lists.
                    if (viewModel != null) {
                        // read viewModel.saveStitchChecked
                        viewModelSaveStitchChecked = viewModel.getSaveStitchChecked();
                    }
            }
            if ((dirtyFlags & 0x1200200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveUrl
                        viewModelLiveUrl = viewModel.getLiveUrl();
                    }
            }
            // For observable fields, the object is fetched, re-registered, and then its value is
            // read.
            if ((dirtyFlags & 0x1000200001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveOriginClickable
                        viewModelSaveOriginClickable = viewModel.getSaveOriginClickable();
                    }
                    // Re-registers slot 0 on the object just fetched. If the view model replaced
                    // the observable, the new one is watched from here on; a null drops the old
                    // registration.
                    updateRegistration(0, viewModelSaveOriginClickable);


                    // A null observable leaves the clickable flag at false.
                    if (viewModelSaveOriginClickable != null) {
                        // read viewModel.saveOriginClickable.get()
                        viewModelSaveOriginClickableGet = viewModelSaveOriginClickable.get();
                    }
            }
            if ((dirtyFlags & 0x1000200002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLiveFormat
                        viewModelShowLiveFormat = viewModel.getShowLiveFormat();
                    }
                    // A null observable leaves the visibility at 0, which equals View.VISIBLE, so
                    // the container shows by default.
                    updateRegistration(1, viewModelShowLiveFormat);


                    if (viewModelShowLiveFormat != null) {
                        // read viewModel.showLiveFormat.get()
                        viewModelShowLiveFormatGet = viewModelShowLiveFormat.get();
                    }
            }
            if ((dirtyFlags & 0x1000200004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveSingleLensResolutionEnabled
                        viewModelSpLiveSingleLensResolutionEnabled = viewModel.getSpLiveSingleLensResolutionEnabled();
                    }
                    updateRegistration(2, viewModelSpLiveSingleLensResolutionEnabled);


                    if (viewModelSpLiveSingleLensResolutionEnabled != null) {
                        // read viewModel.spLiveSingleLensResolutionEnabled.get()
                        viewModelSpLiveSingleLensResolutionEnabledGet = viewModelSpLiveSingleLensResolutionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000200008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLive
                        viewModelShowLive = viewModel.getShowLive();
                    }
                    updateRegistration(3, viewModelShowLive);


                    if (viewModelShowLive != null) {
                        // read viewModel.showLive.get()
                        viewModelShowLiveGet = viewModelShowLive.get();
                    }
            }
            // The framerate reads as 0 when no view model is bound, and the label is still
            // formatted from that 0.
            if ((dirtyFlags & 0x1020200000L) != 0) {

                    // The int is passed as the format argument of the live_framerate string
                    // resource; the resulting text is applied in the write phase below.
                    if (viewModel != null) {
                        // read viewModel.liveFramerate
                        viewModelLiveFramerate = viewModel.getLiveFramerate();
                    }


                    // read @string/live_framerate
                    tvLiveFramerateAndroidStringLiveFramerateViewModelLiveFramerate = tvLiveFramerate.getResources().getString(R.string.live_framerate, viewModelLiveFramerate);
            }
            if ((dirtyFlags & 0x1000200010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveOriginEnabled
                        viewModelSaveOriginEnabled = viewModel.getSaveOriginEnabled();
                    }
                    updateRegistration(4, viewModelSaveOriginEnabled);


                    if (viewModelSaveOriginEnabled != null) {
                        // read viewModel.saveOriginEnabled.get()
                        viewModelSaveOriginEnabledGet = viewModelSaveOriginEnabled.get();
                    }
            }
            // Mode is a plain property tracked by bit 24, not an observable field, so there is no
            // updateRegistration here.
            if ((dirtyFlags & 0x1001200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
            }
            if ((dirtyFlags & 0x1000200020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStreamUrlArrow
                        viewModelShowStreamUrlArrow = viewModel.getShowStreamUrlArrow();
                    }
                    updateRegistration(5, viewModelShowStreamUrlArrow);


                    if (viewModelShowStreamUrlArrow != null) {
                        // read viewModel.showStreamUrlArrow.get()
                        viewModelShowStreamUrlArrowGet = viewModelShowStreamUrlArrow.get();
                    }
            }
            // Fetches the seek bar listener from the view model; it is attached in the write
            // phase.
            if ((dirtyFlags & 0x1080200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            // No per-value bit here, only bits 21 and 36, so the click stubs are re-bound only for
            // a new view model or a full refresh.
            if ((dirtyFlags & 0x1000200000L) != 0) {

                    // Without a view model both locals stay null, and the write phase clears the
                    // arrows' click listeners.
                    if (viewModel != null) {
                        // read viewModel::onRightBitrateClick
                        viewModelOnRightBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnRightBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRightBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLeftBitrateClick
                        viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1000200040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFramerate
                        viewModelShowFramerate = viewModel.getShowFramerate();
                    }
                    updateRegistration(6, viewModelShowFramerate);


                    if (viewModelShowFramerate != null) {
                        // read viewModel.showFramerate.get()
                        viewModelShowFramerateGet = viewModelShowFramerate.get();
                    }
            }
            if ((dirtyFlags & 0x1004200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectionSelection
                        viewModelProjectionSelection = viewModel.getProjectionSelection();
                    }
            }
            if ((dirtyFlags & 0x1000200080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveStitchResolutionEnabled
                        viewModelSpLiveStitchResolutionEnabled = viewModel.getSpLiveStitchResolutionEnabled();
                    }
                    updateRegistration(7, viewModelSpLiveStitchResolutionEnabled);


                    if (viewModelSpLiveStitchResolutionEnabled != null) {
                        // read viewModel.spLiveStitchResolutionEnabled.get()
                        viewModelSpLiveStitchResolutionEnabledGet = viewModelSpLiveStitchResolutionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000200100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveStitchClickable
                        viewModelSaveStitchClickable = viewModel.getSaveStitchClickable();
                    }
                    updateRegistration(8, viewModelSaveStitchClickable);


                    if (viewModelSaveStitchClickable != null) {
                        // read viewModel.saveStitchClickable.get()
                        viewModelSaveStitchClickableGet = viewModelSaveStitchClickable.get();
                    }
            }
            if ((dirtyFlags & 0x1100200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleResolutionSelection
                        viewModelSingleResolutionSelection = viewModel.getSingleResolutionSelection();
                    }
            }
            if ((dirtyFlags & 0x1000200200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveModeEnabled
                        viewModelSpLiveModeEnabled = viewModel.getSpLiveModeEnabled();
                    }
                    updateRegistration(9, viewModelSpLiveModeEnabled);


                    if (viewModelSpLiveModeEnabled != null) {
                        // read viewModel.spLiveModeEnabled.get()
                        viewModelSpLiveModeEnabledGet = viewModelSpLiveModeEnabled.get();
                    }
            }
            // Entry lists are registered but not read with get; the list object itself is handed
            // to the spinner's setEntries.
            if ((dirtyFlags & 0x1000200400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveFormat
                        viewModelSpLiveFormat = viewModel.getSpLiveFormat();
                    }
                    // Registering slot 10 is what lets a change to the format list reach
                    // onFieldChange case 10.
                    updateRegistration(10, viewModelSpLiveFormat);
            }
            if ((dirtyFlags & 0x1000200800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveSingleLensResolution
                        viewModelSpLiveSingleLensResolution = viewModel.getSpLiveSingleLensResolution();
                    }
                    updateRegistration(11, viewModelSpLiveSingleLensResolution);
            }
            if ((dirtyFlags & 0x1000201000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveStitchEnabled
                        viewModelSaveStitchEnabled = viewModel.getSaveStitchEnabled();
                    }
                    updateRegistration(12, viewModelSaveStitchEnabled);


                    if (viewModelSaveStitchEnabled != null) {
                        // read viewModel.saveStitchEnabled.get()
                        viewModelSaveStitchEnabledGet = viewModelSaveStitchEnabled.get();
                    }
            }
            // Stitch resolution selection is a view-model property on bit 28.
            if ((dirtyFlags & 0x1010200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stitchResolutionSelection
                        viewModelStitchResolutionSelection = viewModel.getStitchResolutionSelection();
                    }
            }
            if ((dirtyFlags & 0x1000202000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveProjectionEnabled
                        viewModelSpLiveProjectionEnabled = viewModel.getSpLiveProjectionEnabled();
                    }
                    updateRegistration(13, viewModelSpLiveProjectionEnabled);


                    if (viewModelSpLiveProjectionEnabled != null) {
                        // read viewModel.spLiveProjectionEnabled.get()
                        viewModelSpLiveProjectionEnabledGet = viewModelSpLiveProjectionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000204000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveStitchResolution
                        viewModelSpLiveStitchResolution = viewModel.getSpLiveStitchResolution();
                    }
                    updateRegistration(14, viewModelSpLiveStitchResolution);
            }
            if ((dirtyFlags & 0x1002200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentTypeSelection
                        viewModelContentTypeSelection = viewModel.getContentTypeSelection();
                    }
            }
            if ((dirtyFlags & 0x1008200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formatSelection
                        viewModelFormatSelection = viewModel.getFormatSelection();
                    }
            }
            // showStreamUrl is on its own slot, 15, separate from the enabled flag on slot 23, so
            // visibility and enabled state update independently.
            if ((dirtyFlags & 0x1000208000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStreamUrl
                        viewModelShowStreamUrl = viewModel.getShowStreamUrl();
                    }
                    updateRegistration(15, viewModelShowStreamUrl);


                    if (viewModelShowStreamUrl != null) {
                        // read viewModel.showStreamUrl.get()
                        viewModelShowStreamUrlGet = viewModelShowStreamUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1000210000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSingleResolution
                        viewModelShowSingleResolution = viewModel.getShowSingleResolution();
                    }
                    updateRegistration(16, viewModelShowSingleResolution);


                    if (viewModelShowSingleResolution != null) {
                        // read viewModel.showSingleResolution.get()
                        viewModelShowSingleResolutionGet = viewModelShowSingleResolution.get();
                    }
            }
            if ((dirtyFlags & 0x1000220000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveProjection
                        viewModelSpLiveProjection = viewModel.getSpLiveProjection();
                    }
                    updateRegistration(17, viewModelSpLiveProjection);
            }
            if ((dirtyFlags & 0x1000240000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentType
                        viewModelContentType = viewModel.getContentType();
                    }
                    updateRegistration(18, viewModelContentType);
            }
            if ((dirtyFlags & 0x1000280000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveFormatEnabled
                        viewModelSpLiveFormatEnabled = viewModel.getSpLiveFormatEnabled();
                    }
                    updateRegistration(19, viewModelSpLiveFormatEnabled);


                    if (viewModelSpLiveFormatEnabled != null) {
                        // read viewModel.spLiveFormatEnabled.get()
                        viewModelSpLiveFormatEnabledGet = viewModelSpLiveFormatEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000300000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spContentTypeEnabled
                        viewModelSpContentTypeEnabled = viewModel.getSpContentTypeEnabled();
                    }
                    updateRegistration(20, viewModelSpContentTypeEnabled);


                    if (viewModelSpContentTypeEnabled != null) {
                        // read viewModel.spContentTypeEnabled.get()
                        viewModelSpContentTypeEnabledGet = viewModelSpContentTypeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1400200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveOriginChecked
                        viewModelSaveOriginChecked = viewModel.getSaveOriginChecked();
                    }
            }
            // The enabled flag for the bitrate controls is read once and shared by the three views
            // it drives.
            if ((dirtyFlags & 0x1000600000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledLiveStitchBitrate
                        viewModelEnabledLiveStitchBitrate = viewModel.getEnabledLiveStitchBitrate();
                    }
                    updateRegistration(22, viewModelEnabledLiveStitchBitrate);


                    if (viewModelEnabledLiveStitchBitrate != null) {
                        // read viewModel.enabledLiveStitchBitrate.get()
                        viewModelEnabledLiveStitchBitrateGet = viewModelEnabledLiveStitchBitrate.get();
                    }
            }
            // The bitrate int becomes both the seek bar's progress and the label text.
            if ((dirtyFlags & 0x1040200000L) != 0) {

                    // When no view model is bound the bitrate stays 0, so the label shows 0Mbps.
                    if (viewModel != null) {
                        // read viewModel.liveStitchBitrate
                        viewModelLiveStitchBitrate = viewModel.getLiveStitchBitrate();
                    }


                    // read (viewModel.liveStitchBitrate)+ "Mbps"
                    viewModelLiveStitchBitrateJavaLangStringMbps = (viewModelLiveStitchBitrate) + ("Mbps");
            }
            // 0xa00000 is bits 21 and 23, the new view model plus enabledLayoutLiveStreamingUrl.
            if ((dirtyFlags & 0x1000a00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledLayoutLiveStreamingUrl
                        viewModelEnabledLayoutLiveStreamingUrl = viewModel.getEnabledLayoutLiveStreamingUrl();
                    }
                    updateRegistration(23, viewModelEnabledLayoutLiveStreamingUrl);


                    if (viewModelEnabledLayoutLiveStreamingUrl != null) {
                        // read viewModel.enabledLayoutLiveStreamingUrl.get()
                        viewModelEnabledLayoutLiveStreamingUrlGet = viewModelEnabledLayoutLiveStreamingUrl.get();
                    }
            }
        }
        // Write phase: each block repeats the mask of the read block that produced its value, so a
        // view is written only after its inputs were read in this same pass.
        if ((dirtyFlags & 0x1000200040L) != 0) {

                // setVisibility gets the view model's int unchanged, so the view model must supply
                // one of View.VISIBLE, INVISIBLE or GONE.
                this.dividerLiveFramerate.setVisibility(viewModelShowFramerateGet);
                this.layoutLiveFramerate.setVisibility(viewModelShowFramerateGet);
        }
        if ((dirtyFlags & 0x1000210000L) != 0) {

                this.dividerLiveSingleLensResolution.setVisibility(viewModelShowSingleResolutionGet);
                this.layoutLiveSingleLensResolution.setVisibility(viewModelShowSingleResolutionGet);
        }
        if ((dirtyFlags & 0x1000600000L) != 0) {

                // The two image views go through the app's BindingAdapters.setEnabled, while the
                // seek bar uses its own setEnabled; all three follow one flag.
                com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftLiveBitrate, viewModelEnabledLiveStitchBitrateGet);
                com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightLiveBitrate, viewModelEnabledLiveStitchBitrateGet);
                this.sbLiveBitrate.setEnabled(viewModelEnabledLiveStitchBitrateGet);
        }
        if ((dirtyFlags & 0x1000200000L) != 0) {

                // Receives the stub prepared in the read phase, or null when no view model is
                // bound.
                this.ivLeftLiveBitrate.setOnClickListener(viewModelOnLeftBitrateClickAndroidViewViewOnClickListener);
                this.ivRightLiveBitrate.setOnClickListener(viewModelOnRightBitrateClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1000200020L) != 0) {

                this.ivLiveArrow.setVisibility(viewModelShowStreamUrlArrowGet);
        }
        // The streaming URL layout is enabled here under bit 23, and its visibility is set in the
        // next block under bit 15.
        if ((dirtyFlags & 0x1000a00000L) != 0) {

                this.layoutLiveStreamingUrl.setEnabled(viewModelEnabledLayoutLiveStreamingUrlGet);
        }
        if ((dirtyFlags & 0x1000208000L) != 0) {

                this.layoutLiveStreamingUrl.setVisibility(viewModelShowStreamUrlGet);
        }
        if ((dirtyFlags & 0x1000200008L) != 0) {

                // mboundView1's visibility follows showLive (bit 3).
                this.mboundView1.setVisibility(viewModelShowLiveGet);
        }
        if ((dirtyFlags & 0x1000200002L) != 0) {

                // mboundView5's visibility follows showLiveFormat (bit 1).
                this.mboundView5.setVisibility(viewModelShowLiveFormatGet);
        }
        if ((dirtyFlags & 0x1040200000L) != 0) {

                // For example, a bitrate of 20 sets progress 20 and shows the text 20Mbps.
                this.sbLiveBitrate.setProgress(viewModelLiveStitchBitrate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveBitrate, viewModelLiveStitchBitrateJavaLangStringMbps);
        }
        if ((dirtyFlags & 0x1080200000L) != 0) {

                // Reattached only when bit 31, 21 or 36 is set, so ordinary progress updates do
                // not replace the listener.
                com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbLiveBitrate, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x1000300000L) != 0) {

                this.spLiveContentType.setEnabled(viewModelSpContentTypeEnabledGet);
        }
        // Entries are applied before the selection block that follows, so the selected position is
        // set against the current list.
        if ((dirtyFlags & 0x1000240000L) != 0) {

                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveContentType, viewModelContentType);
        }
        if ((dirtyFlags & 0x1002200000L) != 0) {

                // Pushes viewModel.contentTypeSelection into the spinner; the inverse listener
                // later reports user changes back.
                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveContentType, viewModelContentTypeSelection);
        }
        // Bit 36 alone: only a full refresh runs this block, so the eight inverse listeners are
        // attached once, at construction, and not again on later ordinary passes.
        if ((dirtyFlags & 0x1000000000L) != 0) {

            // The two nulls mean no extra selected or nothing-selected callbacks are attached;
            // only the inverse listener is notified of selection changes.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveContentType, null, null, spLiveContentTypeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveFormat, null, null, spLiveFormatandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveMode, null, null, spLiveModeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveProjection, null, null, spLiveProjectionandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveSingleLensResolution, null, null, spLiveSingleLensResolutionandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveStitchResolution, null, null, spLiveStitchResolutionandroidSelectedItemPositionAttrChanged);
            // The null is the plain checked-change callback; only the inverse listener follows the
            // switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swLiveSaveOrigin, null, swLiveSaveOriginandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swLiveSaveStitch, null, swLiveSaveStitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1000280000L) != 0) {

                // Enables or disables the format spinner from spLiveFormatEnabled (bit 19).
                this.spLiveFormat.setEnabled(viewModelSpLiveFormatEnabledGet);
        }
        if ((dirtyFlags & 0x1000200400L) != 0) {

                // Hands the format list to the spinner; runs when bit 10 is set.
                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveFormat, viewModelSpLiveFormat);
        }
        if ((dirtyFlags & 0x1008200000L) != 0) {

                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveFormat, viewModelFormatSelection);
        }
        if ((dirtyFlags & 0x1000200200L) != 0) {

                this.spLiveMode.setEnabled(viewModelSpLiveModeEnabledGet);
        }
        if ((dirtyFlags & 0x1001200000L) != 0) {

                // The mode spinner gets a position from the view model, but its entries are not
                // bound here.
                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveMode, viewModelMode);
        }
        if ((dirtyFlags & 0x1000202000L) != 0) {

                this.spLiveProjection.setEnabled(viewModelSpLiveProjectionEnabledGet);
        }
        if ((dirtyFlags & 0x1000220000L) != 0) {

                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveProjection, viewModelSpLiveProjection);
        }
        if ((dirtyFlags & 0x1004200000L) != 0) {

                // Pushes viewModel.projectionSelection into the projection spinner (bit 26).
                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveProjection, viewModelProjectionSelection);
        }
        if ((dirtyFlags & 0x1000200004L) != 0) {

                this.spLiveSingleLensResolution.setEnabled(viewModelSpLiveSingleLensResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x1000200800L) != 0) {

                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveSingleLensResolution, viewModelSpLiveSingleLensResolution);
        }
        if ((dirtyFlags & 0x1100200000L) != 0) {

                // Pushes viewModel.singleResolutionSelection into the single-lens spinner (bit
                // 32).
                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveSingleLensResolution, viewModelSingleResolutionSelection);
        }
        if ((dirtyFlags & 0x1000200080L) != 0) {

                this.spLiveStitchResolution.setEnabled(viewModelSpLiveStitchResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x1000204000L) != 0) {

                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveStitchResolution, viewModelSpLiveStitchResolution);
        }
        if ((dirtyFlags & 0x1010200000L) != 0) {

                // Pushes viewModel.stitchResolutionSelection into the stitch resolution spinner
                // (bit 28).
                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveStitchResolution, viewModelStitchResolutionSelection);
        }
        if ((dirtyFlags & 0x1400200000L) != 0) {

                // Sets the save-origin switch's checked state from the view model through
                // CompoundButtonBindingAdapter.setChecked.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swLiveSaveOrigin, viewModelSaveOriginChecked);
        }
        if ((dirtyFlags & 0x1000200001L) != 0) {

                // Clickable and enabled are separate inputs: bit 0 sets clickable here, and bit 4
                // sets enabled in the next block.
                this.swLiveSaveOrigin.setClickable(viewModelSaveOriginClickableGet);
        }
        if ((dirtyFlags & 0x1000200010L) != 0) {

                this.swLiveSaveOrigin.setEnabled(viewModelSaveOriginEnabledGet);
        }
        if ((dirtyFlags & 0x1800200000L) != 0) {

                // Sets the save-stitch switch's checked state from the view model (bit 35).
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swLiveSaveStitch, viewModelSaveStitchChecked);
        }
        if ((dirtyFlags & 0x1000200100L) != 0) {

                // As with the save-origin switch, bit 8 sets clickable and bit 12 sets enabled.
                this.swLiveSaveStitch.setClickable(viewModelSaveStitchClickableGet);
        }
        if ((dirtyFlags & 0x1000201000L) != 0) {

                this.swLiveSaveStitch.setEnabled(viewModelSaveStitchEnabledGet);
        }
        if ((dirtyFlags & 0x1020200000L) != 0) {

                // Shows the text formatted in the read phase from the live_framerate resource.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveFramerate, tvLiveFramerateAndroidStringLiveFramerateViewModelLiveFramerate);
        }
        if ((dirtyFlags & 0x1200200000L) != 0) {

                // A null liveUrl, as when no view model is bound, is passed as is to
                // TextViewBindingAdapter.setText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveUrlValue, viewModelLiveUrl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose onRightBitrateClick this stub forwards to; it is replaced on each
         * setValue.
         */
        private com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan value;
        /**
         * Returns this only for a non-null view model. The caller assigns the result directly as
         * the click listener, so a null view model would mean no listener instead of one pointing
         * at null.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null view model, so value is set
            // whenever this stub is attached.
            this.value.onRightBitrateClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, wired to the left bitrate arrow and onLeftBitrateClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan value) {
            this.value = value;
            // Returns null for a null view model so the arrow ends up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onLeftBitrateClick on the view model set in setValue.
            this.value.onLeftBitrateClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveOriginClickable
        flag 1 (0x2L): viewModel.showLiveFormat
        flag 2 (0x4L): viewModel.spLiveSingleLensResolutionEnabled
        flag 3 (0x8L): viewModel.showLive
        flag 4 (0x10L): viewModel.saveOriginEnabled
        flag 5 (0x20L): viewModel.showStreamUrlArrow
        flag 6 (0x40L): viewModel.showFramerate
        flag 7 (0x80L): viewModel.spLiveStitchResolutionEnabled
        flag 8 (0x100L): viewModel.saveStitchClickable
        flag 9 (0x200L): viewModel.spLiveModeEnabled
        flag 10 (0x400L): viewModel.spLiveFormat
        flag 11 (0x800L): viewModel.spLiveSingleLensResolution
        flag 12 (0x1000L): viewModel.saveStitchEnabled
        flag 13 (0x2000L): viewModel.spLiveProjectionEnabled
        flag 14 (0x4000L): viewModel.spLiveStitchResolution
        flag 15 (0x8000L): viewModel.showStreamUrl
        flag 16 (0x10000L): viewModel.showSingleResolution
        flag 17 (0x20000L): viewModel.spLiveProjection
        flag 18 (0x40000L): viewModel.contentType
        flag 19 (0x80000L): viewModel.spLiveFormatEnabled
        flag 20 (0x100000L): viewModel.spContentTypeEnabled
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): viewModel.enabledLiveStitchBitrate
        flag 23 (0x800000L): viewModel.enabledLayoutLiveStreamingUrl
        flag 24 (0x1000000L): viewModel.mode
        flag 25 (0x2000000L): viewModel.contentTypeSelection
        flag 26 (0x4000000L): viewModel.projectionSelection
        flag 27 (0x8000000L): viewModel.formatSelection
        flag 28 (0x10000000L): viewModel.stitchResolutionSelection
        flag 29 (0x20000000L): viewModel.liveFramerate
        flag 30 (0x40000000L): viewModel.liveStitchBitrate
        flag 31 (0x80000000L): viewModel.progressChangeListener
        flag 32 (0x100000000L): viewModel.singleResolutionSelection
        flag 33 (0x200000000L): viewModel.liveUrl
        flag 34 (0x400000000L): viewModel.saveOriginChecked
        flag 35 (0x800000000L): viewModel.saveStitchChecked
        flag 36 (0x1000000000L): null
    flag mapping end*/
}
