/*
 * Turns Android layout resource ids into concrete ViewDataBinding objects for this app's 73 bound
 * layouts, and answers the reverse questions of which layout a root-view tag names and which
 * property name a binding id stands for. getDataBinder first maps the R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local number from 1 to 73. It then requires the root view's
 * tag to equal the exact "layout/<name>_0" string before building the matching *BindingImpl,
 * handing local numbers 51 and up to internalGetViewDataBinding1. getLayoutId and
 * convertBrIdToString read two static lookup tables held in nested classes, and
 * collectDependencies supplies one further mapper.
 */
package com.melsatra.pro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.databinding.ActivityAlbum2BindingImpl;
import com.melsatra.pro.databinding.ActivityAlbumBindingImpl;
import com.melsatra.pro.databinding.ActivityAlbumTitanBindingImpl;
import com.melsatra.pro.databinding.ActivityAppSettingsListItemBindingImpl;
import com.melsatra.pro.databinding.ActivityBlcBindingImpl;
import com.melsatra.pro.databinding.ActivityCalibrationBindingImpl;
import com.melsatra.pro.databinding.ActivityControlPanel2BindingImpl;
import com.melsatra.pro.databinding.ActivityControlPanelBindingImpl;
import com.melsatra.pro.databinding.ActivityControlPanelTitanBindingImpl;
import com.melsatra.pro.databinding.ActivityDeviceSettingBindingImpl;
import com.melsatra.pro.databinding.ActivityInfoListItemBindingImpl;
import com.melsatra.pro.databinding.ActivityMainBindingImpl;
import com.melsatra.pro.databinding.ActivityPreview2BindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewBindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewTab1BindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewTab1Pro2BindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewTab1TitanBindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewTab2BindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewTab2Pro2BindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewTab2TitanBindingImpl;
import com.melsatra.pro.databinding.ActivityPreviewTitanBindingImpl;
import com.melsatra.pro.databinding.ActivityTestBindingImpl;
import com.melsatra.pro.databinding.DialogDisconnectBindingImpl;
import com.melsatra.pro.databinding.DialogLiving2BindingImpl;
import com.melsatra.pro.databinding.DialogLivingBindingImpl;
import com.melsatra.pro.databinding.DialogLivingTitanBindingImpl;
import com.melsatra.pro.databinding.DialogPreviewExit2BindingImpl;
import com.melsatra.pro.databinding.DialogPreviewExitBindingImpl;
import com.melsatra.pro.databinding.DialogPreviewExitTitanBindingImpl;
import com.melsatra.pro.databinding.DialogRecording2BindingImpl;
import com.melsatra.pro.databinding.DialogRecordingBindingImpl;
import com.melsatra.pro.databinding.DialogRecordingTitanBindingImpl;
import com.melsatra.pro.databinding.DialogRestoreBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTest2BindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestFailedBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestResultBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestResultTitanBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestSuccessBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestTitanBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTesting2BindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestingBindingImpl;
import com.melsatra.pro.databinding.DialogStorageSpeedTestingTitanBindingImpl;
import com.melsatra.pro.databinding.FragmentAudioGain2BindingImpl;
import com.melsatra.pro.databinding.FragmentAudioGainBindingImpl;
import com.melsatra.pro.databinding.FragmentAudioGainTitanBindingImpl;
import com.melsatra.pro.databinding.FragmentCurvesBindingImpl;
import com.melsatra.pro.databinding.FragmentCurvesPro2BindingImpl;
import com.melsatra.pro.databinding.FragmentCurvesTitanBindingImpl;
import com.melsatra.pro.databinding.FragmentExposureViewBindingImpl;
import com.melsatra.pro.databinding.FragmentExposureViewPro2BindingImpl;
import com.melsatra.pro.databinding.FragmentExposureViewTitanBindingImpl;
import com.melsatra.pro.databinding.FragmentHdrTip2BindingImpl;
import com.melsatra.pro.databinding.FragmentLiveStreamViewBindingImpl;
import com.melsatra.pro.databinding.FragmentLiveStreamViewPro2BindingImpl;
import com.melsatra.pro.databinding.FragmentLiveStreamViewTitanBindingImpl;
import com.melsatra.pro.databinding.FragmentPhotoBindingImpl;
import com.melsatra.pro.databinding.FragmentPhotoPro2BindingImpl;
import com.melsatra.pro.databinding.FragmentPhotoTitanBindingImpl;
import com.melsatra.pro.databinding.FragmentPropertyBindingImpl;
import com.melsatra.pro.databinding.FragmentPropertyPro2BindingImpl;
import com.melsatra.pro.databinding.FragmentPropertyTitanBindingImpl;
import com.melsatra.pro.databinding.FragmentVideoViewBindingImpl;
import com.melsatra.pro.databinding.FragmentVideoViewPro2BindingImpl;
import com.melsatra.pro.databinding.FragmentVideoViewTitanBindingImpl;
import com.melsatra.pro.databinding.TemplateExposureViewBindingImpl;
import com.melsatra.pro.databinding.ToolbarBlcBindingImpl;
import com.melsatra.pro.databinding.ToolbarCalibrationBindingImpl;
import com.melsatra.pro.databinding.ToolbarPreview2BindingImpl;
import com.melsatra.pro.databinding.ToolbarPreviewBindingImpl;
import com.melsatra.pro.databinding.ToolbarPreviewTitanBindingImpl;
import com.melsatra.pro.databinding.WidgetPhotoHdrEvStepBindingImpl;
import com.melsatra.pro.databinding.WidgetVideoBitrateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the app's DataBinderMapper. Its three parts must agree with each other: the LAYOUT_*
 * constants, the INTERNAL_LAYOUT_ID_LOOKUP entries, and the switch cases in the two lookup
 * methods. A layout id that has a constant but no lookup entry makes getDataBinder return null. A
 * lookup entry whose number has no case also ends in null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because 0 is what SparseIntArray.get returns for an absent
   * key. getDataBinder treats any result that is not above 0 as an unknown layout, so no layout
   * may be given the number 0.
   */
  private static final int LAYOUT_ACTIVITYALBUM = 1;

  /**
   * Every layout variant has its own number and its own binding class, even when layouts differ
   * only by a suffix such as 2 or Titan. Each variant is therefore matched and built independently
   * of its siblings.
   */
  private static final int LAYOUT_ACTIVITYALBUM2 = 2;

  private static final int LAYOUT_ACTIVITYALBUMTITAN = 3;

  private static final int LAYOUT_ACTIVITYAPPSETTINGSLISTITEM = 4;

  private static final int LAYOUT_ACTIVITYBLC = 5;

  private static final int LAYOUT_ACTIVITYCALIBRATION = 6;

  private static final int LAYOUT_ACTIVITYCONTROLPANEL = 7;

  private static final int LAYOUT_ACTIVITYCONTROLPANEL2 = 8;

  private static final int LAYOUT_ACTIVITYCONTROLPANELTITAN = 9;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 10;

  private static final int LAYOUT_ACTIVITYINFOLISTITEM = 11;

  /**
   * Numbers are handed out in the ascending order of the layout names (activity_album,
   * activity_album2, activity_album_titan, and so on). They are opaque keys used only inside this
   * class, so their order has no effect on behaviour beyond which method handles them.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYPREVIEW2 = 14;

  private static final int LAYOUT_ACTIVITYPREVIEWTAB1 = 15;

  /**
   * The tab1 layouts come in three forms, plain, _pro2 and _titan, taking 15, 16 and 17. Each
   * needs its own tag string and binding class in the first switch.
   */
  private static final int LAYOUT_ACTIVITYPREVIEWTAB1PRO2 = 16;

  private static final int LAYOUT_ACTIVITYPREVIEWTAB1TITAN = 17;

  private static final int LAYOUT_ACTIVITYPREVIEWTAB2 = 18;

  private static final int LAYOUT_ACTIVITYPREVIEWTAB2PRO2 = 19;

  private static final int LAYOUT_ACTIVITYPREVIEWTAB2TITAN = 20;

  private static final int LAYOUT_ACTIVITYPREVIEWTITAN = 21;

  private static final int LAYOUT_ACTIVITYTEST = 22;

  private static final int LAYOUT_DIALOGDISCONNECT = 23;

  private static final int LAYOUT_DIALOGLIVING = 24;

  private static final int LAYOUT_DIALOGLIVING2 = 25;

  private static final int LAYOUT_DIALOGLIVINGTITAN = 26;

  private static final int LAYOUT_DIALOGPREVIEWEXIT = 27;

  private static final int LAYOUT_DIALOGPREVIEWEXIT2 = 28;

  private static final int LAYOUT_DIALOGPREVIEWEXITTITAN = 29;

  private static final int LAYOUT_DIALOGRECORDING = 30;

  private static final int LAYOUT_DIALOGRECORDING2 = 31;

  private static final int LAYOUT_DIALOGRECORDINGTITAN = 32;

  /**
   * dialog_restore has a single form with no numbered or Titan sibling. Its case in the first
   * switch is the only place it can be bound.
   */
  private static final int LAYOUT_DIALOGRESTORE = 33;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTEST = 34;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTEST2 = 35;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTFAILED = 36;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTRESULT = 37;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTRESULTTITAN = 38;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTSUCCESS = 39;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTTITAN = 40;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTING = 41;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTING2 = 42;

  private static final int LAYOUT_DIALOGSTORAGESPEEDTESTINGTITAN = 43;

  private static final int LAYOUT_FRAGMENTAUDIOGAIN = 44;

  private static final int LAYOUT_FRAGMENTAUDIOGAIN2 = 45;

  private static final int LAYOUT_FRAGMENTAUDIOGAINTITAN = 46;

  private static final int LAYOUT_FRAGMENTCURVES = 47;

  private static final int LAYOUT_FRAGMENTCURVESPRO2 = 48;

  private static final int LAYOUT_FRAGMENTCURVESTITAN = 49;

  /**
   * 50 is the last number handled by the switch inside getDataBinder. For local ids 1 to 50, (id -
   * 1) / 50 equals 0, so these must have a case there rather than in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTEXPOSUREVIEW = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1. A layout
   * moved across the 50/51 boundary must have its case moved to the other switch as well.
   */
  private static final int LAYOUT_FRAGMENTEXPOSUREVIEWPRO2 = 51;

  private static final int LAYOUT_FRAGMENTEXPOSUREVIEWTITAN = 52;

  /**
   * fragment_hdr_tip2 has only the numbered form, with no plain or Titan companion. It still takes
   * a single slot in the numbering, at 53.
   */
  private static final int LAYOUT_FRAGMENTHDRTIP2 = 53;

  private static final int LAYOUT_FRAGMENTLIVESTREAMVIEW = 54;

  private static final int LAYOUT_FRAGMENTLIVESTREAMVIEWPRO2 = 55;

  private static final int LAYOUT_FRAGMENTLIVESTREAMVIEWTITAN = 56;

  private static final int LAYOUT_FRAGMENTPHOTO = 57;

  private static final int LAYOUT_FRAGMENTPHOTOPRO2 = 58;

  private static final int LAYOUT_FRAGMENTPHOTOTITAN = 59;

  private static final int LAYOUT_FRAGMENTPROPERTY = 60;

  private static final int LAYOUT_FRAGMENTPROPERTYPRO2 = 61;

  private static final int LAYOUT_FRAGMENTPROPERTYTITAN = 62;

  private static final int LAYOUT_FRAGMENTVIDEOVIEW = 63;

  private static final int LAYOUT_FRAGMENTVIDEOVIEWPRO2 = 64;

  private static final int LAYOUT_FRAGMENTVIDEOVIEWTITAN = 65;

  private static final int LAYOUT_TEMPLATEEXPOSUREVIEW = 66;

  private static final int LAYOUT_TOOLBARBLC = 67;

  private static final int LAYOUT_TOOLBARCALIBRATION = 68;

  private static final int LAYOUT_TOOLBARPREVIEW = 69;

  private static final int LAYOUT_TOOLBARPREVIEW2 = 70;

  private static final int LAYOUT_TOOLBARPREVIEWTITAN = 71;

  /**
   * widget_photo_hdr_ev_step and widget_video_bitrate are the two widget layouts. They are reached
   * only through the second lookup method, as 72 and 73.
   */
  private static final int LAYOUT_WIDGETPHOTOHDREVSTEP = 72;

  /**
   * 73 is the highest local number, and the count of entries in both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. It also matches the initial capacities given to those two
   * collections.
   */
  private static final int LAYOUT_WIDGETVIDEOBITRATE = 73;

  /**
   * Maps R.layout resource ids, whose values come from the R class, to the dense local numbers
   * above. SparseIntArray keeps keys sorted and finds them by binary search. Lookups therefore
   * cost about log2(73) ≈ 7 comparisons and do not box the int keys. The initial capacity of 73
   * fits all entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one layout resource with one local constant. A layout omitted here is never
    // bound by getDataBinder, even if its switch case exists, because its lookup returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_album2, LAYOUT_ACTIVITYALBUM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_album_titan, LAYOUT_ACTIVITYALBUMTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_app_settings_list_item, LAYOUT_ACTIVITYAPPSETTINGSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_blc, LAYOUT_ACTIVITYBLC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_calibration, LAYOUT_ACTIVITYCALIBRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_control_panel, LAYOUT_ACTIVITYCONTROLPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_control_panel2, LAYOUT_ACTIVITYCONTROLPANEL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_control_panel_titan, LAYOUT_ACTIVITYCONTROLPANELTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_info_list_item, LAYOUT_ACTIVITYINFOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview2, LAYOUT_ACTIVITYPREVIEW2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview_tab1, LAYOUT_ACTIVITYPREVIEWTAB1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview_tab1_pro2, LAYOUT_ACTIVITYPREVIEWTAB1PRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview_tab1_titan, LAYOUT_ACTIVITYPREVIEWTAB1TITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview_tab2, LAYOUT_ACTIVITYPREVIEWTAB2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview_tab2_pro2, LAYOUT_ACTIVITYPREVIEWTAB2PRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview_tab2_titan, LAYOUT_ACTIVITYPREVIEWTAB2TITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_preview_titan, LAYOUT_ACTIVITYPREVIEWTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        // Entries go in the same name order as the constants. SparseIntArray.put places each key
        // at its sorted position whatever the insertion order, so this ordering only aids reading.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_disconnect, LAYOUT_DIALOGDISCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_living, LAYOUT_DIALOGLIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_living2, LAYOUT_DIALOGLIVING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_living_titan, LAYOUT_DIALOGLIVINGTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_preview_exit, LAYOUT_DIALOGPREVIEWEXIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_preview_exit2, LAYOUT_DIALOGPREVIEWEXIT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_preview_exit_titan, LAYOUT_DIALOGPREVIEWEXITTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_recording, LAYOUT_DIALOGRECORDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_recording2, LAYOUT_DIALOGRECORDING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_recording_titan, LAYOUT_DIALOGRECORDINGTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_restore, LAYOUT_DIALOGRESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_test, LAYOUT_DIALOGSTORAGESPEEDTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_test2, LAYOUT_DIALOGSTORAGESPEEDTEST2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_test_failed, LAYOUT_DIALOGSTORAGESPEEDTESTFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_test_result, LAYOUT_DIALOGSTORAGESPEEDTESTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_test_result_titan, LAYOUT_DIALOGSTORAGESPEEDTESTRESULTTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_test_success, LAYOUT_DIALOGSTORAGESPEEDTESTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_test_titan, LAYOUT_DIALOGSTORAGESPEEDTESTTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_testing, LAYOUT_DIALOGSTORAGESPEEDTESTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_testing2, LAYOUT_DIALOGSTORAGESPEEDTESTING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.dialog_storage_speed_testing_titan, LAYOUT_DIALOGSTORAGESPEEDTESTINGTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_audio_gain, LAYOUT_FRAGMENTAUDIOGAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_audio_gain2, LAYOUT_FRAGMENTAUDIOGAIN2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_audio_gain_titan, LAYOUT_FRAGMENTAUDIOGAINTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_curves, LAYOUT_FRAGMENTCURVES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_curves_pro2, LAYOUT_FRAGMENTCURVESPRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_curves_titan, LAYOUT_FRAGMENTCURVESTITAN);
        // fragment_exposure_view maps to 50, the last number served by the first switch. The _pro2
        // and _titan forms on the next two lines map to 51 and 52, which fall in the second
        // method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_exposure_view, LAYOUT_FRAGMENTEXPOSUREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_exposure_view_pro2, LAYOUT_FRAGMENTEXPOSUREVIEWPRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_exposure_view_titan, LAYOUT_FRAGMENTEXPOSUREVIEWTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_hdr_tip2, LAYOUT_FRAGMENTHDRTIP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_live_stream_view, LAYOUT_FRAGMENTLIVESTREAMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_live_stream_view_pro2, LAYOUT_FRAGMENTLIVESTREAMVIEWPRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_live_stream_view_titan, LAYOUT_FRAGMENTLIVESTREAMVIEWTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_photo_pro2, LAYOUT_FRAGMENTPHOTOPRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_photo_titan, LAYOUT_FRAGMENTPHOTOTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_property, LAYOUT_FRAGMENTPROPERTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_property_pro2, LAYOUT_FRAGMENTPROPERTYPRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_property_titan, LAYOUT_FRAGMENTPROPERTYTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_video_view, LAYOUT_FRAGMENTVIDEOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_video_view_pro2, LAYOUT_FRAGMENTVIDEOVIEWPRO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.fragment_video_view_titan, LAYOUT_FRAGMENTVIDEOVIEWTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.template_exposure_view, LAYOUT_TEMPLATEEXPOSUREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.toolbar_blc, LAYOUT_TOOLBARBLC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.toolbar_calibration, LAYOUT_TOOLBARCALIBRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.toolbar_preview, LAYOUT_TOOLBARPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.toolbar_preview2, LAYOUT_TOOLBARPREVIEW2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.toolbar_preview_titan, LAYOUT_TOOLBARPREVIEWTITAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.widget_photo_hdr_ev_step, LAYOUT_WIDGETPHOTOHDREVSTEP);
        // The final entry is number 73. After this block the table holds one entry per constant,
        // and no two layout ids share a local number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.pro.R.layout.widget_video_bitrate, LAYOUT_WIDGETVIDEOBITRATE);
  }

  /**
   * Builds the binding for a single inflated root view in three steps. It translates layoutId to a
   * local number, requires a non-null tag, and then requires the tag to equal the exact string for
   * that layout. For example, R.layout.activity_main becomes 12, and a view tagged
   * "layout/activity_main_0" yields a new ActivityMainBindingImpl. Unknown layouts return null,
   * while a known layout with a bad tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id produces 0, the SparseIntArray default, not an exception. For
    // example, a layout with no data-binding entry here gives localizedLayoutId = 0, and the
    // method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All real local numbers are from 1 to 73, so this test is the only check for whether the
    // layout belongs to this mapper. Nothing inside the block runs for an unknown layout.
    if(localizedLayoutId > 0) {
      // The tag is read once, before either switch, and shared with internalGetViewDataBinding1.
      // The view is dereferenced here only for known layouts, so a null view passed with a known
      // layout throws NullPointerException, while an unknown layout with a null view still returns
      // null.
      final Object tag = view.getTag();
      // A null tag is rejected before any comparison. Each case below uses a literal's equals,
      // which would merely return false for null, so without this check the failure would surface
      // as the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local numbers 1 to 50. Every case either returns a new binding or throws, so no
      // case falls through to the next. Execution leaves the switch without a result only when the
      // number is 51 or above.
      switch(localizedLayoutId) {
        // The tag must equal "layout/activity_album_0" exactly. Calling equals on the literal
        // means a tag of any other type, such as an Integer, simply fails the test instead of
        // throwing ClassCastException.
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          // Reached when the view has a tag that names some other layout or a different form. The
          // message concatenates the tag, so its toString value appears and shows what was
          // actually attached.
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        // The match is exact string equality, so sibling layouts never match each other. A view
        // tagged "layout/activity_album_0" but passed with R.layout.activity_album2 fails here
        // with IllegalArgumentException instead of building ActivityAlbumBindingImpl.
        case  LAYOUT_ACTIVITYALBUM2: {
          if ("layout/activity_album2_0".equals(tag)) {
            return new ActivityAlbum2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album2 is invalid. Received: " + tag);
        }
        // The Titan form has its own tag "layout/activity_album_titan_0" and its own binding
        // class. Inflating activity_album_titan but asking for activity_album (number 1) would
        // throw in case 1, not fall through to this one.
        case  LAYOUT_ACTIVITYALBUMTITAN: {
          if ("layout/activity_album_titan_0".equals(tag)) {
            return new ActivityAlbumTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETTINGSLISTITEM: {
          if ("layout/activity_app_settings_list_item_0".equals(tag)) {
            return new ActivityAppSettingsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_settings_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLC: {
          if ("layout/activity_blc_0".equals(tag)) {
            return new ActivityBlcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALIBRATION: {
          if ("layout/activity_calibration_0".equals(tag)) {
            return new ActivityCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLPANEL: {
          if ("layout/activity_control_panel_0".equals(tag)) {
            return new ActivityControlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLPANEL2: {
          if ("layout/activity_control_panel2_0".equals(tag)) {
            return new ActivityControlPanel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_panel2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLPANELTITAN: {
          if ("layout/activity_control_panel_titan_0".equals(tag)) {
            return new ActivityControlPanelTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_panel_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new ActivityDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOLISTITEM: {
          if ("layout/activity_info_list_item_0".equals(tag)) {
            return new ActivityInfoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW2: {
          if ("layout/activity_preview2_0".equals(tag)) {
            return new ActivityPreview2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTAB1: {
          if ("layout/activity_preview_tab1_0".equals(tag)) {
            return new ActivityPreviewTab1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_tab1 is invalid. Received: " + tag);
        }
        // The _pro2 tab layouts are separate resources with separate tags. This case and the plain
        // activity_preview_tab1 case (15) cannot stand in for one another.
        case  LAYOUT_ACTIVITYPREVIEWTAB1PRO2: {
          if ("layout/activity_preview_tab1_pro2_0".equals(tag)) {
            return new ActivityPreviewTab1Pro2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_tab1_pro2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTAB1TITAN: {
          if ("layout/activity_preview_tab1_titan_0".equals(tag)) {
            return new ActivityPreviewTab1TitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_tab1_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTAB2: {
          if ("layout/activity_preview_tab2_0".equals(tag)) {
            return new ActivityPreviewTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTAB2PRO2: {
          if ("layout/activity_preview_tab2_pro2_0".equals(tag)) {
            return new ActivityPreviewTab2Pro2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_tab2_pro2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTAB2TITAN: {
          if ("layout/activity_preview_tab2_titan_0".equals(tag)) {
            return new ActivityPreviewTab2TitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_tab2_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTITAN: {
          if ("layout/activity_preview_titan_0".equals(tag)) {
            return new ActivityPreviewTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCONNECT: {
          if ("layout/dialog_disconnect_0".equals(tag)) {
            return new DialogDisconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVING: {
          if ("layout/dialog_living_0".equals(tag)) {
            return new DialogLivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_living is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVING2: {
          if ("layout/dialog_living2_0".equals(tag)) {
            return new DialogLiving2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_living2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVINGTITAN: {
          if ("layout/dialog_living_titan_0".equals(tag)) {
            return new DialogLivingTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_living_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWEXIT: {
          if ("layout/dialog_preview_exit_0".equals(tag)) {
            return new DialogPreviewExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWEXIT2: {
          if ("layout/dialog_preview_exit2_0".equals(tag)) {
            return new DialogPreviewExit2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_exit2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWEXITTITAN: {
          if ("layout/dialog_preview_exit_titan_0".equals(tag)) {
            return new DialogPreviewExitTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_exit_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDING: {
          if ("layout/dialog_recording_0".equals(tag)) {
            return new DialogRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDING2: {
          if ("layout/dialog_recording2_0".equals(tag)) {
            return new DialogRecording2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recording2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDINGTITAN: {
          if ("layout/dialog_recording_titan_0".equals(tag)) {
            return new DialogRecordingTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recording_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTORE: {
          if ("layout/dialog_restore_0".equals(tag)) {
            return new DialogRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTEST: {
          if ("layout/dialog_storage_speed_test_0".equals(tag)) {
            return new DialogStorageSpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTEST2: {
          if ("layout/dialog_storage_speed_test2_0".equals(tag)) {
            return new DialogStorageSpeedTest2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_test2 is invalid. Received: " + tag);
        }
        // The failed, result, success and testing dialogs for the storage speed test are four
        // distinct layouts, numbered 36 to 43 together with their variants. Each checks only its
        // own tag string.
        case  LAYOUT_DIALOGSTORAGESPEEDTESTFAILED: {
          if ("layout/dialog_storage_speed_test_failed_0".equals(tag)) {
            return new DialogStorageSpeedTestFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_test_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTESTRESULT: {
          if ("layout/dialog_storage_speed_test_result_0".equals(tag)) {
            return new DialogStorageSpeedTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTESTRESULTTITAN: {
          if ("layout/dialog_storage_speed_test_result_titan_0".equals(tag)) {
            return new DialogStorageSpeedTestResultTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_test_result_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTESTSUCCESS: {
          if ("layout/dialog_storage_speed_test_success_0".equals(tag)) {
            return new DialogStorageSpeedTestSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_test_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTESTTITAN: {
          if ("layout/dialog_storage_speed_test_titan_0".equals(tag)) {
            return new DialogStorageSpeedTestTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_test_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTESTING: {
          if ("layout/dialog_storage_speed_testing_0".equals(tag)) {
            return new DialogStorageSpeedTestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTESTING2: {
          if ("layout/dialog_storage_speed_testing2_0".equals(tag)) {
            return new DialogStorageSpeedTesting2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_testing2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPEEDTESTINGTITAN: {
          if ("layout/dialog_storage_speed_testing_titan_0".equals(tag)) {
            return new DialogStorageSpeedTestingTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_speed_testing_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOGAIN: {
          if ("layout/fragment_audio_gain_0".equals(tag)) {
            return new FragmentAudioGainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_gain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOGAIN2: {
          if ("layout/fragment_audio_gain2_0".equals(tag)) {
            return new FragmentAudioGain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_gain2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOGAINTITAN: {
          if ("layout/fragment_audio_gain_titan_0".equals(tag)) {
            return new FragmentAudioGainTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_gain_titan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURVES: {
          if ("layout/fragment_curves_0".equals(tag)) {
            return new FragmentCurvesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_curves is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURVESPRO2: {
          if ("layout/fragment_curves_pro2_0".equals(tag)) {
            return new FragmentCurvesPro2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_curves_pro2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURVESTITAN: {
          if ("layout/fragment_curves_titan_0".equals(tag)) {
            return new FragmentCurvesTitanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_curves_titan is invalid. Received: " + tag);
        }
        // Number 50 is the last case in this switch. The _pro2 and _titan forms of the same layout
        // are 51 and 52 and are matched in internalGetViewDataBinding1, so they will not hit this
        // case.
        case  LAYOUT_FRAGMENTEXPOSUREVIEW: {
          if ("layout/fragment_exposure_view_0".equals(tag)) {
            return new FragmentExposureViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exposure_view is invalid. Received: " + tag);
        }
      }
      // Layouts 51 to 100 are handled by the second lookup method
      if((localizedLayoutId - 1) / 50 == 1) {
        // Passes along the tag already proven non-null and the local number already computed, so
        // the second method repeats neither the lookup nor the null check. Its result, a binding
        // or null, is returned as is, and any IllegalArgumentException it throws propagates to the
        // caller.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // With constants only from 1 to 73, this line is reached only when the lookup produced 0.
    // Numbers 1 to 50 always return or throw in the first switch, and 51 to 73 always return or
    // throw through the second method.
    return null;
  }

  /**
   * Handles local numbers 51 to 73 with the same tag-equality rule as the first switch. Its caller
   * must already have checked that the tag is non-null and that (id - 1) / 50 == 1. For example,
   * R.layout.fragment_photo maps to 57, (57 - 1) / 50 = 1, and a tag of "layout/fragment_photo_0"
   * yields FragmentPhotoBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case returns or throws, as in the first switch. Only local numbers from 51 to 100 that
    // have no case, which means 74 to 100, reach the null below, and the lookup table never
    // produces them.
    switch(localizedLayoutId) {
      // Number 51 is the first case here. A pro2 exposure view whose tag reads
      // "layout/fragment_exposure_view_0" fails with IllegalArgumentException, because only the
      // "_pro2_0" string is accepted.
      case  LAYOUT_FRAGMENTEXPOSUREVIEWPRO2: {
        if ("layout/fragment_exposure_view_pro2_0".equals(tag)) {
          return new FragmentExposureViewPro2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exposure_view_pro2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPOSUREVIEWTITAN: {
        if ("layout/fragment_exposure_view_titan_0".equals(tag)) {
          return new FragmentExposureViewTitanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exposure_view_titan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHDRTIP2: {
        if ("layout/fragment_hdr_tip2_0".equals(tag)) {
          return new FragmentHdrTip2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hdr_tip2 is invalid. Received: " + tag);
      }
      // The plain live-stream view is 54, with its _pro2 and _titan forms at 55 and 56. All three
      // sit in this method because each number is above 50.
      case  LAYOUT_FRAGMENTLIVESTREAMVIEW: {
        if ("layout/fragment_live_stream_view_0".equals(tag)) {
          return new FragmentLiveStreamViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESTREAMVIEWPRO2: {
        if ("layout/fragment_live_stream_view_pro2_0".equals(tag)) {
          return new FragmentLiveStreamViewPro2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream_view_pro2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESTREAMVIEWTITAN: {
        if ("layout/fragment_live_stream_view_titan_0".equals(tag)) {
          return new FragmentLiveStreamViewTitanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream_view_titan is invalid. Received: " + tag);
      }
      // Worked example: the fragment_photo layout id maps to 57 in the lookup table, the routing
      // test sends it here, and this case then checks the tag against "layout/fragment_photo_0".
      case  LAYOUT_FRAGMENTPHOTO: {
        if ("layout/fragment_photo_0".equals(tag)) {
          return new FragmentPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOPRO2: {
        if ("layout/fragment_photo_pro2_0".equals(tag)) {
          return new FragmentPhotoPro2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_pro2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOTITAN: {
        if ("layout/fragment_photo_titan_0".equals(tag)) {
          return new FragmentPhotoTitanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_titan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTY: {
        if ("layout/fragment_property_0".equals(tag)) {
          return new FragmentPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYPRO2: {
        if ("layout/fragment_property_pro2_0".equals(tag)) {
          return new FragmentPropertyPro2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_pro2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYTITAN: {
        if ("layout/fragment_property_titan_0".equals(tag)) {
          return new FragmentPropertyTitanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_titan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOVIEW: {
        if ("layout/fragment_video_view_0".equals(tag)) {
          return new FragmentVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOVIEWPRO2: {
        if ("layout/fragment_video_view_pro2_0".equals(tag)) {
          return new FragmentVideoViewPro2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_view_pro2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOVIEWTITAN: {
        if ("layout/fragment_video_view_titan_0".equals(tag)) {
          return new FragmentVideoViewTitanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_view_titan is invalid. Received: " + tag);
      }
      // template_exposure_view, numbered 66, is a single layout with no variants. The binding is
      // built only when the root view carries exactly "layout/template_exposure_view_0".
      case  LAYOUT_TEMPLATEEXPOSUREVIEW: {
        if ("layout/template_exposure_view_0".equals(tag)) {
          return new TemplateExposureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_exposure_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBLC: {
        if ("layout/toolbar_blc_0".equals(tag)) {
          return new ToolbarBlcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_blc is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCALIBRATION: {
        if ("layout/toolbar_calibration_0".equals(tag)) {
          return new ToolbarCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_calibration is invalid. Received: " + tag);
      }
      // The three toolbar_preview forms are 69, 70 and 71. As elsewhere, the form is chosen by the
      // layout id, and the tag must then confirm that same form.
      case  LAYOUT_TOOLBARPREVIEW: {
        if ("layout/toolbar_preview_0".equals(tag)) {
          return new ToolbarPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARPREVIEW2: {
        if ("layout/toolbar_preview2_0".equals(tag)) {
          return new ToolbarPreview2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_preview2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARPREVIEWTITAN: {
        if ("layout/toolbar_preview_titan_0".equals(tag)) {
          return new ToolbarPreviewTitanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_preview_titan is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETPHOTOHDREVSTEP: {
        if ("layout/widget_photo_hdr_ev_step_0".equals(tag)) {
          return new WidgetPhotoHdrEvStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_photo_hdr_ev_step is invalid. Received: " + tag);
      }
      // Number 73 is the final case and the highest local number.
      case  LAYOUT_WIDGETVIDEOBITRATE: {
        if ("layout/widget_video_bitrate_0".equals(tag)) {
          return new WidgetVideoBitrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_video_bitrate is invalid. Received: " + tag);
      }
    }
    // Reached only for local numbers 74 to 100. The routing test would send these here, but no
    // entry in INTERNAL_LAYOUT_ID_LOOKUP produces them.
    return null;
  }

  /**
   * The multi-root overload applies its checks to the array form. A null or empty array returns
   * null. For a known layout it requires the first view's tag to be non-null. Whenever it does not
   * throw, it returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without this check an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so an unknown layout id gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later views in the array are not examined, and a
      // null first element would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout resource id, using
   * InnerLayoutIdLookup. For example, "layout/activity_main_0" yields R.layout.activity_main. Any
   * string not in the table, such as one with a different suffix, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply find no entry, but the explicit check returns 0
    // without touching InnerLayoutIdLookup. Its static table is therefore not initialised by a
    // null query.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys triggers that nested class's static initialiser.
    // The 73-entry map is built on first use here rather than when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The lookup returns a boxed Integer that is null for unknown tags. Checking before
    // auto-unboxing turns that case into 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered for a binding id, or null for an id outside 0 to 77. For
   * example, 0 gives "_all" and 73 gives "viewModel". The first call initialises InnerBrLookup's
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null when the key is absent, and that null is handed back unchanged.
    // Callers must be prepared for null for any id above 77 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on. Here that is one instance of the base adapters
   * mapper from the data binding library, and a fresh list and instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single element added, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-id to name table in a nested class. Java initialises it only when sKeys is
   * first read, so the 78 strings are allocated only if convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 78 equals the number of entries, ids 0 to 77 inclusive. Ids are contiguous,
     * so every value in that range has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      // Id 0 is "_all". After it, ids follow the names in ascending character order: underscore
      // sorts before lowercase letters, so "_all" comes ahead of "aebList".
      sKeys.put(0, "_all");
      // Names with a 2 or Titan suffix sit directly after their base name. For example, aebList,
      // aebList2 and aebListTitan take 1, 2 and 3, matching the variant layouts that use them.
      sKeys.put(1, "aebList");
      sKeys.put(2, "aebList2");
      sKeys.put(3, "aebListTitan");
      sKeys.put(4, "aebSelectIndex");
      sKeys.put(5, "aebSelectIndex2");
      sKeys.put(6, "aebSelectIndexTitan");
      sKeys.put(7, "audioGain");
      sKeys.put(8, "audioType");
      sKeys.put(9, "bitrate");
      sKeys.put(10, "bottomLogoChecked");
      sKeys.put(11, "bracketEv");
      sKeys.put(12, "brightness");
      sKeys.put(13, "colorModeSelection");
      sKeys.put(14, "contentType");
      sKeys.put(15, "contentTypeSelection");
      sKeys.put(16, "contrast");
      sKeys.put(17, "delayTimerList");
      sKeys.put(18, "delayTimerList2");
      sKeys.put(19, "delayTimerListTitan");
      sKeys.put(20, "delayTimerSelectIndex");
      sKeys.put(21, "delayTimerSelectIndex2");
      sKeys.put(22, "delayTimerSelectIndexTitan");
      sKeys.put(23, "ev");
      sKeys.put(24, "fanChecked");
      sKeys.put(25, "fanLevel");
      sKeys.put(26, "flatColorModeChecked");
      sKeys.put(27, "formatSelection");
      sKeys.put(28, "frequency");
      sKeys.put(29, "gyroChecked");
      // hdrEv and bracketEv are separate names with separate ids, 30 and 11. A lookup for one
      // never returns the other, and each is paired with its own tv*EvValue entry further down.
      sKeys.put(30, "hdrEv");
      sKeys.put(31, "info");
      sKeys.put(32, "isoCapList");
      sKeys.put(33, "isoCapSelectIndex");
      sKeys.put(34, "isoList");
      sKeys.put(35, "isoSelectIndex");
      sKeys.put(36, "itemSelectedListener");
      sKeys.put(37, "ledChecked");
      sKeys.put(38, "liveFramerate");
      sKeys.put(39, "liveStitchBitrate");
      sKeys.put(40, "liveUrl");
      sKeys.put(41, "longShutter");
      sKeys.put(42, "longShutter2");
      sKeys.put(43, "longShutterTitan");
      sKeys.put(44, "mode");
      sKeys.put(45, "opticalFlowChecked");
      sKeys.put(46, "previewViewModel");
      sKeys.put(47, "progressChangeListener");
      sKeys.put(48, "projectionSelection");
      sKeys.put(49, "rawEnable");
      sKeys.put(50, "realTimeStitchChecked");
      sKeys.put(51, "restoreLastSettingChecked");
      sKeys.put(52, "saturation");
      sKeys.put(53, "saveOriginChecked");
      sKeys.put(54, "saveStitchChecked");
      sKeys.put(55, "setting");
      sKeys.put(56, "sharpness");
      sKeys.put(57, "showLongShutter");
      sKeys.put(58, "shutterList");
      sKeys.put(59, "shutterSelectIndex");
      sKeys.put(60, "singleResolutionSelection");
      sKeys.put(61, "speakerChecked");
      sKeys.put(62, "stitchModeSelection");
      sKeys.put(63, "stitchResolutionSelection");
      sKeys.put(64, "tenBitChecked");
      sKeys.put(65, "tvBracketEvValue");
      sKeys.put(66, "tvEvValue");
      sKeys.put(67, "tvHdrEvValue");
      sKeys.put(68, "videoBaseFrameRateSelection");
      sKeys.put(69, "videoFragmentChecked");
      sKeys.put(70, "videoInterval");
      sKeys.put(71, "videoSingleLensResolutionSelection");
      sKeys.put(72, "videoStitchResolutionSelection");
      // viewModel, viewModel2 and viewModelTitan take 73, 74 and 75. They follow the same
      // three-way split as the plain, 2 and Titan layouts.
      sKeys.put(73, "viewModel");
      sKeys.put(74, "viewModel2");
      sKeys.put(75, "viewModelTitan");
      sKeys.put(76, "wbList");
      // wbSelectIndex is id 77, the last entry and the highest id with a name. Any larger id
      // returns null from convertBrIdToString.
      sKeys.put(77, "wbSelectIndex");
    }
  }

  /**
   * Holds the map from tag strings to layout resource ids used by getLayoutId. Each key is the
   * same "layout/<name>_0" string that the getDataBinder switches require. A tag that binds
   * successfully therefore also resolves here to the layout id that was passed in.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 73 up to a 128-slot table with a resize threshold
     * of 128 × 0.75 = 96. All 73 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key ends in "_0" and maps to the R.layout value paired with the same name in
      // INTERNAL_LAYOUT_ID_LOOKUP. Keys must match the switch literals character for character, or
      // getLayoutId and getDataBinder would disagree about a tag.
      sKeys.put("layout/activity_album_0", com.melsatra.pro.R.layout.activity_album);
      sKeys.put("layout/activity_album2_0", com.melsatra.pro.R.layout.activity_album2);
      sKeys.put("layout/activity_album_titan_0", com.melsatra.pro.R.layout.activity_album_titan);
      sKeys.put("layout/activity_app_settings_list_item_0", com.melsatra.pro.R.layout.activity_app_settings_list_item);
      sKeys.put("layout/activity_blc_0", com.melsatra.pro.R.layout.activity_blc);
      sKeys.put("layout/activity_calibration_0", com.melsatra.pro.R.layout.activity_calibration);
      sKeys.put("layout/activity_control_panel_0", com.melsatra.pro.R.layout.activity_control_panel);
      sKeys.put("layout/activity_control_panel2_0", com.melsatra.pro.R.layout.activity_control_panel2);
      sKeys.put("layout/activity_control_panel_titan_0", com.melsatra.pro.R.layout.activity_control_panel_titan);
      sKeys.put("layout/activity_device_setting_0", com.melsatra.pro.R.layout.activity_device_setting);
      sKeys.put("layout/activity_info_list_item_0", com.melsatra.pro.R.layout.activity_info_list_item);
      sKeys.put("layout/activity_main_0", com.melsatra.pro.R.layout.activity_main);
      sKeys.put("layout/activity_preview_0", com.melsatra.pro.R.layout.activity_preview);
      sKeys.put("layout/activity_preview2_0", com.melsatra.pro.R.layout.activity_preview2);
      sKeys.put("layout/activity_preview_tab1_0", com.melsatra.pro.R.layout.activity_preview_tab1);
      sKeys.put("layout/activity_preview_tab1_pro2_0", com.melsatra.pro.R.layout.activity_preview_tab1_pro2);
      sKeys.put("layout/activity_preview_tab1_titan_0", com.melsatra.pro.R.layout.activity_preview_tab1_titan);
      sKeys.put("layout/activity_preview_tab2_0", com.melsatra.pro.R.layout.activity_preview_tab2);
      sKeys.put("layout/activity_preview_tab2_pro2_0", com.melsatra.pro.R.layout.activity_preview_tab2_pro2);
      sKeys.put("layout/activity_preview_tab2_titan_0", com.melsatra.pro.R.layout.activity_preview_tab2_titan);
      sKeys.put("layout/activity_preview_titan_0", com.melsatra.pro.R.layout.activity_preview_titan);
      sKeys.put("layout/activity_test_0", com.melsatra.pro.R.layout.activity_test);
      sKeys.put("layout/dialog_disconnect_0", com.melsatra.pro.R.layout.dialog_disconnect);
      sKeys.put("layout/dialog_living_0", com.melsatra.pro.R.layout.dialog_living);
      sKeys.put("layout/dialog_living2_0", com.melsatra.pro.R.layout.dialog_living2);
      sKeys.put("layout/dialog_living_titan_0", com.melsatra.pro.R.layout.dialog_living_titan);
      sKeys.put("layout/dialog_preview_exit_0", com.melsatra.pro.R.layout.dialog_preview_exit);
      sKeys.put("layout/dialog_preview_exit2_0", com.melsatra.pro.R.layout.dialog_preview_exit2);
      sKeys.put("layout/dialog_preview_exit_titan_0", com.melsatra.pro.R.layout.dialog_preview_exit_titan);
      sKeys.put("layout/dialog_recording_0", com.melsatra.pro.R.layout.dialog_recording);
      sKeys.put("layout/dialog_recording2_0", com.melsatra.pro.R.layout.dialog_recording2);
      sKeys.put("layout/dialog_recording_titan_0", com.melsatra.pro.R.layout.dialog_recording_titan);
      sKeys.put("layout/dialog_restore_0", com.melsatra.pro.R.layout.dialog_restore);
      sKeys.put("layout/dialog_storage_speed_test_0", com.melsatra.pro.R.layout.dialog_storage_speed_test);
      sKeys.put("layout/dialog_storage_speed_test2_0", com.melsatra.pro.R.layout.dialog_storage_speed_test2);
      sKeys.put("layout/dialog_storage_speed_test_failed_0", com.melsatra.pro.R.layout.dialog_storage_speed_test_failed);
      sKeys.put("layout/dialog_storage_speed_test_result_0", com.melsatra.pro.R.layout.dialog_storage_speed_test_result);
      sKeys.put("layout/dialog_storage_speed_test_result_titan_0", com.melsatra.pro.R.layout.dialog_storage_speed_test_result_titan);
      sKeys.put("layout/dialog_storage_speed_test_success_0", com.melsatra.pro.R.layout.dialog_storage_speed_test_success);
      sKeys.put("layout/dialog_storage_speed_test_titan_0", com.melsatra.pro.R.layout.dialog_storage_speed_test_titan);
      sKeys.put("layout/dialog_storage_speed_testing_0", com.melsatra.pro.R.layout.dialog_storage_speed_testing);
      sKeys.put("layout/dialog_storage_speed_testing2_0", com.melsatra.pro.R.layout.dialog_storage_speed_testing2);
      sKeys.put("layout/dialog_storage_speed_testing_titan_0", com.melsatra.pro.R.layout.dialog_storage_speed_testing_titan);
      sKeys.put("layout/fragment_audio_gain_0", com.melsatra.pro.R.layout.fragment_audio_gain);
      sKeys.put("layout/fragment_audio_gain2_0", com.melsatra.pro.R.layout.fragment_audio_gain2);
      sKeys.put("layout/fragment_audio_gain_titan_0", com.melsatra.pro.R.layout.fragment_audio_gain_titan);
      sKeys.put("layout/fragment_curves_0", com.melsatra.pro.R.layout.fragment_curves);
      sKeys.put("layout/fragment_curves_pro2_0", com.melsatra.pro.R.layout.fragment_curves_pro2);
      sKeys.put("layout/fragment_curves_titan_0", com.melsatra.pro.R.layout.fragment_curves_titan);
      // Keys for sibling forms differ only in their suffix, such as "fragment_exposure_view_0",
      // "_pro2_0" and "_titan_0". Each is a separate map entry, so none acts as a prefix match for
      // another.
      sKeys.put("layout/fragment_exposure_view_0", com.melsatra.pro.R.layout.fragment_exposure_view);
      sKeys.put("layout/fragment_exposure_view_pro2_0", com.melsatra.pro.R.layout.fragment_exposure_view_pro2);
      sKeys.put("layout/fragment_exposure_view_titan_0", com.melsatra.pro.R.layout.fragment_exposure_view_titan);
      sKeys.put("layout/fragment_hdr_tip2_0", com.melsatra.pro.R.layout.fragment_hdr_tip2);
      sKeys.put("layout/fragment_live_stream_view_0", com.melsatra.pro.R.layout.fragment_live_stream_view);
      sKeys.put("layout/fragment_live_stream_view_pro2_0", com.melsatra.pro.R.layout.fragment_live_stream_view_pro2);
      sKeys.put("layout/fragment_live_stream_view_titan_0", com.melsatra.pro.R.layout.fragment_live_stream_view_titan);
      sKeys.put("layout/fragment_photo_0", com.melsatra.pro.R.layout.fragment_photo);
      sKeys.put("layout/fragment_photo_pro2_0", com.melsatra.pro.R.layout.fragment_photo_pro2);
      sKeys.put("layout/fragment_photo_titan_0", com.melsatra.pro.R.layout.fragment_photo_titan);
      sKeys.put("layout/fragment_property_0", com.melsatra.pro.R.layout.fragment_property);
      sKeys.put("layout/fragment_property_pro2_0", com.melsatra.pro.R.layout.fragment_property_pro2);
      sKeys.put("layout/fragment_property_titan_0", com.melsatra.pro.R.layout.fragment_property_titan);
      sKeys.put("layout/fragment_video_view_0", com.melsatra.pro.R.layout.fragment_video_view);
      sKeys.put("layout/fragment_video_view_pro2_0", com.melsatra.pro.R.layout.fragment_video_view_pro2);
      sKeys.put("layout/fragment_video_view_titan_0", com.melsatra.pro.R.layout.fragment_video_view_titan);
      sKeys.put("layout/template_exposure_view_0", com.melsatra.pro.R.layout.template_exposure_view);
      sKeys.put("layout/toolbar_blc_0", com.melsatra.pro.R.layout.toolbar_blc);
      sKeys.put("layout/toolbar_calibration_0", com.melsatra.pro.R.layout.toolbar_calibration);
      sKeys.put("layout/toolbar_preview_0", com.melsatra.pro.R.layout.toolbar_preview);
      sKeys.put("layout/toolbar_preview2_0", com.melsatra.pro.R.layout.toolbar_preview2);
      sKeys.put("layout/toolbar_preview_titan_0", com.melsatra.pro.R.layout.toolbar_preview_titan);
      sKeys.put("layout/widget_photo_hdr_ev_step_0", com.melsatra.pro.R.layout.widget_photo_hdr_ev_step);
      // The last of 73 entries, matching the highest local layout number. getLayoutId returns 0
      // for any tag not listed in this block.
      sKeys.put("layout/widget_video_bitrate_0", com.melsatra.pro.R.layout.widget_video_bitrate);
    }
  }
}
