/*
 * Connects a video settings screen to a VideoViewModelTitan in both directions. Each change to an
 * observable field or a view-model property sets one bit in the shared mDirtyFlags mask through
 * onFieldChange, and the request to rebind later runs executeBindings. executeBindings snapshots
 * and clears that mask, re-reads only the values whose bits are set, then applies them to
 * spinners, switches, the bitrate seek bar and row visibilities. Bit 0x800000000 from
 * invalidateAll and bit 0x2000000 from setViewModel are part of every read mask, so either one
 * refreshes everything. Inverse listeners write spinner and switch edits back into the view model,
 * and two click holders forward bitrate arrow taps to it.
 */
package com.melsatra.pro.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.BR;
import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.viewmodel.titan.VideoViewModelTitan;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Uses the view fields and mViewModel inherited from FragmentVideoViewTitanBinding, since neither
 * is declared here, and adds the dirty-bit bookkeeping, the write-back listeners and the bitrate
 * click holders on top of them.
 */
public class FragmentVideoViewTitanBindingImpl extends FragmentVideoViewTitanBinding  {

    /**
     * Null because this layout pulls in no included sub-layouts, so mapBindings gets no include
     * table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a slot in the bindings array for views that have an id but no binding
     * expression; these fill slots 22 to 31, after the bound views in slots 0 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Raw ids and R.id constants alike are view ids; each slot number must equal the index the
        // private constructor casts, e.g. R.id.layout_bitrate goes to slot 29, which becomes the
        // LinearLayout argument taken from bindings[29].
        sViewsWithIds.put(2131296530, 22);
        sViewsWithIds.put(R.id.divider_video_10_bit, 23);
        sViewsWithIds.put(2131296534, 24);
        sViewsWithIds.put(R.id.divider_video_base_frame_rate, 25);
        sViewsWithIds.put(2131296535, 26);
        sViewsWithIds.put(2131296536, 27);
        sViewsWithIds.put(2131297376, 28);
        sViewsWithIds.put(R.id.layout_bitrate, 29);
        sViewsWithIds.put(R.id.tv_bitrate_name, 30);
        sViewsWithIds.put(2131297194, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Container from slot 1 whose visibility follows the view model's showVideo value, so it hides
     * or shows the whole settings column at once.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl rightBitrateClickListener;
    private OnClickListenerImpl1 leftBitrateClickListener;
    /**
     * Write-back path for the flat colour mode spinner: the selected position is read from the
     * view and stored through setColorModeSelection. When no view model is set, the position is
     * not stored anywhere.
     */
    private InverseBindingListener spFlatColorModeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.colorModeSelection
            //         is viewModel.setColorModeSelection((int) res)
            int res = spFlatColorMode.getSelectedItemPosition();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Guards the write, since the spinner can fire before setViewModel has been called or
            // after it was set to null.
            if (viewModelJavaLangObjectNull) {

                viewModel.setColorModeSelection(res);
            }
        }
    };
    /**
     * Same write-back pattern for the base frame rate spinner, storing the position through
     * setVideoBaseFrameRateSelection.
     */
    private InverseBindingListener spVideoBaseFrameRateandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoBaseFrameRateSelection
            //         is viewModel.setVideoBaseFrameRateSelection((int) res)
            int res = spVideoBaseFrameRate.getSelectedItemPosition();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setVideoBaseFrameRateSelection(res);
            }
        }
    };
    /**
     * Same write-back pattern for the content type spinner, storing the position through
     * setContentTypeSelection.
     */
    private InverseBindingListener spVideoContentTypeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contentTypeSelection
            //         is viewModel.setContentTypeSelection((int) res)
            int res = spVideoContentType.getSelectedItemPosition();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setContentTypeSelection(res);
            }
        }
    };
    /**
     * Same write-back pattern for the mode spinner, storing the position through setMode.
     */
    private InverseBindingListener spVideoModeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mode
            //         is viewModel.setMode((int) res)
            int res = spVideoMode.getSelectedItemPosition();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setMode(res);
            }
        }
    };
    /**
     * Unlike the other spinners, this one writes into the ObservableInt returned by
     * getVideoSingleLensResolutionSelection rather than calling a setter on the view model.
     */
    private InverseBindingListener spVideoSingleLensResolutionandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoSingleLensResolutionSelection
            //         is viewModel.getVideoSingleLensResolutionSelection().set((int) res)
            int res = spVideoSingleLensResolution.getSelectedItemPosition();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getVideoSingleLensResolutionSelection()
            ObservableInt viewModelGetVideoSingleLensResolutionSelection = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Two null checks are needed here: first the view model, then the observable it
            // returns, because either can be missing.
            if (viewModelJavaLangObjectNull) {


                viewModelGetVideoSingleLensResolutionSelection = viewModel.getVideoSingleLensResolutionSelection();

                // viewModel.getVideoSingleLensResolutionSelection() != null
                boolean viewModelGetVideoSingleLensResolutionSelectionJavaLangObjectNull = false;
                viewModelGetVideoSingleLensResolutionSelectionJavaLangObjectNull = (viewModelGetVideoSingleLensResolutionSelection) != (null);
                if (viewModelGetVideoSingleLensResolutionSelectionJavaLangObjectNull) {




                    // This set notifies the observable registered in slot 0, so onFieldChange
                    // marks bit 0x1 and the next executeBindings pushes the same position back
                    // into the spinner.
                    viewModelGetVideoSingleLensResolutionSelection.set(res);
                }
            }
        }
    };
    /**
     * Same write-back pattern for the stitch resolution spinner, storing the position through
     * setVideoStitchResolutionSelection.
     */
    private InverseBindingListener spVideoStitchResolutionandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoStitchResolutionSelection
            //         is viewModel.setVideoStitchResolutionSelection((int) res)
            int res = spVideoStitchResolution.getSelectedItemPosition();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setVideoStitchResolutionSelection(res);
            }
        }
    };
    /**
     * Write-back for the real-time stitching switch: its checked state goes to
     * setRealTimeStitchChecked, and nothing is stored when no view model is set.
     */
    private InverseBindingListener swRealTimeStitchingCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.realTimeStitchChecked
            //         is viewModel.setRealTimeStitchChecked((boolean) res)
            boolean res = swRealTimeStitching.isChecked();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setRealTimeStitchChecked(res);
            }
        }
    };
    /**
     * Write-back for the ten-bit switch: its checked state goes to setTenBitChecked under the same
     * null guard.
     */
    private InverseBindingListener swTenBitCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tenBitChecked
            //         is viewModel.setTenBitChecked((boolean) res)
            boolean res = swTenBit.isChecked();
            // viewModel
            final com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setTenBitChecked(res);
            }
        }
    };
    /**
     * Bits 0 to 24 mark observable slots 0 to 24, bit 25 (0x2000000) marks the view model itself,
     * bits 26 to 34 mark single view-model property ids, and bit 35 (0x800000000) marks a full
     * invalidation. The initial -1L is overwritten by invalidateAll in the constructor before any
     * read.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 32-slot array, combining tagged bound views
     * with the id table in sViewsWithIds.
     */
    public FragmentVideoViewTitanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 26 passed up is the number of observable slots, matching onFieldChange cases 0 to 25.
     * The casts are positional, so moving one argument assigns a view to the wrong field or fails
     * with ClassCastException.
     */
    private FragmentVideoViewTitanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[12]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[31]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tag that was used to find each bound view during mapBindings, so it does not
        // stay on the view.
        this.ivLeftVideoBitrate.setTag(null);
        this.ivRightVideoBitrate.setTag(null);
        this.layoutVideo10Bit.setTag(null);
        this.layoutVideoBaseFrameRate.setTag(null);
        this.layoutVideoContentType.setTag(null);
        this.layoutVideoFlatColorMode.setTag(null);
        this.layoutVideoRealTimeStitching.setTag(null);
        this.layoutVideoRealTimeStitchingSwitch.setTag(null);
        this.layoutVideoSaveOrigin.setTag(null);
        this.layoutVideoSingleLensResolution.setTag(null);
        // The two containers not handed to the superclass are captured here from slots 0 and 1,
        // and their tags are cleared in the same way.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sbVideoBitrate.setTag(null);
        this.spFlatColorMode.setTag(null);
        this.spVideoBaseFrameRate.setTag(null);
        this.spVideoContentType.setTag(null);
        this.spVideoMode.setTag(null);
        this.spVideoSingleLensResolution.setTag(null);
        this.spVideoStitchResolution.setTag(null);
        this.swRealTimeStitching.setTag(null);
        this.swTenBit.setTag(null);
        this.tvVideoBitrate.setTag(null);
        // Associates this binding object with the root view so the binding can later be retrieved
        // from that view.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, every view keeps the state it
        // was inflated with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 35 alone is enough, because every read mask in
        // executeBindings includes it, and the block that attaches the listeners tests only this
        // bit.
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
        }
        // Asks the framework to run executeBindings on a later frame instead of binding
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags takes, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 73 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; for any other id nothing changes and false tells the caller the
        // variable does not belong to this layout.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.titan.VideoViewModelTitan) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.VideoViewModelTitan ViewModel) {
        // Registers the view model in slot 25 so its property-change callbacks arrive as
        // onFieldChange case 25; a new view model replaces the old registration, and null drops
        // it.
        updateRegistration(25, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 25 is part of every read mask, so swapping the view model re-reads every value
            // and re-registers every nested observable on the next pass.
            mDirtyFlags |= 0x2000000L;
        }
        // Tells anyone observing this binding that its view model variable, id 73, changed.
        notifyPropertyChanged(73);
        // Calls the superclass requestRebind directly; the dirty bit set above makes the next pass
        // do the work.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the slot number used in updateRegistration; the slot numbers
        // in executeBindings must match these cases. Returning true makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoSingleLensResolutionSelection((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowVideoRealTimeStitching((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowVideo((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowRealTimeStitchingSwitch((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowTenBit((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTenBitEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSpVideoStitchResolution((ObservableArrayList<String>) object, fieldId);
            case 7 :
                return onChangeViewModelFlatColorModeEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelContentTypeEnabled((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSpVideoBaseFrameRate((ObservableArrayList<String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowContentType((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelBitrateEnabled((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowFlatColorMode((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelSpVideoSingleLensResolutionEnabled((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowSingleLensResolution((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelModeEnabled((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelSpVideoStitchResolutionEnabled((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelShowBaseFrameRate((ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelShowSaveOrigin((ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelSpVideoBaseFrameRateEnabled((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelModeEntries((ObservableArrayList<String>) object, fieldId);
            case 21 :
                return onChangeViewModelSpFlatColorMode((ObservableArrayList<String>) object, fieldId);
            case 22 :
                return onChangeViewModelContentType((ObservableArrayList<String>) object, fieldId);
            case 23 :
                return onChangeViewModelSpVideoSingleLensResolution((ObservableArrayList<String>) object, fieldId);
            case 24 :
                return onChangeViewModelRealTimeStitchEnabled((ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.VideoViewModelTitan) object, fieldId);
        }
        // A slot outside 0 to 25 marks nothing and requests no rebind.
        return false;
    }
    /**
     * Marks bit 0x1 only for BR._all, the whole-value change id; any other id is ignored and
     * returns false. The same bit is read when the spinner selection is applied.
     */
    private boolean onChangeViewModelVideoSingleLensResolutionSelection(ObservableInt ViewModelVideoSingleLensResolutionSelection, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2, which drives only the visibility of the real-time stitching row.
     */
    private boolean onChangeViewModelShowVideoRealTimeStitching(ObservableInt ViewModelShowVideoRealTimeStitching, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4, which drives the visibility of mboundView1, the whole settings container.
     */
    private boolean onChangeViewModelShowVideo(ObservableInt ViewModelShowVideo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8, which drives the visibility of the real-time stitching switch row and its
     * divider together.
     */
    private boolean onChangeViewModelShowRealTimeStitchingSwitch(ObservableInt ViewModelShowRealTimeStitchingSwitch, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x10; e.g. showTenBit changing to a new value sets 0x10, which matches mask
     * 0x802000010, so both the ten-bit divider and its row get that visibility.
     */
    private boolean onChangeViewModelShowTenBit(ObservableInt ViewModelShowTenBit, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x20, which only toggles whether the ten-bit switch is enabled.
     */
    private boolean onChangeViewModelTenBitEnabled(ObservableBoolean ViewModelTenBitEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x40 when the stitch resolution list reports a change, so the spinner receives the
     * list again as its entries.
     */
    private boolean onChangeViewModelSpVideoStitchResolution(ObservableArrayList<String> ViewModelSpVideoStitchResolution, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x80, which only toggles whether the flat colour mode spinner is enabled.
     */
    private boolean onChangeViewModelFlatColorModeEnabled(ObservableBoolean ViewModelFlatColorModeEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x100, which only toggles whether the content type spinner is enabled.
     */
    private boolean onChangeViewModelContentTypeEnabled(ObservableBoolean ViewModelContentTypeEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x200 so the base frame rate spinner receives its entries list again.
     */
    private boolean onChangeViewModelSpVideoBaseFrameRate(ObservableArrayList<String> ViewModelSpVideoBaseFrameRate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x400, which drives the content type row and divider visibility.
     */
    private boolean onChangeViewModelShowContentType(ObservableInt ViewModelShowContentType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x800, which enables or disables both bitrate arrows and the seek bar as one
     * group.
     */
    private boolean onChangeViewModelBitrateEnabled(ObservableBoolean ViewModelBitrateEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x1000, which drives only the flat colour mode row visibility; that row has no
     * divider bound here.
     */
    private boolean onChangeViewModelShowFlatColorMode(ObservableInt ViewModelShowFlatColorMode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2000, which toggles whether the single-lens resolution spinner is enabled.
     */
    private boolean onChangeViewModelSpVideoSingleLensResolutionEnabled(ObservableBoolean ViewModelSpVideoSingleLensResolutionEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4000, which drives the single-lens resolution row and divider visibility.
     */
    private boolean onChangeViewModelShowSingleLensResolution(ObservableInt ViewModelShowSingleLensResolution, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8000, which toggles whether the mode spinner is enabled.
     */
    private boolean onChangeViewModelModeEnabled(ObservableBoolean ViewModelModeEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x10000, which toggles whether the stitch resolution spinner is enabled.
     */
    private boolean onChangeViewModelSpVideoStitchResolutionEnabled(ObservableBoolean ViewModelSpVideoStitchResolutionEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x20000, which drives the base frame rate row and divider visibility.
     */
    private boolean onChangeViewModelShowBaseFrameRate(ObservableInt ViewModelShowBaseFrameRate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x40000, which drives the save-origin row and divider visibility.
     */
    private boolean onChangeViewModelShowSaveOrigin(ObservableInt ViewModelShowSaveOrigin, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x80000, which toggles whether the base frame rate spinner is enabled.
     */
    private boolean onChangeViewModelSpVideoBaseFrameRateEnabled(ObservableBoolean ViewModelSpVideoBaseFrameRateEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x100000 so the mode spinner receives its entries list again.
     */
    private boolean onChangeViewModelModeEntries(ObservableArrayList<String> ViewModelModeEntries, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x200000 so the flat colour mode spinner receives its entries list again.
     */
    private boolean onChangeViewModelSpFlatColorMode(ObservableArrayList<String> ViewModelSpFlatColorMode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x400000 so the content type spinner receives its entries list again.
     */
    private boolean onChangeViewModelContentType(ObservableArrayList<String> ViewModelContentType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x800000 so the single-lens resolution spinner receives its entries list again.
     */
    private boolean onChangeViewModelSpVideoSingleLensResolution(ObservableArrayList<String> ViewModelSpVideoSingleLensResolution, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x1000000, which toggles whether the real-time stitching switch is enabled.
     */
    private boolean onChangeViewModelRealTimeStitchEnabled(ObservableBoolean ViewModelRealTimeStitchEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles property notices from the view model. BR._all marks bit 25, which re-reads
     * everything, while each listed property id marks one bit that a single read mask tests. An id
     * not listed here marks nothing and triggers no rebind.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.VideoViewModelTitan ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            // Id 44 sets 0x4000000, which only mask 0x806000000 tests: reading getMode and
            // selecting that position in the mode spinner.
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            // Id 15 sets 0x8000000, tested only by mask 0x80a000000 for the content type
            // selection.
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            // Id 64 sets 0x10000000, tested only by mask 0x812000000 for reading and applying
            // tenBitChecked to its switch.
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            // Id 50 sets 0x20000000, tested only by mask 0x822000000 for the real-time stitching
            // switch's checked state.
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            // Id 72 sets 0x40000000, tested only by mask 0x842000000 for the stitch resolution
            // selection.
            case 72: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            // Id 9 sets 0x80000000, tested by mask 0x882000000, which updates both the seek bar
            // progress and the Mbps label.
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            // Id 47 sets 0x100000000, tested only by mask 0x902000000, which re-attaches the seek
            // bar's progress listener.
            case 47: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            // Id 68 sets 0x200000000, tested only by mask 0xa02000000 for the base frame rate
            // selection.
            case 68: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
            // Id 71 reuses bit 0x1, the same bit as observable slot 0, so the single-lens
            // selection observable is fetched again, re-registered and applied to its spinner.
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
            // Id 13 sets 0x400000000, tested only by mask 0xc02000000 for the colour mode
            // selection.
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases: first it reads every value whose bit is set into locals, then it
        // writes those locals to the views, so each view setter runs at most once per pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a bit set while the views are being updated stays
            // in mDirtyFlags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same view model, even
        // if setViewModel runs meanwhile.
        VideoViewModelTitan viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null: visibility 0,
        // position 0, enabled false, no entries and no click listeners.
        int viewModelVideoStitchResolutionSelection = 0;
        boolean viewModelRealTimeStitchEnabledGet = false;
        int viewModelVideoSingleLensResolutionSelectionGet = 0;
        int viewModelShowVideoGet = 0;
        boolean viewModelTenBitEnabledGet = false;
        ObservableArrayList<String> viewModelSpVideoStitchResolution = null;
        boolean viewModelContentTypeEnabledGet = false;
        int viewModelMode = 0;
        boolean viewModelRealTimeStitchChecked = false;
        OnClickListenerImpl viewModelOnRightBitrateClick = null;
        OnClickListenerImpl1 viewModelOnLeftBitrateClick = null;
        DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        int viewModelShowFlatColorModeGet = 0;
        boolean viewModelSpVideoSingleLensResolutionEnabledGet = false;
        int viewModelVideoBaseFrameRateSelection = 0;
        int viewModelShowSingleLensResolutionGet = 0;
        boolean viewModelModeEnabledGet = false;
        boolean viewModelSpVideoStitchResolutionEnabledGet = false;
        int viewModelShowBaseFrameRateGet = 0;
        int viewModelShowSaveOriginGet = 0;
        boolean viewModelSpVideoBaseFrameRateEnabledGet = false;
        boolean viewModelTenBitChecked = false;
        ObservableArrayList<String> viewModelModeEntries = null;
        String viewModelBitrateMbps = null;
        ObservableArrayList<String> viewModelSpFlatColorMode = null;
        int viewModelContentTypeSelection = 0;
        ObservableArrayList<String> viewModelContentType = null;
        int viewModelColorModeSelection = 0;
        int viewModelShowVideoRealTimeStitchingGet = 0;
        int viewModelShowTenBitGet = 0;
        boolean viewModelFlatColorModeEnabledGet = false;
        ObservableArrayList<String> viewModelSpVideoBaseFrameRate = null;
        boolean viewModelBitrateEnabledGet = false;
        ObservableArrayList<String> viewModelSpVideoSingleLensResolution = null;
        int viewModelShowRealTimeStitchingSwitchGet = 0;
        int viewModelShowContentTypeGet = 0;
        int viewModelBitrate = 0;
        // 0xfffffffffL covers bits 0 to 35, every bit in use, so a snapshot with no bits set skips
        // all the reads.
        if ((dirtyFlags & 0xfffffffffL) != 0) {
            // Pattern used for each nested observable: fetch it, re-register it in its slot so a
            // replaced object moves the subscription, then unwrap its current value if it is
            // present.
            if ((dirtyFlags & 0x802000001L) != 0) {
                ObservableInt viewModelVideoSingleLensResolutionSelection = null;
                if (viewModel != null) {
                    // read viewModel.videoSingleLensResolutionSelection
                    viewModelVideoSingleLensResolutionSelection = viewModel.getVideoSingleLensResolutionSelection();
                }
                // With a null observable this drops any earlier registration in slot 0, so a stale
                // observable stops driving this spinner.
                updateRegistration(0, viewModelVideoSingleLensResolutionSelection);
                if (viewModelVideoSingleLensResolutionSelection != null) {
                    viewModelVideoSingleLensResolutionSelectionGet = viewModelVideoSingleLensResolutionSelection.get();
                }
            }
            // Plain getter values like this one are not registered; they refresh only when the
            // view model reports the matching property id or when the view model or the whole
            // binding is invalidated.
            if ((dirtyFlags & 0x822000000L) != 0 && viewModel != null) {
                // read viewModel.realTimeStitchChecked
                viewModelRealTimeStitchChecked = viewModel.getRealTimeStitchChecked();
            }
            if ((dirtyFlags & 0x802000002L) != 0) {
                ObservableInt viewModelShowVideoRealTimeStitching = null;
                if (viewModel != null) {
                    // read viewModel.showVideoRealTimeStitching
                    viewModelShowVideoRealTimeStitching = viewModel.getShowVideoRealTimeStitching();
                }
                updateRegistration(1, viewModelShowVideoRealTimeStitching);
                if (viewModelShowVideoRealTimeStitching != null) {
                    viewModelShowVideoRealTimeStitchingGet = viewModelShowVideoRealTimeStitching.get();
                }
            }
            if ((dirtyFlags & 0x802000004L) != 0) {
                ObservableInt viewModelShowVideo = null;
                if (viewModel != null) {
                    // read viewModel.showVideo
                    viewModelShowVideo = viewModel.getShowVideo();
                }
                updateRegistration(2, viewModelShowVideo);
                if (viewModelShowVideo != null) {
                    viewModelShowVideoGet = viewModelShowVideo.get();
                }
            }
            if ((dirtyFlags & 0x802000008L) != 0) {
                ObservableInt viewModelShowRealTimeStitchingSwitch = null;
                if (viewModel != null) {
                    // read viewModel.showRealTimeStitchingSwitch
                    viewModelShowRealTimeStitchingSwitch = viewModel.getShowRealTimeStitchingSwitch();
                }
                updateRegistration(3, viewModelShowRealTimeStitchingSwitch);
                if (viewModelShowRealTimeStitchingSwitch != null) {
                    viewModelShowRealTimeStitchingSwitchGet = viewModelShowRealTimeStitchingSwitch.get();
                }
            }
            if ((dirtyFlags & 0x802000010L) != 0) {
                ObservableInt viewModelShowTenBit = null;
                if (viewModel != null) {
                    // read viewModel.showTenBit
                    viewModelShowTenBit = viewModel.getShowTenBit();
                }
                updateRegistration(4, viewModelShowTenBit);
                if (viewModelShowTenBit != null) {
                    viewModelShowTenBitGet = viewModelShowTenBit.get();
                }
            }
            if ((dirtyFlags & 0x802000020L) != 0) {
                ObservableBoolean viewModelTenBitEnabled = null;
                if (viewModel != null) {
                    // read viewModel.tenBitEnabled
                    viewModelTenBitEnabled = viewModel.getTenBitEnabled();
                }
                updateRegistration(5, viewModelTenBitEnabled);
                if (viewModelTenBitEnabled != null) {
                    viewModelTenBitEnabledGet = viewModelTenBitEnabled.get();
                }
            }
            // Lists are not unwrapped; the ObservableArrayList object itself becomes the spinner's
            // entries, and slot 6 watches it for content changes.
            if ((dirtyFlags & 0x802000040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.spVideoStitchResolution
                    viewModelSpVideoStitchResolution = viewModel.getSpVideoStitchResolution();
                }
                updateRegistration(6, viewModelSpVideoStitchResolution);
            }
            if ((dirtyFlags & 0x802000080L) != 0) {
                ObservableBoolean viewModelFlatColorModeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.flatColorModeEnabled
                    viewModelFlatColorModeEnabled = viewModel.getFlatColorModeEnabled();
                }
                updateRegistration(7, viewModelFlatColorModeEnabled);
                if (viewModelFlatColorModeEnabled != null) {
                    viewModelFlatColorModeEnabledGet = viewModelFlatColorModeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x802000100L) != 0) {
                ObservableBoolean viewModelContentTypeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.contentTypeEnabled
                    viewModelContentTypeEnabled = viewModel.getContentTypeEnabled();
                }
                updateRegistration(8, viewModelContentTypeEnabled);
                if (viewModelContentTypeEnabled != null) {
                    viewModelContentTypeEnabledGet = viewModelContentTypeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x806000000L) != 0 && viewModel != null) {
                // read viewModel.mode
                viewModelMode = viewModel.getMode();
            }
            if ((dirtyFlags & 0x802000200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.spVideoBaseFrameRate
                    viewModelSpVideoBaseFrameRate = viewModel.getSpVideoBaseFrameRate();
                }
                updateRegistration(9, viewModelSpVideoBaseFrameRate);
            }
            if ((dirtyFlags & 0x902000000L) != 0 && viewModel != null) {
                // read viewModel.progressChangeListener
                viewModelProgressChangeListener = viewModel.getProgressChangeListener();
            }
            // Click holders are refreshed only when the view model itself changes or everything is
            // invalidated. When the view model is null this block is skipped, the locals stay null
            // and both arrows lose their listeners.
            if ((dirtyFlags & 0x802000000L) != 0 && viewModel != null) {
                if (rightBitrateClickListener == null) {
                    rightBitrateClickListener = new OnClickListenerImpl();
                }
                // setValue only returns null for a null view model, which this guard excludes, so
                // here it always yields the holder.
                viewModelOnRightBitrateClick = rightBitrateClickListener.setValue(viewModel);
                if (leftBitrateClickListener == null) {
                    leftBitrateClickListener = new OnClickListenerImpl1();
                }
                viewModelOnLeftBitrateClick = leftBitrateClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x802000400L) != 0) {
                ObservableInt viewModelShowContentType = null;
                if (viewModel != null) {
                    // read viewModel.showContentType
                    viewModelShowContentType = viewModel.getShowContentType();
                }
                updateRegistration(10, viewModelShowContentType);
                if (viewModelShowContentType != null) {
                    viewModelShowContentTypeGet = viewModelShowContentType.get();
                }
            }
            if ((dirtyFlags & 0x802000800L) != 0) {
                ObservableBoolean viewModelBitrateEnabled = null;
                if (viewModel != null) {
                    // read viewModel.bitrateEnabled
                    viewModelBitrateEnabled = viewModel.getBitrateEnabled();
                }
                updateRegistration(11, viewModelBitrateEnabled);
                if (viewModelBitrateEnabled != null) {
                    viewModelBitrateEnabledGet = viewModelBitrateEnabled.get();
                }
            }
            if ((dirtyFlags & 0x802001000L) != 0) {
                ObservableInt viewModelShowFlatColorMode = null;
                if (viewModel != null) {
                    // read viewModel.showFlatColorMode
                    viewModelShowFlatColorMode = viewModel.getShowFlatColorMode();
                }
                updateRegistration(12, viewModelShowFlatColorMode);
                if (viewModelShowFlatColorMode != null) {
                    viewModelShowFlatColorModeGet = viewModelShowFlatColorMode.get();
                }
            }
            if ((dirtyFlags & 0x802002000L) != 0) {
                ObservableBoolean viewModelSpVideoSingleLensResolutionEnabled = null;
                if (viewModel != null) {
                    // read viewModel.spVideoSingleLensResolutionEnabled
                    viewModelSpVideoSingleLensResolutionEnabled = viewModel.getSpVideoSingleLensResolutionEnabled();
                }
                updateRegistration(13, viewModelSpVideoSingleLensResolutionEnabled);
                if (viewModelSpVideoSingleLensResolutionEnabled != null) {
                    viewModelSpVideoSingleLensResolutionEnabledGet = viewModelSpVideoSingleLensResolutionEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa02000000L) != 0 && viewModel != null) {
                // read viewModel.videoBaseFrameRateSelection
                viewModelVideoBaseFrameRateSelection = viewModel.getVideoBaseFrameRateSelection();
            }
            if ((dirtyFlags & 0x802004000L) != 0) {
                ObservableInt viewModelShowSingleLensResolution = null;
                if (viewModel != null) {
                    // read viewModel.showSingleLensResolution
                    viewModelShowSingleLensResolution = viewModel.getShowSingleLensResolution();
                }
                updateRegistration(14, viewModelShowSingleLensResolution);
                if (viewModelShowSingleLensResolution != null) {
                    viewModelShowSingleLensResolutionGet = viewModelShowSingleLensResolution.get();
                }
            }
            if ((dirtyFlags & 0x802008000L) != 0) {
                ObservableBoolean viewModelModeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.modeEnabled
                    viewModelModeEnabled = viewModel.getModeEnabled();
                }
                updateRegistration(15, viewModelModeEnabled);
                if (viewModelModeEnabled != null) {
                    viewModelModeEnabledGet = viewModelModeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x802010000L) != 0) {
                ObservableBoolean viewModelSpVideoStitchResolutionEnabled = null;
                if (viewModel != null) {
                    // read viewModel.spVideoStitchResolutionEnabled
                    viewModelSpVideoStitchResolutionEnabled = viewModel.getSpVideoStitchResolutionEnabled();
                }
                updateRegistration(16, viewModelSpVideoStitchResolutionEnabled);
                if (viewModelSpVideoStitchResolutionEnabled != null) {
                    viewModelSpVideoStitchResolutionEnabledGet = viewModelSpVideoStitchResolutionEnabled.get();
                }
            }
            if ((dirtyFlags & 0x802020000L) != 0) {
                ObservableInt viewModelShowBaseFrameRate = null;
                if (viewModel != null) {
                    // read viewModel.showBaseFrameRate
                    viewModelShowBaseFrameRate = viewModel.getShowBaseFrameRate();
                }
                updateRegistration(17, viewModelShowBaseFrameRate);
                if (viewModelShowBaseFrameRate != null) {
                    viewModelShowBaseFrameRateGet = viewModelShowBaseFrameRate.get();
                }
            }
            if ((dirtyFlags & 0x802040000L) != 0) {
                ObservableInt viewModelShowSaveOrigin = null;
                if (viewModel != null) {
                    // read viewModel.showSaveOrigin
                    viewModelShowSaveOrigin = viewModel.getShowSaveOrigin();
                }
                updateRegistration(18, viewModelShowSaveOrigin);
                if (viewModelShowSaveOrigin != null) {
                    viewModelShowSaveOriginGet = viewModelShowSaveOrigin.get();
                }
            }
            if ((dirtyFlags & 0x802080000L) != 0) {
                ObservableBoolean viewModelSpVideoBaseFrameRateEnabled = null;
                if (viewModel != null) {
                    // read viewModel.spVideoBaseFrameRateEnabled
                    viewModelSpVideoBaseFrameRateEnabled = viewModel.getSpVideoBaseFrameRateEnabled();
                }
                updateRegistration(19, viewModelSpVideoBaseFrameRateEnabled);
                if (viewModelSpVideoBaseFrameRateEnabled != null) {
                    viewModelSpVideoBaseFrameRateEnabledGet = viewModelSpVideoBaseFrameRateEnabled.get();
                }
            }
            if ((dirtyFlags & 0x812000000L) != 0 && viewModel != null) {
                // read viewModel.tenBitChecked
                viewModelTenBitChecked = viewModel.getTenBitChecked();
            }
            if ((dirtyFlags & 0x802100000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.modeEntries
                    viewModelModeEntries = viewModel.getModeEntries();
                }
                updateRegistration(20, viewModelModeEntries);
            }
            // This block has no view-model guard around the string, so a null view model leaves
            // the bitrate at 0 and the label becomes "0Mbps"; a bitrate of 25 gives "25Mbps".
            if ((dirtyFlags & 0x882000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bitrate
                    viewModelBitrate = viewModel.getBitrate();
                }
                viewModelBitrateMbps = viewModelBitrate + "Mbps";
            }
            if ((dirtyFlags & 0x802200000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.spFlatColorMode
                    viewModelSpFlatColorMode = viewModel.getSpFlatColorMode();
                }
                updateRegistration(21, viewModelSpFlatColorMode);
            }
            if ((dirtyFlags & 0x80a000000L) != 0 && viewModel != null) {
                // read viewModel.contentTypeSelection
                viewModelContentTypeSelection = viewModel.getContentTypeSelection();
            }
            if ((dirtyFlags & 0x802400000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentType
                    viewModelContentType = viewModel.getContentType();
                }
                updateRegistration(22, viewModelContentType);
            }
            if ((dirtyFlags & 0x802800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.spVideoSingleLensResolution
                    viewModelSpVideoSingleLensResolution = viewModel.getSpVideoSingleLensResolution();
                }
                updateRegistration(23, viewModelSpVideoSingleLensResolution);
            }
            if ((dirtyFlags & 0x803000000L) != 0) {
                ObservableBoolean viewModelRealTimeStitchEnabled = null;
                if (viewModel != null) {
                    // read viewModel.realTimeStitchEnabled
                    viewModelRealTimeStitchEnabled = viewModel.getRealTimeStitchEnabled();
                }
                updateRegistration(24, viewModelRealTimeStitchEnabled);
                if (viewModelRealTimeStitchEnabled != null) {
                    viewModelRealTimeStitchEnabledGet = viewModelRealTimeStitchEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc02000000L) != 0 && viewModel != null) {
                // read viewModel.colorModeSelection
                viewModelColorModeSelection = viewModel.getColorModeSelection();
            }
            if ((dirtyFlags & 0x842000000L) != 0 && viewModel != null) {
                // read viewModel.videoStitchResolutionSelection
                viewModelVideoStitchResolutionSelection = viewModel.getVideoStitchResolutionSelection();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x802000010L) != 0) {
            // The ObservableInt value goes straight into setVisibility, so the view model must
            // hold View.VISIBLE, INVISIBLE or GONE; the null-view-model default of 0 is VISIBLE.
            this.dividerVideo10Bit.setVisibility(viewModelShowTenBitGet);
            this.layoutVideo10Bit.setVisibility(viewModelShowTenBitGet);
        }
        if ((dirtyFlags & 0x802020000L) != 0) {
            this.dividerVideoBaseFrameRate.setVisibility(viewModelShowBaseFrameRateGet);
            this.layoutVideoBaseFrameRate.setVisibility(viewModelShowBaseFrameRateGet);
        }
        if ((dirtyFlags & 0x802000400L) != 0) {
            this.dividerVideoContentType.setVisibility(viewModelShowContentTypeGet);
            this.layoutVideoContentType.setVisibility(viewModelShowContentTypeGet);
        }
        if ((dirtyFlags & 0x802000008L) != 0) {
            this.dividerVideoRealTimeStitchingSwitch.setVisibility(viewModelShowRealTimeStitchingSwitchGet);
            this.layoutVideoRealTimeStitchingSwitch.setVisibility(viewModelShowRealTimeStitchingSwitchGet);
        }
        if ((dirtyFlags & 0x802040000L) != 0) {
            this.dividerVideoSaveOrigin.setVisibility(viewModelShowSaveOriginGet);
            this.layoutVideoSaveOrigin.setVisibility(viewModelShowSaveOriginGet);
        }
        if ((dirtyFlags & 0x802004000L) != 0) {
            this.dividerVideoSingleLensResolution.setVisibility(viewModelShowSingleLensResolutionGet);
            this.layoutVideoSingleLensResolution.setVisibility(viewModelShowSingleLensResolutionGet);
        }
        if ((dirtyFlags & 0x802000800L) != 0) {
            // The image arrows go through the project's BindingAdapters.setEnabled, while the seek
            // bar uses its own setEnabled; all three share one flag.
            BindingAdapters.setEnabled(this.ivLeftVideoBitrate, viewModelBitrateEnabledGet);
            BindingAdapters.setEnabled(this.ivRightVideoBitrate, viewModelBitrateEnabledGet);
            this.sbVideoBitrate.setEnabled(viewModelBitrateEnabledGet);
        }
        if ((dirtyFlags & 0x802000000L) != 0) {
            // Left and right arrows use separate holder classes because each forwards to a
            // different view-model method.
            this.ivLeftVideoBitrate.setOnClickListener(viewModelOnLeftBitrateClick);
            this.ivRightVideoBitrate.setOnClickListener(viewModelOnRightBitrateClick);
        }
        if ((dirtyFlags & 0x802001000L) != 0) {
            this.layoutVideoFlatColorMode.setVisibility(viewModelShowFlatColorModeGet);
        }
        if ((dirtyFlags & 0x802000002L) != 0) {
            this.layoutVideoRealTimeStitching.setVisibility(viewModelShowVideoRealTimeStitchingGet);
        }
        if ((dirtyFlags & 0x802000004L) != 0) {
            this.mboundView1.setVisibility(viewModelShowVideoGet);
        }
        if ((dirtyFlags & 0x882000000L) != 0) {
            // Progress and label come from the same bitrate read, so the number shown and the seek
            // bar position change together.
            this.sbVideoBitrate.setProgress(viewModelBitrate);
            TextViewBindingAdapter.setText(this.tvVideoBitrate, viewModelBitrateMbps);
        }
        if ((dirtyFlags & 0x902000000L) != 0) {
            // Goes through the project's BindingAdapters helper, here with the listener read from
            // getProgressChangeListener, which is null when there is no view model.
            BindingAdapters.setOnProgressChangeListener(this.sbVideoBitrate, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x802000080L) != 0) {
            this.spFlatColorMode.setEnabled(viewModelFlatColorModeEnabledGet);
        }
        if ((dirtyFlags & 0x802200000L) != 0) {
            // Entries are set before the selection in the same pass, so a new list and a new
            // position arriving together apply the position to the new list.
            AbsSpinnerBindingAdapter.setEntries(this.spFlatColorMode, viewModelSpFlatColorMode);
        }
        if ((dirtyFlags & 0xc02000000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spFlatColorMode, viewModelColorModeSelection);
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            // two-way binding listeners are attached once, on the first full rebind
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spFlatColorMode, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spFlatColorModeandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoBaseFrameRate, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spVideoBaseFrameRateandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoContentType, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spVideoContentTypeandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoMode, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spVideoModeandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoSingleLensResolution, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spVideoSingleLensResolutionandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spVideoStitchResolution, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, spVideoStitchResolutionandroidSelectedItemPositionAttrChanged);
            // Switches get only the inverse listener; the user-callback argument is null, so no
            // other checked-change handler is attached here.
            CompoundButtonBindingAdapter.setListeners(this.swRealTimeStitching, (CompoundButton.OnCheckedChangeListener) null, swRealTimeStitchingCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.swTenBit, (CompoundButton.OnCheckedChangeListener) null, swTenBitCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x802080000L) != 0) {
            // Each spinner's steps follow the same order: enabled state, then entries, then
            // selected position.
            this.spVideoBaseFrameRate.setEnabled(viewModelSpVideoBaseFrameRateEnabledGet);
        }
        if ((dirtyFlags & 0x802000200L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spVideoBaseFrameRate, viewModelSpVideoBaseFrameRate);
        }
        if ((dirtyFlags & 0xa02000000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoBaseFrameRate, viewModelVideoBaseFrameRateSelection);
        }
        if ((dirtyFlags & 0x802000100L) != 0) {
            this.spVideoContentType.setEnabled(viewModelContentTypeEnabledGet);
        }
        if ((dirtyFlags & 0x802400000L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spVideoContentType, viewModelContentType);
        }
        if ((dirtyFlags & 0x80a000000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoContentType, viewModelContentTypeSelection);
        }
        if ((dirtyFlags & 0x802008000L) != 0) {
            this.spVideoMode.setEnabled(viewModelModeEnabledGet);
        }
        if ((dirtyFlags & 0x802100000L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spVideoMode, viewModelModeEntries);
        }
        if ((dirtyFlags & 0x806000000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoMode, viewModelMode);
        }
        if ((dirtyFlags & 0x802002000L) != 0) {
            this.spVideoSingleLensResolution.setEnabled(viewModelSpVideoSingleLensResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x802800000L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spVideoSingleLensResolution, viewModelSpVideoSingleLensResolution);
        }
        if ((dirtyFlags & 0x802000001L) != 0) {
            // The position comes from the unwrapped slot-0 observable, which is 0 when the view
            // model or the observable is null.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoSingleLensResolution, viewModelVideoSingleLensResolutionSelectionGet);
        }
        if ((dirtyFlags & 0x802010000L) != 0) {
            this.spVideoStitchResolution.setEnabled(viewModelSpVideoStitchResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x802000040L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spVideoStitchResolution, viewModelSpVideoStitchResolution);
        }
        if ((dirtyFlags & 0x842000000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spVideoStitchResolution, viewModelVideoStitchResolutionSelection);
        }
        if ((dirtyFlags & 0x822000000L) != 0) {
            // The checked state is applied before the enabled state, so a disabled switch still
            // shows the view model's value.
            CompoundButtonBindingAdapter.setChecked(this.swRealTimeStitching, viewModelRealTimeStitchChecked);
        }
        if ((dirtyFlags & 0x803000000L) != 0) {
            this.swRealTimeStitching.setEnabled(viewModelRealTimeStitchEnabledGet);
        }
        if ((dirtyFlags & 0x812000000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swTenBit, viewModelTenBitChecked);
        }
        if ((dirtyFlags & 0x802000020L) != 0) {
            this.swTenBit.setEnabled(viewModelTenBitEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model whose onRightBitrateClick receives each tap; it is replaced on every rebind
         * that sets the holder's value.
         */
        private com.melsatra.pro.viewmodel.titan.VideoViewModelTitan value;
        /**
         * Returns itself only for a non-null view model, so a caller can pass the result straight
         * to setOnClickListener, and a null view model leaves the view with no listener.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.titan.VideoViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view unchanged, so the view model decides how to change the
            // bitrate.
            this.value.onRightBitrateClick(view);
        }
    }
    /**
     * Mirror of OnClickListenerImpl for the left arrow, forwarding taps to onLeftBitrateClick and
     * following the same setValue rule.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.titan.VideoViewModelTitan value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.titan.VideoViewModelTitan value) {
            this.value = value;
            // Same rule as the right holder: null in gives null out, so the left arrow then has no
            // click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view unchanged to the view model's left-arrow handler.
            this.value.onLeftBitrateClick(view);
        }
    }
}
