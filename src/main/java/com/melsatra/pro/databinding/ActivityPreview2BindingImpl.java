/*
 * Binds the preview screen layout to a PreviewViewModel2. The constructor resolves 62 view and
 * included-binding slots from the inflated root, and each executeBindings pass copies view-model
 * state into visibility, enabled, selected, text, colour and click-listener properties.
 * Observables are registered under local ids 0 to 36. When one of them reports a change,
 * onFieldChange sets the matching bit in mDirtyFlags and a rebind follows. executeBindings takes
 * and clears those bits under the instance lock, rereads only the observables whose bits are set
 * and writes only the views that depend on them. It then hands sub-view-models to the included
 * bindings and runs their own passes.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.pro.R;

/**
 * Binding for the preview activity layout. It owns the views that have no id, a set of included
 * dialog and fragment bindings, three reusable click listeners and a 64-bit dirty mask. Bits 0 to
 * 36 of the mask follow the flag mapping at the end of the class, and bit 37 is the invalidate-all
 * bit. Higher bits are ORed into a local copy inside executeBindings to record which side of a
 * condition was taken during that pass.
 */
@SuppressWarnings("unchecked")
public class ActivityPreview2BindingImpl extends ActivityPreview2Binding  {

    /**
     * Inclusion table for mapBindings. For each parent slot it lists the included layout names,
     * the slots their bindings land in, and their layout resources. The three arrays in each
     * setIncludes call must keep the same length and order, or a binding lands in the wrong slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed by view id and mapped to the slot
     * where mapBindings stores them. Slot 27 and slots 45 to 61 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 62 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor. Slots 0 to 26 are tagged views with expressions, 28 to 44 hold included
        // bindings, and the rest come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        // Layouts included directly under the root slot 0: toolbar_preview2 lands in slot 28 and
        // the six dialog_ layouts land in slots 39 to 44, in the order the names are listed.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_preview2", "dialog_storage_speed_test2", "dialog_storage_speed_testing2", "dialog_storage_speed_test_result", "dialog_preview_exit2", "dialog_living2", "dialog_recording2"},
            new int[] {28, 39, 40, 41, 42, 43, 44},
            new int[] {com.melsatra.pro.R.layout.toolbar_preview2, com.melsatra.pro.R.layout.dialog_storage_speed_test2, com.melsatra.pro.R.layout.dialog_storage_speed_testing2, com.melsatra.pro.R.layout.dialog_storage_speed_test_result, com.melsatra.pro.R.layout.dialog_preview_exit2, com.melsatra.pro.R.layout.dialog_living2, com.melsatra.pro.R.layout.dialog_recording2});
        // The two tab layouts sit inside slot 21, which the private constructor casts to a
        // FrameLayout. Their bindings land in slots 29 and 30.
        sIncludes.setIncludes(21, 
            new String[] {"activity_preview_tab1_pro2", "activity_preview_tab2_pro2"},
            new int[] {29, 30},
            new int[] {com.melsatra.pro.R.layout.activity_preview_tab1_pro2, com.melsatra.pro.R.layout.activity_preview_tab2_pro2});
        // Slot 22 hosts four included fragments whose slots are not contiguous: 31, then 36 to 38.
        // Slots 32 to 35 are taken by the includes under slots 23 and 24.
        sIncludes.setIncludes(22, 
            new String[] {"fragment_photo_pro2", "fragment_exposure_view_pro2", "fragment_property_pro2", "fragment_curves_pro2"},
            new int[] {31, 36, 37, 38},
            new int[] {com.melsatra.pro.R.layout.fragment_photo_pro2, com.melsatra.pro.R.layout.fragment_exposure_view_pro2, com.melsatra.pro.R.layout.fragment_property_pro2, com.melsatra.pro.R.layout.fragment_curves_pro2});
        // The audio-gain and HDR-tip bindings under slot 23 are kept by this class in the private
        // fields audioGain and hdrTip. They are not passed to the base constructor.
        sIncludes.setIncludes(23, 
            new String[] {"fragment_audio_gain2", "fragment_hdr_tip2"},
            new int[] {34, 35},
            new int[] {com.melsatra.pro.R.layout.fragment_audio_gain2, com.melsatra.pro.R.layout.fragment_hdr_tip2});
        // The video and live-stream includes under slot 24 land in slots 32 and 33. These match
        // the FragmentVideoViewPro2Binding and FragmentLiveStreamViewPro2Binding casts in the
        // private constructor.
        sIncludes.setIncludes(24, 
            new String[] {"fragment_video_view_pro2", "fragment_live_stream_view_pro2"},
            new int[] {32, 33},
            new int[] {com.melsatra.pro.R.layout.fragment_video_view_pro2, com.melsatra.pro.R.layout.fragment_live_stream_view_pro2});
        // Each id added here needs its slot to be cast and passed in the private constructor
        // before the view reaches any field of this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.pro.R.id.toolbar_template, 27);
        sViewsWithIds.put(com.melsatra.pro.R.id.preview, 45);
        sViewsWithIds.put(com.melsatra.pro.R.id.preview_view, 46);
        sViewsWithIds.put(com.melsatra.pro.R.id.chart_histogram, 47);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_focus, 48);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_flip, 49);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_vr, 50);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_fullscreen, 51);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_mode, 52);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_setting, 53);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_close, 54);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_close_thumb, 55);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_lock_ae, 56);
        sViewsWithIds.put(com.melsatra.pro.R.id.scroll_view_exposure_histogram, 57);
        sViewsWithIds.put(com.melsatra.pro.R.id.pb_shooting_countdown, 58);
        sViewsWithIds.put(com.melsatra.pro.R.id.pb_save, 59);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_parameter_tab, 60);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_control, 61);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView10 is shown only while viewModel2.hasSdCard is false. With an SD card present it
     * gets View.GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView11 is GONE while showTimestamp is true, and mboundView15 gets the opposite value.
     * Exactly one of the two is shown after each pass that reads showTimestamp.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * mboundView26 takes viewModel2.showLoading unchanged as its visibility value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * mboundView3 shares its visibility with tvMic. Both are VISIBLE only when showTools and
     * showMic both read 0.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * mboundView7 is VISIBLE while togglePreviewRenderer is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Included binding held here rather than in the base class. It is attached with
     * setContainedBinding in the constructor, and each of invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings touches it. hdrTip receives the video sub-view-model,
     * not the preview view model.
     */
    @Nullable
    private final com.melsatra.pro.databinding.FragmentHdrTip2Binding hdrTip;
    /**
     * audioGain receives the whole PreviewViewModel2, but only on passes where the view model was
     * replaced or everything was invalidated.
     */
    @Nullable
    private final com.melsatra.pro.databinding.FragmentAudioGain2Binding audioGain;
    /**
     * The six dialog bindings in slots 39 to 44 all receive the same PreviewViewModel2, in the
     * same step of executeBindings as the toolbar and tabs.
     */
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTest2Binding mboundView39;
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTesting2Binding mboundView40;
    @Nullable
    private final com.melsatra.pro.databinding.DialogStorageSpeedTestResultBinding mboundView41;
    @Nullable
    private final com.melsatra.pro.databinding.DialogPreviewExit2Binding mboundView42;
    @Nullable
    private final com.melsatra.pro.databinding.DialogLiving2Binding mboundView43;
    @Nullable
    private final com.melsatra.pro.databinding.DialogRecording2Binding mboundView44;
    // variables
    private OnClickListenerImpl mPreviewViewModel2IvPhotoClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener objects. Each is created the first time a non-null view model is bound and
     * is then re-pointed with setValue, so replacing the view model reuses the same listener
     * instances.
     */
    private OnClickListenerImpl1 mPreviewViewModel2IvLiveClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPreviewViewModel2IvVideoClickedAndroidViewViewOnClickListener;

