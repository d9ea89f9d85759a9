/*
 * Declares the typed binding for the dialog_recording layout: the two buttons and the logo image
 * as public fields, a PreviewViewModel variable, and static factories that inflate or bind the
 * layout and return the binding for it. A concrete subclass must implement setViewModel, while
 * getViewModel just returns the stored field.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

public abstract class DialogRecordingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecordExitAndContinue;

  @NonNull
  public final Button btnRecordExitAndStop;

  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected PreviewViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register listeners for.
   */
  protected DialogRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecordExitAndContinue, Button btnRecordExitAndStop, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecordExitAndContinue = btnRecordExitAndContinue;
    this.btnRecordExitAndStop = btnRecordExitAndStop;
    this.ivLogo = ivLogo;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecordingBinding>inflateInternal(inflater, R.layout.dialog_recording, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecordingBinding>inflateInternal(inflater, R.layout.dialog_recording, null, false, component);
  }

  @NonNull
  public static DialogRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecordingBinding)bind(component, view, R.layout.dialog_recording);
  }
}
