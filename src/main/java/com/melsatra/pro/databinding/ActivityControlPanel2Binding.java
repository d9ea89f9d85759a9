/*
 * Declares typed handles for the control panel layout's buttons, status icons and text, along with
 * static factories that inflate activity_control_panel2 or attach to an existing view of it.
 * Overloads that have no component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated forms, which end in inflateInternal or the ViewDataBinding bind
 * lookup. The concrete subclass passes the located views in through the constructor and implements
 * setViewModel, storing into mViewModel for getViewModel to return.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.viewmodel.ControlPanelViewModel;

public abstract class ActivityControlPanel2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnLiveStreaming;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnStorage;

  @NonNull
  public final Button btnVideos;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView ivToolbarGps;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as a plain View, so this handle exposes no widget-specific methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvPercent;

  /**
   * Null until the subclass's setViewModel runs, and null again if it is passed null.
   */
  @Bindable
  protected ControlPanelViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already located and cast.
   */
  protected ActivityControlPanel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLiveStreaming, Button btnPhoto, Button btnSettings, Button btnStorage,
      Button btnVideos, ImageView ivBattery, ImageView ivCharge, ImageView ivDisconnect,
      ImageView ivToolbarGps, ImageView ivWifi, ProgressBar pbLoading, View toolbar,
      TextView tvHost, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveStreaming = btnLiveStreaming;
    this.btnPhoto = btnPhoto;
    this.btnSettings = btnSettings;
    this.btnStorage = btnStorage;
    this.btnVideos = btnVideos;
    this.ivBattery = ivBattery;
    this.ivCharge = ivCharge;
    this.ivDisconnect = ivDisconnect;
    this.ivToolbarGps = ivToolbarGps;
    this.ivWifi = ivWifi;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvHost = tvHost;
    this.tvPercent = tvPercent;
  }

  public abstract void setViewModel(@Nullable ControlPanelViewModel viewModel);

  @Nullable
  public ControlPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityControlPanel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlPanel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityControlPanel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlPanel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads end here. When attachToParent is false, the root is returned
    // unattached.
    return ViewDataBinding.<ActivityControlPanel2Binding>inflateInternal(inflater, com.melsatra.pro.R.layout.activity_control_panel2, viewGroup, attachToParent, component);
  }

  @NonNull
  public static ActivityControlPanel2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlPanel2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_control_panel2.
    return (ActivityControlPanel2Binding)bind(component, view, com.melsatra.pro.R.layout.activity_control_panel2);
  }
}
