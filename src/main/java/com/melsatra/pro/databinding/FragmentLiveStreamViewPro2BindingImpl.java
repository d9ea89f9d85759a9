/*
 * Keeps a live-stream settings screen in step with a LiveStreamViewModel2 in both directions.
 * View-model values fill seven spinners, two switches, a seek bar, two text views and several
 * visibility and enabled states, and the user's spinner and switch choices are written back to the
 * view model. Each observable the view model exposes is registered in a numbered slot, and the
 * view model itself is registered in slot 23. A change in slot n, or a change to one of the view
 * model's plain properties, ORs a bit into mDirtyFlags and a rebind is requested. executeBindings
 * then takes and clears those bits under the lock, rereads only the values whose mask matches, and
 * pushes them onto the views in a second pass.
 */
package com.melsatra.pro.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Adds what the base binding lacks: three container views, the cached click-listener wrappers, the
 * two-way listeners and the dirty bits. The bit layout is as follows. Bits 0–22 and 24–25 match
 * the observable slot with the same number, and bit 23 stands for the view model itself. Bits
 * 26–38 mark single view-model property changes. Bit 39 means rebind everything, including the
 * one-time listener setup.
 */
public class FragmentLiveStreamViewPro2BindingImpl extends FragmentLiveStreamViewPro2Binding {

