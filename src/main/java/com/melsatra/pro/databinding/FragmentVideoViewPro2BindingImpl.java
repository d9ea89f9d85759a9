/*
 * Keeps a set of video setting views (spinners, a switch, a discrete seek bar, two arrow image
 * views, labelled rows and their dividers) in step with a VideoViewModel2, in both directions.
 * Changes come in through setViewModel, through onFieldChange when a registered observable or the
 * view model reports a field, or through invalidateAll. Each of these only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the view-model values whose bits are set, re-registers the observables it read, and pushes
 * the values onto the views. In the other direction, the inverse listeners and the two click
 * listeners carry spinner positions, the switch state and arrow taps back to whichever view model
 * is current.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.viewmodel.pro2.VideoViewModel2;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Layout of mDirtyFlags: bits 0 to 23 match local observable ids 0 to 23 in onFieldChange, and bit
 * 22 is the view model itself. Bits 24 to 31 each stand for one view-model property reported
 * through onChangeViewModel. Bit 32 (0x100000000) is the full-rebind bit that invalidateAll sets.
 * Every test in executeBindings ORs together bit 32, bit 22 and the bit of the value it needs. For
 * example, 0x100400002 fires on a full rebind, on a new view model, or on a showSaveOrigin change.
 */
public class FragmentVideoViewPro2BindingImpl extends FragmentVideoViewPro2Binding  {

