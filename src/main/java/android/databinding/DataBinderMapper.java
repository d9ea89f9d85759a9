/*
 * Maps layout resource ids and root-view tag strings to the binding classes that wire each
 * layout's views, and maps numeric binding-property ids back to their names. A caller holding an
 * inflated view and its layout id calls getDataBinder, which passes the call to the matching
 * binding's static bind method. A caller holding only a tag string first calls getLayoutId to
 * recover that id. The two switch statements list the same thirty layouts, so adding or removing a
 * layout means editing both, and convertBrIdToString reads the static key table in InnerBrLookup,
 * where array position is the property id.
 */
package android.databinding;

import com.melsatra.pro.R;
import com.melsatra.pro.databinding.ActivityAlbumBinding;
import com.melsatra.pro.databinding.ActivityAppSettingsListItemBinding;
import com.melsatra.pro.databinding.ActivityBlcBinding;
import com.melsatra.pro.databinding.ActivityCalibrationBinding;
import com.melsatra.pro.databinding.ActivityControlPanelBinding;
import com.melsatra.pro.databinding.ActivityDeviceSettingBinding;
import com.melsatra.pro.databinding.ActivityInfoListItemBinding;
import com.melsatra.pro.databinding.ActivityMainBinding;
import com.melsatra.pro.databinding.ActivityPreviewBinding;
import com.melsatra.pro.databinding.ActivityPreviewTab1Binding;
import com.melsatra.pro.databinding.ActivityPreviewTab2Binding;
import com.melsatra.pro.databinding.DialogDisconnectBinding;
import com.melsatra.pro.databinding.DialogLivingBinding;
import com.melsatra.pro.databinding.DialogPreviewExitBinding;
import com.melsatra.pro.databinding.DialogRecordingBinding;
import com.melsatra.pro.databinding.DialogRestoreBinding;
import com.melsatra.pro.databinding.DialogStorageSpeedTestBinding;
import com.melsatra.pro.databinding.DialogStorageSpeedTestFailedBinding;
import com.melsatra.pro.databinding.DialogStorageSpeedTestSuccessBinding;
import com.melsatra.pro.databinding.DialogStorageSpeedTestingBinding;
import com.melsatra.pro.databinding.FragmentAudioGainBinding;
import com.melsatra.pro.databinding.FragmentCurvesBinding;
import com.melsatra.pro.databinding.FragmentExposureViewBinding;
import com.melsatra.pro.databinding.FragmentLiveStreamViewBinding;
import com.melsatra.pro.databinding.FragmentPhotoBinding;
import com.melsatra.pro.databinding.FragmentPropertyBinding;
import com.melsatra.pro.databinding.FragmentVideoViewBinding;
import com.melsatra.pro.databinding.ToolbarBlcBinding;
import com.melsatra.pro.databinding.ToolbarCalibrationBinding;
import com.melsatra.pro.databinding.ToolbarPreviewBinding;

