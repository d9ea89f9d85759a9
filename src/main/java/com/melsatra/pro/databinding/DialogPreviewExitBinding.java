/*
 * Holds the located views and the bindable view-model field for the dialog_preview_exit layout,
 * and provides static entry points that either inflate that layout or attach to a view already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated twin, which does the work through ViewDataBinding.
 * DialogPreviewExitBindingImpl supplies setViewModel and keeps the views in step with the model.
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

/**
 * Base binding for the dialog_preview_exit layout with a pro1 PreviewViewModel: an exit button and
 * the logo.
 */
public abstract class DialogPreviewExitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected PreviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses. The views arrive already
   * located and are stored as final fields.
   */
  protected DialogPreviewExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.ivLogo = ivLogo;
  }

  /**
   * The subclass both writes mViewModel and registers it for change notifications.
   */
  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPreviewExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides, as with LayoutInflater, whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewExitBinding>inflateInternal(inflater, R.layout.dialog_preview_exit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreviewExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewExitBinding>inflateInternal(inflater, R.layout.dialog_preview_exit, null, false, component);
  }

  @NonNull
  public static DialogPreviewExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_preview_exit layout.
    return (DialogPreviewExitBinding)bind(component, view, R.layout.dialog_preview_exit);
  }
}
