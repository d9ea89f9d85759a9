/*
 * Abstract view holder for the Titan control panel layout, holding final references to its
 * buttons, status icons, host and percent labels, loading bar and toolbar, plus the current
 * ControlPanelViewModel. Its static factories inflate R.layout.activity_control_panel_titan or
 * attach to a view inflated from it, always through ViewDataBinding.inflateInternal or bind, and
 * the subclass they return implements setViewModel. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.ControlPanelViewModel;

public abstract class ActivityControlPanelTitanBinding extends ViewDataBinding {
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
   * Typed as a plain View, so toolbar-specific calls need a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvPercent;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ControlPanelViewModel mViewModel;

  /**
   * Stores widgets already found in the inflated tree; _localFieldCount is the number of listener
   * slots the subclass uses.
   */
  protected ActivityControlPanelTitanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLiveStreaming, Button btnPhoto, Button btnSettings,
      Button btnStorage, Button btnVideos, ImageView ivBattery, ImageView ivCharge,
      ImageView ivDisconnect, ImageView ivToolbarGps, ImageView ivWifi, ProgressBar pbLoading,
      View toolbar, TextView tvHost, TextView tvPercent) {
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

  /**
   * Besides storing the model in mViewModel, the implementation schedules a rebind, so callers
   * should not set the field directly.
   */
  public abstract void setViewModel(@Nullable ControlPanelViewModel viewModel);

  @Nullable
  public ControlPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityControlPanelTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the usual entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlPanelTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; a null root means no parent layout
    // params are applied.
    return ViewDataBinding.<ActivityControlPanelTitanBinding>inflateInternal(inflater, R.layout.activity_control_panel_titan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlPanelTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlPanelTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the root view in a container.
    return ViewDataBinding.<ActivityControlPanelTitanBinding>inflateInternal(inflater, R.layout.activity_control_panel_titan, null, false, component);
  }

  @NonNull
  public static ActivityControlPanelTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlPanelTitanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_control_panel_titan; the cast relies on bind returning this
    // layout's binding type.
    return (ActivityControlPanelTitanBinding)bind(component, view, R.layout.activity_control_panel_titan);
  }
}
