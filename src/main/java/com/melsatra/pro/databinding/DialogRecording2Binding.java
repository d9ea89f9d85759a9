/*
 * Holds the located views for the dialog_recording2 layout: two recording-exit buttons and the
 * logo. It also holds the bindable PreviewViewModel2 field that an implementing subclass sets.
 * Static inflate overloads create the layout and bind overloads attach to an already inflated
 * view. Overloads without a component pass DataBindingUtil's default component on to the
 * deprecated versions, which call into ViewDataBinding.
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
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

/**
 * Base binding for the dialog_recording2 layout with a PreviewViewModel2.
 */
public abstract class DialogRecording2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnRecordExitAndContinue;

  @NonNull
  public final Button btnRecordExitAndStop;

  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected PreviewViewModel2 mViewModel;

  /**
   * _localFieldCount sets how many observer slots the subclass reserves. The three views arrive
   * already located and are kept as final fields.
   */
  protected DialogRecording2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecordExitAndContinue, Button btnRecordExitAndStop, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecordExitAndContinue = btnRecordExitAndContinue;
    this.btnRecordExitAndStop = btnRecordExitAndStop;
    this.ivLogo = ivLogo;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel for getViewModel.
   */
  public abstract void setViewModel(@Nullable PreviewViewModel2 viewModel);

  @Nullable
  public PreviewViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRecording2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecording2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecording2Binding>inflateInternal(inflater, R.layout.dialog_recording2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecording2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecording2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the overload above, only with a null parent and no attaching.
    return ViewDataBinding.<DialogRecording2Binding>inflateInternal(inflater, R.layout.dialog_recording2, null, false, component);
  }

  @NonNull
  public static DialogRecording2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecording2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_recording2 layout.
    return (DialogRecording2Binding)bind(component, view, R.layout.dialog_recording2);
  }
}
