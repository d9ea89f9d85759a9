/*
 * Declares the typed view handles for the calibration screen layout, along with static factories
 * that inflate that layout or attach to an existing view of it. Each overload that has no
 * component argument fills in DataBindingUtil's default component and passes the call on. The
 * four-argument inflate hands the activity_calibration layout to inflateInternal, and bind goes
 * through the ViewDataBinding bind lookup. The concrete subclass passes the located views in
 * through the constructor and implements setViewModel, which stores into mViewModel so that
 * getViewModel can read it back.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.insta360.sdk.render.view.PanoramaView;
import com.melsatra.pro.viewmodel.CalibrationViewModel;

public abstract class ActivityCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivStereo;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTool;

  @NonNull
  public final RelativeLayout layoutYesNo;

  @NonNull
  public final PanoramaView panoramaView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final RelativeLayout preview;

  /**
   * This is the included toolbar layout's own binding object, not a plain view. It is registered
   * below as a contained binding.
   */
  @NonNull
  public final ToolbarCalibrationBinding toolbarCalibration;

  @NonNull
  public final TextView tvCalibrationTips;

  @NonNull
  public final TextView tvRestoreOriginOffset;

  @NonNull
  public final TextView tvTips;

  /**
   * Only the subclass's setViewModel writes this field. It is null until that runs, or after it is
   * passed null.
   */
  @Bindable
  protected CalibrationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already located and cast.
   */
  protected ActivityCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgain, Button btnRestore, Button btnStart, ImageView ivStereo,
      RelativeLayout layoutRoot, RelativeLayout layoutTool, RelativeLayout layoutYesNo,
      PanoramaView panoramaView, ProgressBar pbLoading, ProgressBar pbPreviewLoading,
      RelativeLayout preview, ToolbarCalibrationBinding toolbarCalibration,
      TextView tvCalibrationTips, TextView tvRestoreOriginOffset, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgain = btnAgain;
    this.btnRestore = btnRestore;
    this.btnStart = btnStart;
    this.ivStereo = ivStereo;
    this.layoutRoot = layoutRoot;
    this.layoutTool = layoutTool;
    this.layoutYesNo = layoutYesNo;
    this.panoramaView = panoramaView;
    this.pbLoading = pbLoading;
    this.pbPreviewLoading = pbPreviewLoading;
    this.preview = preview;
    this.toolbarCalibration = toolbarCalibration;
    // Marks the toolbar binding as nested inside this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.toolbarCalibration);
    this.tvCalibrationTips = tvCalibrationTips;
    this.tvRestoreOriginOffset = tvRestoreOriginOffset;
    this.tvTips = tvTips;
  }

  /**
   * The subclass also registers the view model for change callbacks and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CalibrationViewModel viewModel);

  @Nullable
  public CalibrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here. When attachToParent is true, the root is added to
    // viewGroup; otherwise it is returned unattached.
    return ViewDataBinding.<ActivityCalibrationBinding>inflateInternal(inflater, com.melsatra.pro.R.layout.activity_calibration, viewGroup, attachToParent, component);
  }

  @NonNull
  public static ActivityCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_calibration.
    return (ActivityCalibrationBinding)bind(component, view, com.melsatra.pro.R.layout.activity_calibration);
  }
}
