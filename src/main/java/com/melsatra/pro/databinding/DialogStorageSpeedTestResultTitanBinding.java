/*
 * Gives typed access to the dialog_storage_speed_test_result_titan layout with a
 * PreviewViewModelTitan. Each convenience inflate or bind overload passes DataBindingUtil's
 * default component to the deprecated overload that takes an explicit component. Those overloads
 * hand the layout id to ViewDataBinding, which builds the concrete subclass. That subclass
 * implements setViewModel, and getViewModel reads back the field it stores.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

/**
 * Base binding for the dialog_storage_speed_test_result_titan layout with a PreviewViewModelTitan.
 * Only the logo has an id.
 */
public abstract class DialogStorageSpeedTestResultTitanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected PreviewViewModelTitan mViewModel;

  /**
   * Subclasses pass their observable slot count and the logo view they found while mapping the
   * layout.
   */
  protected DialogStorageSpeedTestResultTitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

  @Nullable
  public PreviewViewModelTitan getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogStorageSpeedTestResultTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorageSpeedTestResultTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic parameter fixes the return type. The instance itself comes from the layout id.
    return ViewDataBinding.<DialogStorageSpeedTestResultTitanBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_result_titan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStorageSpeedTestResultTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorageSpeedTestResultTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters until it is attached.
    return ViewDataBinding.<DialogStorageSpeedTestResultTitanBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_result_titan, null, false, component);
  }

  @NonNull
  public static DialogStorageSpeedTestResultTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorageSpeedTestResultTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast expects that view to come from this layout.
    return (DialogStorageSpeedTestResultTitanBinding)bind(component, view, R.layout.dialog_storage_speed_test_result_titan);
  }
}
