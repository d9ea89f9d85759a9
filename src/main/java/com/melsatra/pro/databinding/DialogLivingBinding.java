/*
 * Wraps the views of the dialog_living layout, which are two exit buttons and a logo image, and
 * holds the PreviewViewModel from the pro1 package that the layout binds against. Every static
 * inflate and bind factory ends in ViewDataBinding with R.layout.dialog_living. The concrete
 * subclass implements setViewModel and the rebinding logic. Callers create the binding first and
 * then supply the view model, which the layout observes from then on.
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

public abstract class DialogLivingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLiveExitAndContinue;

  @NonNull
  public final Button btnLiveExitAndStop;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Holds the current view model; only the subclass's setViewModel assigns it, so getViewModel
   * returns null before that call.
   */
  @Bindable
  protected PreviewViewModel mViewModel;

  /**
   * Takes the child views the subclass has already found; _localFieldCount sets how many
   * observable listener slots the base class keeps.
   */
  protected DialogLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLiveExitAndContinue, Button btnLiveExitAndStop, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveExitAndContinue = btnLiveExitAndContinue;
    this.btnLiveExitAndStop = btnLiveExitAndStop;
    this.ivLogo = ivLogo;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component; with attachToRoot false the parent only provides
   * layout parameters.
   */
  @NonNull
  public static DialogLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLivingBinding>inflateInternal(inflater, R.layout.dialog_living, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view is detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static DialogLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLivingBinding>inflateInternal(inflater, R.layout.dialog_living, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from dialog_living, using the default
   * component.
   */
  public static DialogLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLivingBinding)bind(component, view, R.layout.dialog_living);
  }
}
