/*
 * Holds direct references to the device-setting screen's views (a reset button, row containers,
 * spinners and switches) plus a bindable DeviceSettingViewModel slot. Callers get an instance from
 * inflate, which builds activity_device_setting and wraps it, or from bind, which wraps a view
 * already inflated from that layout. Every overload without a component argument forwards to the
 * one that takes a component, passing DataBindingUtil's default component. A concrete subclass
 * supplies the view references to the constructor and implements setViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.DeviceSettingViewModel;

/**
 * Abstract so that the layout-specific subclass handles variable setting and rebinding, while this
 * class fixes the public view fields and the factory methods callers use.
 */
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetToFactory;

  @NonNull
  public final RelativeLayout layoutBlc;

  @NonNull
  public final RelativeLayout layoutBottomLogo;

  @NonNull
  public final RelativeLayout layoutCameraInfo;

  @NonNull
  public final RelativeLayout layoutFan;

  @NonNull
  public final RelativeLayout layoutFanLevel;

  @NonNull
  public final RelativeLayout layoutGyro;

  @NonNull
  public final RelativeLayout layoutLed;

  @NonNull
  public final RelativeLayout layoutRestore;

  @NonNull
  public final RelativeLayout layoutSpeaker;

  @NonNull
  public final RelativeLayout layoutVideoFragment;

  @NonNull
  public final AppCompatSpinner spAudioType;

  @NonNull
  public final AppCompatSpinner spFanLevel;

  @NonNull
  public final AppCompatSpinner spFrequency;

  @NonNull
  public final AppCompatSpinner spStitchedImageCenter;

  @NonNull
  public final SwitchCompat swBottomLogo;

  @NonNull
  public final SwitchCompat swFan;

  @NonNull
  public final SwitchCompat swGyro;

  @NonNull
  public final SwitchCompat swLed;

  @NonNull
  public final SwitchCompat swRestore;

  @NonNull
  public final SwitchCompat swSpeaker;

  @NonNull
  public final SwitchCompat swVideoFragment;

  /**
   * Starts as null and is returned as is by getViewModel, so callers see null until a subclass
   * stores a model here.
   */
  @Bindable
  protected DeviceSettingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * view arguments are stored verbatim, and many share a type (eleven RelativeLayouts, seven
   * SwitchCompats), so a subclass passing them in the wrong order would still compile but wire the
   * wrong views.
   */
  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetToFactory, RelativeLayout layoutBlc, RelativeLayout layoutBottomLogo,
      RelativeLayout layoutCameraInfo, RelativeLayout layoutFan, RelativeLayout layoutFanLevel,
      RelativeLayout layoutGyro, RelativeLayout layoutLed, RelativeLayout layoutRestore,
      RelativeLayout layoutSpeaker, RelativeLayout layoutVideoFragment,
      AppCompatSpinner spAudioType, AppCompatSpinner spFanLevel, AppCompatSpinner spFrequency,
      AppCompatSpinner spStitchedImageCenter, SwitchCompat swBottomLogo, SwitchCompat swFan,
      SwitchCompat swGyro, SwitchCompat swLed, SwitchCompat swRestore, SwitchCompat swSpeaker,
      SwitchCompat swVideoFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetToFactory = btnResetToFactory;
    this.layoutBlc = layoutBlc;
    this.layoutBottomLogo = layoutBottomLogo;
    this.layoutCameraInfo = layoutCameraInfo;
    this.layoutFan = layoutFan;
    this.layoutFanLevel = layoutFanLevel;
    this.layoutGyro = layoutGyro;
    this.layoutLed = layoutLed;
    this.layoutRestore = layoutRestore;
    this.layoutSpeaker = layoutSpeaker;
    this.layoutVideoFragment = layoutVideoFragment;
    this.spAudioType = spAudioType;
    this.spFanLevel = spFanLevel;
    this.spFrequency = spFrequency;
    this.spStitchedImageCenter = spStitchedImageCenter;
    this.swBottomLogo = swBottomLogo;
    this.swFan = swFan;
    this.swGyro = swGyro;
    this.swLed = swLed;
    this.swRestore = swRestore;
    this.swSpeaker = swSpeaker;
    this.swVideoFragment = swVideoFragment;
  }

  /**
   * Left to the subclass, which decides whether the new model is observed and whether a rebind is
   * scheduled; null is allowed.
   */
  public abstract void setViewModel(@Nullable DeviceSettingViewModel viewModel);

  @Nullable
  public DeviceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; the other inflate overloads with a parent
   * end here.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no parent to resolve
   * against; use the root-taking overload when they matter.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_device_setting, using the default
   * component.
   */
  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceSettingBinding)bind(component, view, R.layout.activity_device_setting);
  }
}