    /**
     * Null because this layout has no included layouts, and it is passed to mapBindings as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id key to a slot in the 29-slot bindings array, so mapBindings can place
        // views that are found by id. Here those are slots 22 to 28; slots 0 to 21 are the views
        // whose tags the private constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // The key stays a raw integer where no R.id constant is used; slot 22 is passed to the
        // base constructor as its second view argument.
        sViewsWithIds.put(2131296514, 22);
        sViewsWithIds.put(R.id.divider_live_bitrate, 23);
        sViewsWithIds.put(2131296515, 24);
        sViewsWithIds.put(2131297316, 25);
        sViewsWithIds.put(R.id.layout_live_bitrate, 26);
        sViewsWithIds.put(R.id.tv_bitrate_name, 27);
        sViewsWithIds.put(R.id.tv_live_url, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Its visibility follows the int held by showLive; a null view model or observable leaves 0,
     * which is View.VISIBLE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Its visibility follows showLiveFormat, with the same default of 0 when the source is
     * missing.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnRightBitrateClickAndroidViewViewOnClickListener;
    /**
     * The two click-listener wrappers are created lazily, on the first rebind with a non-null view
     * model, and reused afterwards. setValue only changes which view model they forward to, so no
     * new listener object is allocated per bind.
     */
    private OnClickListenerImpl1 mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener;
    /**
     * Runs when the content-type spinner's selection changes, and copies the new position back
     * into the view model. If the view model then reports property 15, bit 0x8000000 is set and
     * contentTypeSelection is read again and pushed back to the same spinner.
     */
    private androidx.databinding.InverseBindingListener spLiveContentTypeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getContentTypeSelection()
            //         is viewModel.setContentTypeSelection((int) value)
            int viewModelContentTypeSelection = spLiveContentType.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the user's pick is dropped: nothing is stored and the
            // spinner simply keeps its new position.
            if (viewModelJavaLangObjectNull) {



                viewModel.setContentTypeSelection(((int) (viewModelContentTypeSelection)));
            }
        }
    };
    /**
     * Same pattern for the format spinner: the position goes to setFormatSelection. Property 27
     * sets bit 0x40000000, which is the bit that rereads formatSelection.
     */
    private androidx.databinding.InverseBindingListener spLiveFormatandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormatSelection()
            //         is viewModel.setFormatSelection((int) value)
            int viewModelFormatSelection = spLiveFormat.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setFormatSelection(((int) (viewModelFormatSelection)));
            }
        }
    };
    /**
     * Writes the mode spinner's position into setMode. The mode read block, mask 0x8004800000, is
     * reached again through property 44 (bit 0x4000000).
     */
    private androidx.databinding.InverseBindingListener spLiveModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMode()
            //         is viewModel.setMode((int) value)
            int viewModelMode = spLiveMode.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setMode(((int) (viewModelMode)));
            }
        }
    };
    /**
     * Feeds the projection spinner's position to setProjectionSelection. Property 48 sets bit
     * 0x20000000, which rereads that selection.
     */
    private androidx.databinding.InverseBindingListener spLiveProjectionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getProjectionSelection()
            //         is viewModel.setProjectionSelection((int) value)
            int viewModelProjectionSelection = spLiveProjection.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setProjectionSelection(((int) (viewModelProjectionSelection)));
            }
        }
    };
    /**
     * Feeds the single-lens resolution spinner's position to setSingleResolutionSelection.
     * Property 60 (bit 0x800000000) rereads it.
     */
    private androidx.databinding.InverseBindingListener spLiveSingleLensResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSingleResolutionSelection()
            //         is viewModel.setSingleResolutionSelection((int) value)
            int viewModelSingleResolutionSelection = spLiveSingleLensResolution.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setSingleResolutionSelection(((int) (viewModelSingleResolutionSelection)));
            }
        }
    };
    /**
     * Feeds the stitch resolution spinner's position to setStitchResolutionSelection. Property 63
     * (bit 0x80000000) rereads it.
     */
    private androidx.databinding.InverseBindingListener spLiveStitchResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStitchResolutionSelection()
            //         is viewModel.setStitchResolutionSelection((int) value)
            int viewModelStitchResolutionSelection = spLiveStitchResolution.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setStitchResolutionSelection(((int) (viewModelStitchResolutionSelection)));
            }
        }
    };
    /**
     * Feeds the stitch mode spinner's position to setStitchModeSelection. Property 62 (bit
     * 0x10000000) rereads it.
     */
    private androidx.databinding.InverseBindingListener spStitchModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStitchModeSelection()
            //         is viewModel.setStitchModeSelection((int) value)
            int viewModelStitchModeSelection = spStitchMode.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setStitchModeSelection(((int) (viewModelStitchModeSelection)));
            }
        }
    };
    /**
     * Fires when the save-origin switch toggles and stores the checked state through
     * setSaveOriginChecked. Property 53 (bit 0x2000000000) rereads it.
     */
    private androidx.databinding.InverseBindingListener swLiveSaveOriginandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSaveOriginChecked()
            //         is viewModel.setSaveOriginChecked((boolean) value)
            boolean viewModelSaveOriginChecked = swLiveSaveOrigin.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setSaveOriginChecked(((boolean) (viewModelSaveOriginChecked)));
            }
        }
    };
    /**
     * Fires when the save-stitch switch toggles and stores the checked state through
     * setSaveStitchChecked. Property 54 (bit 0x4000000000) rereads it.
     */
    private androidx.databinding.InverseBindingListener swLiveSaveStitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSaveStitchChecked()
            //         is viewModel.setSaveStitchChecked((boolean) value)
            boolean viewModelSaveStitchChecked = swLiveSaveStitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setSaveStitchChecked(((boolean) (viewModelSaveStitchChecked)));
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 29-element array that
     * the private constructor unpacks by index.
     */
    public FragmentLiveStreamViewPro2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStreamViewPro2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 is the number of observable slots, matching updateRegistration ids 0 through 25.
        // The view arguments must stay in the base constructor's parameter order; their slot
        // numbers are deliberately not sequential.
        super(bindingComponent, root, 26
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[12]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag on every view in slots 0 to 21 once it has been mapped; the three
        // container views below get the same treatment.
        this.ivLeftLiveBitrate.setTag(null);
        this.ivLiveArrow.setTag(null);
        this.ivRightLiveBitrate.setTag(null);
        this.layoutLiveFramerate.setTag(null);
        this.layoutLiveSingleLensResolution.setTag(null);
        this.layoutLiveStreamingUrl.setTag(null);
        // These three containers are kept in this class rather than the base, because only this
        // class drives their visibility.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.sbLiveBitrate.setTag(null);
        this.spLiveContentType.setTag(null);
        this.spLiveFormat.setTag(null);
        this.spLiveMode.setTag(null);
        this.spLiveProjection.setTag(null);
        this.spLiveSingleLensResolution.setTag(null);
        this.spLiveStitchResolution.setTag(null);
        this.spStitchMode.setTag(null);
        this.swLiveSaveOrigin.setTag(null);
        this.swLiveSaveStitch.setTag(null);
        this.tvLiveBitrate.setTag(null);
        this.tvLiveFramerate.setTag(null);
        this.tvLiveUrlValue.setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind: bit 39 is set and a rebind is requested, so every read
        // block and the listener setup run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because bit 39 is part of every mask tested in
                // executeBindings. For example, the framerate visibility mask 0x8000800040
                // contains 0x8000000000, so all views refresh.
                mDirtyFlags = 0x8000000000L;
        }
        // Only schedules the rebind; the views are updated later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still shows stale data; the check is done under
            // the same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 is the only variable this binding accepts, and it maps to the view model. Any
        // other id returns false without side effects. A value of the wrong type under id 73 fails
        // the cast with a ClassCastException.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 ViewModel) {
        // Registers the view model in slot 23, so that its own property notifications arrive in
        // onFieldChange case 23 and go on to onChangeViewModel.
        updateRegistration(23, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 23 is in every read mask, so a new view model refreshes all values and re-points
            // every observable slot. Bit 39 is not set, so the one-time listener installation does
            // not run again.
            mDirtyFlags |= 0x800000L;
        }
        // Tells observers of this binding that variable 73 changed; then a rebind is requested for
        // the new values.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change in a registered slot to the handler for that slot. The cast must match
        // the type registered under that slot in executeBindings; unknown slots return false, so
        // no rebind follows.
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
                return onChangeViewModelSpLiveFormat((androidx.databinding.ObservableArrayList) object, fieldId);
            case 11 :
                return onChangeViewModelSpLiveSingleLensResolution((androidx.databinding.ObservableArrayList) object, fieldId);
            case 12 :
                return onChangeViewModelSaveStitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelStitchModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelSpLiveProjectionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelSpLiveStitchResolution((androidx.databinding.ObservableArrayList) object, fieldId);
            case 16 :
                return onChangeViewModelShowStreamUrl((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelShowSingleResolution((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelSpStitchingOption((androidx.databinding.ObservableArrayList) object, fieldId);
            case 19 :
                return onChangeViewModelSpLiveProjection((androidx.databinding.ObservableArrayList) object, fieldId);
            case 20 :
                return onChangeViewModelContentType((androidx.databinding.ObservableArrayList) object, fieldId);
            case 21 :
                return onChangeViewModelSpLiveFormatEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelSpContentTypeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2) object, fieldId);
            case 24 :
                return onChangeViewModelEnabledLiveStitchBitrate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelEnabledLayoutLiveStreamingUrl((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers for slots 0–22 and 24–25 share one pattern. Only fieldId 0 marks a change, and
     * it ORs the slot's own bit; returning true lets the caller request a rebind. Here, slot 0
     * sets bit 0x1, which drives whether the save-origin switch is clickable.
     */
    private boolean onChangeViewModelSaveOriginClickable(androidx.databinding.ObservableBoolean ViewModelSaveOriginClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which rereads showLiveFormat and the visibility of mboundView6.
     */
    private boolean onChangeViewModelShowLiveFormat(androidx.databinding.ObservableInt ViewModelShowLiveFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which rereads whether the single-lens resolution spinner is enabled.
     */
    private boolean onChangeViewModelSpLiveSingleLensResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveSingleLensResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which rereads showLive and the visibility of mboundView1.
     */
    private boolean onChangeViewModelShowLive(androidx.databinding.ObservableInt ViewModelShowLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which rereads whether the save-origin switch is enabled.
     */
    private boolean onChangeViewModelSaveOriginEnabled(androidx.databinding.ObservableBoolean ViewModelSaveOriginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which rereads showStreamUrlArrow and the visibility of the arrow
     * image.
     */
    private boolean onChangeViewModelShowStreamUrlArrow(androidx.databinding.ObservableInt ViewModelShowStreamUrlArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which updates the framerate divider and layout visibility together.
     */
    private boolean onChangeViewModelShowFramerate(androidx.databinding.ObservableInt ViewModelShowFramerate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which rereads whether the stitch resolution spinner is enabled.
     */
    private boolean onChangeViewModelSpLiveStitchResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveStitchResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which rereads whether the save-stitch switch is clickable.
     */
    private boolean onChangeViewModelSaveStitchClickable(androidx.databinding.ObservableBoolean ViewModelSaveStitchClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which rereads whether the mode spinner is enabled.
     */
    private boolean onChangeViewModelSpLiveModeEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the format entry list; bit 0x400 makes the format spinner reload its entries.
     */
    private boolean onChangeViewModelSpLiveFormat(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the single-lens resolution entries; bit 0x800 reloads them into the spinner.
     */
    private boolean onChangeViewModelSpLiveSingleLensResolution(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveSingleLensResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which rereads whether the save-stitch switch is enabled.
     */
    private boolean onChangeViewModelSaveStitchEnabled(androidx.databinding.ObservableBoolean ViewModelSaveStitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which rereads whether the stitch mode spinner is enabled.
     */
    private boolean onChangeViewModelStitchModeEnabled(androidx.databinding.ObservableBoolean ViewModelStitchModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, which rereads whether the projection spinner is enabled.
     */
    private boolean onChangeViewModelSpLiveProjectionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveProjectionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds the stitch resolution entries; bit 0x8000 reloads them into the spinner.
     */
    private boolean onChangeViewModelSpLiveStitchResolution(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveStitchResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000, which rereads showStreamUrl and the visibility of the streaming
     * URL layout.
     */
    private boolean onChangeViewModelShowStreamUrl(androidx.databinding.ObservableInt ViewModelShowStreamUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000, which updates the single-lens resolution divider and layout
     * visibility.
     */
    private boolean onChangeViewModelShowSingleResolution(androidx.databinding.ObservableInt ViewModelShowSingleResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds the stitching option list, which feeds the stitch mode spinner through bit
     * 0x40000.
     */
    private boolean onChangeViewModelSpStitchingOption(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpStitchingOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 holds the projection entries; bit 0x80000 reloads them into the spinner.
     */
    private boolean onChangeViewModelSpLiveProjection(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveProjection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 holds the content type entries; bit 0x100000 reloads them into the content-type
     * spinner.
     */
    private boolean onChangeViewModelContentType(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets bit 0x200000, which rereads whether the format spinner is enabled.
     */
    private boolean onChangeViewModelSpLiveFormatEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveFormatEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets bit 0x400000, which rereads whether the content-type spinner is enabled.
     */
    private boolean onChangeViewModelSpContentTypeEnabled(androidx.databinding.ObservableBoolean ViewModelSpContentTypeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the view model itself, in slot 23. fieldId 0 marks bit 23, which
     * rereads everything. Each other listed property id sets one bit from 26 to 38, and each of
     * those bits appears in exactly one read mask together with bits 23 and 39. Unlisted ids
     * return false and are ignored.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 23 is the same bit that setViewModel sets, so a general change
                    // notification behaves like rebinding the same view model.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    // Bit 0x4000000 is tested only by mask 0x8004800000, which rereads mode for
                    // the mode spinner.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    // Bit 0x8000000 belongs to mask 0x8008800000, which rereads
                    // contentTypeSelection.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    // Bit 0x10000000 belongs to mask 0x8010800000, which rereads
                    // stitchModeSelection.
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    // Bit 0x20000000 belongs to mask 0x8020800000, which rereads
                    // projectionSelection.
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    // Bit 0x40000000 belongs to mask 0x8040800000, which rereads formatSelection.
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    // Bit 0x80000000 belongs to mask 0x8080800000, which rereads
                    // stitchResolutionSelection.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    // Bit 0x100000000 belongs to mask 0x8100800000, which rereads liveFramerate
                    // and rebuilds the framerate text.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    // Bit 0x200000000 belongs to mask 0x8200800000, which rereads
                    // liveStitchBitrate and updates both the seek bar and its label.
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    // Bit 0x400000000 belongs to mask 0x8400800000, which reattaches the seek bar
                    // progress listener.
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    // Bit 0x800000000 belongs to mask 0x8800800000, which rereads
                    // singleResolutionSelection.
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    // Bit 0x1000000000 belongs to mask 0x9000800000, which rereads liveUrl for the
                    // URL text.
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    // Bit 0x2000000000 belongs to mask 0xa000800000, which rereads
                    // saveOriginChecked.
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    // Bit 0x4000000000 belongs to mask 0xc000800000, which rereads
                    // saveStitchChecked.
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 sets bit 0x1000000, which enables or disables both bitrate arrows and the seek bar
     * together.
     */
    private boolean onChangeViewModelEnabledLiveStitchBitrate(androidx.databinding.ObservableBoolean ViewModelEnabledLiveStitchBitrate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 sets bit 0x2000000, which rereads whether the streaming URL layout is enabled.
     */
    private boolean onChangeViewModelEnabledLayoutLiveStreamingUrl(androidx.databinding.ObservableBoolean ViewModelEnabledLayoutLiveStreamingUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two passes: first every needed value is read into locals, then the views are
        // updated. A value that is read but whose bit did not change keeps its local default and
        // is never written to a view.
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null: false, 0, or null text and lists.
        boolean viewModelSaveStitchChecked = false;
        java.lang.String viewModelLiveFramerateText = null;
        boolean viewModelSaveOriginClickableGet = false;
        int viewModelShowLiveFormatGet = 0;
        boolean viewModelSpLiveSingleLensResolutionEnabledGet = false;
        int viewModelShowLiveGet = 0;
        boolean viewModelSaveOriginEnabledGet = false;
        int viewModelMode = 0;
        int viewModelShowStreamUrlArrowGet = 0;
        DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        OnClickListenerImpl viewModelOnRightBitrateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = null;
        int viewModelShowFramerateGet = 0;
        int viewModelProjectionSelection = 0;
        boolean viewModelSpLiveStitchResolutionEnabledGet = false;
        boolean viewModelSaveStitchClickableGet = false;
        int viewModelSingleResolutionSelection = 0;
        boolean viewModelSpLiveModeEnabledGet = false;
        ObservableArrayList<java.lang.String> viewModelSpLiveFormat = null;
        ObservableArrayList<java.lang.String> viewModelSpLiveSingleLensResolution = null;
        boolean viewModelSaveStitchEnabledGet = false;
        int viewModelStitchModeSelection = 0;
        boolean viewModelStitchModeEnabledGet = false;
        int viewModelStitchResolutionSelection = 0;
        boolean viewModelSpLiveProjectionEnabledGet = false;
        ObservableArrayList<java.lang.String> viewModelSpLiveStitchResolution = null;
        int viewModelContentTypeSelection = 0;
        int viewModelFormatSelection = 0;
        int viewModelShowStreamUrlGet = 0;
        int viewModelShowSingleResolutionGet = 0;
        ObservableArrayList<java.lang.String> viewModelSpStitchingOption = null;
        ObservableArrayList<java.lang.String> viewModelSpLiveProjection = null;
        ObservableArrayList<java.lang.String> viewModelContentType = null;
        boolean viewModelSpLiveFormatEnabledGet = false;
        boolean viewModelSpContentTypeEnabledGet = false;
        boolean viewModelSaveOriginChecked = false;
        boolean viewModelEnabledLiveStitchBitrateGet = false;
        int viewModelLiveStitchBitrate = 0;
        java.lang.String viewModelLiveStitchBitrateMbps = null;
        boolean viewModelEnabledLayoutLiveStreamingUrlGet = false;
        java.lang.String viewModelLiveUrl = null;
        // mViewModel is read once, so both passes use the same instance even if setViewModel runs
        // in the middle of the pass.
        LiveStreamViewModel2 viewModel = mViewModel;

        // The mask covers bits 0 through 39, the only bits that are used. When none is set, every
        // read is skipped.
        if ((dirtyFlags & 0xffffffffffL) != 0) {


            // Plain properties such as this one are read straight from the getter and are not
            // registered, so only bits 23, 38 or 39 bring them up to date.
            if ((dirtyFlags & 0xc000800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveStitchChecked
                        viewModelSaveStitchChecked = viewModel.getSaveStitchChecked();
                    }
            }
            if ((dirtyFlags & 0x9000800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveUrl
                        viewModelLiveUrl = viewModel.getLiveUrl();
                    }
            }
            if ((dirtyFlags & 0x8000800001L) != 0) {
                    ObservableBoolean viewModelSaveOriginClickable = null;
                    if (viewModel != null) {
                        // read viewModel.saveOriginClickable
                        viewModelSaveOriginClickable = viewModel.getSaveOriginClickable();
                    }
                    // Re-points slot 0 at the observable that the view model returns now. If the
                    // view model swaps in a new ObservableBoolean, later changes still reach
                    // onFieldChange.
                    updateRegistration(0, viewModelSaveOriginClickable);
                    if (viewModelSaveOriginClickable != null) {
                        viewModelSaveOriginClickableGet = viewModelSaveOriginClickable.get();
                    }
            }
            if ((dirtyFlags & 0x8000800002L) != 0) {
                    ObservableInt viewModelShowLiveFormat = null;
                    if (viewModel != null) {
                        // read viewModel.showLiveFormat
                        viewModelShowLiveFormat = viewModel.getShowLiveFormat();
                    }
                    // A null ObservableInt leaves 0 here, which makes mboundView6 visible.
                    updateRegistration(1, viewModelShowLiveFormat);
                    if (viewModelShowLiveFormat != null) {
                        viewModelShowLiveFormatGet = viewModelShowLiveFormat.get();
                    }
            }
            if ((dirtyFlags & 0x8000800004L) != 0) {
                    ObservableBoolean viewModelSpLiveSingleLensResolutionEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.spLiveSingleLensResolutionEnabled
                        viewModelSpLiveSingleLensResolutionEnabled = viewModel.getSpLiveSingleLensResolutionEnabled();
                    }
                    updateRegistration(2, viewModelSpLiveSingleLensResolutionEnabled);
                    if (viewModelSpLiveSingleLensResolutionEnabled != null) {
                        viewModelSpLiveSingleLensResolutionEnabledGet = viewModelSpLiveSingleLensResolutionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8000800008L) != 0) {
                    ObservableInt viewModelShowLive = null;
                    if (viewModel != null) {
                        // read viewModel.showLive
                        viewModelShowLive = viewModel.getShowLive();
                    }
                    updateRegistration(3, viewModelShowLive);
                    if (viewModelShowLive != null) {
                        viewModelShowLiveGet = viewModelShowLive.get();
                    }
            }
            // Example: a liveFramerate of 30 is formatted into the live_framerate string resource
            // with 30 as its argument. With no view model, the number 0 is formatted instead.
            if ((dirtyFlags & 0x8100800000L) != 0) {
                    int viewModelLiveFramerate = 0;
                    if (viewModel != null) {
                        // read viewModel.liveFramerate
                        viewModelLiveFramerate = viewModel.getLiveFramerate();
                    }
                    viewModelLiveFramerateText = tvLiveFramerate.getResources().getString(R.string.live_framerate, viewModelLiveFramerate);
            }
            if ((dirtyFlags & 0x8000800010L) != 0) {
                    ObservableBoolean viewModelSaveOriginEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.saveOriginEnabled
                        viewModelSaveOriginEnabled = viewModel.getSaveOriginEnabled();
                    }
                    updateRegistration(4, viewModelSaveOriginEnabled);
                    if (viewModelSaveOriginEnabled != null) {
                        viewModelSaveOriginEnabledGet = viewModelSaveOriginEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8004800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
            }
            if ((dirtyFlags & 0x8000800020L) != 0) {
                    ObservableInt viewModelShowStreamUrlArrow = null;
                    if (viewModel != null) {
                        // read viewModel.showStreamUrlArrow
                        viewModelShowStreamUrlArrow = viewModel.getShowStreamUrlArrow();
                    }
                    updateRegistration(5, viewModelShowStreamUrlArrow);
                    if (viewModelShowStreamUrlArrow != null) {
                        viewModelShowStreamUrlArrowGet = viewModelShowStreamUrlArrow.get();
                    }
            }
            if ((dirtyFlags & 0x8400800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            // The click wrappers depend only on which view model is bound, so their mask holds
            // nothing but bits 23 and 39. setValue returns the wrapper itself for a non-null view
            // model.
            if ((dirtyFlags & 0x8000800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRightBitrateClick
                        viewModelOnRightBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnRightBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRightBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLeftBitrateClick
                        viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x8000800040L) != 0) {
                    ObservableInt viewModelShowFramerate = null;
                    if (viewModel != null) {
                        // read viewModel.showFramerate
                        viewModelShowFramerate = viewModel.getShowFramerate();
                    }
                    updateRegistration(6, viewModelShowFramerate);
                    if (viewModelShowFramerate != null) {
                        viewModelShowFramerateGet = viewModelShowFramerate.get();
                    }
            }
            if ((dirtyFlags & 0x8020800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectionSelection
                        viewModelProjectionSelection = viewModel.getProjectionSelection();
                    }
            }
            if ((dirtyFlags & 0x8000800080L) != 0) {
                    ObservableBoolean viewModelSpLiveStitchResolutionEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.spLiveStitchResolutionEnabled
                        viewModelSpLiveStitchResolutionEnabled = viewModel.getSpLiveStitchResolutionEnabled();
                    }
                    updateRegistration(7, viewModelSpLiveStitchResolutionEnabled);
                    if (viewModelSpLiveStitchResolutionEnabled != null) {
                        viewModelSpLiveStitchResolutionEnabledGet = viewModelSpLiveStitchResolutionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8000800100L) != 0) {
                    ObservableBoolean viewModelSaveStitchClickable = null;
                    if (viewModel != null) {
                        // read viewModel.saveStitchClickable
                        viewModelSaveStitchClickable = viewModel.getSaveStitchClickable();
                    }
                    updateRegistration(8, viewModelSaveStitchClickable);
                    if (viewModelSaveStitchClickable != null) {
                        viewModelSaveStitchClickableGet = viewModelSaveStitchClickable.get();
                    }
            }
            if ((dirtyFlags & 0x8800800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleResolutionSelection
                        viewModelSingleResolutionSelection = viewModel.getSingleResolutionSelection();
                    }
            }
            if ((dirtyFlags & 0x8000800200L) != 0) {
                    ObservableBoolean viewModelSpLiveModeEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.spLiveModeEnabled
                        viewModelSpLiveModeEnabled = viewModel.getSpLiveModeEnabled();
                    }
                    updateRegistration(9, viewModelSpLiveModeEnabled);
                    if (viewModelSpLiveModeEnabled != null) {
                        viewModelSpLiveModeEnabledGet = viewModelSpLiveModeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8000800400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveFormat
                        viewModelSpLiveFormat = viewModel.getSpLiveFormat();
                    }
                    // Lists are only registered, not read: the whole list object goes to the
                    // spinner adapter in the second pass.
                    updateRegistration(10, viewModelSpLiveFormat);
            }
            if ((dirtyFlags & 0x8000800800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveSingleLensResolution
                        viewModelSpLiveSingleLensResolution = viewModel.getSpLiveSingleLensResolution();
                    }
                    updateRegistration(11, viewModelSpLiveSingleLensResolution);
            }
            if ((dirtyFlags & 0x8000801000L) != 0) {
                    ObservableBoolean viewModelSaveStitchEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.saveStitchEnabled
                        viewModelSaveStitchEnabled = viewModel.getSaveStitchEnabled();
                    }
                    updateRegistration(12, viewModelSaveStitchEnabled);
                    if (viewModelSaveStitchEnabled != null) {
                        viewModelSaveStitchEnabledGet = viewModelSaveStitchEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8010800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stitchModeSelection
                        viewModelStitchModeSelection = viewModel.getStitchModeSelection();
                    }
            }
            if ((dirtyFlags & 0x8000802000L) != 0) {
                    ObservableBoolean viewModelStitchModeEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.stitchModeEnabled
                        viewModelStitchModeEnabled = viewModel.getStitchModeEnabled();
                    }
                    updateRegistration(13, viewModelStitchModeEnabled);
                    if (viewModelStitchModeEnabled != null) {
                        viewModelStitchModeEnabledGet = viewModelStitchModeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8080800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stitchResolutionSelection
                        viewModelStitchResolutionSelection = viewModel.getStitchResolutionSelection();
                    }
            }
            if ((dirtyFlags & 0x8000804000L) != 0) {
                    ObservableBoolean viewModelSpLiveProjectionEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.spLiveProjectionEnabled
                        viewModelSpLiveProjectionEnabled = viewModel.getSpLiveProjectionEnabled();
                    }
                    updateRegistration(14, viewModelSpLiveProjectionEnabled);
                    if (viewModelSpLiveProjectionEnabled != null) {
                        viewModelSpLiveProjectionEnabledGet = viewModelSpLiveProjectionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8000808000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveStitchResolution
                        viewModelSpLiveStitchResolution = viewModel.getSpLiveStitchResolution();
                    }
                    updateRegistration(15, viewModelSpLiveStitchResolution);
            }
            if ((dirtyFlags & 0x8008800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentTypeSelection
                        viewModelContentTypeSelection = viewModel.getContentTypeSelection();
                    }
            }
            if ((dirtyFlags & 0x8040800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formatSelection
                        viewModelFormatSelection = viewModel.getFormatSelection();
                    }
            }
            if ((dirtyFlags & 0x8000810000L) != 0) {
                    ObservableInt viewModelShowStreamUrl = null;
                    if (viewModel != null) {
                        // read viewModel.showStreamUrl
                        viewModelShowStreamUrl = viewModel.getShowStreamUrl();
                    }
                    updateRegistration(16, viewModelShowStreamUrl);
                    if (viewModelShowStreamUrl != null) {
                        viewModelShowStreamUrlGet = viewModelShowStreamUrl.get();
                    }
            }
            if ((dirtyFlags & 0x8000820000L) != 0) {
                    ObservableInt viewModelShowSingleResolution = null;
                    if (viewModel != null) {
                        // read viewModel.showSingleResolution
                        viewModelShowSingleResolution = viewModel.getShowSingleResolution();
                    }
                    updateRegistration(17, viewModelShowSingleResolution);
                    if (viewModelShowSingleResolution != null) {
                        viewModelShowSingleResolutionGet = viewModelShowSingleResolution.get();
                    }
            }
            if ((dirtyFlags & 0x8000840000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spStitchingOption
                        viewModelSpStitchingOption = viewModel.getSpStitchingOption();
                    }
                    updateRegistration(18, viewModelSpStitchingOption);
            }
            if ((dirtyFlags & 0x8000880000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spLiveProjection
                        viewModelSpLiveProjection = viewModel.getSpLiveProjection();
                    }
                    updateRegistration(19, viewModelSpLiveProjection);
            }
            if ((dirtyFlags & 0x8000900000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentType
                        viewModelContentType = viewModel.getContentType();
                    }
                    updateRegistration(20, viewModelContentType);
            }
            if ((dirtyFlags & 0x8000a00000L) != 0) {
                    ObservableBoolean viewModelSpLiveFormatEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.spLiveFormatEnabled
                        viewModelSpLiveFormatEnabled = viewModel.getSpLiveFormatEnabled();
                    }
                    updateRegistration(21, viewModelSpLiveFormatEnabled);
                    if (viewModelSpLiveFormatEnabled != null) {
                        viewModelSpLiveFormatEnabledGet = viewModelSpLiveFormatEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x8000c00000L) != 0) {
                    ObservableBoolean viewModelSpContentTypeEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.spContentTypeEnabled
                        viewModelSpContentTypeEnabled = viewModel.getSpContentTypeEnabled();
                    }
                    updateRegistration(22, viewModelSpContentTypeEnabled);
                    if (viewModelSpContentTypeEnabled != null) {
                        viewModelSpContentTypeEnabledGet = viewModelSpContentTypeEnabled.get();
                    }
            }
            // Unlike the enabled and clickable flags, the checked states are plain getters,
            // refreshed only through their property bits 37 and 38 or a full rebind.
            if ((dirtyFlags & 0xa000800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveOriginChecked
                        viewModelSaveOriginChecked = viewModel.getSaveOriginChecked();
                    }
            }
            if ((dirtyFlags & 0x8001800000L) != 0) {
                    ObservableBoolean viewModelEnabledLiveStitchBitrate = null;
                    if (viewModel != null) {
                        // read viewModel.enabledLiveStitchBitrate
                        viewModelEnabledLiveStitchBitrate = viewModel.getEnabledLiveStitchBitrate();
                    }
                    updateRegistration(24, viewModelEnabledLiveStitchBitrate);
                    if (viewModelEnabledLiveStitchBitrate != null) {
                        viewModelEnabledLiveStitchBitrateGet = viewModelEnabledLiveStitchBitrate.get();
                    }
            }
            // Example: a bitrate of 8 gives the label "8Mbps" and seek bar progress 8; with no
            // view model, both use 0, giving "0Mbps".
            if ((dirtyFlags & 0x8200800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveStitchBitrate
                        viewModelLiveStitchBitrate = viewModel.getLiveStitchBitrate();
                    }


                    // read (viewModel.liveStitchBitrate) + ("Mbps")
                    viewModelLiveStitchBitrateMbps = viewModelLiveStitchBitrate + "Mbps";
            }
            if ((dirtyFlags & 0x8002800000L) != 0) {
                    ObservableBoolean viewModelEnabledLayoutLiveStreamingUrl = null;
                    if (viewModel != null) {
                        // read viewModel.enabledLayoutLiveStreamingUrl
                        viewModelEnabledLayoutLiveStreamingUrl = viewModel.getEnabledLayoutLiveStreamingUrl();
                    }
                    updateRegistration(25, viewModelEnabledLayoutLiveStreamingUrl);
                    if (viewModelEnabledLayoutLiveStreamingUrl != null) {
                        viewModelEnabledLayoutLiveStreamingUrlGet = viewModelEnabledLayoutLiveStreamingUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000800040L) != 0) {
                // Each visibility int goes straight to setVisibility, so the view model must hold
                // one of the View visibility constants. The divider and the layout always change
                // together.
                this.dividerLiveFramerate.setVisibility(viewModelShowFramerateGet);
                this.layoutLiveFramerate.setVisibility(viewModelShowFramerateGet);
        }
        if ((dirtyFlags & 0x8000820000L) != 0) {
                this.dividerLiveSingleLensResolution.setVisibility(viewModelShowSingleResolutionGet);
                this.layoutLiveSingleLensResolution.setVisibility(viewModelShowSingleResolutionGet);
        }
        if ((dirtyFlags & 0x8001800000L) != 0) {
                // The arrow images go through the app's own enabled adapter, while the seek bar
                // uses its plain setter; all three follow one flag.
                BindingAdapters.setEnabled(this.ivLeftLiveBitrate, viewModelEnabledLiveStitchBitrateGet);
                BindingAdapters.setEnabled(this.ivRightLiveBitrate, viewModelEnabledLiveStitchBitrateGet);
                this.sbLiveBitrate.setEnabled(viewModelEnabledLiveStitchBitrateGet);
        }
        if ((dirtyFlags & 0x8000800000L) != 0) {
                // With no view model, both locals stay null, so any earlier click listeners are
                // removed rather than left pointing at the old model.
                this.ivLeftLiveBitrate.setOnClickListener(viewModelOnLeftBitrateClickAndroidViewViewOnClickListener);
                this.ivRightLiveBitrate.setOnClickListener(viewModelOnRightBitrateClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8000800020L) != 0) {
                this.ivLiveArrow.setVisibility(viewModelShowStreamUrlArrowGet);
        }
        if ((dirtyFlags & 0x8002800000L) != 0) {
                this.layoutLiveStreamingUrl.setEnabled(viewModelEnabledLayoutLiveStreamingUrlGet);
        }
        if ((dirtyFlags & 0x8000810000L) != 0) {
                this.layoutLiveStreamingUrl.setVisibility(viewModelShowStreamUrlGet);
        }
        if ((dirtyFlags & 0x8000800008L) != 0) {
                this.mboundView1.setVisibility(viewModelShowLiveGet);
        }
        if ((dirtyFlags & 0x8000800002L) != 0) {
                this.mboundView6.setVisibility(viewModelShowLiveFormatGet);
        }
        if ((dirtyFlags & 0x8200800000L) != 0) {
                // Progress and label are written from the same local value, so they cannot
                // disagree after a bind.
                this.sbLiveBitrate.setProgress(viewModelLiveStitchBitrate);
                TextViewBindingAdapter.setText(this.tvLiveBitrate, viewModelLiveStitchBitrateMbps);
        }
        if ((dirtyFlags & 0x8400800000L) != 0) {
                // The listener comes from the view model and is only replaced when bit 34, bit 23
                // or bit 39 is set.
                BindingAdapters.setOnProgressChangeListener(this.sbLiveBitrate, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x8000c00000L) != 0) {
                this.spLiveContentType.setEnabled(viewModelSpContentTypeEnabledGet);
        }
        if ((dirtyFlags & 0x8000900000L) != 0) {
                // For each spinner the entries are set before its selected position, so the
                // position is applied to the new list and not the old one.
                AbsSpinnerBindingAdapter.setEntries(this.spLiveContentType, viewModelContentType);
        }
        if ((dirtyFlags & 0x8008800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveContentType, viewModelContentTypeSelection);
        }
        // Only bit 39 reaches this block, so the selection and checked listeners are attached once
        // after invalidateAll. A new view model reuses them, because each listener reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveContentType, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spLiveContentTypeandroidSelectedItemPositionAttrChanged);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveFormat, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spLiveFormatandroidSelectedItemPositionAttrChanged);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveMode, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spLiveModeandroidSelectedItemPositionAttrChanged);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveProjection, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spLiveProjectionandroidSelectedItemPositionAttrChanged);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveSingleLensResolution, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spLiveSingleLensResolutionandroidSelectedItemPositionAttrChanged);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveStitchResolution, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spLiveStitchResolutionandroidSelectedItemPositionAttrChanged);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spStitchMode, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spStitchModeandroidSelectedItemPositionAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.swLiveSaveOrigin, (CompoundButton.OnCheckedChangeListener)null, swLiveSaveOriginandroidCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.swLiveSaveStitch, (CompoundButton.OnCheckedChangeListener)null, swLiveSaveStitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x8000a00000L) != 0) {
                // The enabled state and the entries of each spinner are tracked by separate bits,
                // so toggling enabled does not reload the list.
                this.spLiveFormat.setEnabled(viewModelSpLiveFormatEnabledGet);
        }
        if ((dirtyFlags & 0x8000800400L) != 0) {
                AbsSpinnerBindingAdapter.setEntries(this.spLiveFormat, viewModelSpLiveFormat);
        }
        if ((dirtyFlags & 0x8040800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveFormat, viewModelFormatSelection);
        }
        if ((dirtyFlags & 0x8000800200L) != 0) {
                this.spLiveMode.setEnabled(viewModelSpLiveModeEnabledGet);
        }
        if ((dirtyFlags & 0x8004800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveMode, viewModelMode);
        }
        if ((dirtyFlags & 0x8000804000L) != 0) {
                this.spLiveProjection.setEnabled(viewModelSpLiveProjectionEnabledGet);
        }
        if ((dirtyFlags & 0x8000880000L) != 0) {
                AbsSpinnerBindingAdapter.setEntries(this.spLiveProjection, viewModelSpLiveProjection);
        }
        if ((dirtyFlags & 0x8020800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveProjection, viewModelProjectionSelection);
        }
        if ((dirtyFlags & 0x8000800004L) != 0) {
                this.spLiveSingleLensResolution.setEnabled(viewModelSpLiveSingleLensResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x8000800800L) != 0) {
                AbsSpinnerBindingAdapter.setEntries(this.spLiveSingleLensResolution, viewModelSpLiveSingleLensResolution);
        }
        if ((dirtyFlags & 0x8800800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveSingleLensResolution, viewModelSingleResolutionSelection);
        }
        if ((dirtyFlags & 0x8000800080L) != 0) {
                this.spLiveStitchResolution.setEnabled(viewModelSpLiveStitchResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x8000808000L) != 0) {
                AbsSpinnerBindingAdapter.setEntries(this.spLiveStitchResolution, viewModelSpLiveStitchResolution);
        }
        if ((dirtyFlags & 0x8080800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveStitchResolution, viewModelStitchResolutionSelection);
        }
        if ((dirtyFlags & 0x8000802000L) != 0) {
                this.spStitchMode.setEnabled(viewModelStitchModeEnabledGet);
        }
        if ((dirtyFlags & 0x8000840000L) != 0) {
                AbsSpinnerBindingAdapter.setEntries(this.spStitchMode, viewModelSpStitchingOption);
        }
        if ((dirtyFlags & 0x8010800000L) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spStitchMode, viewModelStitchModeSelection);
        }
        if ((dirtyFlags & 0xa000800000L) != 0) {
                // The checked state and the clickable and enabled states come from three
                // independent sources, each with its own bit.
                CompoundButtonBindingAdapter.setChecked(this.swLiveSaveOrigin, viewModelSaveOriginChecked);
        }
        if ((dirtyFlags & 0x8000800001L) != 0) {
                this.swLiveSaveOrigin.setClickable(viewModelSaveOriginClickableGet);
        }
        if ((dirtyFlags & 0x8000800010L) != 0) {
                this.swLiveSaveOrigin.setEnabled(viewModelSaveOriginEnabledGet);
        }
        if ((dirtyFlags & 0xc000800000L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.swLiveSaveStitch, viewModelSaveStitchChecked);
        }
        if ((dirtyFlags & 0x8000800100L) != 0) {
                this.swLiveSaveStitch.setClickable(viewModelSaveStitchClickableGet);
        }
        if ((dirtyFlags & 0x8000801000L) != 0) {
                this.swLiveSaveStitch.setEnabled(viewModelSaveStitchEnabledGet);
        }
        if ((dirtyFlags & 0x8100800000L) != 0) {
                // The formatted framerate text was built in the read pass from the view's own
                // resources.
                TextViewBindingAdapter.setText(this.tvLiveFramerate, viewModelLiveFramerateText);
        }
        if ((dirtyFlags & 0x9000800000L) != 0) {
                // A null liveUrl, including the case with no view model, is passed through to the
                // text adapter as null.
                TextViewBindingAdapter.setText(this.tvLiveUrlValue, viewModelLiveUrl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set on every bind with a view model; onClick reads it when the view is tapped, not when
         * the listener is attached.
         */
        private com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 value;
        /**
         * A null view model yields null, so executeBindings attaches no listener. The field still
         * keeps the null value.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the right-arrow handler of the view model that was bound
            // most recently.
            this.value.onRightBitrateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for the left-arrow wrapper, kept separate from the right-arrow one.
         */
        private com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 value) {
            // Same contract as the right-arrow wrapper: it returns null for a null view model so
            // the listener is cleared.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the left-arrow handler of the view model that was bound most
            // recently.
            this.value.onLeftBitrateClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
