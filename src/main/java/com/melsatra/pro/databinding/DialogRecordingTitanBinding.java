/*
 * Declares the typed binding for the dialog_recording_titan layout, exposing the two recording
 * buttons and the logo as public fields and holding a PreviewViewModelTitan. Its static inflate
 * and bind methods all end in the data binding library with this layout's id. A subclass supplies
 * setViewModel, while getViewModel returns the stored field.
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
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

public abstract class DialogRecordingTitanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecordExitAndContinue;

  @NonNull
  public final Button btnRecordExitAndStop;

  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected PreviewViewModelTitan mViewModel;

  /**
   * _localFieldCount sizes the subclass's table of registered observables.
   */
  protected DialogRecordingTitanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRecordExitAndContinue, Button btnRecordExitAndStop,
      ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecordExitAndContinue = btnRecordExitAndContinue;
    this.btnRecordExitAndStop = btnRecordExitAndStop;
    this.ivLogo = ivLogo;
  }

  public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

  @Nullable
  public PreviewViewModelTitan getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRecordingTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecordingTitanBinding>inflateInternal(inflater, R.layout.dialog_recording_titan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordingTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecordingTitanBinding>inflateInternal(inflater, R.layout.dialog_recording_titan, null, false, component);
  }

  @NonNull
  public static DialogRecordingTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordingTitanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecordingTitanBinding)bind(component, view, R.layout.dialog_recording_titan);
  }
}