    /**
     * Used with an already inflated root. mapBindings walks the view tree once and fills a 62-slot
     * array from view tags, sIncludes and sViewsWithIds. The private constructor then reads that
     * array by slot index.
     */
    public ActivityPreview2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below relies on the layout putting that exact view or binding type in that slot. A
     * mismatch throws ClassCastException here, during construction.
     */
    private ActivityPreview2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 37 is the number of local observable ids this binding uses, 0 to 36, matching the cases
        // handled in onFieldChange.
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
            , (com.melsatra.pro.databinding.FragmentCurvesPro2Binding) bindings[38]
            , (com.melsatra.pro.databinding.FragmentExposureViewPro2Binding) bindings[36]
            , (com.melsatra.pro.databinding.FragmentLiveStreamViewPro2Binding) bindings[33]
            , (com.melsatra.pro.databinding.FragmentPhotoPro2Binding) bindings[31]
            , (com.melsatra.pro.databinding.FragmentVideoViewPro2Binding) bindings[32]
            , (android.widget.RelativeLayout) bindings[60]
            , (com.melsatra.pro.databinding.FragmentPropertyPro2Binding) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.pro.databinding.ActivityPreviewTab1Pro2Binding) bindings[29]
            , (com.melsatra.pro.databinding.ActivityPreviewTab2Pro2Binding) bindings[30]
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
            , (com.melsatra.pro.databinding.ToolbarPreview2Binding) bindings[28]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // The tags that mapBindings placed on bound views are cleared once each view is held in a
        // field.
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
        // Views without an id are kept only in these private fields, each cast from its slot and
        // untagged the same way.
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
        this.hdrTip = (com.melsatra.pro.databinding.FragmentHdrTip2Binding) bindings[35];
        // Registers each included binding held in a private field with this binding as its
        // container, pairing the field assignment with the link.
        setContainedBinding(this.hdrTip);
        this.audioGain = (com.melsatra.pro.databinding.FragmentAudioGain2Binding) bindings[34];
        setContainedBinding(this.audioGain);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView39 = (com.melsatra.pro.databinding.DialogStorageSpeedTest2Binding) bindings[39];
        setContainedBinding(this.mboundView39);
        this.mboundView40 = (com.melsatra.pro.databinding.DialogStorageSpeedTesting2Binding) bindings[40];
        setContainedBinding(this.mboundView40);
        this.mboundView41 = (com.melsatra.pro.databinding.DialogStorageSpeedTestResultBinding) bindings[41];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (com.melsatra.pro.databinding.DialogPreviewExit2Binding) bindings[42];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (com.melsatra.pro.databinding.DialogLiving2Binding) bindings[43];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (com.melsatra.pro.databinding.DialogRecording2Binding) bindings[44];
        setContainedBinding(this.mboundView44);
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
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences each
        // included binding and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 37 instead of ORing it in. Every first-level test in
     * executeBindings includes 0x2000000000, so that one bit reruns them all and older per-field
     * bits would add nothing. Each included binding is invalidated too, and then a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
        }
        toolbarPreview.invalidateAll();
        layoutTab1.invalidateAll();
        layoutTab2.invalidateAll();
        layoutGeneralPhoto.invalidateAll();
        layoutGeneralVideo.invalidateAll();
        layoutGeneralLive.invalidateAll();
        audioGain.invalidateAll();
        hdrTip.invalidateAll();
        layoutExposure.invalidateAll();
        layoutProperty.invalidateAll();
        layoutCurves.invalidateAll();
        mboundView39.invalidateAll();
        mboundView40.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit, checked under the same lock
     * executeBindings uses, or any included binding has pending work. The first true result ends
     * the scan, so the later included bindings are not queried.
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
        if (audioGain.hasPendingBindings()) {
            return true;
        }
        if (hdrTip.hasPendingBindings()) {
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
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 74 is the only variable id this binding accepts, and it is routed to setViewModel2. Any
     * other id returns false and the value is ignored. A value of the wrong type for id 74 fails
     * with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setViewModel2((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model under local id 15 before storing it, so a later whole-object
     * change on it sets the same bit 0x8000 that is marked here. With null there is nothing to
     * observe, and executeBindings falls back to defaults. For example, showTabs then resolves to
     * 0, which setVisibility treats as View.VISIBLE.
     */
    @Override
    public void setViewModel2(@Nullable com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel2) {
        updateRegistration(15, ViewModel2);
        this.mViewModel2 = ViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each included binding after this one, so every included layout
     * observes against one lifecycle.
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
        audioGain.setLifecycleOwner(lifecycleOwner);
        hdrTip.setLifecycleOwner(lifecycleOwner);
        layoutExposure.setLifecycleOwner(lifecycleOwner);
        layoutProperty.setLifecycleOwner(lifecycleOwner);
        layoutCurves.setLifecycleOwner(lifecycleOwner);
        mboundView39.setLifecycleOwner(lifecycleOwner);
        mboundView40.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from the observable registered under localFieldId to the handler that sets
     * its bit. Ids 3, 4, 8, 16, 17, 22, 23, 29 and 35 belong to included bindings and the rest to
     * view-model fields. Returning true tells the base class a rebind is needed, and an id outside
     * 0 to 36 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel2ShowTabs((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel2TakeLiveSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel2ExposureViewModel((com.melsatra.pro.viewmodel.pro2.ExposureViewModel2) object, fieldId);
            case 3 :
                return onChangeLayoutGeneralPhoto((com.melsatra.pro.databinding.FragmentPhotoPro2Binding) object, fieldId);
            case 4 :
                return onChangeToolbarPreview((com.melsatra.pro.databinding.ToolbarPreview2Binding) object, fieldId);
            case 5 :
                return onChangeViewModel2ShowLeftTimestamp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel2ShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModel2TogglePreviewRenderer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeLayoutExposure((com.melsatra.pro.databinding.FragmentExposureViewPro2Binding) object, fieldId);
            case 9 :
                return onChangeViewModel2Left((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModel2ShowTakeLoading((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2.LogObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModel2TemplateNameHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModel2CurvesViewModel((com.melsatra.pro.viewmodel.pro2.CurvesViewModel2) object, fieldId);
            case 13 :
                return onChangeViewModel2PropertyViewModel((com.melsatra.pro.viewmodel.pro2.PropertyViewModel2) object, fieldId);
            case 14 :
                return onChangeViewModel2Timestamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModel2((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) object, fieldId);
            case 16 :
                return onChangeLayoutTab2((com.melsatra.pro.databinding.ActivityPreviewTab2Pro2Binding) object, fieldId);
            case 17 :
                return onChangeLayoutProperty((com.melsatra.pro.databinding.FragmentPropertyPro2Binding) object, fieldId);
            case 18 :
                return onChangeViewModel2ShowPreviewLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModel2LiveStreamViewModel((com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2) object, fieldId);
            case 20 :
                return onChangeViewModel2HasSdCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModel2TakeVideoSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeLayoutTab1((com.melsatra.pro.databinding.ActivityPreviewTab1Pro2Binding) object, fieldId);
            case 23 :
                return onChangeLayoutGeneralLive((com.melsatra.pro.databinding.FragmentLiveStreamViewPro2Binding) object, fieldId);
            case 24 :
                return onChangeViewModel2SwitchTakeModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModel2ShowMic((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onChangeViewModel2TemplateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModel2TakePhotoSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModel2TakeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeLayoutCurves((com.melsatra.pro.databinding.FragmentCurvesPro2Binding) object, fieldId);
            case 30 :
                return onChangeViewModel2PhotoViewModel((com.melsatra.pro.viewmodel.pro2.PhotoViewModel2) object, fieldId);
            case 31 :
                return onChangeViewModel2ShowTools((androidx.databinding.ObservableInt) object, fieldId);
            case 32 :
                return onChangeViewModel2TakeBackgroundRes((androidx.databinding.ObservableInt) object, fieldId);
            case 33 :
                return onChangeViewModel2VideoViewModel((com.melsatra.pro.viewmodel.pro2.VideoViewModel2) object, fieldId);
            case 34 :
                return onChangeViewModel2ShowTimestamp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeLayoutGeneralVideo((com.melsatra.pro.databinding.FragmentVideoViewPro2Binding) object, fieldId);
            case 36 :
                return onChangeViewModel2ShowSaveButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern. Only fieldId 0, which ObservableInt, ObservableBoolean
     * and ObservableField use when set() changes the value, marks the bit. Any other fieldId
     * returns false and leaves the mask untouched.
     */
    private boolean onChangeViewModel2ShowTabs(androidx.databinding.ObservableInt ViewModel2ShowTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TakeLiveSelected(androidx.databinding.ObservableBoolean ViewModel2TakeLiveSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2ExposureViewModel(com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 ViewModel2ExposureViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits for included bindings, such as 0x8 here, are left out of the first-level mask in
     * executeBindings. A change inside the photo fragment binding therefore rereads no view-model
     * field; it only reaches the executeBindingsOn calls at the end.
     */
    private boolean onChangeLayoutGeneralPhoto(com.melsatra.pro.databinding.FragmentPhotoPro2Binding LayoutGeneralPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarPreview(com.melsatra.pro.databinding.ToolbarPreview2Binding ToolbarPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2ShowLeftTimestamp(androidx.databinding.ObservableBoolean ViewModel2ShowLeftTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2ShowLoading(androidx.databinding.ObservableInt ViewModel2ShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TogglePreviewRenderer(androidx.databinding.ObservableBoolean ViewModel2TogglePreviewRenderer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutExposure(com.melsatra.pro.databinding.FragmentExposureViewPro2Binding LayoutExposure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2Left(androidx.databinding.ObservableField<java.lang.String> ViewModel2Left, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * LogObservableInt is read with get() as an int and passed straight to
     * pbTakeLoading.setVisibility, so it must hold a View visibility constant.
     */
    private boolean onChangeViewModel2ShowTakeLoading(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2.LogObservableInt ViewModel2ShowTakeLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TemplateNameHighlight(androidx.databinding.ObservableBoolean ViewModel2TemplateNameHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2CurvesViewModel(com.melsatra.pro.viewmodel.pro2.CurvesViewModel2 ViewModel2CurvesViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2PropertyViewModel(com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 ViewModel2PropertyViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2Timestamp(androidx.databinding.ObservableField<java.lang.String> ViewModel2Timestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x8000 with setViewModel2. A whole-object change on the view model therefore
     * reruns every block that depends on viewModel2, the same as replacing it.
     */
    private boolean onChangeViewModel2(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTab2(com.melsatra.pro.databinding.ActivityPreviewTab2Pro2Binding LayoutTab2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProperty(com.melsatra.pro.databinding.FragmentPropertyPro2Binding LayoutProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2ShowPreviewLoading(androidx.databinding.ObservableInt ViewModel2ShowPreviewLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2LiveStreamViewModel(com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 ViewModel2LiveStreamViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2HasSdCard(androidx.databinding.ObservableBoolean ViewModel2HasSdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TakeVideoSelected(androidx.databinding.ObservableBoolean ViewModel2TakeVideoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTab1(com.melsatra.pro.databinding.ActivityPreviewTab1Pro2Binding LayoutTab1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGeneralLive(com.melsatra.pro.databinding.FragmentLiveStreamViewPro2Binding LayoutGeneralLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2SwitchTakeModeEnabled(androidx.databinding.ObservableBoolean ViewModel2SwitchTakeModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2ShowMic(androidx.databinding.ObservableInt ViewModel2ShowMic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TemplateName(androidx.databinding.ObservableField<java.lang.String> ViewModel2TemplateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TakePhotoSelected(androidx.databinding.ObservableBoolean ViewModel2TakePhotoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TakeEnabled(androidx.databinding.ObservableBoolean ViewModel2TakeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCurves(com.melsatra.pro.databinding.FragmentCurvesPro2Binding LayoutCurves, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2PhotoViewModel(com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 ViewModel2PhotoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2ShowTools(androidx.databinding.ObservableInt ViewModel2ShowTools, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2TakeBackgroundRes(androidx.databinding.ObservableInt ViewModel2TakeBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2VideoViewModel(com.melsatra.pro.viewmodel.pro2.VideoViewModel2 ViewModel2VideoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2ShowTimestamp(androidx.databinding.ObservableBoolean ViewModel2ShowTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGeneralVideo(com.melsatra.pro.databinding.FragmentVideoViewPro2Binding LayoutGeneralVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 is the highest observable flag. Bit 37, just above it, is the one invalidateAll
     * writes.
     */
    private boolean onChangeViewModel2ShowSaveButton(androidx.databinding.ObservableBoolean ViewModel2ShowSaveButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask into a local and clears the field under the lock. A change reported while
     * this pass runs then sets a bit for the next pass instead of being wiped. All later tests use
     * the local copy, which this method also ORs with branch bits above 37 to steer later blocks
     * in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block of this pass works on the same view model, even if
        // setViewModel2 is called meanwhile.
        com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 viewModel2 = mViewModel2;
        // These defaults stand in for a null view model or a null observable: 0 for ints, false
        // for booleans and null for references. Visibility ints therefore default to View.VISIBLE,
        // and the three mode listeners default to none.
        int viewModel2ShowTabsGet = 0;
        boolean viewModel2TakeLiveSelectedGet = false;
        android.view.View.OnClickListener viewModel2IvPhotoClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModel2IvLiveClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModel2IvVideoClickedAndroidViewViewOnClickListener = null;
        com.melsatra.pro.viewmodel.pro2.ExposureViewModel2 viewModel2ExposureViewModel = null;
        boolean viewModel2ShowLeftTimestampGet = false;
        boolean viewModel2ShowLeftTimestampNotGet = false;
        int viewModel2ShowLoadingGet = 0;
        int viewModel2TogglePreviewRendererViewVISIBLEViewGONE = 0;
        java.lang.String viewModel2LeftGet = null;
        int viewModel2ShowTakeLoadingGet = 0;
        int viewModel2TemplateNameHighlightColor = 0;
        com.melsatra.pro.viewmodel.pro2.CurvesViewModel2 viewModel2CurvesViewModel = null;
        com.melsatra.pro.viewmodel.pro2.PropertyViewModel2 viewModel2PropertyViewModel = null;
        java.lang.String viewModel2TimestampGet = null;
        int viewModel2ShowPreviewLoadingGet = 0;
        com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2 viewModel2LiveStreamViewModel = null;
        androidx.databinding.ObservableBoolean viewModel2HasSdCard = null;
        boolean viewModel2HasSdCardGet = false;
        int viewModel2HasSdCardViewGONEViewVISIBLE = 0;
        boolean viewModel2TakeVideoSelectedGet = false;
        boolean viewModel2SwitchTakeModeEnabledGet = false;
        java.lang.String viewModel2TemplateNameGet = null;
        boolean viewModel2TakePhotoSelectedGet = false;
        boolean viewModel2TakeEnabledGet = false;
        com.melsatra.pro.viewmodel.pro2.PhotoViewModel2 viewModel2PhotoViewModel = null;
        int viewModel2ShowToolsGet = 0;
        boolean viewModel2ShowToolsIsZero = false;
        int viewModel2TakeBackgroundResGet = 0;
        com.melsatra.pro.viewmodel.pro2.VideoViewModel2 viewModel2VideoViewModel = null;
        int viewModel2ShowTimestampViewGONEViewVISIBLE = 0;
        int viewModel2ShowTimestampViewVISIBLEViewGONE = 0;
        boolean viewModel2ShowSaveButtonGet = false;
        int viewModel2ShowSaveButtonViewVISIBLEViewGONE = 0;

        // Mask 0x37df3cfee7 covers bit 37 and every view-model flag but leaves out the
        // included-binding flags 3, 4, 8, 16, 17, 22, 23, 29 and 35. When only those are dirty,
        // the whole read phase is skipped.
        if ((dirtyFlags & 0x37df3cfee7L) != 0) {

            // Each block tests its own bit plus 0x8000 for viewModel2 and 0x2000000000 for
            // invalidate-all. Here 0x2000008001 reruns the showTabs read when showTabs, the view
            // model or everything has changed.
            if ((dirtyFlags & 0x2000008001L) != 0) {
                androidx.databinding.ObservableInt viewModel2ShowTabs = null;
                if (viewModel2 != null) {
                    // read viewModel2.showTabs
                    viewModel2ShowTabs = viewModel2.getShowTabs();
                }
                // Re-registering under id 0 moves change tracking to whichever ObservableInt the
                // view model now returns, or to none when that is null. Later set() calls on it
                // then arrive at onFieldChange case 0.
                updateRegistration(0, viewModel2ShowTabs);

                if (viewModel2ShowTabs != null) {
                    // read viewModel2.showTabs.get()
                    viewModel2ShowTabsGet = viewModel2ShowTabs.get();
                }
            }
            if ((dirtyFlags & 0x2000008002L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2TakeLiveSelected = null;
                if (viewModel2 != null) {
                    // read viewModel2.takeLiveSelected
                    viewModel2TakeLiveSelected = viewModel2.getTakeLiveSelected();
                }
                updateRegistration(1, viewModel2TakeLiveSelected);

                if (viewModel2TakeLiveSelected != null) {
                    // read viewModel2.takeLiveSelected.get()
                    viewModel2TakeLiveSelectedGet = viewModel2TakeLiveSelected.get();
                }
            }
            // Listeners are refreshed only when the view model is replaced or everything is
            // invalidated. With a null view model they stay null, and the three mode buttons are
            // given no click listener.
            if ((dirtyFlags & 0x2000008000L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2::onIvPhotoClicked
                    viewModel2IvPhotoClickedAndroidViewViewOnClickListener = ((mPreviewViewModel2IvPhotoClickedAndroidViewViewOnClickListener == null) ? (mPreviewViewModel2IvPhotoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPreviewViewModel2IvPhotoClickedAndroidViewViewOnClickListener).setValue(viewModel2);
                }

                if (viewModel2 != null) {
                    // read viewModel2::onIvLiveClicked
                    viewModel2IvLiveClickedAndroidViewViewOnClickListener = ((mPreviewViewModel2IvLiveClickedAndroidViewViewOnClickListener == null) ? (mPreviewViewModel2IvLiveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPreviewViewModel2IvLiveClickedAndroidViewViewOnClickListener).setValue(viewModel2);
                }

                if (viewModel2 != null) {
                    // read viewModel2::onIvVideoClicked
                    viewModel2IvVideoClickedAndroidViewViewOnClickListener = ((mPreviewViewModel2IvVideoClickedAndroidViewViewOnClickListener == null) ? (mPreviewViewModel2IvVideoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPreviewViewModel2IvVideoClickedAndroidViewViewOnClickListener).setValue(viewModel2);
                }
            }
            if ((dirtyFlags & 0x2000008004L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2.exposureViewModel
                    viewModel2ExposureViewModel = viewModel2.getExposureViewModel();
                }
                // The exposure sub-view-model is registered here but none of its values are read.
                // A whole-object change on it sets flag 2, and it is handed to layoutExposure
                // again.
                updateRegistration(2, viewModel2ExposureViewModel);
            }
            if ((dirtyFlags & 0x2000108020L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2ShowLeftTimestamp = null;
                if (viewModel2 != null) {
                    // read viewModel2.showLeftTimestamp
                    viewModel2ShowLeftTimestamp = viewModel2.getShowLeftTimestamp();
                }
                updateRegistration(5, viewModel2ShowLeftTimestamp);

                if (viewModel2ShowLeftTimestamp != null) {
                    // read viewModel2.showLeftTimestamp.get()
                    viewModel2ShowLeftTimestampGet = viewModel2ShowLeftTimestamp.get();
                }
                // Records the outcome across two statements: true sets bits 41 and 38, false sets
                // bits 40 and 39. Either way exactly one of bits 38 and 40 ends up set, which the
                // hasSdCard re-read below tests for.
                dirtyFlags |= (viewModel2ShowLeftTimestampGet) ? 0x20000000000L : 0x10000000000L;

                // read !viewModel2.showLeftTimestamp.get()
                viewModel2ShowLeftTimestampNotGet = !viewModel2ShowLeftTimestampGet;
                dirtyFlags |= (viewModel2ShowLeftTimestampNotGet) ? 0x8000000000L : 0x4000000000L;
            }
            // The showLoading int is passed unchanged to mboundView26.setVisibility, so it must be
            // VISIBLE, INVISIBLE or GONE.
            if ((dirtyFlags & 0x2000008040L) != 0) {
                androidx.databinding.ObservableInt viewModel2ShowLoading = null;
                if (viewModel2 != null) {
                    // read viewModel2.showLoading
                    viewModel2ShowLoading = viewModel2.getShowLoading();
                }
                updateRegistration(6, viewModel2ShowLoading);

                if (viewModel2ShowLoading != null) {
                    // read viewModel2.showLoading.get()
                    viewModel2ShowLoadingGet = viewModel2ShowLoading.get();
                }
            }
            if ((dirtyFlags & 0x2000008080L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2TogglePreviewRenderer = null;
                if (viewModel2 != null) {
                    // read viewModel2.togglePreviewRenderer
                    viewModel2TogglePreviewRenderer = viewModel2.getTogglePreviewRenderer();
                }
                updateRegistration(7, viewModel2TogglePreviewRenderer);

                boolean viewModel2TogglePreviewRendererGet = false;
                if (viewModel2TogglePreviewRenderer != null) {
                    // read viewModel2.togglePreviewRenderer.get()
                    viewModel2TogglePreviewRendererGet = viewModel2TogglePreviewRenderer.get();
                }
                dirtyFlags |= (viewModel2TogglePreviewRendererGet) ? 0x2000000000000000L : 0x1000000000000000L;

                // read viewModel2.togglePreviewRenderer.get() ? View.VISIBLE : View.GONE
                viewModel2TogglePreviewRendererViewVISIBLEViewGONE = ((viewModel2TogglePreviewRendererGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2000008200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModel2Left = null;
                if (viewModel2 != null) {
                    // read viewModel2.left
                    viewModel2Left = viewModel2.getLeft();
                }
                updateRegistration(9, viewModel2Left);

                if (viewModel2Left != null) {
                    // read viewModel2.left.get()
                    viewModel2LeftGet = viewModel2Left.get();
                }
            }
            if ((dirtyFlags & 0x2000008400L) != 0) {
                com.melsatra.pro.viewmodel.pro2.PreviewViewModel2.LogObservableInt viewModel2ShowTakeLoading = null;
                if (viewModel2 != null) {
                    // read viewModel2.showTakeLoading
                    viewModel2ShowTakeLoading = viewModel2.getShowTakeLoading();
                }
                updateRegistration(10, viewModel2ShowTakeLoading);

                if (viewModel2ShowTakeLoading != null) {
                    // read viewModel2.showTakeLoading.get()
                    viewModel2ShowTakeLoadingGet = viewModel2ShowTakeLoading.get();
                }
            }
            if ((dirtyFlags & 0x2000008800L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2TemplateNameHighlight = null;
                if (viewModel2 != null) {
                    // read viewModel2.templateNameHighlight
                    viewModel2TemplateNameHighlight = viewModel2.getTemplateNameHighlight();
                }
                updateRegistration(11, viewModel2TemplateNameHighlight);

                boolean viewModel2TemplateNameHighlightGet = false;
                if (viewModel2TemplateNameHighlight != null) {
                    // read viewModel2.templateNameHighlight.get()
                    viewModel2TemplateNameHighlightGet = viewModel2TemplateNameHighlight.get();
                }
                dirtyFlags |= (viewModel2TemplateNameHighlightGet) ? 0x8000000000000L : 0x4000000000000L;

                // read viewModel2.templateNameHighlight.get() ? @color/colorAccent : @color/color_white1
                viewModel2TemplateNameHighlightColor = getColorFromResource(this.tvTemplateName, ((viewModel2TemplateNameHighlightGet) ? (R.color.colorAccent) : (R.color.color_white1)));
            }
            if ((dirtyFlags & 0x2000009000L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2.curvesViewModel
                    viewModel2CurvesViewModel = viewModel2.getCurvesViewModel();
                }
                updateRegistration(12, viewModel2CurvesViewModel);
            }
            if ((dirtyFlags & 0x200000a000L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2.propertyViewModel
                    viewModel2PropertyViewModel = viewModel2.getPropertyViewModel();
                }
                updateRegistration(13, viewModel2PropertyViewModel);
            }
            if ((dirtyFlags & 0x200000c000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModel2Timestamp = null;
                if (viewModel2 != null) {
                    // read viewModel2.timestamp
                    viewModel2Timestamp = viewModel2.getTimestamp();
                }
                updateRegistration(14, viewModel2Timestamp);

                if (viewModel2Timestamp != null) {
                    // read viewModel2.timestamp.get()
                    viewModel2TimestampGet = viewModel2Timestamp.get();
                }
            }
            // showPreviewLoading is used directly as the visibility of pbPreviewLoading, with 0
            // meaning shown.
            if ((dirtyFlags & 0x2000048000L) != 0) {
                androidx.databinding.ObservableInt viewModel2ShowPreviewLoading = null;
                if (viewModel2 != null) {
                    // read viewModel2.showPreviewLoading
                    viewModel2ShowPreviewLoading = viewModel2.getShowPreviewLoading();
                }
                updateRegistration(18, viewModel2ShowPreviewLoading);

                if (viewModel2ShowPreviewLoading != null) {
                    // read viewModel2.showPreviewLoading.get()
                    viewModel2ShowPreviewLoadingGet = viewModel2ShowPreviewLoading.get();
                }
            }
            if ((dirtyFlags & 0x2000088000L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2.liveStreamViewModel
                    viewModel2LiveStreamViewModel = viewModel2.getLiveStreamViewModel();
                }
                updateRegistration(19, viewModel2LiveStreamViewModel);
            }
            // Inverts the flag for mboundView10: an SD card present gives View.GONE. This mask
            // lacks bit 5, so a change to showLeftTimestamp alone skips this block.
            if ((dirtyFlags & 0x2000108000L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2.hasSdCard
                    viewModel2HasSdCard = viewModel2.getHasSdCard();
                }
                updateRegistration(20, viewModel2HasSdCard);

                if (viewModel2HasSdCard != null) {
                    // read viewModel2.hasSdCard.get()
                    viewModel2HasSdCardGet = viewModel2HasSdCard.get();
                }
                dirtyFlags |= (viewModel2HasSdCardGet) ? 0x80000000000000L : 0x40000000000000L;

                // read viewModel2.hasSdCard.get() ? View.GONE : View.VISIBLE
                viewModel2HasSdCardViewGONEViewVISIBLE = ((viewModel2HasSdCardGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2000208000L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2TakeVideoSelected = null;
                if (viewModel2 != null) {
                    // read viewModel2.takeVideoSelected
                    viewModel2TakeVideoSelected = viewModel2.getTakeVideoSelected();
                }
                updateRegistration(21, viewModel2TakeVideoSelected);

                if (viewModel2TakeVideoSelected != null) {
                    // read viewModel2.takeVideoSelected.get()
                    viewModel2TakeVideoSelectedGet = viewModel2TakeVideoSelected.get();
                }
            }
            if ((dirtyFlags & 0x2001008000L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2SwitchTakeModeEnabled = null;
                if (viewModel2 != null) {
                    // read viewModel2.switchTakeModeEnabled
                    viewModel2SwitchTakeModeEnabled = viewModel2.getSwitchTakeModeEnabled();
                }
                updateRegistration(24, viewModel2SwitchTakeModeEnabled);

                if (viewModel2SwitchTakeModeEnabled != null) {
                    // read viewModel2.switchTakeModeEnabled.get()
                    viewModel2SwitchTakeModeEnabledGet = viewModel2SwitchTakeModeEnabled.get();
                }
            }
            // A null templateName observable or a null string inside it leaves the template name
            // text null.
            if ((dirtyFlags & 0x2004008000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModel2TemplateName = null;
                if (viewModel2 != null) {
                    // read viewModel2.templateName
                    viewModel2TemplateName = viewModel2.getTemplateName();
                }
                updateRegistration(26, viewModel2TemplateName);

                if (viewModel2TemplateName != null) {
                    // read viewModel2.templateName.get()
                    viewModel2TemplateNameGet = viewModel2TemplateName.get();
                }
            }
            if ((dirtyFlags & 0x2008008000L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2TakePhotoSelected = null;
                if (viewModel2 != null) {
                    // read viewModel2.takePhotoSelected
                    viewModel2TakePhotoSelected = viewModel2.getTakePhotoSelected();
                }
                updateRegistration(27, viewModel2TakePhotoSelected);

                if (viewModel2TakePhotoSelected != null) {
                    // read viewModel2.takePhotoSelected.get()
                    viewModel2TakePhotoSelectedGet = viewModel2TakePhotoSelected.get();
                }
            }
            if ((dirtyFlags & 0x2010008000L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2TakeEnabled = null;
                if (viewModel2 != null) {
                    // read viewModel2.takeEnabled
                    viewModel2TakeEnabled = viewModel2.getTakeEnabled();
                }
                updateRegistration(28, viewModel2TakeEnabled);

                if (viewModel2TakeEnabled != null) {
                    // read viewModel2.takeEnabled.get()
                    viewModel2TakeEnabledGet = viewModel2TakeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2040008000L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2.photoViewModel
                    viewModel2PhotoViewModel = viewModel2.getPhotoViewModel();
                }
                updateRegistration(30, viewModel2PhotoViewModel);
            }
            // This mask holds both showTools (bit 31) and showMic (bit 25). A showMic change
            // therefore re-evaluates showTools here before showMic can be read further down.
            if ((dirtyFlags & 0x2082008000L) != 0) {
                androidx.databinding.ObservableInt viewModel2ShowTools = null;
                if (viewModel2 != null) {
                    // read viewModel2.showTools
                    viewModel2ShowTools = viewModel2.getShowTools();
                }
                updateRegistration(31, viewModel2ShowTools);

                if (viewModel2ShowTools != null) {
                    // read viewModel2.showTools.get()
                    viewModel2ShowToolsGet = viewModel2ShowTools.get();
                }

                // read viewModel2.showTools.get() == 0
                viewModel2ShowToolsIsZero = viewModel2ShowToolsGet == 0;
                // Bit 57 is set only when showTools is 0, and the showMic block below tests
                // exactly that bit. Since View.VISIBLE is 0, showMic is read only in passes where
                // the tool views are made visible.
                dirtyFlags |= (viewModel2ShowToolsIsZero) ? 0x200000000000000L : 0x100000000000000L;
            }
            if ((dirtyFlags & 0x2100008000L) != 0) {
                androidx.databinding.ObservableInt viewModel2TakeBackgroundRes = null;
                if (viewModel2 != null) {
                    // read viewModel2.takeBackgroundRes
                    viewModel2TakeBackgroundRes = viewModel2.getTakeBackgroundRes();
                }
                updateRegistration(32, viewModel2TakeBackgroundRes);

                if (viewModel2TakeBackgroundRes != null) {
                    // read viewModel2.takeBackgroundRes.get()
                    viewModel2TakeBackgroundResGet = viewModel2TakeBackgroundRes.get();
                }
            }
            if ((dirtyFlags & 0x2200008000L) != 0) {

                if (viewModel2 != null) {
                    // read viewModel2.videoViewModel
                    viewModel2VideoViewModel = viewModel2.getVideoViewModel();
                }
                updateRegistration(33, viewModel2VideoViewModel);
            }
            // Both showTimestamp visibilities are computed from one read, so mboundView11 and
            // mboundView15 always flip in the same pass.
            if ((dirtyFlags & 0x2400008000L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2ShowTimestamp = null;
                if (viewModel2 != null) {
                    // read viewModel2.showTimestamp
                    viewModel2ShowTimestamp = viewModel2.getShowTimestamp();
                }
                updateRegistration(34, viewModel2ShowTimestamp);

                boolean viewModel2ShowTimestampGet = false;
                if (viewModel2ShowTimestamp != null) {
                    // read viewModel2.showTimestamp.get()
                    viewModel2ShowTimestampGet = viewModel2ShowTimestamp.get();
                }
                if (viewModel2ShowTimestampGet) {
                    dirtyFlags |= 0x80000000000L | 0x20000000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000L | 0x10000000000000L;
                }

                // read viewModel2.showTimestamp.get() ? View.GONE : View.VISIBLE
                viewModel2ShowTimestampViewGONEViewVISIBLE = ((viewModel2ShowTimestampGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel2.showTimestamp.get() ? View.VISIBLE : View.GONE
                viewModel2ShowTimestampViewVISIBLEViewGONE = ((viewModel2ShowTimestampGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3000008000L) != 0) {
                androidx.databinding.ObservableBoolean viewModel2ShowSaveButton = null;
                if (viewModel2 != null) {
                    // read viewModel2.showSaveButton
                    viewModel2ShowSaveButton = viewModel2.getShowSaveButton();
                }
                updateRegistration(36, viewModel2ShowSaveButton);

                if (viewModel2ShowSaveButton != null) {
                    // read viewModel2.showSaveButton.get()
                    viewModel2ShowSaveButtonGet = viewModel2ShowSaveButton.get();
                }
                dirtyFlags |= (viewModel2ShowSaveButtonGet) ? 0x800000000000L : 0x400000000000L;

                // read viewModel2.showSaveButton.get() ? View.VISIBLE : View.GONE
                viewModel2ShowSaveButtonViewVISIBLEViewGONE = ((viewModel2ShowSaveButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // hasSdCard is read again whenever the left-timestamp state was evaluated
        boolean viewModel2HasSdCardNotGet = false;
        // Mask 0x14000000000 is bits 38 and 40, one of which the showLeftTimestamp block always
        // sets. This keeps !hasSdCard current for the left-tip and thumbnail visibilities even
        // when the earlier hasSdCard block was skipped.
        if ((dirtyFlags & 0x14000000000L) != 0) {

            // read viewModel2.hasSdCard
            viewModel2HasSdCard = ((viewModel2 != null) ? (viewModel2.getHasSdCard()) : (viewModel2HasSdCard));
            updateRegistration(20, viewModel2HasSdCard);

            if (viewModel2HasSdCard != null) {
                // read viewModel2.hasSdCard.get()
                viewModel2HasSdCardGet = viewModel2HasSdCard.get();
            }
            // Records the hasSdCard outcome bits again, but only when the earlier hasSdCard block
            // would also have run, so both paths leave the same bits.
            if ((dirtyFlags & 0x2000108000L) != 0) {
                dirtyFlags |= (viewModel2HasSdCardGet) ? 0x80000000000000L : 0x40000000000000L;
            }

            // read !viewModel2.hasSdCard.get()
            viewModel2HasSdCardNotGet = !viewModel2HasSdCardGet;
        }
        // showMic is only read while showTools is 0
        boolean viewModel2ShowMicIsZero = false;
        // When showTools is non-zero, viewModel2ShowMicIsZero stays false. That forces the mic
        // views to GONE below without consulting showMic.
        if ((dirtyFlags & 0x200000000000000L) != 0) {

            // read viewModel2.showMic
            androidx.databinding.ObservableInt viewModel2ShowMic = ((viewModel2 != null) ? (viewModel2.getShowMic()) : (null));
            updateRegistration(25, viewModel2ShowMic);

            int viewModel2ShowMicGet = 0;
            if (viewModel2ShowMic != null) {
                // read viewModel2.showMic.get()
                viewModel2ShowMicGet = viewModel2ShowMic.get();
            }

            // read viewModel2.showMic.get() == 0
            viewModel2ShowMicIsZero = viewModel2ShowMicGet == 0;
        }
        int ivThumbVisibility = 0;
        int tvLeftTipVisibility = 0;
        // Same mask as the showLeftTimestamp block, so both combinations use values read in this
        // pass. Example: showLeftTimestamp true with an SD card gives hideLeftTip false and
        // hideThumb true, so tvLeftTip shows and ivThumb hides. With showLeftTimestamp false they
        // swap, and with no SD card both are hidden.
        if ((dirtyFlags & 0x2000108020L) != 0) {

            // read !viewModel2.showLeftTimestamp.get() || !viewModel2.hasSdCard.get()
            boolean hideLeftTip = viewModel2ShowLeftTimestampNotGet || viewModel2HasSdCardNotGet;
            // read viewModel2.showLeftTimestamp.get() || !viewModel2.hasSdCard.get()
            boolean hideThumb = viewModel2ShowLeftTimestampGet || viewModel2HasSdCardNotGet;
            dirtyFlags |= (hideLeftTip) ? 0x800000000000000L : 0x400000000000000L;
            dirtyFlags |= (hideThumb) ? 0x200000000000L : 0x100000000000L;

            tvLeftTipVisibility = ((hideLeftTip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            ivThumbVisibility = ((hideThumb) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        int viewModel2MicViewVISIBLEViewGONE = 0;
        // Example: showTools 0 and showMic 0 make mboundView3 and tvMic VISIBLE. showTools equal
        // to View.GONE makes both GONE whatever showMic holds.
        if ((dirtyFlags & 0x2082008000L) != 0) {

            // read viewModel2.showTools.get() == 0 && viewModel2.showMic.get() == 0
            boolean showMic = viewModel2ShowToolsIsZero && viewModel2ShowMicIsZero;
            dirtyFlags |= (showMic) ? 0x2000000000000L : 0x1000000000000L;

            viewModel2MicViewVISIBLEViewGONE = ((showMic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The three mode buttons share one enabled state taken from switchTakeModeEnabled, passed
        // through the project's BindingAdapters.setEnabled.
        if ((dirtyFlags & 0x2001008000L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLive, viewModel2SwitchTakeModeEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivPhoto, viewModel2SwitchTakeModeEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivVideo, viewModel2SwitchTakeModeEnabledGet);
        }
        // Runs only when the view model is replaced or everything is invalidated. It sets the
        // click listeners and pushes the whole PreviewViewModel2 into the included bindings that
        // take it, before their own passes run at the end of this method.
        if ((dirtyFlags & 0x2000008000L) != 0) {

            this.ivLive.setOnClickListener(viewModel2IvLiveClickedAndroidViewViewOnClickListener);
            this.ivPhoto.setOnClickListener(viewModel2IvPhotoClickedAndroidViewViewOnClickListener);
            this.ivVideo.setOnClickListener(viewModel2IvVideoClickedAndroidViewViewOnClickListener);
            // layoutExposure gets the preview view model here and its exposure sub-view-model
            // through setViewModel further down, so it is refreshed on both flag 15 and flag 2.
            this.layoutExposure.setPreviewViewModel(viewModel2);
            this.layoutTab1.setViewModel(viewModel2);
            this.layoutTab2.setViewModel(viewModel2);
            this.mboundView39.setViewModel(viewModel2);
            this.mboundView40.setViewModel(viewModel2);
            this.mboundView41.setViewModel(viewModel2);
            this.mboundView42.setViewModel(viewModel2);
            this.mboundView43.setViewModel(viewModel2);
            this.mboundView44.setViewModel(viewModel2);
            this.audioGain.setViewModel(viewModel2);
            this.toolbarPreview.setViewModel(viewModel2);
        }
        // Each mode button's selected state has its own flag and its own boolean. This binding
        // does not make the three exclusive; it only mirrors each value.
        if ((dirtyFlags & 0x2000008002L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setSelected(this.ivLive, viewModel2TakeLiveSelectedGet);
        }
        if ((dirtyFlags & 0x2008008000L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setSelected(this.ivPhoto, viewModel2TakePhotoSelectedGet);
        }
        if ((dirtyFlags & 0x3000008000L) != 0) {

            // The save button is enabled exactly when it is visible, since both values come from
            // the same showSaveButton read.
            this.ivSetCustom.setEnabled(viewModel2ShowSaveButtonGet);
            this.ivSetCustom.setVisibility(viewModel2ShowSaveButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2100008000L) != 0) {

            // takeBackgroundRes goes as an int to the project's setBackground adapter. A null view
            // model or observable passes 0.
            com.melsatra.pro.ui.binding.BindingAdapters.setBackground(this.ivTake, viewModel2TakeBackgroundResGet);
        }
        if ((dirtyFlags & 0x2010008000L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivTake, viewModel2TakeEnabledGet);
        }
        // Rewritten when showLeftTimestamp, hasSdCard or the view model changes, because both
        // visibilities combine the two flags.
        if ((dirtyFlags & 0x2000108020L) != 0) {

            this.ivThumb.setVisibility(ivThumbVisibility);
            this.tvLeftTip.setVisibility(tvLeftTipVisibility);
        }
        if ((dirtyFlags & 0x2000208000L) != 0) {

            com.melsatra.pro.ui.binding.BindingAdapters.setSelected(this.ivVideo, viewModel2TakeVideoSelectedGet);
        }
        if ((dirtyFlags & 0x2000009000L) != 0) {

            this.layoutCurves.setViewModel(viewModel2CurvesViewModel);
        }
        if ((dirtyFlags & 0x2000008004L) != 0) {

            this.layoutExposure.setViewModel(viewModel2ExposureViewModel);
        }
        if ((dirtyFlags & 0x2000088000L) != 0) {

            this.layoutGeneralLive.setViewModel(viewModel2LiveStreamViewModel);
        }
        if ((dirtyFlags & 0x2040008000L) != 0) {

            this.layoutGeneralPhoto.setViewModel(viewModel2PhotoViewModel);
        }
        // hdrTip takes the video sub-view-model, so it is refreshed together with
        // layoutGeneralVideo on flag 33 or on view-model replacement.
        if ((dirtyFlags & 0x2200008000L) != 0) {

            this.layoutGeneralVideo.setViewModel(viewModel2VideoViewModel);
            this.hdrTip.setViewModel(viewModel2VideoViewModel);
        }
        if ((dirtyFlags & 0x200000a000L) != 0) {

            this.layoutProperty.setViewModel(viewModel2PropertyViewModel);
        }
        if ((dirtyFlags & 0x2000008001L) != 0) {

            // The showTabs ObservableInt is used unchanged as a visibility value, so it must hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.layoutTabs.setVisibility(viewModel2ShowTabsGet);
        }
        if ((dirtyFlags & 0x2080008000L) != 0) {

            // The same showTools int drives layoutTool, mboundView1 and tvFps here, and through
            // the == 0 test it also drives the mic views.
            this.layoutTool.setVisibility(viewModel2ShowToolsGet);
            this.mboundView1.setVisibility(viewModel2ShowToolsGet);
            this.tvFps.setVisibility(viewModel2ShowToolsGet);
        }
        if ((dirtyFlags & 0x2000108000L) != 0) {

            this.mboundView10.setVisibility(viewModel2HasSdCardViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2400008000L) != 0) {

            this.mboundView11.setVisibility(viewModel2ShowTimestampViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(viewModel2ShowTimestampViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000008040L) != 0) {

            this.mboundView26.setVisibility(viewModel2ShowLoadingGet);
        }
        if ((dirtyFlags & 0x2082008000L) != 0) {

            // Both mic views take the combined showTools/showMic result computed above, so they
            // are always shown or hidden together.
            this.mboundView3.setVisibility(viewModel2MicViewVISIBLEViewGONE);
            this.tvMic.setVisibility(viewModel2MicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000008080L) != 0) {

            this.mboundView7.setVisibility(viewModel2TogglePreviewRendererViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000048000L) != 0) {

            this.pbPreviewLoading.setVisibility(viewModel2ShowPreviewLoadingGet);
        }
        if ((dirtyFlags & 0x2000008400L) != 0) {

            this.pbTakeLoading.setVisibility(viewModel2ShowTakeLoadingGet);
        }
        if ((dirtyFlags & 0x2000008200L) != 0) {

            // A null left value, as produced by a null view model or a null field, is passed on as
            // null text for tvLeftTip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftTip, viewModel2LeftGet);
        }
        if ((dirtyFlags & 0x2004008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemplateName, viewModel2TemplateNameGet);
        }
        if ((dirtyFlags & 0x2000008800L) != 0) {

            this.tvTemplateName.setTextColor(viewModel2TemplateNameHighlightColor);
        }
        if ((dirtyFlags & 0x200000c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimestamp, viewModel2TimestampGet);
        }
        // Included bindings run their pending passes only after this binding has set their
        // variables above, so they see this pass's view models. The order matches invalidateAll
        // and hasPendingBindings.
        executeBindingsOn(toolbarPreview);
        executeBindingsOn(layoutTab1);
        executeBindingsOn(layoutTab2);
        executeBindingsOn(layoutGeneralPhoto);
        executeBindingsOn(layoutGeneralVideo);
        executeBindingsOn(layoutGeneralLive);
        executeBindingsOn(audioGain);
        executeBindingsOn(hdrTip);
        executeBindingsOn(layoutExposure);
        executeBindingsOn(layoutProperty);
        executeBindingsOn(layoutCurves);
        executeBindingsOn(mboundView39);
        executeBindingsOn(mboundView40);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
        executeBindingsOn(mboundView44);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks, replaced on each setValue. The class is static, so
         * the listener keeps no reference to the binding.
         */
        private com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 value;
        /**
         * Returns null for a null view model, so the caller can pass the result straight to
         * setOnClickListener and clear the listener. The field is still overwritten with null.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to onIvPhotoClicked on the view model stored by the last
         * setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIvPhotoClicked(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to onIvLiveClicked on the stored view
     * model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 value;
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIvLiveClicked(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to onIvVideoClicked on the stored
     * view model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 value;
        public OnClickListenerImpl2 setValue(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIvVideoClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel2.showTabs
        flag 1 (0x2L): viewModel2.takeLiveSelected
        flag 2 (0x4L): viewModel2.exposureViewModel
        flag 3 (0x8L): layoutGeneralPhoto
        flag 4 (0x10L): toolbarPreview
        flag 5 (0x20L): viewModel2.showLeftTimestamp
        flag 6 (0x40L): viewModel2.showLoading
        flag 7 (0x80L): viewModel2.togglePreviewRenderer
        flag 8 (0x100L): layoutExposure
        flag 9 (0x200L): viewModel2.left
        flag 10 (0x400L): viewModel2.showTakeLoading
        flag 11 (0x800L): viewModel2.templateNameHighlight
        flag 12 (0x1000L): viewModel2.curvesViewModel
        flag 13 (0x2000L): viewModel2.propertyViewModel
        flag 14 (0x4000L): viewModel2.timestamp
        flag 15 (0x8000L): viewModel2
        flag 16 (0x10000L): layoutTab2
        flag 17 (0x20000L): layoutProperty
        flag 18 (0x40000L): viewModel2.showPreviewLoading
        flag 19 (0x80000L): viewModel2.liveStreamViewModel
        flag 20 (0x100000L): viewModel2.hasSdCard
        flag 21 (0x200000L): viewModel2.takeVideoSelected
        flag 22 (0x400000L): layoutTab1
        flag 23 (0x800000L): layoutGeneralLive
        flag 24 (0x1000000L): viewModel2.switchTakeModeEnabled
        flag 25 (0x2000000L): viewModel2.showMic
        flag 26 (0x4000000L): viewModel2.templateName
        flag 27 (0x8000000L): viewModel2.takePhotoSelected
        flag 28 (0x10000000L): viewModel2.takeEnabled
        flag 29 (0x20000000L): layoutCurves
        flag 30 (0x40000000L): viewModel2.photoViewModel
        flag 31 (0x80000000L): viewModel2.showTools
        flag 32 (0x100000000L): viewModel2.takeBackgroundRes
        flag 33 (0x200000000L): viewModel2.videoViewModel
        flag 34 (0x400000000L): viewModel2.showTimestamp
        flag 35 (0x800000000L): layoutGeneralVideo
        flag 36 (0x1000000000L): viewModel2.showSaveButton
    */
}
