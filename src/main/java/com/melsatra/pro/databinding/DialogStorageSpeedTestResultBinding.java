/*
 * Gives typed access to the dialog_storage_speed_test_result layout. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding, and the subclass
 * DialogStorageSpeedTestResultBindingImpl supplies setViewModel and the view updates. Callers
 * inflate or bind first, then set a PreviewViewModel2, which getViewModel then returns.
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
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

/**
 * Base binding for the dialog_storage_speed_test_result layout with a PreviewViewModel2. Only the
 * logo has an id.
 */
public abstract class DialogStorageSpeedTestResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected PreviewViewModel2 mViewModel;

  /**
   * The count becomes the number of observable slots. The shown subclass passes 4 and takes the
   * logo from binding slot 1.
   */
  protected DialogStorageSpeedTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  /**
   * The implementation stores the model in mViewModel, so getViewModel sees it. A null model is
   * stored as well.
   */
  public abstract void setViewModel(@Nullable PreviewViewModel2 viewModel);

  @Nullable
  public PreviewViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogStorageSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless an app-wide component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorageSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<DialogStorageSpeedTestResultBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStorageSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorageSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout parameters until it is added to a container.
    return ViewDataBinding.<DialogStorageSpeedTestResultBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_result, null, false, component);
  }

  @NonNull
  public static DialogStorageSpeedTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorageSpeedTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout, so the returned binding has this type.
    return (DialogStorageSpeedTestResultBinding)bind(component, view, R.layout.dialog_storage_speed_test_result);
  }
}