    /**
     * Null, so mapBindings has no included layouts to resolve and every view comes from this
     * layout's own hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings put views that are found by id into slots 20 to 28 of the bindings array;
     * the private constructor then casts those slots and passes them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296530, 20);
        sViewsWithIds.put(2131296534, 21);
        // Keys are given either as R.id constants or as plain ints. mapBindings only compares the
        // numbers, so both forms behave the same.
        sViewsWithIds.put(R.id.divider_video_base_frame_rate, 22);
        sViewsWithIds.put(2131296535, 23);
        sViewsWithIds.put(2131296536, 24);
        sViewsWithIds.put(2131297376, 25);
        sViewsWithIds.put(R.id.layout_bitrate, 26);
        sViewsWithIds.put(R.id.tv_bitrate_name, 27);
        sViewsWithIds.put(2131297194, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Holds bindings[1]. Its visibility follows showVideo, so hiding it hides every setting row at
     * once while the scroll view stays attached.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl mViewModelOnRightBitrateClickAndroidViewViewOnClickListener;
    /**
     * The two click-listener objects are created lazily on the first view-model bind and then
     * reused. Each rebind only re-points them at the current view model through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener spFlatColorModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when spFlatColorMode's selection changes; it is attached in executeBindings under
        // the full-rebind bit. It reads mViewModel at call time, so it follows a view-model swap
        // without being re-attached. With no view model set, the chosen position stays only on the
        // spinner.
        @Override
        public void onChange() {
            // Inverse of viewModel.colorModeSelection
            int viewModelColorModeSelection = spFlatColorMode.getSelectedItemPosition();
            // Set State
            VideoViewModel2 viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                // Inverse of colorModeSelection
                viewModel.setColorModeSelection(viewModelColorModeSelection);
            }
        }
    };
    /**
     * Same pattern as the colour-mode listener: the spVideoBaseFrameRate position goes to
     * setVideoBaseFrameRateSelection only when a view model is present.
     */
    private androidx.databinding.InverseBindingListener spVideoBaseFrameRateandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoBaseFrameRateSelection
            int viewModelVideoBaseFrameRateSelection = spVideoBaseFrameRate.getSelectedItemPosition();
            // Set State
            VideoViewModel2 viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                // Inverse of videoBaseFrameRateSelection
                viewModel.setVideoBaseFrameRateSelection(viewModelVideoBaseFrameRateSelection);
            }
        }
    };
    /**
     * Copies spVideoContentType's position into setContentTypeSelection. A null view model drops
     * the change.
     */
    private androidx.databinding.InverseBindingListener spVideoContentTypeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contentTypeSelection
            int viewModelContentTypeSelection = spVideoContentType.getSelectedItemPosition();
            // Set State
            VideoViewModel2 viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                // Inverse of contentTypeSelection
                viewModel.setContentTypeSelection(viewModelContentTypeSelection);
            }
        }
    };
    /**
     * Copies spVideoMode's position into setMode. Note that the forward direction reads getMode,
     * which is refreshed under bit 0x1000000 (field 44).
     */
    private androidx.databinding.InverseBindingListener spVideoModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mode
            int viewModelMode = spVideoMode.getSelectedItemPosition();
            // Set State
            VideoViewModel2 viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                // Inverse of mode
                viewModel.setMode(viewModelMode);
            }
        }
    };
    /**
     * Unlike the other spinners, this position is written through the ObservableInt the view model
     * exposes rather than through a setter.
     */
    private androidx.databinding.InverseBindingListener spVideoSingleLensResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoSingleLensResolutionSelection.get()
            int viewModelVideoSingleLensResolutionSelectionGet = spVideoSingleLensResolution.getSelectedItemPosition();
            // Set State
            VideoViewModel2 viewModel = mViewModel;
            // Both the view model and its ObservableInt must be non-null; if either is missing,
            // the spinner's new position is not stored anywhere.
            if ((viewModel != null) ? true : false) {
                // Inverse of videoSingleLensResolutionSelection
                androidx.databinding.ObservableInt videoSingleLensResolutionSelection = viewModel.getVideoSingleLensResolutionSelection();
                // Setting the ObservableInt notifies local field 0, which marks bit 0x1. The next
                // pass then re-applies this same position to spVideoSingleLensResolution, so the
                // two stay equal.
                if ((videoSingleLensResolutionSelection != null) ? true : false) {
                    // Inverse of viewModel.videoSingleLensResolutionSelection.get()
                    videoSingleLensResolutionSelection.set(viewModelVideoSingleLensResolutionSelectionGet);
                }
            }
        }
    };
    /**
     * Copies spVideoStitchResolution's position into setVideoStitchResolutionSelection, only when
     * a view model is set.
     */
    private androidx.databinding.InverseBindingListener spVideoStitchResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoStitchResolutionSelection
            int viewModelVideoStitchResolutionSelection = spVideoStitchResolution.getSelectedItemPosition();
            // Set State
            VideoViewModel2 viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                // Inverse of videoStitchResolutionSelection
                viewModel.setVideoStitchResolutionSelection(viewModelVideoStitchResolutionSelection);
            }
        }
    };
    /**
     * Carries the switch's checked state into setRealTimeStitchChecked. It is attached with a null
     * user listener, so this is the only reaction to a toggle.
     */
    private androidx.databinding.InverseBindingListener swRealTimeStitchingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.realTimeStitchChecked
            boolean viewModelRealTimeStitchChecked = swRealTimeStitching.isChecked();
            // Set State
            VideoViewModel2 viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                // Inverse of realTimeStitchChecked
                viewModel.setRealTimeStitchChecked(viewModelRealTimeStitchChecked);
            }
        }
    };
    // General
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 29-slot array (indexes 0 to 28): tagged views by
     * their tag index, and the others through sViewsWithIds.
     */
    public FragmentVideoViewPro2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 24 passed to super is the count of local observable ids, 0 to 23, that onFieldChange
     * handles. Slots 0 (the scroll view) and 1 (the inner layout) are kept in this class rather
     * than in the superclass.
     */
    private FragmentVideoViewPro2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[10]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            );
        // Once the slots are filled, the tags mapBindings used to find these views are no longer
        // needed, so they are cleared.
        this.ivLeftVideoBitrate.setTag(null);
        this.ivRightVideoBitrate.setTag(null);
        this.layoutVideoBaseFrameRate.setTag(null);
        this.layoutVideoContentType.setTag(null);
        this.layoutVideoFlatColorMode.setTag(null);
        this.layoutVideoRealTimeStitching.setTag(null);
        this.layoutVideoRealTimeStitchingSwitch.setTag(null);
        this.layoutVideoSaveOrigin.setTag(null);
        this.layoutVideoSingleLensResolution.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.sbVideoBitrate.setTag(null);
        this.spFlatColorMode.setTag(null);
        this.spVideoBaseFrameRate.setTag(null);
        this.spVideoContentType.setTag(null);
        this.spVideoMode.setTag(null);
        this.spVideoSingleLensResolution.setTag(null);
        this.spVideoStitchResolution.setTag(null);
        this.swRealTimeStitching.setTag(null);
        this.tvVideoBitrate.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Ensures the first pass is a full one, including the one-time listener hookup that only
        // bit 32 triggers.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing, because bit 32 is part of every test in
     * executeBindings: the next pass redoes all reads, all view updates and the listener
     * attachment. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including bit 32 alone right after construction, counts as pending work.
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
     * Only id 73, the same id setViewModel notifies, is accepted. Any other id returns false and
     * changes nothing. A value of the wrong type for id 73 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro2.VideoViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. updateRegistration(22) moves the property-change listener onto the new
     * view model first, so its later notifications reach onChangeViewModel. Bit 0x400000 then
     * forces every view-model-dependent read on the next pass. Passing null clears the
     * registration, and the views fall back to default values: visibility 0, disabled, no entries,
     * no click listeners.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.VideoViewModel2 ViewModel) {
        updateRegistration(22, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Routes a change from registered observable slot n to its handler. The casts rely on
     * executeBindings registering the same observable type under the same slot number. Returning
     * true asks for a rebind. An unknown slot returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoSingleLensResolutionSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowSaveOrigin((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowVideoRealTimeStitching((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSpVideoBaseFrameRateEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowVideo((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowRealTimeStitchingSwitch((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSpVideoStitchResolution((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 7 :
                return onChangeViewModelModeEntries((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 8 :
                return onChangeViewModelFlatColorModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelContentTypeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSpFlatColorMode((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 11 :
                return onChangeViewModelSpVideoBaseFrameRate((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 12 :
                return onChangeViewModelShowContentType((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelBitrateEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelContentType((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowFlatColorMode((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelSpVideoSingleLensResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelShowSingleLensResolution((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelSpVideoSingleLensResolution((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 19 :
                return onChangeViewModelModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelRealTimeStitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelSpVideoStitchResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.VideoViewModel2) object, fieldId);
            case 23 :
                return onChangeViewModelShowBaseFrameRate((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 marks bit 0x1. That bit re-reads the ObservableInt and re-applies its value as
     * spVideoSingleLensResolution's selected position.
     */
    private boolean onChangeViewModelVideoSingleLensResolutionSelection(androidx.databinding.ObservableInt ViewModelVideoSingleLensResolutionSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads showSaveOrigin and applies the int to both the save-origin divider and its
     * row.
     */
    private boolean onChangeViewModelShowSaveOrigin(androidx.databinding.ObservableInt ViewModelShowSaveOrigin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the visibility of layoutVideoRealTimeStitching only. This row has no
     * divider among the updated views.
     */
    private boolean onChangeViewModelShowVideoRealTimeStitching(androidx.databinding.ObservableInt ViewModelShowVideoRealTimeStitching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the boolean and enables or disables spVideoBaseFrameRate.
     */
    private boolean onChangeViewModelSpVideoBaseFrameRateEnabled(androidx.databinding.ObservableBoolean ViewModelSpVideoBaseFrameRateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives rootLayout's visibility, so a change here shows or hides the whole settings
     * column.
     */
    private boolean onChangeViewModelShowVideo(androidx.databinding.ObservableInt ViewModelShowVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 applies one visibility int to both the real-time stitching switch row and its
     * divider.
     */
    private boolean onChangeViewModelShowRealTimeStitchingSwitch(androidx.databinding.ObservableInt ViewModelShowRealTimeStitchingSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads the string list and rebuilds spVideoStitchResolution's entries from it.
     */
    private boolean onChangeViewModelSpVideoStitchResolution(androidx.databinding.ObservableArrayList<String> ViewModelSpVideoStitchResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rebuilds spVideoMode's entries from modeEntries.
     */
    private boolean onChangeViewModelModeEntries(androidx.databinding.ObservableArrayList<String> ViewModelModeEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 enables or disables spFlatColorMode.
     */
    private boolean onChangeViewModelFlatColorModeEnabled(androidx.databinding.ObservableBoolean ViewModelFlatColorModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 enables or disables spVideoContentType.
     */
    private boolean onChangeViewModelContentTypeEnabled(androidx.databinding.ObservableBoolean ViewModelContentTypeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 rebuilds spFlatColorMode's entries.
     */
    private boolean onChangeViewModelSpFlatColorMode(androidx.databinding.ObservableArrayList<String> ViewModelSpFlatColorMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rebuilds spVideoBaseFrameRate's entries.
     */
    private boolean onChangeViewModelSpVideoBaseFrameRate(androidx.databinding.ObservableArrayList<String> ViewModelSpVideoBaseFrameRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 sets one visibility int on both the content-type divider and its row.
     */
    private boolean onChangeViewModelShowContentType(androidx.databinding.ObservableInt ViewModelShowContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives three views at once: both arrow image views and the seek bar share this
     * enabled flag.
     */
    private boolean onChangeViewModelBitrateEnabled(androidx.databinding.ObservableBoolean ViewModelBitrateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 rebuilds spVideoContentType's entries from the contentType list.
     */
    private boolean onChangeViewModelContentType(androidx.databinding.ObservableArrayList<String> ViewModelContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes layoutVideoFlatColorMode's visibility only.
     */
    private boolean onChangeViewModelShowFlatColorMode(androidx.databinding.ObservableInt ViewModelShowFlatColorMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 enables or disables spVideoSingleLensResolution.
     */
    private boolean onChangeViewModelSpVideoSingleLensResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpVideoSingleLensResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 sets the same visibility on the single-lens divider and its row.
     */
    private boolean onChangeViewModelShowSingleLensResolution(androidx.databinding.ObservableInt ViewModelShowSingleLensResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 rebuilds spVideoSingleLensResolution's entries. The selection block that follows
     * it in executeBindings then restores the chosen position.
     */
    private boolean onChangeViewModelSpVideoSingleLensResolution(androidx.databinding.ObservableArrayList<String> ViewModelSpVideoSingleLensResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 enables or disables spVideoMode.
     */
    private boolean onChangeViewModelModeEnabled(androidx.databinding.ObservableBoolean ViewModelModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 enables or disables the swRealTimeStitching switch.
     */
    private boolean onChangeViewModelRealTimeStitchEnabled(androidx.databinding.ObservableBoolean ViewModelRealTimeStitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 enables or disables spVideoStitchResolution.
     */
    private boolean onChangeViewModelSpVideoStitchResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpVideoStitchResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model reports its own plain properties by field id, and each id maps to one dirty
     * bit. Example: field 9 sets 0x10000000, and the test 0x110400000 then re-reads getBitrate and
     * updates both the seek bar progress and the label. Field 0 sets the same bit as setViewModel,
     * so every view-model-dependent step reruns.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.VideoViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // Any other field id from the view model is ignored and causes no rebind.
        return false;
    }
    /**
     * Bit 0x800000 sets one visibility int on both the base-frame-rate divider and its row.
     */
    private boolean onChangeViewModelShowBaseFrameRate(androidx.databinding.ObservableInt ViewModelShowBaseFrameRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads every value whose bit is set, then applies them all to
     * the views. Each apply block tests exactly the mask of its read block, so a view is only
     * touched when its value was read in this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means a change that arrives while this
        // pass runs sets fresh bits and gets a pass of its own, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null: 0 for visibility ints, false for enabled flags, null for entry lists and
        // listeners, and "0Mbps" for the bitrate label.
        java.lang.String viewModelBitrateInt0Mbps = null;
        androidx.databinding.ObservableInt viewModelVideoSingleLensResolutionSelection = null;
        int viewModelVideoSingleLensResolutionSelectionGet = 0;
        // mViewModel is read once, so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        com.melsatra.pro.viewmodel.pro2.VideoViewModel2 viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowSaveOrigin = null;
        int viewModelShowSaveOriginGet = 0;
        boolean viewModelRealTimeStitchChecked = false;
        androidx.databinding.ObservableInt viewModelShowVideoRealTimeStitching = null;
        int viewModelShowVideoRealTimeStitchingGet = 0;
        androidx.databinding.ObservableBoolean viewModelSpVideoBaseFrameRateEnabled = null;
        boolean viewModelSpVideoBaseFrameRateEnabledGet = false;
        androidx.databinding.ObservableInt viewModelShowVideo = null;
        int viewModelShowVideoGet = 0;
        androidx.databinding.ObservableInt viewModelShowRealTimeStitchingSwitch = null;
        int viewModelShowRealTimeStitchingSwitchGet = 0;
        DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        androidx.databinding.ObservableArrayList<String> viewModelSpVideoStitchResolution = null;
        androidx.databinding.ObservableArrayList<String> viewModelModeEntries = null;
        androidx.databinding.ObservableBoolean viewModelFlatColorModeEnabled = null;
        boolean viewModelFlatColorModeEnabledGet = false;
        android.view.View.OnClickListener viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = null;
        int viewModelBitrate = 0;
        androidx.databinding.ObservableArrayList<String> viewModelSpFlatColorMode = null;
        int viewModelColorModeSelection = 0;
        androidx.databinding.ObservableBoolean viewModelContentTypeEnabled = null;
        boolean viewModelContentTypeEnabledGet = false;
        int viewModelContentTypeSelection = 0;
        androidx.databinding.ObservableArrayList<String> viewModelSpVideoBaseFrameRate = null;
        androidx.databinding.ObservableInt viewModelShowContentType = null;
        int viewModelShowContentTypeGet = 0;
        androidx.databinding.ObservableBoolean viewModelBitrateEnabled = null;
        boolean viewModelBitrateEnabledGet = false;
        androidx.databinding.ObservableArrayList<String> viewModelContentType = null;
        androidx.databinding.ObservableInt viewModelShowFlatColorMode = null;
        int viewModelShowFlatColorModeGet = 0;
        androidx.databinding.ObservableBoolean viewModelSpVideoSingleLensResolutionEnabled = null;
        boolean viewModelSpVideoSingleLensResolutionEnabledGet = false;
        androidx.databinding.ObservableArrayList<String> viewModelSpVideoSingleLensResolution = null;
        androidx.databinding.ObservableBoolean viewModelModeEnabled = null;
        boolean viewModelModeEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSpVideoStitchResolutionEnabled = null;
        boolean viewModelSpVideoStitchResolutionEnabledGet = false;
        android.view.View.OnClickListener viewModelOnRightBitrateClickAndroidViewViewOnClickListener = null;
        int viewModelVideoBaseFrameRateSelection = 0;
        int viewModelMode = 0;
        androidx.databinding.ObservableBoolean viewModelRealTimeStitchEnabled = null;
        boolean viewModelRealTimeStitchEnabledGet = false;
        androidx.databinding.ObservableInt viewModelShowSingleLensResolution = null;
        int viewModelShowSingleLensResolutionGet = 0;
        int viewModelVideoStitchResolutionSelection = 0;
        androidx.databinding.ObservableInt viewModelShowBaseFrameRate = null;
        int viewModelShowBaseFrameRateGet = 0;

        // 0x1ffffffffL covers bits 0 to 32, which is every flag that exists, so this skips all
        // reads only when nothing is dirty.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {


            if ((dirtyFlags & 0x100400001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoSingleLensResolutionSelection
                        viewModelVideoSingleLensResolutionSelection = viewModel.getVideoSingleLensResolutionSelection();
                    }
                    // Registration runs even when the observable is null, so slot 0 always tracks
                    // the current view model's object and drops any older one.
                    updateRegistration(0, viewModelVideoSingleLensResolutionSelection);


                    if (viewModelVideoSingleLensResolutionSelection != null) {
                        // read viewModel.videoSingleLensResolutionSelection.get()
                        viewModelVideoSingleLensResolutionSelectionGet = viewModelVideoSingleLensResolutionSelection.get();
                    }
            }
            if ((dirtyFlags & 0x100400002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSaveOrigin
                        viewModelShowSaveOrigin = viewModel.getShowSaveOrigin();
                    }
                    updateRegistration(1, viewModelShowSaveOrigin);


                    if (viewModelShowSaveOrigin != null) {
                        // read viewModel.showSaveOrigin.get()
                        viewModelShowSaveOriginGet = viewModelShowSaveOrigin.get();
                    }
            }
            // realTimeStitchChecked is a plain getter, not an observable. It refreshes only on bit
            // 0x4000000 (field 50), a new view model, or a full rebind.
            if ((dirtyFlags & 0x104400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realTimeStitchChecked
                        viewModelRealTimeStitchChecked = viewModel.getRealTimeStitchChecked();
                    }
            }
            if ((dirtyFlags & 0x100400004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVideoRealTimeStitching
                        viewModelShowVideoRealTimeStitching = viewModel.getShowVideoRealTimeStitching();
                    }
                    updateRegistration(2, viewModelShowVideoRealTimeStitching);


                    if (viewModelShowVideoRealTimeStitching != null) {
                        // read viewModel.showVideoRealTimeStitching.get()
                        viewModelShowVideoRealTimeStitchingGet = viewModelShowVideoRealTimeStitching.get();
                    }
            }
            if ((dirtyFlags & 0x100400008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spVideoBaseFrameRateEnabled
                        viewModelSpVideoBaseFrameRateEnabled = viewModel.getSpVideoBaseFrameRateEnabled();
                    }
                    updateRegistration(3, viewModelSpVideoBaseFrameRateEnabled);


                    if (viewModelSpVideoBaseFrameRateEnabled != null) {
                        // read viewModel.spVideoBaseFrameRateEnabled.get()
                        viewModelSpVideoBaseFrameRateEnabledGet = viewModelSpVideoBaseFrameRateEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x100400010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVideo
                        viewModelShowVideo = viewModel.getShowVideo();
                    }
                    updateRegistration(4, viewModelShowVideo);


                    if (viewModelShowVideo != null) {
                        // read viewModel.showVideo.get()
                        viewModelShowVideoGet = viewModelShowVideo.get();
                    }
            }
            if ((dirtyFlags & 0x100400020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRealTimeStitchingSwitch
                        viewModelShowRealTimeStitchingSwitch = viewModel.getShowRealTimeStitchingSwitch();
                    }
                    updateRegistration(5, viewModelShowRealTimeStitchingSwitch);


                    if (viewModelShowRealTimeStitchingSwitch != null) {
                        // read viewModel.showRealTimeStitchingSwitch.get()
                        viewModelShowRealTimeStitchingSwitchGet = viewModelShowRealTimeStitchingSwitch.get();
                    }
            }
            if ((dirtyFlags & 0x100400040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spVideoStitchResolution
                        viewModelSpVideoStitchResolution = viewModel.getSpVideoStitchResolution();
                    }
                    // Only the list object is registered here. Reading and displaying its items is
                    // left to setEntries in the apply phase.
                    updateRegistration(6, viewModelSpVideoStitchResolution);
            }
            if ((dirtyFlags & 0x100400080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modeEntries
                        viewModelModeEntries = viewModel.getModeEntries();
                    }
                    updateRegistration(7, viewModelModeEntries);
            }
            if ((dirtyFlags & 0x100400100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flatColorModeEnabled
                        viewModelFlatColorModeEnabled = viewModel.getFlatColorModeEnabled();
                    }
                    updateRegistration(8, viewModelFlatColorModeEnabled);


                    if (viewModelFlatColorModeEnabled != null) {
                        // read viewModel.flatColorModeEnabled.get()
                        viewModelFlatColorModeEnabledGet = viewModelFlatColorModeEnabled.get();
                    }
            }
            // The label joins the int and the unit with no space: a bitrate of 25 becomes
            // "25Mbps". Because the read is skipped for a null view model, the label then shows
            // "0Mbps".
            if ((dirtyFlags & 0x110400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bitrate
                        viewModelBitrate = viewModel.getBitrate();
                    }

                    // read viewModel.bitrate + "Mbps"
                    viewModelBitrateInt0Mbps = (viewModelBitrate) + ("Mbps");
            }
            if ((dirtyFlags & 0x100400200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentTypeEnabled
                        viewModelContentTypeEnabled = viewModel.getContentTypeEnabled();
                    }
                    updateRegistration(9, viewModelContentTypeEnabled);


                    if (viewModelContentTypeEnabled != null) {
                        // read viewModel.contentTypeEnabled.get()
                        viewModelContentTypeEnabledGet = viewModelContentTypeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x100400400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spFlatColorMode
                        viewModelSpFlatColorMode = viewModel.getSpFlatColorMode();
                    }
                    updateRegistration(10, viewModelSpFlatColorMode);
            }
            // contentTypeSelection is a plain getter, refreshed under bit 0x2000000 (field 15)
            // besides a new view model or full rebind.
            if ((dirtyFlags & 0x102400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentTypeSelection
                        viewModelContentTypeSelection = viewModel.getContentTypeSelection();
                    }
            }
            if ((dirtyFlags & 0x100400800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spVideoBaseFrameRate
                        viewModelSpVideoBaseFrameRate = viewModel.getSpVideoBaseFrameRate();
                    }
                    updateRegistration(11, viewModelSpVideoBaseFrameRate);
            }
            // mode is refreshed under bit 0x1000000 (field 44). The entry list it indexes comes
            // separately from modeEntries under bit 0x80.
            if ((dirtyFlags & 0x101400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
            }
            if ((dirtyFlags & 0x100401000L) != 0) {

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
            if ((dirtyFlags & 0x100402000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bitrateEnabled
                        viewModelBitrateEnabled = viewModel.getBitrateEnabled();
                    }
                    updateRegistration(13, viewModelBitrateEnabled);


                    if (viewModelBitrateEnabled != null) {
                        // read viewModel.bitrateEnabled.get()
                        viewModelBitrateEnabledGet = viewModelBitrateEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x100404000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentType
                        viewModelContentType = viewModel.getContentType();
                    }
                    updateRegistration(14, viewModelContentType);
            }
            if ((dirtyFlags & 0x100408000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFlatColorMode
                        viewModelShowFlatColorMode = viewModel.getShowFlatColorMode();
                    }
                    updateRegistration(15, viewModelShowFlatColorMode);


                    if (viewModelShowFlatColorMode != null) {
                        // read viewModel.showFlatColorMode.get()
                        viewModelShowFlatColorModeGet = viewModelShowFlatColorMode.get();
                    }
            }
            if ((dirtyFlags & 0x100410000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spVideoSingleLensResolutionEnabled
                        viewModelSpVideoSingleLensResolutionEnabled = viewModel.getSpVideoSingleLensResolutionEnabled();
                    }
                    updateRegistration(16, viewModelSpVideoSingleLensResolutionEnabled);


                    if (viewModelSpVideoSingleLensResolutionEnabled != null) {
                        // read viewModel.spVideoSingleLensResolutionEnabled.get()
                        viewModelSpVideoSingleLensResolutionEnabledGet = viewModelSpVideoSingleLensResolutionEnabled.get();
                    }
            }
            // videoBaseFrameRateSelection follows bit 0x40000000 (field 68) and is applied only
            // after spVideoBaseFrameRate's entries.
            if ((dirtyFlags & 0x140400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoBaseFrameRateSelection
                        viewModelVideoBaseFrameRateSelection = viewModel.getVideoBaseFrameRateSelection();
                    }
            }
            if ((dirtyFlags & 0x100420000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSingleLensResolution
                        viewModelShowSingleLensResolution = viewModel.getShowSingleLensResolution();
                    }
                    updateRegistration(17, viewModelShowSingleLensResolution);


                    if (viewModelShowSingleLensResolution != null) {
                        // read viewModel.showSingleLensResolution.get()
                        viewModelShowSingleLensResolutionGet = viewModelShowSingleLensResolution.get();
                    }
            }
            if ((dirtyFlags & 0x100440000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spVideoSingleLensResolution
                        viewModelSpVideoSingleLensResolution = viewModel.getSpVideoSingleLensResolution();
                    }
                    updateRegistration(18, viewModelSpVideoSingleLensResolution);
            }
            if ((dirtyFlags & 0x100480000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modeEnabled
                        viewModelModeEnabled = viewModel.getModeEnabled();
                    }
                    updateRegistration(19, viewModelModeEnabled);


                    if (viewModelModeEnabled != null) {
                        // read viewModel.modeEnabled.get()
                        viewModelModeEnabledGet = viewModelModeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x100500000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realTimeStitchEnabled
                        viewModelRealTimeStitchEnabled = viewModel.getRealTimeStitchEnabled();
                    }
                    updateRegistration(20, viewModelRealTimeStitchEnabled);


                    if (viewModelRealTimeStitchEnabled != null) {
                        // read viewModel.realTimeStitchEnabled.get()
                        viewModelRealTimeStitchEnabledGet = viewModelRealTimeStitchEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x100600000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spVideoStitchResolutionEnabled
                        viewModelSpVideoStitchResolutionEnabled = viewModel.getSpVideoStitchResolutionEnabled();
                    }
                    updateRegistration(21, viewModelSpVideoStitchResolutionEnabled);


                    if (viewModelSpVideoStitchResolutionEnabled != null) {
                        // read viewModel.spVideoStitchResolutionEnabled.get()
                        viewModelSpVideoStitchResolutionEnabledGet = viewModelSpVideoStitchResolutionEnabled.get();
                    }
            }
            // colorModeSelection follows bit 0x80000000 (field 13).
            if ((dirtyFlags & 0x180400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colorModeSelection
                        viewModelColorModeSelection = viewModel.getColorModeSelection();
                    }
            }
            if ((dirtyFlags & 0x100c00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBaseFrameRate
                        viewModelShowBaseFrameRate = viewModel.getShowBaseFrameRate();
                    }
                    updateRegistration(23, viewModelShowBaseFrameRate);


                    if (viewModelShowBaseFrameRate != null) {
                        // read viewModel.showBaseFrameRate.get()
                        viewModelShowBaseFrameRateGet = viewModelShowBaseFrameRate.get();
                    }
            }
            if ((dirtyFlags & 0x108400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoStitchResolutionSelection
                        viewModelVideoStitchResolutionSelection = viewModel.getVideoStitchResolutionSelection();
                    }
            }
            // The listener object is fetched only under bit 0x20000000 (field 47), a new view
            // model, or a full rebind, so replacing it in the view model needs that field
            // notified.
            if ((dirtyFlags & 0x120400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            // The click listeners depend on nothing but the view model itself, so they are bound
            // only on bit 22 or bit 32.
            if ((dirtyFlags & 0x100400000L) != 0) {


                // setValue re-points the cached listener at the current view model and returns it.
                // With a null view model this block is skipped and the local stays null, so the
                // arrows lose their click handlers at the end of the pass.
                if (viewModel != null) {
                    // read (viewModel::onLeftBitrateClick)
                    viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel::onRightBitrateClick)
                    viewModelOnRightBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnRightBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRightBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
        }
        // Apply phase. Each block reuses the mask from its read block, so a value is written only
        // if it was read in this pass.
        if ((dirtyFlags & 0x100400002L) != 0) {

            this.dividerVideoSaveOrigin.setVisibility(viewModelShowSaveOriginGet);
            this.layoutVideoSaveOrigin.setVisibility(viewModelShowSaveOriginGet);
        }
        if ((dirtyFlags & 0x104400000L) != 0) {

            // The library adapter only changes the switch when the state differs, which keeps this
            // write from looping back through the switch's inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRealTimeStitching, viewModelRealTimeStitchChecked);
        }
        if ((dirtyFlags & 0x100400004L) != 0) {

            this.layoutVideoRealTimeStitching.setVisibility(viewModelShowVideoRealTimeStitchingGet);
        }
        if ((dirtyFlags & 0x100400008L) != 0) {

            this.spVideoBaseFrameRate.setEnabled(viewModelSpVideoBaseFrameRateEnabledGet);
        }
        if ((dirtyFlags & 0x100400010L) != 0) {

            // The default 0 used for a null showVideo is View.VISIBLE, so the column stays shown
            // when no view model is bound.
            this.rootLayout.setVisibility(viewModelShowVideoGet);
        }
        if ((dirtyFlags & 0x100400020L) != 0) {

            this.dividerVideoRealTimeStitchingSwitch.setVisibility(viewModelShowRealTimeStitchingSwitchGet);
            this.layoutVideoRealTimeStitchingSwitch.setVisibility(viewModelShowRealTimeStitchingSwitchGet);
        }
        if ((dirtyFlags & 0x100400040L) != 0) {

            // Replaces the spinner's entries with the current list. The selection blocks come
            // later in this method, so positions are applied against the new entries.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoStitchResolution, viewModelSpVideoStitchResolution);
        }
        if ((dirtyFlags & 0x100400080L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoMode, viewModelModeEntries);
        }
        if ((dirtyFlags & 0x100400100L) != 0) {

            this.spFlatColorMode.setEnabled(viewModelFlatColorModeEnabledGet);
        }
        if ((dirtyFlags & 0x110400000L) != 0) {

            // The progress and the label come from the same int, so they cannot disagree after a
            // pass.
            this.sbVideoBitrate.setProgress(viewModelBitrate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoBitrate, viewModelBitrateInt0Mbps);
        }
        if ((dirtyFlags & 0x100400200L) != 0) {

            this.spVideoContentType.setEnabled(viewModelContentTypeEnabledGet);
        }
        if ((dirtyFlags & 0x100400400L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spFlatColorMode, viewModelSpFlatColorMode);
        }
        if ((dirtyFlags & 0x100400800L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoBaseFrameRate, viewModelSpVideoBaseFrameRate);
        }
        if ((dirtyFlags & 0x120400000L) != 0) {

            // Re-attaches the seek bar's progress listener through the project's BindingAdapters.
            // This is the path by which seek bar moves reach the view model, since no inverse
            // listener exists for it.
            BindingAdapters.setOnProgressChangeListener(this.sbVideoBitrate, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x100401000L) != 0) {

            this.dividerVideoContentType.setVisibility(viewModelShowContentTypeGet);
            this.layoutVideoContentType.setVisibility(viewModelShowContentTypeGet);
        }
        if ((dirtyFlags & 0x100402000L) != 0) {

            // One enabled flag covers both arrows and the seek bar, so the bitrate controls are
            // always enabled or disabled together.
            BindingAdapters.setEnabled(this.ivLeftVideoBitrate, viewModelBitrateEnabledGet);
            BindingAdapters.setEnabled(this.ivRightVideoBitrate, viewModelBitrateEnabledGet);
            this.sbVideoBitrate.setEnabled(viewModelBitrateEnabledGet);
        }
        if ((dirtyFlags & 0x100404000L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoContentType, viewModelContentType);
        }
        if ((dirtyFlags & 0x100408000L) != 0) {

            this.layoutVideoFlatColorMode.setVisibility(viewModelShowFlatColorModeGet);
        }
        if ((dirtyFlags & 0x100410000L) != 0) {

            this.spVideoSingleLensResolution.setEnabled(viewModelSpVideoSingleLensResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x100420000L) != 0) {

            this.dividerVideoSingleLensResolution.setVisibility(viewModelShowSingleLensResolutionGet);
            this.layoutVideoSingleLensResolution.setVisibility(viewModelShowSingleLensResolutionGet);
        }
        if ((dirtyFlags & 0x100440000L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spVideoSingleLensResolution, viewModelSpVideoSingleLensResolution);
        }
        if ((dirtyFlags & 0x100400001L) != 0) {
            // selection is applied after the entries so a new adapter does not reset it

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoSingleLensResolution, viewModelVideoSingleLensResolutionSelectionGet);
        }
        // Enables or disables spVideoMode from modeEnabled, under bit 0x80000.
        if ((dirtyFlags & 0x100480000L) != 0) {

            this.spVideoMode.setEnabled(viewModelModeEnabledGet);
        }
        if ((dirtyFlags & 0x100500000L) != 0) {

            this.swRealTimeStitching.setEnabled(viewModelRealTimeStitchEnabledGet);
        }
        if ((dirtyFlags & 0x100600000L) != 0) {

            this.spVideoStitchResolution.setEnabled(viewModelSpVideoStitchResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x100c00000L) != 0) {

            this.dividerVideoBaseFrameRate.setVisibility(viewModelShowBaseFrameRateGet);
            this.layoutVideoBaseFrameRate.setVisibility(viewModelShowBaseFrameRateGet);
        }
        // The inverse listeners are attached only on a full rebind. A view-model swap does not
        // need to re-attach them, because each one reads mViewModel when it fires.
        if ((dirtyFlags & 0x100000000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spFlatColorMode, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spFlatColorModeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoBaseFrameRate, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoBaseFrameRateandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoContentType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoContentTypeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoMode, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoModeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoSingleLensResolution, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoSingleLensResolutionandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoStitchResolution, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spVideoStitchResolutionandroidSelectedItemPositionAttrChanged);
            // A null user listener is passed, so the only reaction to a toggle is the inverse
            // listener's write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swRealTimeStitching, (android.widget.CompoundButton.OnCheckedChangeListener)null, swRealTimeStitchingandroidCheckedAttrChanged);
        }
        // These five selection blocks come after all the setEntries calls above, so each position
        // refers to the entries set in this same pass.
        if ((dirtyFlags & 0x101400000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoMode, viewModelMode);
        }
        if ((dirtyFlags & 0x102400000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoContentType, viewModelContentTypeSelection);
        }
        if ((dirtyFlags & 0x108400000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoStitchResolution, viewModelVideoStitchResolutionSelection);
        }
        if ((dirtyFlags & 0x140400000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoBaseFrameRate, viewModelVideoBaseFrameRateSelection);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spFlatColorMode, viewModelColorModeSelection);
        }
        // Null locals, which happen when no view model is set, clear the arrow click handlers
        // rather than leaving stale ones attached.
        if ((dirtyFlags & 0x100400000L) != 0) {

            this.ivLeftVideoBitrate.setOnClickListener(viewModelOnLeftBitrateClickAndroidViewViewOnClickListener);
            this.ivRightVideoBitrate.setOnClickListener(viewModelOnRightBitrateClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose handler runs on click. It is replaced on each rebind through
         * setValue.
         */
        private com.melsatra.pro.viewmodel.pro2.VideoViewModel2 value;
        /**
         * Returns null when given null, so the caller attaches no listener rather than one that
         * would fail when clicked.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro2.VideoViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tap to onRightBitrateClick. This class is the one attached to
         * ivRightVideoBitrate.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onRightBitrateClick(view); 
        }
    }
    /**
     * Left-arrow counterpart: the same caching and null rule as the class above, but onClick calls
     * onLeftBitrateClick, and this class is attached to ivLeftVideoBitrate.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.VideoViewModel2 value;
        /**
         * A null view model yields a null listener, so a cleared view model detaches the left
         * arrow's handler.
         */
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro2.VideoViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLeftBitrateClick(view); 
        }
    }
}
