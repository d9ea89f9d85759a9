/*
 * Binds the preview screen's view tree to a PreviewViewModel and its observable fields, and hands
 * that view model, or one of its sub view models, to seventeen included layout bindings. The
 * constructor sorts the inflated views into 62 slots, keeps the bound ones, and ends with
 * invalidateAll so that the first pass binds everything. Observers registered during
 * executeBindings call onFieldChange, whose handlers each set one bit in mDirtyFlags. The next
 * executeBindings copies and clears those bits, then re-reads and reapplies only the values whose
 * mask matches. mDirtyFlags is read and written only under synchronized(this).
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.BR;
import com.melsatra.pro.R;

/**
 * The slot tables are static and shared by every instance; the dirty bits, the view model and the
 * click listeners belong to each instance. Most views reach the base class as named fields through
 * the super call; the mboundView fields hold bound views that have no base field.
 */
public class ActivityPreviewBindingImpl extends ActivityPreviewBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, grouped by the slot of the view that
     * contains them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but no binding tag, so mapBindings can
     * still place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 62 must equal the slot count given to mapBindings, and every slot index used below,
        // 0 through 61, must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // Slot 0 is the root layout; its toolbar goes to slot 28 and its seven dialogs to slots 38
        // to 44, which is where the constructor reads them. The three arrays pair up by position:
        // name i, slot i and layout i belong together, so reordering one without the others mixes
        // up the bindings.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_preview", "dialog_storage_speed_test", "dialog_storage_speed_testing", "dialog_storage_speed_test_failed", "dialog_storage_speed_test_success", "dialog_preview_exit", "dialog_living", "dialog_recording"},
            new int[] {28, 38, 39, 40, 41, 42, 43, 44},
            new int[] {com.melsatra.pro.R.layout.toolbar_preview, com.melsatra.pro.R.layout.dialog_storage_speed_test, com.melsatra.pro.R.layout.dialog_storage_speed_testing, com.melsatra.pro.R.layout.dialog_storage_speed_test_failed, com.melsatra.pro.R.layout.dialog_storage_speed_test_success, com.melsatra.pro.R.layout.dialog_preview_exit, com.melsatra.pro.R.layout.dialog_living, com.melsatra.pro.R.layout.dialog_recording});
        // The view in slot 21 holds the two tab layouts, placed in slots 29 and 30 and passed to
        // the base class as its two tab bindings.
        sIncludes.setIncludes(21, 
            new String[] {"activity_preview_tab1", "activity_preview_tab2"},
            new int[] {29, 30},
            new int[] {com.melsatra.pro.R.layout.activity_preview_tab1, com.melsatra.pro.R.layout.activity_preview_tab2});
        // Slot 22 holds four fragment layouts in slots 31, 35, 36 and 37. The gap exists because
        // slots 32 to 34 belong to the layouts included under slots 24 and 23.
        sIncludes.setIncludes(22, 
            new String[] {"fragment_photo", "fragment_exposure_view", "fragment_property", "fragment_curves"},
            new int[] {31, 35, 36, 37},
            new int[] {com.melsatra.pro.R.layout.fragment_photo, com.melsatra.pro.R.layout.fragment_exposure_view, com.melsatra.pro.R.layout.fragment_property, com.melsatra.pro.R.layout.fragment_curves});
        // Slot 23 is mboundView23, and its single include, placed in slot 34, becomes
        // mboundView231.
        sIncludes.setIncludes(23, 
            new String[] {"fragment_audio_gain"},
            new int[] {34},
            new int[] {com.melsatra.pro.R.layout.fragment_audio_gain});
        // Slot 24 holds the video and live-stream fragment layouts in slots 32 and 33.
        sIncludes.setIncludes(24, 
            new String[] {"fragment_video_view", "fragment_live_stream_view"},
            new int[] {32, 33},
            new int[] {com.melsatra.pro.R.layout.fragment_video_view, com.melsatra.pro.R.layout.fragment_live_stream_view});
        // These views fill slot 27 and slots 45 to 61. Some ids are resource constants and others
        // are literal integers; either form places the view only if it equals the id in the
        // inflated layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_template, 27);
        sViewsWithIds.put(R.id.preview, 45);
        sViewsWithIds.put(2131297004, 46);
        sViewsWithIds.put(2131296424, 47);
        sViewsWithIds.put(2131296799, 48);
        sViewsWithIds.put(2131296747, 49);
        sViewsWithIds.put(R.id.iv_vr, 50);
        sViewsWithIds.put(R.id.iv_fullscreen, 51);
        sViewsWithIds.put(2131296759, 52);
        sViewsWithIds.put(2131296818, 53);
        sViewsWithIds.put(R.id.iv_close, 54);
        sViewsWithIds.put(2131297357, 55);
        sViewsWithIds.put(2131296831, 56);
        sViewsWithIds.put(2131296464, 57);
        sViewsWithIds.put(2131297056, 58);
        sViewsWithIds.put(2131297014, 59);
        sViewsWithIds.put(2131296864, 60);
        sViewsWithIds.put(2131296773, 61);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView10 takes sdCardTipVisibility, so it is VISIBLE when hasSdCard is false and GONE
     * when it is true.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView11 takes noTimestampVisibility, which is always the opposite of mboundView15's
     * visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * mboundView15 takes timestampVisibility: VISIBLE when showTimestamp is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * mboundView23 is the container of slot 23. Only its tag is cleared; no value is bound to it
     * here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * mboundView231 is the audio-gain fragment binding from slot 34. It receives the
     * PreviewViewModel and is invalidated, checked and executed together with the other included
     * bindings.
     */
    @Nullable
    private final com.melsatra.pro.databinding.FragmentAudioGainBinding mboundView231;
    /**
     * mboundView26 takes the showLoading value from the view model directly as its visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * mboundView3 and tvMic share micVisibility, so they are always shown or hidden together.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * mboundView7 takes renderToggleVisibility, which follows togglePreviewRenderer.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * mboundView100 to mboundView106 are the seven dialog bindings from slots 38 to 44. Each
     * receives the PreviewViewModel whenever the view model is replaced or everything is
     * invalidated.
     */
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestBinding mboundView100;
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestingBinding mboundView101;
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestFailedBinding mboundView102;
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestSuccessBinding mboundView103;
    @Nullable
    private final com.melsatra.pro.databinding.DialogPreviewExitBinding mboundView104;
    @Nullable
    private final com.melsatra.pro.databinding.DialogLivingBinding mboundView105;
    @Nullable
    private final com.melsatra.pro.databinding.DialogRecordingBinding mboundView106;
    /**
     * The three listeners are created the first time executeBindings sees a non-null view model
     * and are reused after that; each pass only swaps the view model they forward to.
     */
    private OnClickListenerImpl2 mLiveClickListener;
    private OnClickListenerImpl mPhotoClickListener;
    private OnClickListenerImpl1 mVideoClickListener;
    /**
     * -1L sets all 64 bits, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with the single invalidate-all bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Collects the views of an inflated root into a 62-slot array and hands it to the private
     * constructor.
     */
    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots from layout tags, from sIncludes for included layouts and from
        // sViewsWithIds for id-only views; slots it cannot fill stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Takes a view from each filled slot, casts it to its expected type, clears its tag and links
     * each included binding to this one.
     */
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 37 is the number of observable field slots, local ids 0 to 36, which match the cases
        // in onFieldChange. Bit 37 is used only as the invalidate-all flag. The remaining
        // arguments are slot entries in the order the base class constructor declares its fields.
        super(bindingComponent, root, 37
            , (com.github.mikephil.charting.charts.LineChart) bindings[47]
            , (android.widget.ScrollView) bindings[57]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[56]
            , (com.melsatra.pro.databinding.FragmentCurvesBinding) bindings[37]
            , (com.melsatra.pro.databinding.FragmentExposureViewBinding) bindings[35]
            , (com.melsatra.pro.databinding.FragmentLiveStreamViewBinding) bindings[33]
            , (com.melsatra.pro.databinding.FragmentPhotoBinding) bindings[31]
            , (com.melsatra.pro.databinding.FragmentVideoViewBinding) bindings[32]
            , (android.widget.RelativeLayout) bindings[60]
            , (com.melsatra.pro.databinding.FragmentPropertyBinding) bindings[36]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.pro.databinding.ActivityPreviewTab1Binding) bindings[29]
            , (com.melsatra.pro.databinding.ActivityPreviewTab2Binding) bindings[30]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.melsatra.insta360.sdk.render.view.PanoramaView) bindings[46]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.melsatra.pro.databinding.ToolbarPreviewBinding) bindings[28]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[16]
            );
        // mapBindings located these views by their layout tags; the tags are set back to null once
        // each view is held in a field.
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
        // Each dialog binding is read from its slot and passed to setContainedBinding so that it
        // has this binding as its container.
        this.mboundView100 = (com.melsatra.pro.databinding.DialogStorageSpeedTestBinding) bindings[38];
        setContainedBinding(this.mboundView100);
        this.mboundView101 = (com.melsatra.pro.databinding.DialogStorageSpeedTestingBinding) bindings[39];
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.melsatra.pro.databinding.DialogStorageSpeedTestFailedBinding) bindings[40];
        setContainedBinding(this.mboundView102);
        this.mboundView103 = (com.melsatra.pro.databinding.DialogStorageSpeedTestSuccessBinding) bindings[41];
        setContainedBinding(this.mboundView103);
        this.mboundView104 = (com.melsatra.pro.databinding.DialogPreviewExitBinding) bindings[42];
        setContainedBinding(this.mboundView104);
        this.mboundView105 = (com.melsatra.pro.databinding.DialogLivingBinding) bindings[43];
        setContainedBinding(this.mboundView105);
        this.mboundView106 = (com.melsatra.pro.databinding.DialogRecordingBinding) bindings[44];
        setContainedBinding(this.mboundView106);
        // Views without a base field are kept here, and their tags are cleared the same way.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        // The slot 34 include is linked as a contained binding like the dialogs.
        this.mboundView231 = (com.melsatra.pro.databinding.FragmentAudioGainBinding) bindings[34];
        setContainedBinding(this.mboundView231);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pbPreviewLoading.setTag(null);
        this.pbTakeLoading.setTag(null);
        this.scrollViewRoot.setTag(null);
        this.tvFps.setTag(null);
        this.tvLeftTip.setTag(null);
        this.tvMic.setTag(null);
        this.tvTemplateName.setTag(null);
        this.tvTimestamp.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls methods on the
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any separate bits, which is harmless: bit 37
                // appears in every mask that executeBindings tests, so every value is re-read and
                // reapplied anyway.
                mDirtyFlags = 0x2000000000L;
        }
        // Each included binding keeps its own flags, so each one is invalidated individually; a
        // null slot here would throw.
        toolbarPreview.invalidateAll();
        layoutTab1.invalidateAll();
        layoutTab2.invalidateAll();
        layoutGeneralPhoto.invalidateAll();
        layoutGeneralVideo.invalidateAll();
        layoutGeneralLive.invalidateAll();
        mboundView231.invalidateAll();
        layoutExposure.invalidateAll();
        layoutProperty.invalidateAll();
        layoutCurves.invalidateAll();
        mboundView100.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        mboundView103.invalidateAll();
        mboundView104.invalidateAll();
        mboundView105.invalidateAll();
        mboundView106.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked because observers may set bits from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked in a fixed order, and the first one with pending work
        // ends the search.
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
        if (mboundView231.hasPendingBindings()) {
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
        if (mboundView100.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        if (mboundView103.hasPendingBindings()) {
            return true;
        }
        if (mboundView104.hasPendingBindings()) {
            return true;
        }
        if (mboundView105.hasPendingBindings()) {
            return true;
        }
        if (mboundView106.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the same id that setViewModel passes to notifyPropertyChanged. Any other id leaves
        // everything unchanged and returns false.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel) {
        // Registers an observer on the view model as local field 35. A later notification from it
        // reaches onChangeViewModel, which sets the same bit that is set just below.
        updateRegistration(35, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 35, 0x800000000, appears in every view-model mask in executeBindings, so each
            // property is re-read from the new object.
            mDirtyFlags |= 0x800000000L;
        }
        // Tells observers of this binding that variable 73 changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarPreview.setLifecycleOwner(lifecycleOwner);
        layoutTab1.setLifecycleOwner(lifecycleOwner);
        layoutTab2.setLifecycleOwner(lifecycleOwner);
        layoutGeneralPhoto.setLifecycleOwner(lifecycleOwner);
        layoutGeneralVideo.setLifecycleOwner(lifecycleOwner);
        layoutGeneralLive.setLifecycleOwner(lifecycleOwner);
        mboundView231.setLifecycleOwner(lifecycleOwner);
        layoutExposure.setLifecycleOwner(lifecycleOwner);
        layoutProperty.setLifecycleOwner(lifecycleOwner);
        layoutCurves.setLifecycleOwner(lifecycleOwner);
        mboundView100.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView102.setLifecycleOwner(lifecycleOwner);
        mboundView103.setLifecycleOwner(lifecycleOwner);
        mboundView104.setLifecycleOwner(lifecycleOwner);
        mboundView105.setLifecycleOwner(lifecycleOwner);
        mboundView106.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler returns true only for BR._all, and only then sets its bit in mDirtyFlags. A
        // notification for a specific property id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTakeVideoSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimestamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhotoViewModel((com.melsatra.pro.viewmodel.pro1.PhotoViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelShowTimestamp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTakePhotoSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLayoutGeneralPhoto((com.melsatra.pro.databinding.FragmentPhotoBinding) object, fieldId);
            case 6 :
                return onChangeViewModelTemplateNameHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeToolbarPreview((com.melsatra.pro.databinding.ToolbarPreviewBinding) object, fieldId);
            case 8 :
                return onChangeViewModelLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeLayoutExposure((com.melsatra.pro.databinding.FragmentExposureViewBinding) object, fieldId);
            case 10 :
                return onChangeViewModelTakeLiveSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelVideoViewModel((com.melsatra.pro.viewmodel.pro1.VideoViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelHasSdCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelShowSaveButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowTools((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelTemplateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelTogglePreviewRenderer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelExposureViewModel((com.melsatra.pro.viewmodel.pro1.ExposureViewModel) object, fieldId);
            case 18 :
                return onChangeViewModelTakeBackgroundRes((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeLayoutTab2((com.melsatra.pro.databinding.ActivityPreviewTab2Binding) object, fieldId);
            case 20 :
                return onChangeLayoutProperty((com.melsatra.pro.databinding.FragmentPropertyBinding) object, fieldId);
            case 21 :
                return onChangeViewModelCurvesViewModel((com.melsatra.pro.viewmodel.pro1.CurvesViewModel) object, fieldId);
            case 22 :
                return onChangeViewModelLiveStreamViewModel((com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel) object, fieldId);
            case 23 :
                return onChangeViewModelShowMic((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelShowTakeLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeLayoutTab1((com.melsatra.pro.databinding.ActivityPreviewTab1Binding) object, fieldId);
            case 26 :
                return onChangeLayoutGeneralLive((com.melsatra.pro.databinding.FragmentLiveStreamViewBinding) object, fieldId);
            case 27 :
                return onChangeViewModelShowLeftTimestamp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModelTakeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeViewModelShowTabs((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeLayoutCurves((com.melsatra.pro.databinding.FragmentCurvesBinding) object, fieldId);
            case 32 :
                return onChangeViewModelShowPreviewLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 33 :
                return onChangeLayoutGeneralVideo((com.melsatra.pro.databinding.FragmentVideoViewBinding) object, fieldId);
            case 34 :
                return onChangeViewModelSwitchTakeModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
            case 36 :
                return onChangeViewModelPropertyViewModel((com.melsatra.pro.viewmodel.pro1.PropertyViewModel) object, fieldId);
        }
        // An id outside 0 to 36 marks nothing dirty.
        return false;
    }
    /**
     * Sets bit 0 (0x1). The next pass matches mask 0x2800000001 (bits 37, 35 and 0), re-reads
     * takeVideoSelected and updates the selected state of ivVideo.
     */
    private boolean onChangeViewModelTakeVideoSelected(androidx.databinding.ObservableBoolean ViewModelTakeVideoSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2). Only the timestamp read and the tvTimestamp text are redone.
     */
    private boolean onChangeViewModelTimestamp(androidx.databinding.ObservableField<java.lang.String> ViewModelTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4). The photo sub view model is fetched again and passed to
     * layoutGeneralPhoto.
     */
    private boolean onChangeViewModelPhotoViewModel(com.melsatra.pro.viewmodel.pro1.PhotoViewModel ViewModelPhotoViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8). showTimestamp is re-read and mboundView11 and mboundView15 are swapped
     * between VISIBLE and GONE.
     */
    private boolean onChangeViewModelShowTimestamp(androidx.databinding.ObservableBoolean ViewModelShowTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10). ivPhoto's selected state is reapplied.
     */
    private boolean onChangeViewModelTakePhotoSelected(androidx.databinding.ObservableBoolean ViewModelTakePhotoSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20). This bit lies outside the outer view-model mask, so it makes
     * hasPendingBindings report true until the next pass clears mDirtyFlags.
     */
    private boolean onChangeLayoutGeneralPhoto(com.melsatra.pro.databinding.FragmentPhotoBinding LayoutGeneralPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40). The text color of tvTemplateName is chosen again between colorAccent and
     * color_white1.
     */
    private boolean onChangeViewModelTemplateNameHighlight(androidx.databinding.ObservableBoolean ViewModelTemplateNameHighlight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7 (0x80), one of the included-binding bits that no value mask in executeBindings
     * tests.
     */
    private boolean onChangeToolbarPreview(com.melsatra.pro.databinding.ToolbarPreviewBinding ToolbarPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8 (0x100). The left string is re-read and written into tvLeftTip.
     */
    private boolean onChangeViewModelLeft(androidx.databinding.ObservableField<java.lang.String> ViewModelLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9 (0x200). Like the other included-binding bits, it is cleared by the next pass
     * without any value being re-read.
     */
    private boolean onChangeLayoutExposure(com.melsatra.pro.databinding.FragmentExposureViewBinding LayoutExposure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10 (0x400). ivLive's selected state is reapplied.
     */
    private boolean onChangeViewModelTakeLiveSelected(androidx.databinding.ObservableBoolean ViewModelTakeLiveSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11 (0x800). layoutGeneralVideo receives the video sub view model again.
     */
    private boolean onChangeViewModelVideoViewModel(com.melsatra.pro.viewmodel.pro1.VideoViewModel ViewModelVideoViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12 (0x1000). Both mask 0x2800001000, for the SD-card tip, and mask 0x2808001000,
     * for the left-tip and thumbnail visibilities, contain this bit, so a card change updates all
     * three views.
     */
    private boolean onChangeViewModelHasSdCard(androidx.databinding.ObservableBoolean ViewModelHasSdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 13 (0x2000). ivSetCustom's enabled state and visibility are both recomputed from
     * showSaveButton.
     */
    private boolean onChangeViewModelShowSaveButton(androidx.databinding.ObservableBoolean ViewModelShowSaveButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14 (0x4000). This triggers the showTools read, the tool visibilities and the mic
     * visibility, which depends on showTools.
     */
    private boolean onChangeViewModelShowTools(androidx.databinding.ObservableInt ViewModelShowTools, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 15 (0x8000). The text of tvTemplateName is refreshed.
     */
    private boolean onChangeViewModelTemplateName(androidx.databinding.ObservableField<java.lang.String> ViewModelTemplateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 16 (0x10000). mboundView7 is shown or hidden again.
     */
    private boolean onChangeViewModelTogglePreviewRenderer(androidx.databinding.ObservableBoolean ViewModelTogglePreviewRenderer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 17 (0x20000). The exposure sub view model is passed to layoutExposure again.
     */
    private boolean onChangeViewModelExposureViewModel(com.melsatra.pro.viewmodel.pro1.ExposureViewModel ViewModelExposureViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 18 (0x40000). The background resource of ivTake is reapplied.
     */
    private boolean onChangeViewModelTakeBackgroundRes(androidx.databinding.ObservableInt ViewModelTakeBackgroundRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 19 (0x80000), an included-binding bit outside every value mask.
     */
    private boolean onChangeLayoutTab2(com.melsatra.pro.databinding.ActivityPreviewTab2Binding LayoutTab2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 20 (0x100000), an included-binding bit outside every value mask.
     */
    private boolean onChangeLayoutProperty(com.melsatra.pro.databinding.FragmentPropertyBinding LayoutProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 21 (0x200000). layoutCurves receives the curves sub view model again.
     */
    private boolean onChangeViewModelCurvesViewModel(com.melsatra.pro.viewmodel.pro1.CurvesViewModel ViewModelCurvesViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 22 (0x400000). layoutGeneralLive receives the live-stream sub view model again.
     */
    private boolean onChangeViewModelLiveStreamViewModel(com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel ViewModelLiveStreamViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 23 (0x800000). Mask 0x2800804000 includes this bit, so the showTools block and the
     * mic visibility rerun. The tool visibilities use mask 0x2800004000, which lacks it, so they
     * are left alone.
     */
    private boolean onChangeViewModelShowMic(androidx.databinding.ObservableInt ViewModelShowMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 24 (0x1000000). The visibility of pbTakeLoading is reapplied.
     */
    private boolean onChangeViewModelShowTakeLoading(androidx.databinding.ObservableInt ViewModelShowTakeLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 25 (0x2000000), an included-binding bit outside every value mask.
     */
    private boolean onChangeLayoutTab1(com.melsatra.pro.databinding.ActivityPreviewTab1Binding LayoutTab1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 26 (0x4000000), an included-binding bit outside every value mask.
     */
    private boolean onChangeLayoutGeneralLive(com.melsatra.pro.databinding.FragmentLiveStreamViewBinding LayoutGeneralLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 27 (0x8000000). The left-timestamp block reruns, which also re-reads hasSdCard and
     * recomputes both tvLeftTip and ivThumb visibilities.
     */
    private boolean onChangeViewModelShowLeftTimestamp(androidx.databinding.ObservableBoolean ViewModelShowLeftTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 28 (0x10000000). The enabled state of ivTake is reapplied.
     */
    private boolean onChangeViewModelTakeEnabled(androidx.databinding.ObservableBoolean ViewModelTakeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 29 (0x20000000). showTabs is applied again as the visibility of layoutTabs.
     */
    private boolean onChangeViewModelShowTabs(androidx.databinding.ObservableInt ViewModelShowTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 30 (0x40000000). showLoading is applied again to mboundView26.
     */
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableInt ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 31 (0x80000000), an included-binding bit outside every value mask.
     */
    private boolean onChangeLayoutCurves(com.melsatra.pro.databinding.FragmentCurvesBinding LayoutCurves, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 32 (0x100000000). pbPreviewLoading's visibility is reapplied.
     */
    private boolean onChangeViewModelShowPreviewLoading(androidx.databinding.ObservableInt ViewModelShowPreviewLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 33 (0x200000000), an included-binding bit outside every value mask.
     */
    private boolean onChangeLayoutGeneralVideo(com.melsatra.pro.databinding.FragmentVideoViewBinding LayoutGeneralVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 34 (0x400000000). The enabled state of the three mode buttons is reapplied.
     */
    private boolean onChangeViewModelSwitchTakeModeEnabled(androidx.databinding.ObservableBoolean ViewModelSwitchTakeModeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 35, the same bit that setViewModel sets, so a BR._all notification from the view
     * model itself re-reads every property.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 36 (0x1000000000). Mask 0x3800000000 (bits 37, 36 and 35) passes the property sub
     * view model to layoutProperty again.
     */
    private boolean onChangeViewModelPropertyViewModel(com.melsatra.pro.viewmodel.pro1.PropertyViewModel ViewModelPropertyViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mViewModel keeps the whole pass on one object even if setViewModel runs
        // meanwhile.
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;
        // These defaults apply when the view model or one of its fields is null: false, 0 or null.
        // Because View.VISIBLE is 0, a null view model makes every view fed by an int visibility
        // visible.
        androidx.databinding.ObservableBoolean viewModelHasSdCard = null;
        boolean showToolsIsZero = false;
        boolean hasSdCard = false;
        int templateNameColor = 0;
        int timestampVisibility = 0;
        int noTimestampVisibility = 0;
        java.lang.String left = null;
        boolean takeLiveSelected = false;
        com.melsatra.pro.viewmodel.pro1.PhotoViewModel viewModelPhotoViewModel = null;
        com.melsatra.pro.viewmodel.pro1.VideoViewModel viewModelVideoViewModel = null;
        java.lang.String timestamp = null;
        android.view.View.OnClickListener liveClickListener = null;
        android.view.View.OnClickListener videoClickListener = null;
        android.view.View.OnClickListener photoClickListener = null;
        int saveButtonVisibility = 0;
        java.lang.String templateName = null;
        com.melsatra.pro.viewmodel.pro1.ExposureViewModel viewModelExposureViewModel = null;
        com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModelLiveStreamViewModel = null;
        int showTakeLoading = 0;
        int showTabs = 0;
        int showLoading = 0;
        int showPreviewLoading = 0;
        boolean switchTakeModeEnabled = false;
        boolean hideLeftTimestamp = false;
        boolean takePhotoSelected = false;
        int sdCardTipVisibility = 0;
        int renderToggleVisibility = 0;
        int takeBackgroundRes = 0;
        com.melsatra.pro.viewmodel.pro1.CurvesViewModel viewModelCurvesViewModel = null;
        boolean showLeftTimestamp = false;
        com.melsatra.pro.viewmodel.pro1.PropertyViewModel viewModelPropertyViewModel = null;
        boolean showSaveButton = false;
        boolean takeEnabled = false;
        boolean takeVideoSelected = false;
        int showTools = 0;

        // Mask 0x3d79e7fd5f holds every view-model bit plus bits 35 and 37 and leaves out the nine
        // included-binding bits. A pass triggered only by an included layout therefore skips every
        // read.
        if ((dirtyFlags & 0x3d79e7fd5fL) != 0) {

            // Each block follows the same pattern: bit 37, 0x2000000000, for invalidate-all; bit
            // 35, 0x800000000, for a new view model; and the block's own field bit.
            if ((dirtyFlags & 0x2800000001L) != 0) {
                    // read ViewModel.takeVideoSelected
                    androidx.databinding.ObservableBoolean viewModelTakeVideoSelected = viewModel != null ? viewModel.getTakeVideoSelected() : null;
                    // Re-registering under local id 0 moves the observer to whichever
                    // ObservableBoolean the current view model returns; a null result is
                    // registered the same way.
                    updateRegistration(0, viewModelTakeVideoSelected);
                    if (viewModelTakeVideoSelected != null) {
                        takeVideoSelected = viewModelTakeVideoSelected.get();
                    }
            }
            if ((dirtyFlags & 0x2800000002L) != 0) {
                    // read ViewModel.timestamp
                    androidx.databinding.ObservableField<java.lang.String> viewModelTimestamp = viewModel != null ? viewModel.getTimestamp() : null;
                    updateRegistration(1, viewModelTimestamp);
                    if (viewModelTimestamp != null) {
                        timestamp = viewModelTimestamp.get();
                    }
            }
            if ((dirtyFlags & 0x2800000004L) != 0) {
                    // read ViewModel.photoViewModel
                    viewModelPhotoViewModel = viewModel != null ? viewModel.getPhotoViewModel() : null;
                    updateRegistration(2, viewModelPhotoViewModel);
            }
            // The visibility pair is derived in one place so the two timestamp containers can
            // never both be visible.
            if ((dirtyFlags & 0x2800000008L) != 0) {
                    // read ViewModel.showTimestamp
                    androidx.databinding.ObservableBoolean viewModelShowTimestamp = viewModel != null ? viewModel.getShowTimestamp() : null;
                    updateRegistration(3, viewModelShowTimestamp);
                    boolean showTimestamp = false;
                    if (viewModelShowTimestamp != null) {
                        showTimestamp = viewModelShowTimestamp.get();
                    }
                    if (showTimestamp) {
                            // These bits record the chosen branch in the local copy only.
                            // mDirtyFlags is not affected, and the only high bits tested later are
                            // 38, 52 and 59.
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    // read ViewModel.showTimestamp.get() ? View.VISIBLE : View.GONE
                    timestampVisibility = showTimestamp ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read ViewModel.showTimestamp.get() ? View.GONE : View.VISIBLE
                    noTimestampVisibility = showTimestamp ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x2800000010L) != 0) {
                    // read ViewModel.takePhotoSelected
                    androidx.databinding.ObservableBoolean viewModelTakePhotoSelected = viewModel != null ? viewModel.getTakePhotoSelected() : null;
                    updateRegistration(4, viewModelTakePhotoSelected);
                    if (viewModelTakePhotoSelected != null) {
                        takePhotoSelected = viewModelTakePhotoSelected.get();
                    }
            }
            // getColorFromResource resolves the color through tvTemplateName. For example, a
            // highlight of true selects colorAccent and false selects color_white1.
            if ((dirtyFlags & 0x2800000040L) != 0) {
                    // read ViewModel.templateNameHighlight
                    androidx.databinding.ObservableBoolean viewModelTemplateNameHighlight = viewModel != null ? viewModel.getTemplateNameHighlight() : null;
                    updateRegistration(6, viewModelTemplateNameHighlight);
                    boolean templateNameHighlight = false;
                    if (viewModelTemplateNameHighlight != null) {
                        templateNameHighlight = viewModelTemplateNameHighlight.get();
                    }
                    dirtyFlags |= templateNameHighlight ? 0x8000000000000L : 0x4000000000000L;
                    // read ViewModel.templateNameHighlight.get() ? @color/colorAccent : @color/color_white1
                    templateNameColor = getColorFromResource(tvTemplateName, templateNameHighlight ? R.color.colorAccent : R.color.color_white1);
            }
            if ((dirtyFlags & 0x2800000100L) != 0) {
                    // read ViewModel.left
                    androidx.databinding.ObservableField<java.lang.String> viewModelLeft = viewModel != null ? viewModel.getLeft() : null;
                    updateRegistration(8, viewModelLeft);
                    if (viewModelLeft != null) {
                        left = viewModelLeft.get();
                    }
            }
            if ((dirtyFlags & 0x2800000400L) != 0) {
                    // read ViewModel.takeLiveSelected
                    androidx.databinding.ObservableBoolean viewModelTakeLiveSelected = viewModel != null ? viewModel.getTakeLiveSelected() : null;
                    updateRegistration(10, viewModelTakeLiveSelected);
                    if (viewModelTakeLiveSelected != null) {
                        takeLiveSelected = viewModelTakeLiveSelected.get();
                    }
            }
            if ((dirtyFlags & 0x2800000800L) != 0) {
                    // read ViewModel.videoViewModel
                    viewModelVideoViewModel = viewModel != null ? viewModel.getVideoViewModel() : null;
                    updateRegistration(11, viewModelVideoViewModel);
            }
            // viewModelHasSdCard is kept outside the block because the later noSdCard step falls
            // back to it.
            if ((dirtyFlags & 0x2800001000L) != 0) {
                    // read ViewModel.hasSdCard
                    viewModelHasSdCard = viewModel != null ? viewModel.getHasSdCard() : null;
                    updateRegistration(12, viewModelHasSdCard);
                    if (viewModelHasSdCard != null) {
                        hasSdCard = viewModelHasSdCard.get();
                    }
                    if (hasSdCard) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    // read ViewModel.hasSdCard.get() ? View.GONE : View.VISIBLE
                    sdCardTipVisibility = hasSdCard ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Listeners are prepared only when the view model is non-null. Otherwise the three
            // listener locals stay null and the apply step clears the buttons' click listeners.
            if ((dirtyFlags & 0x2800000000L) != 0 && viewModel != null) {
                    if (mPhotoClickListener == null) {
                        mPhotoClickListener = new OnClickListenerImpl();
                    }
                    photoClickListener = mPhotoClickListener.setValue(viewModel);
                    if (mVideoClickListener == null) {
                        mVideoClickListener = new OnClickListenerImpl1();
                    }
                    videoClickListener = mVideoClickListener.setValue(viewModel);
                    if (mLiveClickListener == null) {
                        mLiveClickListener = new OnClickListenerImpl2();
                    }
                    liveClickListener = mLiveClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x2800002000L) != 0) {
                    // read ViewModel.showSaveButton
                    androidx.databinding.ObservableBoolean viewModelShowSaveButton = viewModel != null ? viewModel.getShowSaveButton() : null;
                    updateRegistration(13, viewModelShowSaveButton);
                    if (viewModelShowSaveButton != null) {
                        showSaveButton = viewModelShowSaveButton.get();
                    }
                    dirtyFlags |= showSaveButton ? 0x80000000000L : 0x40000000000L;
                    // read ViewModel.showSaveButton.get() ? View.VISIBLE : View.GONE
                    saveButtonVisibility = showSaveButton ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bit 23, for showMic, is in this mask so that a mic change recomputes
            // showToolsIsZero, which the mic visibility needs.
            if ((dirtyFlags & 0x2800804000L) != 0) {
                    // read ViewModel.showTools
                    androidx.databinding.ObservableInt viewModelShowTools = viewModel != null ? viewModel.getShowTools() : null;
                    updateRegistration(14, viewModelShowTools);
                    if (viewModelShowTools != null) {
                        showTools = viewModelShowTools.get();
                    }
                    // showTools holds a visibility code, so a value of 0 means the tools are
                    // VISIBLE. Bit 59 is set in that case and bit 58 otherwise.
                    showToolsIsZero = showTools == 0;
                    if (showToolsIsZero) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
            }
            if ((dirtyFlags & 0x2800008000L) != 0) {
                    // read ViewModel.templateName
                    androidx.databinding.ObservableField<java.lang.String> viewModelTemplateName = viewModel != null ? viewModel.getTemplateName() : null;
                    updateRegistration(15, viewModelTemplateName);
                    if (viewModelTemplateName != null) {
                        templateName = viewModelTemplateName.get();
                    }
            }
            if ((dirtyFlags & 0x2800010000L) != 0) {
                    // read ViewModel.togglePreviewRenderer
                    androidx.databinding.ObservableBoolean viewModelTogglePreviewRenderer = viewModel != null ? viewModel.getTogglePreviewRenderer() : null;
                    updateRegistration(16, viewModelTogglePreviewRenderer);
                    boolean togglePreviewRenderer = false;
                    if (viewModelTogglePreviewRenderer != null) {
                        togglePreviewRenderer = viewModelTogglePreviewRenderer.get();
                    }
                    dirtyFlags |= togglePreviewRenderer ? 0x800000000000L : 0x400000000000L;
                    // read ViewModel.togglePreviewRenderer.get() ? View.VISIBLE : View.GONE
                    renderToggleVisibility = togglePreviewRenderer ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x2800020000L) != 0) {
                    // read ViewModel.exposureViewModel
                    viewModelExposureViewModel = viewModel != null ? viewModel.getExposureViewModel() : null;
                    updateRegistration(17, viewModelExposureViewModel);
            }
            if ((dirtyFlags & 0x2800040000L) != 0) {
                    // read ViewModel.takeBackgroundRes
                    androidx.databinding.ObservableInt viewModelTakeBackgroundRes = viewModel != null ? viewModel.getTakeBackgroundRes() : null;
                    updateRegistration(18, viewModelTakeBackgroundRes);
                    if (viewModelTakeBackgroundRes != null) {
                        takeBackgroundRes = viewModelTakeBackgroundRes.get();
                    }
            }
            if ((dirtyFlags & 0x2800200000L) != 0) {
                    // read ViewModel.curvesViewModel
                    viewModelCurvesViewModel = viewModel != null ? viewModel.getCurvesViewModel() : null;
                    updateRegistration(21, viewModelCurvesViewModel);
            }
            if ((dirtyFlags & 0x2800400000L) != 0) {
                    // read ViewModel.liveStreamViewModel
                    viewModelLiveStreamViewModel = viewModel != null ? viewModel.getLiveStreamViewModel() : null;
                    updateRegistration(22, viewModelLiveStreamViewModel);
            }
            if ((dirtyFlags & 0x2801000000L) != 0) {
                    // read ViewModel.showTakeLoading
                    androidx.databinding.ObservableInt viewModelShowTakeLoading = viewModel != null ? viewModel.getShowTakeLoading() : null;
                    updateRegistration(24, viewModelShowTakeLoading);
                    if (viewModelShowTakeLoading != null) {
                        showTakeLoading = viewModelShowTakeLoading.get();
                    }
            }
            // Mask 0x2808001000 includes bit 12, so an SD-card change also reruns this block.
            if ((dirtyFlags & 0x2808001000L) != 0) {
                    // read ViewModel.showLeftTimestamp
                    androidx.databinding.ObservableBoolean viewModelShowLeftTimestamp = viewModel != null ? viewModel.getShowLeftTimestamp() : null;
                    updateRegistration(27, viewModelShowLeftTimestamp);
                    if (viewModelShowLeftTimestamp != null) {
                        showLeftTimestamp = viewModelShowLeftTimestamp.get();
                    }
                    // Bit 53 means showLeftTimestamp is true and bit 52 means it is false.
                    // Together with bits 38 and 39 set just below, one of bits 52 and 38 is always
                    // set whenever this block runs.
                    dirtyFlags |= showLeftTimestamp ? 0x20000000000000L : 0x10000000000000L;
                    hideLeftTimestamp = !showLeftTimestamp;
                    if ((dirtyFlags & 0x2808001000L) != 0) {
                        dirtyFlags |= hideLeftTimestamp ? 0x8000000000L : 0x4000000000L;
                    }
            }
            if ((dirtyFlags & 0x2810000000L) != 0) {
                    // read ViewModel.takeEnabled
                    androidx.databinding.ObservableBoolean viewModelTakeEnabled = viewModel != null ? viewModel.getTakeEnabled() : null;
                    updateRegistration(28, viewModelTakeEnabled);
                    if (viewModelTakeEnabled != null) {
                        takeEnabled = viewModelTakeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x2820000000L) != 0) {
                    // read ViewModel.showTabs
                    androidx.databinding.ObservableInt viewModelShowTabs = viewModel != null ? viewModel.getShowTabs() : null;
                    updateRegistration(29, viewModelShowTabs);
                    if (viewModelShowTabs != null) {
                        showTabs = viewModelShowTabs.get();
                    }
            }
            if ((dirtyFlags & 0x2840000000L) != 0) {
                    // read ViewModel.showLoading
                    androidx.databinding.ObservableInt viewModelShowLoading = viewModel != null ? viewModel.getShowLoading() : null;
                    updateRegistration(30, viewModelShowLoading);
                    if (viewModelShowLoading != null) {
                        showLoading = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0x2900000000L) != 0) {
                    // read ViewModel.showPreviewLoading
                    androidx.databinding.ObservableInt viewModelShowPreviewLoading = viewModel != null ? viewModel.getShowPreviewLoading() : null;
                    updateRegistration(32, viewModelShowPreviewLoading);
                    if (viewModelShowPreviewLoading != null) {
                        showPreviewLoading = viewModelShowPreviewLoading.get();
                    }
            }
            if ((dirtyFlags & 0x2c00000000L) != 0) {
                    // read ViewModel.switchTakeModeEnabled
                    androidx.databinding.ObservableBoolean viewModelSwitchTakeModeEnabled = viewModel != null ? viewModel.getSwitchTakeModeEnabled() : null;
                    updateRegistration(34, viewModelSwitchTakeModeEnabled);
                    if (viewModelSwitchTakeModeEnabled != null) {
                        switchTakeModeEnabled = viewModelSwitchTakeModeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x3800000000L) != 0) {
                    // read ViewModel.propertyViewModel
                    viewModelPropertyViewModel = viewModel != null ? viewModel.getPropertyViewModel() : null;
                    updateRegistration(36, viewModelPropertyViewModel);
            }
        }
        // If the left-timestamp block did not run, noSdCard stays false.
        boolean noSdCard = false;
        // Bit 52, from a false showLeftTimestamp, or bit 38, from a true one, lets this step run
        // exactly when the left-timestamp block ran.
        if ((dirtyFlags & 0x10004000000000L) != 0) {
            // read ViewModel.hasSdCard
            androidx.databinding.ObservableBoolean sdCard = viewModel != null ? viewModel.getHasSdCard() : viewModelHasSdCard;
            updateRegistration(12, sdCard);
            if (sdCard != null) {
                hasSdCard = sdCard.get();
            }
            if ((dirtyFlags & 0x2800001000L) != 0) {
                if (hasSdCard) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            noSdCard = !hasSdCard;
        }
        boolean showMicIsZero = false;
        // Bit 59 is set only when showTools is 0, so while the tools are hidden showMic is neither
        // read nor re-registered and showMicIsZero stays false.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            // read ViewModel.showMic, only needed while the tools are shown
            androidx.databinding.ObservableInt viewModelShowMic = viewModel != null ? viewModel.getShowMic() : null;
            updateRegistration(23, viewModelShowMic);
            // A null field counts as 0. For example, showTools 0 with showMic 8 (GONE) gives
            // false, and the mic is hidden.
            showMicIsZero = (viewModelShowMic != null ? viewModelShowMic.get() : 0) == 0;
        }
        int leftTipVisibility = 0;
        int thumbVisibility = 0;
        // Runs under the same mask as the left-timestamp block, so showLeftTimestamp and noSdCard
        // both hold fresh values here.
        if ((dirtyFlags & 0x2808001000L) != 0) {
            // With a card and showLeftTimestamp true, the tip is VISIBLE and the thumbnail GONE;
            // with showLeftTimestamp false, the reverse. Without a card both are GONE.
            boolean hideLeftTip = hideLeftTimestamp || noSdCard;
            boolean hideThumb = showLeftTimestamp || noSdCard;
            dirtyFlags |= hideLeftTip ? 0x2000000000000000L : 0x1000000000000000L;
            if ((dirtyFlags & 0x2808001000L) != 0) {
                dirtyFlags |= hideThumb ? 0x200000000000L : 0x100000000000L;
            }
            leftTipVisibility = hideLeftTip ? android.view.View.GONE : android.view.View.VISIBLE;
            thumbVisibility = hideThumb ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        int micVisibility = 0;
        if ((dirtyFlags & 0x2800804000L) != 0) {
            // The mic is VISIBLE only when the tools are visible and showMic is 0. For example,
            // showTools 8 forces GONE whatever showMic holds.
            boolean showMic = showToolsIsZero && showMicIsZero;
            dirtyFlags |= showMic ? 0x200000000000000L : 0x100000000000000L;
            micVisibility = showMic ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The one switchTakeModeEnabled value goes through BindingAdapters.setEnabled to all three
        // mode buttons.
        if ((dirtyFlags & 0x2c00000000L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLive, switchTakeModeEnabled);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivPhoto, switchTakeModeEnabled);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivVideo, switchTakeModeEnabled);
        }
        // Runs only on invalidate-all or a new view model. It sets the click listeners and hands
        // the PreviewViewModel to twelve included bindings before they execute at the end of this
        // pass.
        if ((dirtyFlags & 0x2800000000L) != 0) {
            this.ivLive.setOnClickListener(liveClickListener);
            this.ivPhoto.setOnClickListener(photoClickListener);
            this.ivVideo.setOnClickListener(videoClickListener);
            // layoutExposure gets the PreviewViewModel here and its exposure sub view model
            // separately below.
            this.layoutExposure.setPreviewViewModel(viewModel);
            this.layoutTab1.setViewModel(viewModel);
            this.layoutTab2.setViewModel(viewModel);
            this.mboundView100.setViewModel(viewModel);
            this.mboundView101.setViewModel(viewModel);
            this.mboundView102.setViewModel(viewModel);
            this.mboundView103.setViewModel(viewModel);
            this.mboundView104.setViewModel(viewModel);
            this.mboundView105.setViewModel(viewModel);
            this.mboundView106.setViewModel(viewModel);
            this.mboundView231.setViewModel(viewModel);
            this.toolbarPreview.setViewModel(viewModel);
        }
        // Each selected state is applied under the same mask as the value's read, so it always
        // uses a value computed in this pass.
        if ((dirtyFlags & 0x2800000400L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setSelected(this.ivLive, takeLiveSelected);
        }
        if ((dirtyFlags & 0x2800000010L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setSelected(this.ivPhoto, takePhotoSelected);
        }
        // Enabled state and visibility both follow showSaveButton, so a hidden save button is also
        // disabled.
        if ((dirtyFlags & 0x2800002000L) != 0) {
            this.ivSetCustom.setEnabled(showSaveButton);
            this.ivSetCustom.setVisibility(saveButtonVisibility);
        }
        // takeBackgroundRes is passed to BindingAdapters.setBackground as read; it is 0 when the
        // field or the view model is null.
        if ((dirtyFlags & 0x2800040000L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setBackground(this.ivTake, takeBackgroundRes);
        }
        if ((dirtyFlags & 0x2810000000L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivTake, takeEnabled);
        }
        // Both visibilities come from the combined step above and change together.
        if ((dirtyFlags & 0x2808001000L) != 0) {
            this.ivThumb.setVisibility(thumbVisibility);
            this.tvLeftTip.setVisibility(leftTipVisibility);
        }
        if ((dirtyFlags & 0x2800000001L) != 0) {
            com.melsatra.pro.ui.binding.BindingAdapters.setSelected(this.ivVideo, takeVideoSelected);
        }
        // Each sub view model reaches its fragment binding only when its own bit, bit 35 or bit 37
        // is dirty.
        if ((dirtyFlags & 0x2800200000L) != 0) {
            this.layoutCurves.setViewModel(viewModelCurvesViewModel);
        }
        if ((dirtyFlags & 0x2800020000L) != 0) {
            this.layoutExposure.setViewModel(viewModelExposureViewModel);
        }
        if ((dirtyFlags & 0x2800400000L) != 0) {
            this.layoutGeneralLive.setViewModel(viewModelLiveStreamViewModel);
        }
        if ((dirtyFlags & 0x2800000004L) != 0) {
            this.layoutGeneralPhoto.setViewModel(viewModelPhotoViewModel);
        }
        if ((dirtyFlags & 0x2800000800L) != 0) {
            this.layoutGeneralVideo.setViewModel(viewModelVideoViewModel);
        }
        if ((dirtyFlags & 0x3800000000L) != 0) {
            this.layoutProperty.setViewModel(viewModelPropertyViewModel);
        }
        // showTabs is used directly as a visibility code, so the view model must supply VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0x2820000000L) != 0) {
            this.layoutTabs.setVisibility(showTabs);
        }
        // The mask leaves out bit 23, so a showMic change does not reapply these three
        // visibilities.
        if ((dirtyFlags & 0x2800004000L) != 0) {
            this.layoutTool.setVisibility(showTools);
            this.mboundView1.setVisibility(showTools);
            this.tvFps.setVisibility(showTools);
        }
        // The SD-card tip uses the inverted value: no card makes it VISIBLE.
        if ((dirtyFlags & 0x2800001000L) != 0) {
            this.mboundView10.setVisibility(sdCardTipVisibility);
        }
        // Both containers update together from the showTimestamp pair.
        if ((dirtyFlags & 0x2800000008L) != 0) {
            this.mboundView11.setVisibility(noTimestampVisibility);
            this.mboundView15.setVisibility(timestampVisibility);
        }
        if ((dirtyFlags & 0x2840000000L) != 0) {
            this.mboundView26.setVisibility(showLoading);
        }
        // Uses the same mask as the mic computation, so micVisibility is always set when this
        // runs.
        if ((dirtyFlags & 0x2800804000L) != 0) {
            this.mboundView3.setVisibility(micVisibility);
            this.tvMic.setVisibility(micVisibility);
        }
        if ((dirtyFlags & 0x2800010000L) != 0) {
            this.mboundView7.setVisibility(renderToggleVisibility);
        }
        // Both progress bars take their ints from the view model directly as visibility codes.
        if ((dirtyFlags & 0x2900000000L) != 0) {
            this.pbPreviewLoading.setVisibility(showPreviewLoading);
        }
        if ((dirtyFlags & 0x2801000000L) != 0) {
            this.pbTakeLoading.setVisibility(showTakeLoading);
        }
        // A null string, from a null field or view model, is passed to
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x2800000100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftTip, left);
        }
        if ((dirtyFlags & 0x2800008000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemplateName, templateName);
        }
        // Uses the color resolved in the templateNameHighlight block under the same mask.
        if ((dirtyFlags & 0x2800000040L) != 0) {
            this.tvTemplateName.setTextColor(templateNameColor);
        }
        if ((dirtyFlags & 0x2800000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimestamp, timestamp);
        }

        // The included bindings run after this binding's values have been applied, so each one
        // binds with the view model set earlier in this pass.
        executeBindingsOn(toolbarPreview);
        executeBindingsOn(layoutTab1);
        executeBindingsOn(layoutTab2);
        executeBindingsOn(layoutGeneralPhoto);
        executeBindingsOn(layoutGeneralVideo);
        executeBindingsOn(layoutGeneralLive);
        executeBindingsOn(mboundView231);
        executeBindingsOn(layoutExposure);
        executeBindingsOn(layoutProperty);
        executeBindingsOn(layoutCurves);
        executeBindingsOn(mboundView100);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
        executeBindingsOn(mboundView103);
        executeBindingsOn(mboundView104);
        executeBindingsOn(mboundView105);
        executeBindingsOn(mboundView106);
    }

    /**
     * Forwards clicks on the live button to onIvLiveClicked of the view model it holds.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.melsatra.pro.viewmodel.pro1.PreviewViewModel value;
        /**
         * Returning null for a null view model leaves the view without a listener instead of one
         * holding null.
         */
        public OnClickListenerImpl2 setValue(com.melsatra.pro.viewmodel.pro1.PreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever the latest setValue stored.
            this.value.onIvLiveClicked(arg0);
        }
    }
    /**
     * Forwards clicks on the video button to onIvVideoClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melsatra.pro.viewmodel.pro1.PreviewViewModel value;
        /**
         * Returns itself only for a non-null view model, the same as the other two listeners.
         */
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro1.PreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener that setValue returned, which holds a non-null view
            // model at that time.
            this.value.onIvVideoClicked(arg0);
        }
    }
    /**
     * Forwards clicks on the photo button to onIvPhotoClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melsatra.pro.viewmodel.pro1.PreviewViewModel value;
        /**
         * Reused on every pass with a non-null view model; only the stored view model changes.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro1.PreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The passed view is handed through unchanged, so the view model sees which button was
            // clicked.
            this.value.onIvPhotoClicked(arg0);
        }
    }
    /* flag mapping
        flag 0: viewModel.takeVideoSelected
        flag 1: viewModel.timestamp
        flag 2: viewModel.photoViewModel
        flag 3: viewModel.showTimestamp
        flag 4: viewModel.takePhotoSelected
        flag 5: layoutGeneralPhoto
        flag 6: viewModel.templateNameHighlight
        flag 7: toolbarPreview
        flag 8: viewModel.left
        flag 9: layoutExposure
        flag 10: viewModel.takeLiveSelected
        flag 11: viewModel.videoViewModel
        flag 12: viewModel.hasSdCard
        flag 13: viewModel.showSaveButton
        flag 14: viewModel.showTools
        flag 15: viewModel.templateName
        flag 16: viewModel.togglePreviewRenderer
        flag 17: viewModel.exposureViewModel
        flag 18: viewModel.takeBackgroundRes
        flag 19: layoutTab2
        flag 20: layoutProperty
        flag 21: viewModel.curvesViewModel
        flag 22: viewModel.liveStreamViewModel
        flag 23: viewModel.showMic
        flag 24: viewModel.showTakeLoading
        flag 25: layoutTab1
        flag 26: layoutGeneralLive
        flag 27: viewModel.showLeftTimestamp
        flag 28: viewModel.takeEnabled
        flag 29: viewModel.showTabs
        flag 30: viewModel.showLoading
        flag 31: layoutCurves
        flag 32: viewModel.showPreviewLoading
        flag 33: layoutGeneralVideo
        flag 34: viewModel.switchTakeModeEnabled
        flag 35: viewModel
        flag 36: viewModel.propertyViewModel
        flag 37: invalidate all
    */
}
