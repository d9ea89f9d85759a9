/*
 * Binds a preview screen's views to a PreviewViewModelTitan through the AndroidX data binding
 * runtime. The constructor fills a 61-slot bindings array with views and included-layout bindings,
 * casts each slot, and calls invalidateAll so the first pass writes every view. While binding,
 * each observable read from the view model is registered under a local field id from 0 to 36. When
 * one of them changes, onFieldChange sets that id's bit in mDirtyFlags and the base class
 * schedules a rebind. executeBindings then takes and clears the flags, rereads only the
 * observables whose masks match, writes the affected views, and finally runs pending work on every
 * included layout binding.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.pro.BR;
import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

/**
 * mDirtyFlags uses bit n for local field id n, for ids 0 to 36; for example, id 17 maps to
 * 0x20000L and id 35 maps to 0x800000000L. Bit 37 (0x2000000000L) is the full-invalidation bit,
 * and every update mask in executeBindings contains it. Higher bits are set in mDirtyFlags only by
 * its initial -1L, which the constructor's invalidateAll replaces. executeBindings ORs them only
 * into its local copy, to record which side of a condition was taken.
 */
public class ActivityPreviewTitanBindingImpl extends ActivityPreviewTitanBinding  {

    /**
     * Tells mapBindings which layouts are included under which parent view. Each setIncludes call
     * gives the parent's slot in the bindings array, the included layout names, the slots their
     * child bindings go into, and the matching layout resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 61 must equal the slot count passed to mapBindings in the public
        // constructor. The call for slot 0 places the toolbar and six dialog layouts under the
        // root, in slots 28 and 38 to 43.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_preview_titan", "dialog_storage_speed_test_titan", "dialog_storage_speed_testing_titan", "dialog_storage_speed_test_result_titan", "dialog_preview_exit_titan", "dialog_living_titan", "dialog_recording_titan"},
            new int[] {28, 38, 39, 40, 41, 42, 43},
            new int[] {com.melsatra.pro.R.layout.toolbar_preview_titan, com.melsatra.pro.R.layout.dialog_storage_speed_test_titan, com.melsatra.pro.R.layout.dialog_storage_speed_testing_titan, com.melsatra.pro.R.layout.dialog_storage_speed_test_result_titan, com.melsatra.pro.R.layout.dialog_preview_exit_titan, com.melsatra.pro.R.layout.dialog_living_titan, com.melsatra.pro.R.layout.dialog_recording_titan});
        // Slot 21 hosts the two tab layouts in slots 29 and 30. Slots 22, 23 and 24 host the
        // fragment-style layouts in slots 31 to 37.
        sIncludes.setIncludes(21, 
            new String[] {"activity_preview_tab1_titan", "activity_preview_tab2_titan"},
            new int[] {29, 30},
            new int[] {com.melsatra.pro.R.layout.activity_preview_tab1_titan, com.melsatra.pro.R.layout.activity_preview_tab2_titan});
        sIncludes.setIncludes(22, 
            new String[] {"fragment_photo_titan", "fragment_exposure_view_titan", "fragment_property_titan", "fragment_curves_titan"},
            new int[] {31, 35, 36, 37},
            new int[] {com.melsatra.pro.R.layout.fragment_photo_titan, com.melsatra.pro.R.layout.fragment_exposure_view_titan, com.melsatra.pro.R.layout.fragment_property_titan, com.melsatra.pro.R.layout.fragment_curves_titan});
        sIncludes.setIncludes(23, 
            new String[] {"fragment_audio_gain_titan"},
            new int[] {34},
            new int[] {com.melsatra.pro.R.layout.fragment_audio_gain_titan});
        sIncludes.setIncludes(24, 
            new String[] {"fragment_video_view_titan", "fragment_live_stream_view_titan"},
            new int[] {32, 33},
            new int[] {com.melsatra.pro.R.layout.fragment_video_view_titan, com.melsatra.pro.R.layout.fragment_live_stream_view_titan});
        // Maps a view id to its slot for views that have an id but carry no binding expression of
        // their own. Some keys are R.id constants and others are plain integer ids; mapBindings
        // looks both up the same way.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 27 and 44 to 60 come from this table. The constructor casts each of them to a
        // fixed view type, so the id and the slot must stay paired.
        sViewsWithIds.put(R.id.toolbar_template, 27);
        sViewsWithIds.put(R.id.preview, 44);
        sViewsWithIds.put(2131297004, 45);
        sViewsWithIds.put(2131296424, 46);
        sViewsWithIds.put(2131296799, 47);
        sViewsWithIds.put(2131296747, 48);
        sViewsWithIds.put(R.id.iv_vr, 49);
        sViewsWithIds.put(R.id.iv_fullscreen, 50);
        sViewsWithIds.put(2131296759, 51);
        sViewsWithIds.put(2131296818, 52);
        sViewsWithIds.put(R.id.iv_close, 53);
        sViewsWithIds.put(2131297357, 54);
        sViewsWithIds.put(2131296831, 55);
        sViewsWithIds.put(2131296464, 56);
        sViewsWithIds.put(2131297056, 57);
        sViewsWithIds.put(2131297014, 58);
        sViewsWithIds.put(2131296864, 59);
        sViewsWithIds.put(2131296773, 60);
    }
    // views
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestTitanBinding mboundView38;
    /**
     * Each included dialog binding is kept as a private field because invalidateAll,
     * setLifecycleOwner and executeBindings must reach it even though the superclass does not
     * expose it.
     */
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestingTitanBinding mboundView39;
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestResultTitanBinding mboundView40;
    @Nullable
    private final com.melsatra.pro.databinding.DialogPreviewExitTitanBinding mboundView41;
    @Nullable
    private final com.melsatra.pro.databinding.DialogLivingTitanBinding mboundView42;
    @Nullable
    private final com.melsatra.pro.databinding.DialogRecordingTitanBinding mboundView43;
    @NonNull
    private final android.widget.LinearLayout layoutSecondary;
    @NonNull
    private final android.widget.TextView tvSdCardHint;
    @NonNull
    private final android.widget.LinearLayout layoutTimestamp;
    @NonNull
    private final android.widget.LinearLayout layoutTimestampShown;
    @NonNull
    private final android.widget.LinearLayout layoutAudioGain;
    @Nullable
    private final com.melsatra.pro.databinding.FragmentAudioGainTitanBinding mboundView34;
    @NonNull
    private final android.widget.LinearLayout layoutLoading;
    @NonNull
    private final android.view.View viewMicDivider;
    @NonNull
    private final android.widget.TextView tvRendererTip;
    // listeners
    private OnClickListenerImpl ivPhotoClickListener;
    /**
     * The three listener instances are created lazily in executeBindings, on the first pass with a
     * non-null view model. After that they are reused, with setValue repointing them at whichever
     * view model is current.
     */
    private OnClickListenerImpl1 ivLiveClickListener;
    private OnClickListenerImpl2 ivVideoClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once, using sIncludes and sViewsWithIds to fill
     * all 61 slots. The private constructor then casts each slot to its view or binding type.
     */
    public ActivityPreviewTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 37 passed to the superclass is the number of local observable field ids that
        // onFieldChange dispatches on, ids 0 to 36. Each slot index cast below must match the slot
        // that sIncludes, sViewsWithIds or the layout's own tags give that view; a mismatch fails
        // here with a ClassCastException.
        super(bindingComponent, root, 37
            , (com.github.mikephil.charting.charts.LineChart) bindings[46]
            , (android.widget.ScrollView) bindings[56]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[55]
            , (com.melsatra.pro.databinding.FragmentCurvesTitanBinding) bindings[37]
            , (com.melsatra.pro.databinding.FragmentExposureViewTitanBinding) bindings[35]
            , (com.melsatra.pro.databinding.FragmentLiveStreamViewTitanBinding) bindings[33]
            , (com.melsatra.pro.databinding.FragmentPhotoTitanBinding) bindings[31]
            , (com.melsatra.pro.databinding.FragmentVideoViewTitanBinding) bindings[32]
            , (android.widget.RelativeLayout) bindings[59]
            , (com.melsatra.pro.databinding.FragmentPropertyTitanBinding) bindings[36]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.pro.databinding.ActivityPreviewTab1TitanBinding) bindings[29]
            , (com.melsatra.pro.databinding.ActivityPreviewTab2TitanBinding) bindings[30]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.melsatra.insta360.sdk.render.view.PanoramaView) bindings[45]
            , (android.widget.ProgressBar) bindings[58]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.melsatra.pro.databinding.ToolbarPreviewTitanBinding) bindings[28]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[16]
            );
        // Views with binding expressions carry placeholder tags that mapBindings used to find
        // them. Setting each tag back to null leaves the tag free for other code once the views
        // are located.
        this.ivLive.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivSetCustom.setTag(null);
        this.ivTake.setTag(null);
        this.ivThumb.setTag(null);
        this.ivVideo.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutTabs.setTag(null);
        this.layoutTemplate.setTag(null);
        this.layoutTool.setTag(null);
        this.layoutVideoOrLive.setTag(null);
        // Each included binding is taken from its slot and passed to setContainedBinding, which
        // links it to this binding as its container.
        this.mboundView38 = (com.melsatra.pro.databinding.DialogStorageSpeedTestTitanBinding) bindings[38];
        setContainedBinding(this.mboundView38);
        this.mboundView39 = (com.melsatra.pro.databinding.DialogStorageSpeedTestingTitanBinding) bindings[39];
        setContainedBinding(this.mboundView39);
        this.mboundView40 = (com.melsatra.pro.databinding.DialogStorageSpeedTestResultTitanBinding) bindings[40];
        setContainedBinding(this.mboundView40);
        this.mboundView41 = (com.melsatra.pro.databinding.DialogPreviewExitTitanBinding) bindings[41];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (com.melsatra.pro.databinding.DialogLivingTitanBinding) bindings[42];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (com.melsatra.pro.databinding.DialogRecordingTitanBinding) bindings[43];
        setContainedBinding(this.mboundView43);
        // The layout views kept in private fields get the same tag clearing as the inherited ones
        // above.
        this.layoutSecondary = (android.widget.LinearLayout) bindings[1];
        this.layoutSecondary.setTag(null);
        this.tvSdCardHint = (android.widget.TextView) bindings[10];
        this.tvSdCardHint.setTag(null);
        this.layoutTimestamp = (android.widget.LinearLayout) bindings[11];
        this.layoutTimestamp.setTag(null);
        this.layoutTimestampShown = (android.widget.LinearLayout) bindings[15];
        this.layoutTimestampShown.setTag(null);
        this.layoutAudioGain = (android.widget.LinearLayout) bindings[23];
        this.layoutAudioGain.setTag(null);
        this.mboundView34 = (com.melsatra.pro.databinding.FragmentAudioGainTitanBinding) bindings[34];
        setContainedBinding(this.mboundView34);
        this.layoutLoading = (android.widget.LinearLayout) bindings[26];
        this.layoutLoading.setTag(null);
        this.viewMicDivider = (android.view.View) bindings[3];
        this.viewMicDivider.setTag(null);
        this.tvRendererTip = (android.widget.TextView) bindings[7];
        this.tvRendererTip.setTag(null);
        // These inherited views also have binding expressions, so their placeholder tags are
        // cleared too.
        this.pbPreviewLoading.setTag(null);
        this.pbTakeLoading.setTag(null);
        this.scrollViewRoot.setTag(null);
        this.tvFps.setTag(null);
        this.tvLeftTip.setTag(null);
        this.tvMic.setTag(null);
        this.tvTemplateName.setTag(null);
        this.tvTimestamp.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can later be looked
        // up from the view.
        setRootTag(root);
        // invalidateAll sets bit 37, so the first pass runs every branch even before a view model
        // is set. With no view model, each observable reads as false, 0 or null. For example,
        // layoutTimestamp becomes VISIBLE and layoutTimestampShown becomes GONE.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag, leaving only the full-invalidation bit 0x2000000000L,
     * which every mask in executeBindings tests. It then invalidates each included binding, so one
     * call forces every layout on the screen to rebind. requestRebind schedules the pass instead
     * of running it inline.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, because onFieldChange can run on
        // whichever thread changes an observable while executeBindings takes the flags.
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
        }
        toolbarPreview.invalidateAll();
        layoutTab1.invalidateAll();
        layoutTab2.invalidateAll();
        layoutGeneralPhoto.invalidateAll();
        layoutGeneralVideo.invalidateAll();
        layoutGeneralLive.invalidateAll();
        mboundView34.invalidateAll();
        layoutExposure.invalidateAll();
        layoutProperty.invalidateAll();
        layoutCurves.invalidateAll();
        mboundView38.invalidateAll();
        mboundView39.invalidateAll();
        mboundView40.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each included binding in
     * turn, outside the lock. The first one with pending work ends the scan with true, and false
     * needs this binding and all sixteen children to be clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPreview.hasPendingBindings()) {
            return true;
        }
        if (layoutTab1.hasPendingBindings()) {
            return true;
        }
        if (layoutTab2.hasPendingBindings()) {
            return true;
        }
        if (layoutGeneralPhoto.hasPendingBindings()) {
            return true;
        }
        if (layoutGeneralVideo.hasPendingBindings()) {
            return true;
        }
        if (layoutGeneralLive.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (layoutExposure.hasPendingBindings()) {
            return true;
        }
        if (layoutProperty.hasPendingBindings()) {
            return true;
        }
        if (layoutCurves.hasPendingBindings()) {
            return true;
        }
        if (mboundView38.hasPendingBindings()) {
            return true;
        }
        if (mboundView39.hasPendingBindings()) {
            return true;
        }
        if (mboundView40.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 75 is the same id that setViewModelTitan passes to notifyPropertyChanged, so it names the
     * viewModelTitan variable. Any other id returns false, telling a generic caller that this
     * layout has no such variable. A non-null value for 75 that is not a PreviewViewModelTitan
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModelTitan((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model itself as local field 17, so a whole-object change sets 0x20000L.
     * Setting a new view model, or null, sets the same bit. Every update mask in executeBindings
     * contains that bit, so the next pass rereads and re-registers every observable and pushes the
     * new object into all included bindings.
     */
    public void setViewModelTitan(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModelTitan) {
        updateRegistration(17, ViewModelTitan);
        this.mViewModelTitan = ViewModelTitan;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // notifyPropertyChanged(75) informs anyone observing this binding's variable, and
        // requestRebind then schedules the pass that applies the new flags.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every included binding, so each layout on the screen observes under
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarPreview.setLifecycleOwner(lifecycleOwner);
        layoutTab1.setLifecycleOwner(lifecycleOwner);
        layoutTab2.setLifecycleOwner(lifecycleOwner);
        layoutGeneralPhoto.setLifecycleOwner(lifecycleOwner);
        layoutGeneralVideo.setLifecycleOwner(lifecycleOwner);
        layoutGeneralLive.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        layoutExposure.setLifecycleOwner(lifecycleOwner);
        layoutProperty.setLifecycleOwner(lifecycleOwner);
        layoutCurves.setLifecycleOwner(lifecycleOwner);
        mboundView38.setLifecycleOwner(lifecycleOwner);
        mboundView39.setLifecycleOwner(lifecycleOwner);
        mboundView40.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id maps to exactly one observable type, matching the updateRegistration
     * calls in executeBindings; changing a registration id without changing its case here would
     * make the cast fail. Returning true tells the base class to request a rebind, and unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitanShowTimestamp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitanShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitanExposureViewModel((com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan) object, fieldId);
            case 3 :
                return onChangeLayoutGeneralPhoto((com.melsatra.pro.databinding.FragmentPhotoTitanBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTitanShowPreviewLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarPreview((com.melsatra.pro.databinding.ToolbarPreviewTitanBinding) object, fieldId);
            case 6 :
                return onChangeViewModelTitanTogglePreviewRenderer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTitanShowTools((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeLayoutExposure((com.melsatra.pro.databinding.FragmentExposureViewTitanBinding) object, fieldId);
            case 9 :
                return onChangeViewModelTitanLiveStreamViewModel((com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan) object, fieldId);
            case 10 :
                return onChangeViewModelTitanTemplateNameHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelTitanShowSaveButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelTitanPropertyViewModel((com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan) object, fieldId);
            case 13 :
                return onChangeViewModelTitanShowLeftTimestamp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelTitanVideoViewModel((com.melsatra.pro.viewmodel.titan.VideoViewModelTitan) object, fieldId);
            case 15 :
                return onChangeViewModelTitanCurvesViewModel((com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan) object, fieldId);
            case 16 :
                return onChangeViewModelTitanTimestamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelTitan((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
            case 18 :
                return onChangeViewModelTitanShowMic((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelTitanTakeLiveSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelTitanTakeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeLayoutTab2((com.melsatra.pro.databinding.ActivityPreviewTab2TitanBinding) object, fieldId);
            case 22 :
                return onChangeLayoutProperty((com.melsatra.pro.databinding.FragmentPropertyTitanBinding) object, fieldId);
            case 23 :
                return onChangeViewModelTitanShowTabs((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelTitanTakeVideoSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelTitanPhotoViewModel((com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan) object, fieldId);
            case 26 :
                return onChangeViewModelTitanLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeLayoutTab1((com.melsatra.pro.databinding.ActivityPreviewTab1TitanBinding) object, fieldId);
            case 28 :
                return onChangeLayoutGeneralLive((com.melsatra.pro.databinding.FragmentLiveStreamViewTitanBinding) object, fieldId);
            case 29 :
                return onChangeViewModelTitanTemplateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeViewModelTitanShowTakeLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeViewModelTitanTakePhotoSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeLayoutCurves((com.melsatra.pro.databinding.FragmentCurvesTitanBinding) object, fieldId);
            case 33 :
                return onChangeViewModelTitanSwitchTakeModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeViewModelTitanTakeBackgroundRes((androidx.databinding.ObservableInt) object, fieldId);
            case 35 :
                return onChangeViewModelTitanHasSdCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeLayoutGeneralVideo((com.melsatra.pro.databinding.FragmentVideoViewTitanBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is showTimestamp, with bit 0x1. Like every handler below, it reacts only to BR._all,
     * the id that ObservableBoolean, ObservableInt and ObservableField send on set. A narrower
     * property id, such as one a nested view model sends for one of its own properties, returns
     * false and dirties nothing.
     */
    private boolean onChangeViewModelTitanShowTimestamp(androidx.databinding.ObservableBoolean ViewModelTitanShowTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is showLoading, with bit 0x2. The mask 0x2000020002L picks it up, and its int value
     * becomes layoutLoading's visibility.
     */
    private boolean onChangeViewModelTitanShowLoading(androidx.databinding.ObservableInt ViewModelTitanShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 is exposureViewModel, with bit 0x4. On a whole-object change, the next pass rereads
     * it and hands it to layoutExposure.setViewModel.
     */
    private boolean onChangeViewModelTitanExposureViewModel(com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan ViewModelTitanExposureViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is the included layoutGeneralPhoto binding, with bit 0x8. The outer mask
     * 0x2ee79ffed7L and every write mask leave bit 3 out, so its only effect is the scheduled
     * pass, whose executeBindingsOn call runs that child.
     */
    private boolean onChangeLayoutGeneralPhoto(com.melsatra.pro.databinding.FragmentPhotoTitanBinding LayoutGeneralPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is showPreviewLoading, with bit 0x10. Its int value goes straight to
     * pbPreviewLoading.setVisibility.
     */
    private boolean onChangeViewModelTitanShowPreviewLoading(androidx.databinding.ObservableInt ViewModelTitanShowPreviewLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is the included toolbarPreview binding, with bit 0x20. Like the other included
     * bindings, it is outside every mask here and only triggers a pass that reaches
     * executeBindingsOn.
     */
    private boolean onChangeToolbarPreview(com.melsatra.pro.databinding.ToolbarPreviewTitanBinding ToolbarPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 is togglePreviewRenderer, with bit 0x40. The mask 0x2000020040L recomputes
     * tvRendererTip, which is shown only while the flag is true.
     */
    private boolean onChangeViewModelTitanTogglePreviewRenderer(androidx.databinding.ObservableBoolean ViewModelTitanTogglePreviewRenderer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is showTools, with bit 0x80. Its mask 0x2000060080L also covers showMic, because
     * tvMic and viewMicDivider depend on both values.
     */
    private boolean onChangeViewModelTitanShowTools(androidx.databinding.ObservableInt ViewModelTitanShowTools, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 is the included layoutExposure binding, with bit 0x100. It is excluded from the
     * outer mask, so no view model value is reread for it.
     */
    private boolean onChangeLayoutExposure(com.melsatra.pro.databinding.FragmentExposureViewTitanBinding LayoutExposure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 is liveStreamViewModel, with bit 0x200. On change, the next pass passes it to
     * layoutGeneralLive.setViewModel.
     */
    private boolean onChangeViewModelTitanLiveStreamViewModel(com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan ViewModelTitanLiveStreamViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 is templateNameHighlight, with bit 0x400. It picks tvTemplateName's text colour.
     */
    private boolean onChangeViewModelTitanTemplateNameHighlight(androidx.databinding.ObservableBoolean ViewModelTitanTemplateNameHighlight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 is showSaveButton, with bit 0x800. It drives both the enabled state and the
     * visibility of ivSetCustom.
     */
    private boolean onChangeViewModelTitanShowSaveButton(androidx.databinding.ObservableBoolean ViewModelTitanShowSaveButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 is propertyViewModel, with bit 0x1000. It is forwarded to
     * layoutProperty.setViewModel.
     */
    private boolean onChangeViewModelTitanPropertyViewModel(com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan ViewModelTitanPropertyViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 is showLeftTimestamp, with bit 0x2000. Its mask 0x2800022000L also contains
     * hasSdCard's bit, because ivThumb and tvLeftTip combine both values.
     */
    private boolean onChangeViewModelTitanShowLeftTimestamp(androidx.databinding.ObservableBoolean ViewModelTitanShowLeftTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 is videoViewModel, with bit 0x4000. It is forwarded to
     * layoutGeneralVideo.setViewModel.
     */
    private boolean onChangeViewModelTitanVideoViewModel(com.melsatra.pro.viewmodel.titan.VideoViewModelTitan ViewModelTitanVideoViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 is curvesViewModel, with bit 0x8000. It is forwarded to layoutCurves.setViewModel.
     */
    private boolean onChangeViewModelTitanCurvesViewModel(com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan ViewModelTitanCurvesViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16 is the timestamp string, with bit 0x10000. It rewrites tvTimestamp's text.
     */
    private boolean onChangeViewModelTitanTimestamp(androidx.databinding.ObservableField<java.lang.String> ViewModelTitanTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17 is the view model itself, with bit 0x20000. This bit is present in every mask, so a
     * whole-object change rebinds everything.
     */
    private boolean onChangeViewModelTitan(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModelTitan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 18 is showMic, with bit 0x40000. It is registered only while the tools are visible,
     * and its bit falls inside the showTools mask, so a change reruns the combined tvMic
     * calculation.
     */
    private boolean onChangeViewModelTitanShowMic(androidx.databinding.ObservableInt ViewModelTitanShowMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 19 is takeLiveSelected, with bit 0x80000. It sets ivLive's selected state.
     */
    private boolean onChangeViewModelTitanTakeLiveSelected(androidx.databinding.ObservableBoolean ViewModelTitanTakeLiveSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20 is takeEnabled, with bit 0x100000. It sets ivTake's enabled state.
     */
    private boolean onChangeViewModelTitanTakeEnabled(androidx.databinding.ObservableBoolean ViewModelTitanTakeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 21 is the included layoutTab2 binding, with bit 0x200000. It is outside every mask and
     * only schedules a pass.
     */
    private boolean onChangeLayoutTab2(com.melsatra.pro.databinding.ActivityPreviewTab2TitanBinding LayoutTab2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 22 is the included layoutProperty binding, with bit 0x400000. It is outside every mask
     * and only schedules a pass.
     */
    private boolean onChangeLayoutProperty(com.melsatra.pro.databinding.FragmentPropertyTitanBinding LayoutProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 23 is showTabs, with bit 0x800000. Its int value goes straight to
     * layoutTabs.setVisibility.
     */
    private boolean onChangeViewModelTitanShowTabs(androidx.databinding.ObservableInt ViewModelTitanShowTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 24 is takeVideoSelected, with bit 0x1000000. It sets ivVideo's selected state.
     */
    private boolean onChangeViewModelTitanTakeVideoSelected(androidx.databinding.ObservableBoolean ViewModelTitanTakeVideoSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 25 is photoViewModel, with bit 0x2000000. It is forwarded to
     * layoutGeneralPhoto.setViewModel.
     */
    private boolean onChangeViewModelTitanPhotoViewModel(com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan ViewModelTitanPhotoViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 26 is the left string, with bit 0x4000000. It becomes tvLeftTip's text, while
     * tvLeftTip's visibility comes from showLeftTimestamp and hasSdCard.
     */
    private boolean onChangeViewModelTitanLeft(androidx.databinding.ObservableField<java.lang.String> ViewModelTitanLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 27 is the included layoutTab1 binding, with bit 0x8000000. It is outside every mask
     * and only schedules a pass.
     */
    private boolean onChangeLayoutTab1(com.melsatra.pro.databinding.ActivityPreviewTab1TitanBinding LayoutTab1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 28 is the included layoutGeneralLive binding, with bit 0x10000000. It is outside every
     * mask and only schedules a pass.
     */
    private boolean onChangeLayoutGeneralLive(com.melsatra.pro.databinding.FragmentLiveStreamViewTitanBinding LayoutGeneralLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 29 is templateName, with bit 0x20000000. It rewrites tvTemplateName's text but not its
     * colour.
     */
    private boolean onChangeViewModelTitanTemplateName(androidx.databinding.ObservableField<java.lang.String> ViewModelTitanTemplateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 30 is showTakeLoading, with bit 0x40000000. Its int value goes straight to
     * pbTakeLoading.setVisibility.
     */
    private boolean onChangeViewModelTitanShowTakeLoading(androidx.databinding.ObservableInt ViewModelTitanShowTakeLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 31 is takePhotoSelected, with bit 0x80000000. It sets ivPhoto's selected state.
     */
    private boolean onChangeViewModelTitanTakePhotoSelected(androidx.databinding.ObservableBoolean ViewModelTitanTakePhotoSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 32 is the included layoutCurves binding, with bit 0x100000000. This is the first id
     * past 31, so its bit needs the long flag word, and like the other included bindings it is
     * outside every mask.
     */
    private boolean onChangeLayoutCurves(com.melsatra.pro.databinding.FragmentCurvesTitanBinding LayoutCurves, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 33 is switchTakeModeEnabled, with bit 0x200000000. It enables or disables ivLive,
     * ivPhoto and ivVideo together.
     */
    private boolean onChangeViewModelTitanSwitchTakeModeEnabled(androidx.databinding.ObservableBoolean ViewModelTitanSwitchTakeModeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 34 is takeBackgroundRes, with bit 0x400000000. Its int value is handed to
     * BindingAdapters.setBackground for ivTake.
     */
    private boolean onChangeViewModelTitanTakeBackgroundRes(androidx.databinding.ObservableInt ViewModelTitanTakeBackgroundRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 35 is hasSdCard, with bit 0x800000000. It appears in two masks: 0x2800020000L for
     * tvSdCardHint, and 0x2800022000L for the ivThumb and tvLeftTip pair.
     */
    private boolean onChangeViewModelTitanHasSdCard(androidx.databinding.ObservableBoolean ViewModelTitanHasSdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 36 is the included layoutGeneralVideo binding, with bit 0x1000000000, the highest
     * per-field bit, just below the full-invalidation bit 37.
     */
    private boolean onChangeLayoutGeneralVideo(com.melsatra.pro.databinding.FragmentVideoViewTitanBinding LayoutGeneralVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every write below is guarded by the same mask as the read that fills its local, or by a
     * narrower one, so a default value reaches a view only when the view model or the observable
     * is null. Included bindings are executed last, after this pass has pushed their view models.
     */
    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a change arriving mid-pass sets
        // a fresh bit and schedules another pass, instead of being lost when the pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model, even if setViewModelTitan
        // runs during it.
        com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModelTitan = mViewModelTitan;
        // These defaults are what the views receive when the view model or an observable is null.
        // Visibility locals default to 0, which is View.VISIBLE.
        boolean viewModelTitanShowTimestampGet = false;
        int layoutTimestampVisibility = 0;
        int layoutTimestampShownVisibility = 0;
        int viewModelTitanShowLoadingGet = 0;
        com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan viewModelTitanExposureViewModel = null;
        int viewModelTitanShowPreviewLoadingGet = 0;
        boolean viewModelTitanTogglePreviewRendererGet = false;
        int tvRendererTipVisibility = 0;
        int viewModelTitanShowToolsGet = 0;
        boolean viewModelTitanShowToolsGetIsZero = false;
        com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan viewModelTitanLiveStreamViewModel = null;
        boolean viewModelTitanTemplateNameHighlightGet = false;
        int tvTemplateNameTextColor = 0;
        boolean viewModelTitanShowSaveButtonGet = false;
        int ivSetCustomVisibility = 0;
        com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan viewModelTitanPropertyViewModel = null;
        boolean viewModelTitanShowLeftTimestampGet = false;
        boolean viewModelTitanShowLeftTimestampGetNot = false;
        com.melsatra.pro.viewmodel.titan.VideoViewModelTitan viewModelTitanVideoViewModel = null;
        com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan viewModelTitanCurvesViewModel = null;
        java.lang.String viewModelTitanTimestampGet = null;
        boolean viewModelTitanTakeLiveSelectedGet = false;
        boolean viewModelTitanTakeEnabledGet = false;
        int viewModelTitanShowTabsGet = 0;
        boolean viewModelTitanTakeVideoSelectedGet = false;
        com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan viewModelTitanPhotoViewModel = null;
        java.lang.String viewModelTitanLeftGet = null;
        java.lang.String viewModelTitanTemplateNameGet = null;
        OnClickListenerImpl viewModelTitanOnIvPhotoClickedListener = null;
        OnClickListenerImpl1 viewModelTitanOnIvLiveClickedListener = null;
        OnClickListenerImpl2 viewModelTitanOnIvVideoClickedListener = null;
        int viewModelTitanShowTakeLoadingGet = 0;
        boolean viewModelTitanTakePhotoSelectedGet = false;
        boolean viewModelTitanSwitchTakeModeEnabledGet = false;
        int viewModelTitanTakeBackgroundResGet = 0;
        androidx.databinding.ObservableBoolean viewModelTitanHasSdCard = null;
        boolean viewModelTitanHasSdCardGet = false;
        int tvSdCardHintVisibility = 0;
        boolean viewModelTitanShowMicGetIsZero = false;
        boolean viewModelTitanHasSdCardGetNot = false;
        int tvMicVisibility = 0;
        int ivThumbVisibility = 0;
        int tvLeftTipVisibility = 0;

        // The outer mask leaves out the bits of the nine included bindings (3, 5, 8, 21, 22, 27,
        // 28, 32 and 36). For example, if only layoutTab1 changed, the flags are 0x8000000, this
        // whole block is skipped, and only executeBindingsOn does work.
        if ((dirtyFlags & 0x2ee79ffed7L) != 0) {

            // The two timestamp layouts are always opposite. With showTimestamp true,
            // layoutTimestamp becomes GONE and layoutTimestampShown becomes VISIBLE, and with
            // false the reverse.
            if ((dirtyFlags & 0x2000020001L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanShowTimestamp = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showTimestamp
                    viewModelTitanShowTimestamp = viewModelTitan.getShowTimestamp();
                }
                // updateRegistration replaces whatever was registered under id 0. If the view
                // model now returns a different ObservableBoolean, only the new one triggers
                // rebinds, and a null unregisters the id.
                updateRegistration(0, viewModelTitanShowTimestamp);

                // read viewModelTitan.showTimestamp.get()
                viewModelTitanShowTimestampGet = viewModelTitanShowTimestamp != null ? viewModelTitanShowTimestamp.get() : false;
                if((dirtyFlags & 0x2000020001L) != 0) {
                    if(viewModelTitanShowTimestampGet) {
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                }

                // read viewModelTitan.showTimestamp.get() ? View.GONE : View.VISIBLE
                layoutTimestampVisibility = ((viewModelTitanShowTimestampGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModelTitan.showTimestamp.get() ? View.VISIBLE : View.GONE
                layoutTimestampShownVisibility = ((viewModelTitanShowTimestampGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2000020002L) != 0) {
                androidx.databinding.ObservableInt viewModelTitanShowLoading = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showLoading
                    viewModelTitanShowLoading = viewModelTitan.getShowLoading();
                }
                updateRegistration(1, viewModelTitanShowLoading);

                // read viewModelTitan.showLoading.get()
                viewModelTitanShowLoadingGet = viewModelTitanShowLoading != null ? viewModelTitanShowLoading.get() : 0;
            }
            // The nested view models are registered but not read here; the pass later hands them
            // whole to the matching included bindings.
            if ((dirtyFlags & 0x2000020004L) != 0) {
                if (viewModelTitan != null) {
                    // read viewModelTitan.exposureViewModel
                    viewModelTitanExposureViewModel = viewModelTitan.getExposureViewModel();
                }
                updateRegistration(2, viewModelTitanExposureViewModel);
            }
            if ((dirtyFlags & 0x2000020010L) != 0) {
                androidx.databinding.ObservableInt viewModelTitanShowPreviewLoading = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showPreviewLoading
                    viewModelTitanShowPreviewLoading = viewModelTitan.getShowPreviewLoading();
                }
                updateRegistration(4, viewModelTitanShowPreviewLoading);

                // read viewModelTitan.showPreviewLoading.get()
                viewModelTitanShowPreviewLoadingGet = viewModelTitanShowPreviewLoading != null ? viewModelTitanShowPreviewLoading.get() : 0;
            }
            if ((dirtyFlags & 0x2000020040L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanTogglePreviewRenderer = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.togglePreviewRenderer
                    viewModelTitanTogglePreviewRenderer = viewModelTitan.getTogglePreviewRenderer();
                }
                updateRegistration(6, viewModelTitanTogglePreviewRenderer);

                // read viewModelTitan.togglePreviewRenderer.get()
                viewModelTitanTogglePreviewRendererGet = viewModelTitanTogglePreviewRenderer != null ? viewModelTitanTogglePreviewRenderer.get() : false;
                if((dirtyFlags & 0x2000020040L) != 0) {
                    if(viewModelTitanTogglePreviewRendererGet) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }

                // read viewModelTitan.togglePreviewRenderer.get() ? View.VISIBLE : View.GONE
                tvRendererTipVisibility = ((viewModelTitanTogglePreviewRendererGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes showMic's bit 0x40000L, so a mic change recomputes this block as
            // well. The branch bit 0x20000000000L, set when the tools value is 0, is what lets the
            // mic block below run.
            if ((dirtyFlags & 0x2000060080L) != 0) {
                androidx.databinding.ObservableInt viewModelTitanShowTools = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showTools
                    viewModelTitanShowTools = viewModelTitan.getShowTools();
                }
                updateRegistration(7, viewModelTitanShowTools);

                // read viewModelTitan.showTools.get()
                viewModelTitanShowToolsGet = viewModelTitanShowTools != null ? viewModelTitanShowTools.get() : 0;
                // read viewModelTitan.showTools.get() == View.VISIBLE
                viewModelTitanShowToolsGetIsZero = viewModelTitanShowToolsGet == 0;
                if((dirtyFlags & 0x2000060080L) != 0) {
                    if(viewModelTitanShowToolsGetIsZero) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2000020200L) != 0) {
                if (viewModelTitan != null) {
                    // read viewModelTitan.liveStreamViewModel
                    viewModelTitanLiveStreamViewModel = viewModelTitan.getLiveStreamViewModel();
                }
                updateRegistration(9, viewModelTitanLiveStreamViewModel);
            }
            // The colour comes from getColorFromResource on tvTemplateName: colorAccent while
            // highlighted, color_white1 otherwise.
            if ((dirtyFlags & 0x2000020400L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanTemplateNameHighlight = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.templateNameHighlight
                    viewModelTitanTemplateNameHighlight = viewModelTitan.getTemplateNameHighlight();
                }
                updateRegistration(10, viewModelTitanTemplateNameHighlight);

                // read viewModelTitan.templateNameHighlight.get()
                viewModelTitanTemplateNameHighlightGet = viewModelTitanTemplateNameHighlight != null ? viewModelTitanTemplateNameHighlight.get() : false;
                if((dirtyFlags & 0x2000020400L) != 0) {
                    if(viewModelTitanTemplateNameHighlightGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // read viewModelTitan.templateNameHighlight.get() ? @color/colorAccent : @color/color_white1
                tvTemplateNameTextColor = ((viewModelTitanTemplateNameHighlightGet) ? (getColorFromResource(tvTemplateName, R.color.colorAccent)) : (getColorFromResource(tvTemplateName, R.color.color_white1)));
            }
            // One boolean drives both the enabled state and the visibility of ivSetCustom, so a
            // hidden save button is also disabled.
            if ((dirtyFlags & 0x2000020800L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanShowSaveButton = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showSaveButton
                    viewModelTitanShowSaveButton = viewModelTitan.getShowSaveButton();
                }
                updateRegistration(11, viewModelTitanShowSaveButton);

                // read viewModelTitan.showSaveButton.get()
                viewModelTitanShowSaveButtonGet = viewModelTitanShowSaveButton != null ? viewModelTitanShowSaveButton.get() : false;
                if((dirtyFlags & 0x2000020800L) != 0) {
                    if(viewModelTitanShowSaveButtonGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // read viewModelTitan.showSaveButton.get() ? View.VISIBLE : View.GONE
                ivSetCustomVisibility = ((viewModelTitanShowSaveButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2000021000L) != 0) {
                if (viewModelTitan != null) {
                    // read viewModelTitan.propertyViewModel
                    viewModelTitanPropertyViewModel = viewModelTitan.getPropertyViewModel();
                }
                updateRegistration(12, viewModelTitanPropertyViewModel);
            }
            // Exactly one of the bits 0x40000000000L (showLeftTimestamp false) and 0x400000000000L
            // (showLeftTimestamp true) is set whenever this block runs. Both fall inside the mask
            // 0x440000000000L, so the hasSdCard block below always runs after this one.
            if ((dirtyFlags & 0x2800022000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanShowLeftTimestamp = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showLeftTimestamp
                    viewModelTitanShowLeftTimestamp = viewModelTitan.getShowLeftTimestamp();
                }
                updateRegistration(13, viewModelTitanShowLeftTimestamp);

                // read viewModelTitan.showLeftTimestamp.get()
                viewModelTitanShowLeftTimestampGet = viewModelTitanShowLeftTimestamp != null ? viewModelTitanShowLeftTimestamp.get() : false;
                if((dirtyFlags & 0x2800022000L) != 0) {
                    if(viewModelTitanShowLeftTimestampGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                // read !viewModelTitan.showLeftTimestamp.get()
                viewModelTitanShowLeftTimestampGetNot = !viewModelTitanShowLeftTimestampGet;
                if((dirtyFlags & 0x2800022000L) != 0) {
                    if(viewModelTitanShowLeftTimestampGetNot) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            // videoViewModel, curvesViewModel and photoViewModel follow the same pattern as
            // exposureViewModel: registered under their own ids and passed on unread.
            if ((dirtyFlags & 0x2000024000L) != 0) {
                if (viewModelTitan != null) {
                    // read viewModelTitan.videoViewModel
                    viewModelTitanVideoViewModel = viewModelTitan.getVideoViewModel();
                }
                updateRegistration(14, viewModelTitanVideoViewModel);
            }
            if ((dirtyFlags & 0x2000028000L) != 0) {
                if (viewModelTitan != null) {
                    // read viewModelTitan.curvesViewModel
                    viewModelTitanCurvesViewModel = viewModelTitan.getCurvesViewModel();
                }
                updateRegistration(15, viewModelTitanCurvesViewModel);
            }
            if ((dirtyFlags & 0x2000030000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitanTimestamp = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.timestamp
                    viewModelTitanTimestamp = viewModelTitan.getTimestamp();
                }
                updateRegistration(16, viewModelTitanTimestamp);

                // read viewModelTitan.timestamp.get()
                viewModelTitanTimestampGet = viewModelTitanTimestamp != null ? viewModelTitanTimestamp.get() : null;
            }
            // The three mode-selection flags are read independently, so nothing here stops more
            // than one of ivLive, ivPhoto and ivVideo from being selected at once.
            if ((dirtyFlags & 0x20000a0000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanTakeLiveSelected = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.takeLiveSelected
                    viewModelTitanTakeLiveSelected = viewModelTitan.getTakeLiveSelected();
                }
                updateRegistration(19, viewModelTitanTakeLiveSelected);

                // read viewModelTitan.takeLiveSelected.get()
                viewModelTitanTakeLiveSelectedGet = viewModelTitanTakeLiveSelected != null ? viewModelTitanTakeLiveSelected.get() : false;
            }
            if ((dirtyFlags & 0x2000120000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanTakeEnabled = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.takeEnabled
                    viewModelTitanTakeEnabled = viewModelTitan.getTakeEnabled();
                }
                updateRegistration(20, viewModelTitanTakeEnabled);

                // read viewModelTitan.takeEnabled.get()
                viewModelTitanTakeEnabledGet = viewModelTitanTakeEnabled != null ? viewModelTitanTakeEnabled.get() : false;
            }
            if ((dirtyFlags & 0x2000820000L) != 0) {
                androidx.databinding.ObservableInt viewModelTitanShowTabs = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showTabs
                    viewModelTitanShowTabs = viewModelTitan.getShowTabs();
                }
                updateRegistration(23, viewModelTitanShowTabs);

                // read viewModelTitan.showTabs.get()
                viewModelTitanShowTabsGet = viewModelTitanShowTabs != null ? viewModelTitanShowTabs.get() : 0;
            }
            if ((dirtyFlags & 0x2001020000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanTakeVideoSelected = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.takeVideoSelected
                    viewModelTitanTakeVideoSelected = viewModelTitan.getTakeVideoSelected();
                }
                updateRegistration(24, viewModelTitanTakeVideoSelected);

                // read viewModelTitan.takeVideoSelected.get()
                viewModelTitanTakeVideoSelectedGet = viewModelTitanTakeVideoSelected != null ? viewModelTitanTakeVideoSelected.get() : false;
            }
            if ((dirtyFlags & 0x2002020000L) != 0) {
                if (viewModelTitan != null) {
                    // read viewModelTitan.photoViewModel
                    viewModelTitanPhotoViewModel = viewModelTitan.getPhotoViewModel();
                }
                updateRegistration(25, viewModelTitanPhotoViewModel);
            }
            if ((dirtyFlags & 0x2004020000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitanLeft = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.left
                    viewModelTitanLeft = viewModelTitan.getLeft();
                }
                updateRegistration(26, viewModelTitanLeft);

                // read viewModelTitan.left.get()
                viewModelTitanLeftGet = viewModelTitanLeft != null ? viewModelTitanLeft.get() : null;
            }
            if ((dirtyFlags & 0x2020020000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitanTemplateName = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.templateName
                    viewModelTitanTemplateName = viewModelTitan.getTemplateName();
                }
                updateRegistration(29, viewModelTitanTemplateName);

                // read viewModelTitan.templateName.get()
                viewModelTitanTemplateNameGet = viewModelTitanTemplateName != null ? viewModelTitanTemplateName.get() : null;
            }
            // The listeners are built only when a view model exists. With a null view model the
            // three locals stay null, so the setOnClickListener calls below remove any earlier
            // listeners. Each instance is created once and then repointed with setValue.
            if ((dirtyFlags & 0x2000020000L) != 0 && viewModelTitan != null) {
                // read viewModelTitan::onIvPhotoClicked
                viewModelTitanOnIvPhotoClickedListener = (((ivPhotoClickListener == null) ? (ivPhotoClickListener = new OnClickListenerImpl()) : ivPhotoClickListener).setValue(viewModelTitan));
                // read viewModelTitan::onIvLiveClicked
                viewModelTitanOnIvLiveClickedListener = (((ivLiveClickListener == null) ? (ivLiveClickListener = new OnClickListenerImpl1()) : ivLiveClickListener).setValue(viewModelTitan));
                // read viewModelTitan::onIvVideoClicked
                viewModelTitanOnIvVideoClickedListener = (((ivVideoClickListener == null) ? (ivVideoClickListener = new OnClickListenerImpl2()) : ivVideoClickListener).setValue(viewModelTitan));
            }
            if ((dirtyFlags & 0x2040020000L) != 0) {
                androidx.databinding.ObservableInt viewModelTitanShowTakeLoading = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.showTakeLoading
                    viewModelTitanShowTakeLoading = viewModelTitan.getShowTakeLoading();
                }
                updateRegistration(30, viewModelTitanShowTakeLoading);

                // read viewModelTitan.showTakeLoading.get()
                viewModelTitanShowTakeLoadingGet = viewModelTitanShowTakeLoading != null ? viewModelTitanShowTakeLoading.get() : 0;
            }
            if ((dirtyFlags & 0x2080020000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanTakePhotoSelected = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.takePhotoSelected
                    viewModelTitanTakePhotoSelected = viewModelTitan.getTakePhotoSelected();
                }
                updateRegistration(31, viewModelTitanTakePhotoSelected);

                // read viewModelTitan.takePhotoSelected.get()
                viewModelTitanTakePhotoSelectedGet = viewModelTitanTakePhotoSelected != null ? viewModelTitanTakePhotoSelected.get() : false;
            }
            if ((dirtyFlags & 0x2200020000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTitanSwitchTakeModeEnabled = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.switchTakeModeEnabled
                    viewModelTitanSwitchTakeModeEnabled = viewModelTitan.getSwitchTakeModeEnabled();
                }
                updateRegistration(33, viewModelTitanSwitchTakeModeEnabled);

                // read viewModelTitan.switchTakeModeEnabled.get()
                viewModelTitanSwitchTakeModeEnabledGet = viewModelTitanSwitchTakeModeEnabled != null ? viewModelTitanSwitchTakeModeEnabled.get() : false;
            }
            if ((dirtyFlags & 0x2400020000L) != 0) {
                androidx.databinding.ObservableInt viewModelTitanTakeBackgroundRes = null;
                if (viewModelTitan != null) {
                    // read viewModelTitan.takeBackgroundRes
                    viewModelTitanTakeBackgroundRes = viewModelTitan.getTakeBackgroundRes();
                }
                updateRegistration(34, viewModelTitanTakeBackgroundRes);

                // read viewModelTitan.takeBackgroundRes.get()
                viewModelTitanTakeBackgroundResGet = viewModelTitanTakeBackgroundRes != null ? viewModelTitanTakeBackgroundRes.get() : 0;
            }
            // tvSdCardHint is shown exactly when hasSdCard is false; for example, a view model
            // with no card gives VISIBLE.
            if ((dirtyFlags & 0x2800020000L) != 0) {
                if (viewModelTitan != null) {
                    // read viewModelTitan.hasSdCard
                    viewModelTitanHasSdCard = viewModelTitan.getHasSdCard();
                }
                updateRegistration(35, viewModelTitanHasSdCard);

                // read viewModelTitan.hasSdCard.get()
                viewModelTitanHasSdCardGet = viewModelTitanHasSdCard != null ? viewModelTitanHasSdCard.get() : false;
                if((dirtyFlags & 0x2800020000L) != 0) {
                    if(viewModelTitanHasSdCardGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }

                // read viewModelTitan.hasSdCard.get() ? View.GONE : View.VISIBLE
                tvSdCardHintVisibility = ((viewModelTitanHasSdCardGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // the mic is only read while the tools are shown
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // Registering showMic under id 18 makes its changes set 0x40000L, which the showTools
            // mask contains, so the next pass reruns the showTools block and reaches this one
            // again while the tools stay visible.
            androidx.databinding.ObservableInt viewModelTitanShowMic = null;
            if (viewModelTitan != null) {
                // read viewModelTitan.showMic
                viewModelTitanShowMic = viewModelTitan.getShowMic();
            }
            updateRegistration(18, viewModelTitanShowMic);

            // read viewModelTitan.showMic.get() == View.VISIBLE
            viewModelTitanShowMicGetIsZero = (viewModelTitanShowMic != null ? viewModelTitanShowMic.get() : 0) == 0;
        }
        // This second read is needed when only showLeftTimestamp changed. Then the flags are
        // 0x2000, the hasSdCard block at the top is skipped, and this block still provides the
        // current card state for ivThumb and tvLeftTip.
        if ((dirtyFlags & 0x440000000000L) != 0) {
            if (viewModelTitan != null) {
                // read viewModelTitan.hasSdCard
                viewModelTitanHasSdCard = viewModelTitan.getHasSdCard();
            }
            updateRegistration(35, viewModelTitanHasSdCard);

            // There is no null default here. If the observable is null, hasSdCardGet keeps the
            // value read earlier in the pass, or its initial false.
            if (viewModelTitanHasSdCard != null) {
                // read viewModelTitan.hasSdCard.get()
                viewModelTitanHasSdCardGet = viewModelTitanHasSdCard.get();
            }
            if((dirtyFlags & 0x2800020000L) != 0) {
                if(viewModelTitanHasSdCardGet) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }

            // read !viewModelTitan.hasSdCard.get()
            viewModelTitanHasSdCardGetNot = !viewModelTitanHasSdCardGet;
        }
        // When the tools are hidden, the mic flag is forced false without reading showMic. For
        // example, tools 0 with mic 0 gives tvMic VISIBLE, tools 0 with mic 8 gives GONE, and
        // tools 8 gives GONE whatever the mic says.
        if ((dirtyFlags & 0x2000060080L) != 0) {
            if (!viewModelTitanShowToolsGetIsZero) {
                viewModelTitanShowMicGetIsZero = false;
            }
            if((dirtyFlags & 0x2000060080L) != 0) {
                if(viewModelTitanShowMicGetIsZero) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }

            // read showTools == View.VISIBLE && showMic == View.VISIBLE ? View.VISIBLE : View.GONE
            tvMicVisibility = ((viewModelTitanShowMicGetIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The two views split on showLeftTimestamp and need a card. With a card, showLeftTimestamp
        // true gives ivThumb GONE and tvLeftTip VISIBLE, and false gives the reverse. Without a
        // card, both are GONE.
        if ((dirtyFlags & 0x2800022000L) != 0) {
            // read showLeftTimestamp.get() || !hasSdCard.get()
            boolean ivThumbHidden = viewModelTitanShowLeftTimestampGet ? true : viewModelTitanHasSdCardGetNot;
            // read !showLeftTimestamp.get() || !hasSdCard.get()
            boolean tvLeftTipHidden = viewModelTitanShowLeftTimestampGetNot ? true : viewModelTitanHasSdCardGetNot;
            if((dirtyFlags & 0x2800022000L) != 0) {
                if(ivThumbHidden) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if((dirtyFlags & 0x2800022000L) != 0) {
                if(tvLeftTipHidden) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }

            ivThumbVisibility = ((ivThumbHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            tvLeftTipVisibility = ((tvLeftTipHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x2200020000L) != 0) {
            // One flag enables or disables all three mode buttons together.
            BindingAdapters.setEnabled(this.ivLive, viewModelTitanSwitchTakeModeEnabledGet);
            BindingAdapters.setEnabled(this.ivPhoto, viewModelTitanSwitchTakeModeEnabledGet);
            BindingAdapters.setEnabled(this.ivVideo, viewModelTitanSwitchTakeModeEnabledGet);
        }
        // This block runs only on a full invalidation or a view model change. It pushes the
        // current view model, possibly null, into every included binding that takes it whole.
        // layoutExposure receives the preview view model here and its own exposure view model at
        // the block below.
        if ((dirtyFlags & 0x2000020000L) != 0) {
            this.ivLive.setOnClickListener(viewModelTitanOnIvLiveClickedListener);
            this.ivPhoto.setOnClickListener(viewModelTitanOnIvPhotoClickedListener);
            this.ivVideo.setOnClickListener(viewModelTitanOnIvVideoClickedListener);
            this.layoutExposure.setPreviewViewModel(viewModelTitan);
            this.layoutTab1.setViewModel(viewModelTitan);
            this.layoutTab2.setViewModel(viewModelTitan);
            this.mboundView38.setViewModel(viewModelTitan);
            this.mboundView39.setViewModel(viewModelTitan);
            this.mboundView40.setViewModel(viewModelTitan);
            this.mboundView41.setViewModel(viewModelTitan);
            this.mboundView42.setViewModel(viewModelTitan);
            this.mboundView43.setViewModel(viewModelTitan);
            this.mboundView34.setViewModel(viewModelTitan);
            this.toolbarPreview.setViewModel(viewModelTitan);
        }
        // The selected state of each mode button is written from its own flag and mask, so
        // changing one mode leaves the other two buttons untouched.
        if ((dirtyFlags & 0x20000a0000L) != 0) {
            BindingAdapters.setSelected(this.ivLive, viewModelTitanTakeLiveSelectedGet);
        }
        if ((dirtyFlags & 0x2080020000L) != 0) {
            BindingAdapters.setSelected(this.ivPhoto, viewModelTitanTakePhotoSelectedGet);
        }
        if ((dirtyFlags & 0x2000020800L) != 0) {
            this.ivSetCustom.setEnabled(viewModelTitanShowSaveButtonGet);
            this.ivSetCustom.setVisibility(ivSetCustomVisibility);
        }
        // ivTake's background resource and its enabled state come from separate observables and
        // are written in separate blocks.
        if ((dirtyFlags & 0x2400020000L) != 0) {
            BindingAdapters.setBackground(this.ivTake, viewModelTitanTakeBackgroundResGet);
        }
        if ((dirtyFlags & 0x2000120000L) != 0) {
            BindingAdapters.setEnabled(this.ivTake, viewModelTitanTakeEnabledGet);
        }
        if ((dirtyFlags & 0x2800022000L) != 0) {
            this.ivThumb.setVisibility(ivThumbVisibility);
            this.tvLeftTip.setVisibility(tvLeftTipVisibility);
        }
        if ((dirtyFlags & 0x2001020000L) != 0) {
            BindingAdapters.setSelected(this.ivVideo, viewModelTitanTakeVideoSelectedGet);
        }
        if ((dirtyFlags & 0x2000028000L) != 0) {
            this.layoutCurves.setViewModel(viewModelTitanCurvesViewModel);
        }
        if ((dirtyFlags & 0x2000020004L) != 0) {
            this.layoutExposure.setViewModel(viewModelTitanExposureViewModel);
        }
        if ((dirtyFlags & 0x2000020200L) != 0) {
            this.layoutGeneralLive.setViewModel(viewModelTitanLiveStreamViewModel);
        }
        if ((dirtyFlags & 0x2002020000L) != 0) {
            this.layoutGeneralPhoto.setViewModel(viewModelTitanPhotoViewModel);
        }
        if ((dirtyFlags & 0x2000024000L) != 0) {
            this.layoutGeneralVideo.setViewModel(viewModelTitanVideoViewModel);
        }
        if ((dirtyFlags & 0x2000021000L) != 0) {
            this.layoutProperty.setViewModel(viewModelTitanPropertyViewModel);
        }
        // showTabs is passed straight to setVisibility, so the view model must store View.VISIBLE,
        // INVISIBLE or GONE in it. showTools, showLoading, showPreviewLoading and showTakeLoading
        // follow the same rule.
        if ((dirtyFlags & 0x2000820000L) != 0) {
            this.layoutTabs.setVisibility(viewModelTitanShowTabsGet);
        }
        // layoutTool, layoutSecondary and tvFps share the raw showTools value, so they always have
        // the same visibility.
        if ((dirtyFlags & 0x2000020080L) != 0) {
            this.layoutTool.setVisibility(viewModelTitanShowToolsGet);
            this.layoutSecondary.setVisibility(viewModelTitanShowToolsGet);
            this.tvFps.setVisibility(viewModelTitanShowToolsGet);
        }
        if ((dirtyFlags & 0x2800020000L) != 0) {
            this.tvSdCardHint.setVisibility(tvSdCardHintVisibility);
        }
        if ((dirtyFlags & 0x2000020001L) != 0) {
            this.layoutTimestamp.setVisibility(layoutTimestampVisibility);
            this.layoutTimestampShown.setVisibility(layoutTimestampShownVisibility);
        }
        if ((dirtyFlags & 0x2000020002L) != 0) {
            this.layoutLoading.setVisibility(viewModelTitanShowLoadingGet);
        }
        // viewMicDivider and tvMic share one computed visibility, so the divider appears only
        // alongside the mic label.
        if ((dirtyFlags & 0x2000060080L) != 0) {
            this.viewMicDivider.setVisibility(tvMicVisibility);
            this.tvMic.setVisibility(tvMicVisibility);
        }
        if ((dirtyFlags & 0x2000020040L) != 0) {
            this.tvRendererTip.setVisibility(tvRendererTipVisibility);
        }
        if ((dirtyFlags & 0x2000020010L) != 0) {
            this.pbPreviewLoading.setVisibility(viewModelTitanShowPreviewLoadingGet);
        }
        if ((dirtyFlags & 0x2040020000L) != 0) {
            this.pbTakeLoading.setVisibility(viewModelTitanShowTakeLoadingGet);
        }
        // Only the text is set here; tvLeftTip's visibility was already decided from
        // showLeftTimestamp and hasSdCard.
        if ((dirtyFlags & 0x2004020000L) != 0) {
            TextViewBindingAdapter.setText(this.tvLeftTip, viewModelTitanLeftGet);
        }
        if ((dirtyFlags & 0x2020020000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTemplateName, viewModelTitanTemplateNameGet);
        }
        // The colour is rewritten only when the highlight flag, the view model or the
        // full-invalidation bit changes, not when the template name text changes.
        if ((dirtyFlags & 0x2000020400L) != 0) {
            this.tvTemplateName.setTextColor(tvTemplateNameTextColor);
        }
        if ((dirtyFlags & 0x2000030000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimestamp, viewModelTitanTimestampGet);
        }
        // The included bindings run after this binding has set their view models in the same pass,
        // so they bind against the new objects rather than waiting for another frame.
        executeBindingsOn(toolbarPreview);
        executeBindingsOn(layoutTab1);
        executeBindingsOn(layoutTab2);
        executeBindingsOn(layoutGeneralPhoto);
        executeBindingsOn(layoutGeneralVideo);
        executeBindingsOn(layoutGeneralLive);
        executeBindingsOn(mboundView34);
        executeBindingsOn(layoutExposure);
        executeBindingsOn(layoutProperty);
        executeBindingsOn(layoutCurves);
        executeBindingsOn(mboundView38);
        executeBindingsOn(mboundView39);
        executeBindingsOn(mboundView40);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
    }

    /**
     * setValue returns null for a null view model, so the caller installs no listener. onClick
     * relies on value being non-null, which holds because executeBindings only installs the
     * instance after setValue has received a non-null view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PreviewViewModelTitan value;
        public OnClickListenerImpl setValue(PreviewViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIvPhotoClicked(arg0);
        }
    }
    /**
     * Same contract as the photo listener, forwarding clicks to onIvLiveClicked on the current
     * view model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PreviewViewModelTitan value;
        public OnClickListenerImpl1 setValue(PreviewViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIvLiveClicked(arg0);
        }
    }
    /**
     * Same contract again, forwarding clicks to onIvVideoClicked; executeBindings keeps one
     * instance of each of the three listener classes.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PreviewViewModelTitan value;
        public OnClickListenerImpl2 setValue(PreviewViewModelTitan value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIvVideoClicked(arg0);
        }
    }
}