/**
 * Holds no instance state; the only shared data is the static key array, so one instance can serve
 * every call in any order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;

  public DataBinderMapper() {
  }

  /**
   * Dispatches on layoutId and hands view and bindingComponent unchanged to the chosen bind call,
   * returning its result. Java case labels must be compile-time constants, so this switch compiles
   * only while the R.layout fields are constant. Any id not listed, including the 0 that
   * getLayoutId returns for an unknown tag, falls out of the switch and yields null, so callers
   * have to handle a null result.
   */
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    switch (layoutId) {
      // Passing R.layout.activity_album returns ActivityAlbumBinding.bind(view, bindingComponent);
      // every case follows this same one-layout-to-one-binding pattern.
      case R.layout.activity_album:
        return ActivityAlbumBinding.bind(view, bindingComponent);
      case R.layout.activity_app_settings_list_item:
        return ActivityAppSettingsListItemBinding.bind(view, bindingComponent);
      case R.layout.activity_blc:
        return ActivityBlcBinding.bind(view, bindingComponent);
      case R.layout.activity_calibration:
        return ActivityCalibrationBinding.bind(view, bindingComponent);
      case R.layout.activity_control_panel:
        return ActivityControlPanelBinding.bind(view, bindingComponent);
      case R.layout.activity_device_setting:
        return ActivityDeviceSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_info_list_item:
        return ActivityInfoListItemBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_preview:
        return ActivityPreviewBinding.bind(view, bindingComponent);
      case R.layout.activity_preview_tab1:
        return ActivityPreviewTab1Binding.bind(view, bindingComponent);
      case R.layout.activity_preview_tab2:
        return ActivityPreviewTab2Binding.bind(view, bindingComponent);
      case R.layout.dialog_disconnect:
        return DialogDisconnectBinding.bind(view, bindingComponent);
      case R.layout.dialog_living:
        return DialogLivingBinding.bind(view, bindingComponent);
      case R.layout.dialog_preview_exit:
        return DialogPreviewExitBinding.bind(view, bindingComponent);
      case R.layout.dialog_recording:
        return DialogRecordingBinding.bind(view, bindingComponent);
      case R.layout.dialog_restore:
        return DialogRestoreBinding.bind(view, bindingComponent);
      // The four storage speed test dialogs each have their own layout id and binding class, so
      // each needs its own case here and its own tag case in getLayoutId.
      case R.layout.dialog_storage_speed_test:
        return DialogStorageSpeedTestBinding.bind(view, bindingComponent);
      case R.layout.dialog_storage_speed_test_failed:
        return DialogStorageSpeedTestFailedBinding.bind(view, bindingComponent);
      case R.layout.dialog_storage_speed_test_success:
        return DialogStorageSpeedTestSuccessBinding.bind(view, bindingComponent);
      case R.layout.dialog_storage_speed_testing:
        return DialogStorageSpeedTestingBinding.bind(view, bindingComponent);
      case R.layout.fragment_audio_gain:
        return FragmentAudioGainBinding.bind(view, bindingComponent);
      case R.layout.fragment_curves:
        return FragmentCurvesBinding.bind(view, bindingComponent);
      case R.layout.fragment_exposure_view:
        return FragmentExposureViewBinding.bind(view, bindingComponent);
      case R.layout.fragment_live_stream_view:
        return FragmentLiveStreamViewBinding.bind(view, bindingComponent);
      case R.layout.fragment_photo:
        return FragmentPhotoBinding.bind(view, bindingComponent);
      case R.layout.fragment_property:
        return FragmentPropertyBinding.bind(view, bindingComponent);
      case R.layout.fragment_video_view:
        return FragmentVideoViewBinding.bind(view, bindingComponent);
      case R.layout.toolbar_blc:
        return ToolbarBlcBinding.bind(view, bindingComponent);
      case R.layout.toolbar_calibration:
        return ToolbarCalibrationBinding.bind(view, bindingComponent);
      case R.layout.toolbar_preview:
        return ToolbarPreviewBinding.bind(view, bindingComponent);
    }
    // Reached for any layout id not matched above.
    return null;
  }

  /**
   * Overload taking several root views; it returns null for every input, whatever views or
   * layoutId holds, so none of the layouts above is bound through it.
   */
  android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Converts a view tag of the form "layout/<layout name>_0" to its layout id. It returns 0 when
   * the tag is null or names none of the thirty layouts.
   */
  int getLayoutId(String tag) {
    // The null check has to come first, since calling hashCode on a null tag would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on String.hashCode jumps straight to the single case whose constant equals the
    // tag's hash. The equals check inside that case then rejects any other string that happens to
    // share the hash, and such a miss breaks out to the final return 0. Example:
    // "layout/activity_main_0" lands in case 423753077, passes equals and returns
    // R.layout.activity_main, while "layout/activity_main_1" fails every equals check and ends at
    // 0.
    final int code = tag.hashCode();
    switch (code) {
      // Each case constant must equal the exact hashCode of the string compared beneath it;
      // renaming a layout means recomputing that constant, or the tag will never reach its equals
      // check.
      case -2113201265: {
        if(tag.equals("layout/activity_preview_tab1_0")) {
          return R.layout.activity_preview_tab1;
        }
        break;
      }
      case -2113200304: {
        if(tag.equals("layout/activity_preview_tab2_0")) {
          return R.layout.activity_preview_tab2;
        }
        break;
      }
      case -2027619083: {
        if(tag.equals("layout/dialog_storage_speed_test_success_0")) {
          return R.layout.dialog_storage_speed_test_success;
        }
        break;
      }
      case -1969058926: {
        if(tag.equals("layout/activity_app_settings_list_item_0")) {
          return R.layout.activity_app_settings_list_item;
        }
        break;
      }
      case -1958276737: {
        if(tag.equals("layout/fragment_curves_0")) {
          return R.layout.fragment_curves;
        }
        break;
      }
      case -1957752756: {
        if(tag.equals("layout/dialog_living_0")) {
          return R.layout.dialog_living;
        }
        break;
      }
      case -1924071751: {
        if(tag.equals("layout/fragment_photo_0")) {
          return R.layout.fragment_photo;
        }
        break;
      }
      case -1914332531: {
        if(tag.equals("layout/dialog_storage_speed_test_failed_0")) {
          return R.layout.dialog_storage_speed_test_failed;
        }
        break;
      }
      case -1865620381: {
        if(tag.equals("layout/fragment_audio_gain_0")) {
          return R.layout.fragment_audio_gain;
        }
        break;
      }
      case -1806627713: {
        if(tag.equals("layout/dialog_disconnect_0")) {
          return R.layout.dialog_disconnect;
        }
        break;
      }
      case -1710323905: {
        if(tag.equals("layout/activity_info_list_item_0")) {
          return R.layout.activity_info_list_item;
        }
        break;
      }
      case -1658735841: {
        if(tag.equals("layout/activity_blc_0")) {
          return R.layout.activity_blc;
        }
        break;
      }
      case -1499986571: {
        if(tag.equals("layout/activity_album_0")) {
          return R.layout.activity_album;
        }
        break;
      }
      case -928893135: {
        if(tag.equals("layout/dialog_storage_speed_test_0")) {
          return R.layout.dialog_storage_speed_test;
        }
        break;
      }
      case -611379112: {
        if(tag.equals("layout/dialog_preview_exit_0")) {
          return R.layout.dialog_preview_exit;
        }
        break;
      }
      case -169912429: {
        if(tag.equals("layout/dialog_storage_speed_testing_0")) {
          return R.layout.dialog_storage_speed_testing;
        }
        break;
      }
      // Hash constants may be positive or negative, since hashCode wraps around on overflow; the
      // cases are listed in ascending numeric order.
      case 10294724: {
        if(tag.equals("layout/fragment_video_view_0")) {
          return R.layout.fragment_video_view;
        }
        break;
      }
      case 195675952: {
        if(tag.equals("layout/fragment_property_0")) {
          return R.layout.fragment_property;
        }
        break;
      }
      case 261839244: {
        if(tag.equals("layout/fragment_live_stream_view_0")) {
          return R.layout.fragment_live_stream_view;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 539559758: {
        if(tag.equals("layout/activity_preview_0")) {
          return R.layout.activity_preview;
        }
        break;
      }
      case 698337904: {
        if(tag.equals("layout/activity_calibration_0")) {
          return R.layout.activity_calibration;
        }
        break;
      }
      case 730393313: {
        if(tag.equals("layout/toolbar_blc_0")) {
          return R.layout.toolbar_blc;
        }
        break;
      }
      case 751743181: {
        if(tag.equals("layout/dialog_restore_0")) {
          return R.layout.dialog_restore;
        }
        break;
      }
      case 885689872: {
        if(tag.equals("layout/toolbar_preview_0")) {
          return R.layout.toolbar_preview;
        }
        break;
      }
      case 1250037412: {
        if(tag.equals("layout/fragment_exposure_view_0")) {
          return R.layout.fragment_exposure_view;
        }
        break;
      }
      case 1691334627: {
        if(tag.equals("layout/activity_device_setting_0")) {
          return R.layout.activity_device_setting;
        }
        break;
      }
      case 1866974192: {
        if(tag.equals("layout/dialog_recording_0")) {
          return R.layout.dialog_recording;
        }
        break;
      }
      case 1891377202: {
        if(tag.equals("layout/toolbar_calibration_0")) {
          return R.layout.toolbar_calibration;
        }
        break;
      }
      case 1911716328: {
        if(tag.equals("layout/activity_control_panel_0")) {
          return R.layout.activity_control_panel;
        }
        break;
      }
    }
    // Reached for unknown tags and for hash collisions that fail equals. 0 is never a valid
    // resource id, and passing it on to getDataBinder yields null.
    return 0;
  }

  /**
   * Treats localId as a plain index into sKeys. The bounds check turns negative or too-large ids
   * into null instead of an ArrayIndexOutOfBoundsException. With the 53 keys listed, 0 gives
   * "_all", 1 gives "audioGain", 52 gives "wbSelectIndex", and 53 or -1 gives null.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * The nested holder keeps the table in a static field that is initialised once, when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id: entry 0 is "_all" and the rest follow in ascending string order.
     * Inserting or removing a name therefore changes which string every later id returns.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"audioGain"
      ,"audioType"
      ,"bitrate"
      ,"bottomLogoChecked"
      ,"brightness"
      ,"contentType"
      ,"contentTypeSelection"
      ,"contrast"
      ,"delayTimerList"
      ,"delayTimerSelectIndex"
      ,"ev"
      ,"fanChecked"
      ,"flatColorModeChecked"
      ,"formatSelection"
      ,"frequency"
      ,"gyroChecked"
      ,"hdrEv"
      ,"info"
      ,"isoCapList"
      ,"isoCapSelectIndex"
      ,"isoList"
      ,"isoSelectIndex"
      ,"itemSelectedListener"
      ,"ledChecked"
      ,"liveFramerate"
      ,"liveStitchBitrate"
      ,"liveUrl"
      ,"mode"
      ,"opticalFlowChecked"
      ,"position"
      ,"progressChangeListener"
      ,"projectionSelection"
      ,"realTimeStitchChecked"
      ,"saturation"
      ,"saveOriginChecked"
      ,"saveStitchChecked"
      ,"setting"
      ,"sharpness"
      ,"showLongShutter"
      ,"shutterList"
      ,"shutterSelectIndex"
      ,"singleResolutionSelection"
      ,"speakerChecked"
      ,"stitchResolutionSelection"
      ,"tvEvValue"
      ,"tvHdrEvValue"
      ,"videoFragmentChecked"
      ,"videoSingleLensResolutionSelection"
      ,"videoStitchResolutionSelection"
      ,"viewModel"
      ,"wbList"
      ,"wbSelectIndex"
    };
  }
}
