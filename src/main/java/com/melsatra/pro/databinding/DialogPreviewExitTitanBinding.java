/*
 * Holds the located views and the bindable field for a PreviewViewModelTitan on the
 * dialog_preview_exit_titan layout. It provides static inflate and bind entry points that return
 * this type. The overloads that take no component hand DataBindingUtil's default component to
 * their deprecated counterparts, which call ViewDataBinding to inflate the layout or to bind an
 * existing view. DialogPreviewExitTitanBindingImpl implements setViewModel and the view updates.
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

/**
 * Base binding for the dialog_preview_exit_titan layout with a PreviewViewModelTitan: an exit
 * button and the logo.
 */
public abstract class DialogPreviewExitTitanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected PreviewViewModelTitan mViewModel;

  /**
   * _localFieldCount sets how many observer slots ViewDataBinding reserves for the subclass. The
   * views are passed in after the subclass has located them.
   */
  protected DialogPreviewExitTitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.ivLogo = ivLogo;
  }

  /**
   * Implementations store the model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

  @Nullable
  public PreviewViewModelTitan getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPreviewExitTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExitTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewExitTitanBinding>inflateInternal(inflater, R.layout.dialog_preview_exit_titan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreviewExitTitanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExitTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, only with a null parent and no attaching.
    return ViewDataBinding.<DialogPreviewExitTitanBinding>inflateInternal(inflater, R.layout.dialog_preview_exit_titan, null, false, component);
  }

  @NonNull
  public static DialogPreviewExitTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExitTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_preview_exit_titan layout.
    return (DialogPreviewExitTitanBinding)bind(component, view, R.layout.dialog_preview_exit_titan);
  }
}
