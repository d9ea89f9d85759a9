/*
 * Holds the toolbar_calibration views that callers reach directly, the back ImageView and the done
 * TextView, plus the bound CalibrationViewModel. The static inflate and bind helpers pass
 * R.layout.toolbar_calibration to the data binding library, which returns the concrete subclass
 * for that layout. Overloads without a component argument forward to the ones that take
 * DataBindingUtil's default component. Subclasses implement setViewModel and decide how the model
 * drives the views.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.CalibrationViewModel;

/**
 * Base binding for the toolbar_calibration layout with a CalibrationViewModel.
 */
public abstract class ToolbarCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvToolbarDone;

  @Bindable
  protected CalibrationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; both views are set once
   * here and never reassigned.
   */
  protected ToolbarCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvToolbarDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvToolbarDone = tvToolbarDone;
  }

  public abstract void setViewModel(@Nullable CalibrationViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public CalibrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarCalibrationBinding>inflateInternal(inflater, R.layout.toolbar_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ToolbarCalibrationBinding>inflateInternal(inflater, R.layout.toolbar_calibration, null, false, component);
  }

  @NonNull
  public static ToolbarCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a toolbar_calibration layout, since the cast assumes the library
    // returns that layout's binding.
    return (ToolbarCalibrationBinding)bind(component, view, R.layout.toolbar_calibration);
  }
}
