/*
 * Abstract binding for the dialog_disconnect layout. It exposes the three buttons, the logo and
 * the tip text found by id, and holds a ControlPanelViewModel that a concrete subclass binds
 * through setViewModel. The static inflate and bind factories pass R.layout.dialog_disconnect to
 * ViewDataBinding and return the implementation the mapper creates, such as
 * DialogDisconnectBindingImpl, which ties the dialog root's visibility to the model.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.ControlPanelViewModel;

public abstract class DialogDisconnectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDisconnectAndContinue;

  @NonNull
  public final Button btnDisconnectExitAndStop;

  @NonNull
  public final Button btnShutdownAndStop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDisconnectTips;

  /**
   * Written by the subclass's setViewModel, which also fires notifyPropertyChanged for this
   * variable; read through getViewModel.
   */
  @Bindable
  protected ControlPanelViewModel mViewModel;

  /**
   * Views are assigned by position, and the subclass picks them from its bindings array by slot,
   * so this parameter order must match what it passes.
   */
  protected DialogDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDisconnectAndContinue, Button btnDisconnectExitAndStop, Button btnShutdownAndStop,
      ImageView ivLogo, TextView tvDisconnectTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnectAndContinue = btnDisconnectAndContinue;
    this.btnDisconnectExitAndStop = btnDisconnectExitAndStop;
    this.btnShutdownAndStop = btnShutdownAndStop;
    this.ivLogo = ivLogo;
    this.tvDisconnectTips = tvDisconnectTips;
  }

  public abstract void setViewModel(@Nullable ControlPanelViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model.
   */
  @Nullable
  public ControlPanelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is added to
   * root.
   */
  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDisconnectBinding>inflateInternal(inflater, R.layout.dialog_disconnect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the binding's root view
    // itself.
    return ViewDataBinding.<DialogDisconnectBinding>inflateInternal(inflater, R.layout.dialog_disconnect, null, false, component);
  }

  public static DialogDisconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree; the cast holds only when that tree came from dialog_disconnect.
   */
  @Deprecated
  public static DialogDisconnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDisconnectBinding)bind(component, view, R.layout.dialog_disconnect);
  }
}
